/*
 * Shows a top-anchored dialog that explains a permission and closes on its one button. The caller
 * builds it with newInstance, which stores the title and message in the fragment arguments.
 * onCreateView reads them back into the layout's text views. The button dismisses the dialog and
 * then calls the listener set through setOnConfirmListener. Touching outside the dialog also
 * closes it, but only the button reaches the listener.
 */
package com.weltatra.jiepai.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.weltatra.jiepai.R;

/**
 * 权限说明弹窗
 */
public class PermissionExplainDialog extends DialogFragment {

    /**
     * Keys under which newInstance stores the two texts and onCreateView reads them back.
     */
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_MESSAGE = "arg_message";

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Stays null until setOnConfirmListener is called; the click handler checks for null, so the
     * dialog also works with no listener.
     */
    private OnConfirmListener onConfirmListener;

    /**
     * 创建权限说明弹窗实例
     * @param title 标题
     * @param message 说明内容
     * @return PermissionExplainDialog 实例
     */
    public static PermissionExplainDialog newInstance(String title, String message) {
        // The texts go into the arguments Bundle rather than into fields, so the framework can
        // hand them back when it recreates the fragment.
        PermissionExplainDialog dialog = new PermissionExplainDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用自定义样式
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
        }
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_permission_explain, container, false);

        TextView tvTitle = view.findViewById(R.id.tv_permission_title);
        TextView tvMessage = view.findViewById(R.id.tv_permission_message);
        View btnKnow = view.findViewById(R.id.btn_know);

        // A missing or empty title or message leaves the text the layout already defines, because
        // the read defaults are empty strings and empty values are skipped.
        Bundle args = getArguments();
        if (args != null) {
            String title = args.getString(ARG_TITLE, "");
            String message = args.getString(ARG_MESSAGE, "");

            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
            if (!TextUtils.isEmpty(message)) {
                tvMessage.setText(message);
            }
        }

        // The handler dismisses first and notifies afterwards, so the listener runs while the
        // dialog is already closing.
        btnKnow.setOnClickListener(v -> {
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });

        return view;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }
}
