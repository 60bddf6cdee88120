/*
 * Asks for a recording name in a centred dialog and passes the trimmed name to a listener.
 * onCreateView fills the field with a timestamped default from generateDefaultName and puts the
 * cursor after it. The start button rejects blank input with a toast; otherwise it notifies the
 * listener and then dismisses. Cancel only dismisses.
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
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.weltatra.jiepai.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 录制弹窗
 * 用于输入录音名称
 */
public class RecordDialog extends DialogFragment {

    public interface OnRecordConfirmListener {
        void onRecordConfirm(String recordName);
    }

    private EditText etRecordName;
    private OnRecordConfirmListener listener;

    /**
     * 生成默认录音名称：我的录音+yyyyMMddHHmmss
     */
    private String generateDefaultName() {
        // The pattern yyyyMMddHHmmss gives 14 digits from year down to second, so names made in
        // different seconds differ.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String dateStr = sdf.format(new Date());
        return "我的录音" + dateStr;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_record, container, false);

        etRecordName = view.findViewById(R.id.et_record_name);
        View btnCancel = view.findViewById(R.id.btn_cancel);
        View btnStart = view.findViewById(R.id.btn_start);

        // 设置默认名称
        String defaultName = generateDefaultName();
        etRecordName.setText(defaultName);
        // Putting the cursor at the end of the default text lets the user append to the name
        // instead of typing in front of it.
        etRecordName.setSelection(defaultName.length());

        btnCancel.setOnClickListener(v -> dismiss());
        btnStart.setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty: a toast appears and the dialog
            // stays open for another try.
            String recordName = etRecordName.getText().toString().trim();
            if (TextUtils.isEmpty(recordName)) {
                Toast.makeText(getContext(), "请输入录音名称", Toast.LENGTH_SHORT).show();
                return;
            }
            // The listener is notified before dismiss; if no listener was set, the name is dropped
            // and the dialog just closes.
            if (listener != null) {
                listener.onRecordConfirm(recordName);
            }
            dismiss();
        });

        return view;
    }

    public void setOnRecordConfirmListener(OnRecordConfirmListener listener) {
        this.listener = listener;
    }
}
