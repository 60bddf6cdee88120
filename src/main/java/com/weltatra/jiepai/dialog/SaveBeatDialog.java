/*
 * Asks for the name under which a beat is saved and passes the trimmed name to a listener, in a
 * centred dialog. onCreateView fills the field with a timestamped default and puts the cursor
 * after it. Save rejects blank input with a toast; otherwise it notifies the listener and then
 * dismisses. Cancel only dismisses.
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
import androidx.fragment.app.DialogFragment;

import com.weltatra.jiepai.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SaveBeatDialog extends DialogFragment {

    public interface OnSaveBeatListener {
        void onSaveBeat(String beatName);
    }

    private EditText etBeatName;
    private OnSaveBeatListener listener;

    /**
     * Default name is the prefix followed by a 14-digit year-to-second timestamp, so saves made in
     * different seconds get different names.
     */
    private String generateDefaultName() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String dateStr = sdf.format(new Date());
        return "我的节拍" + dateStr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_save_beat, container, false);
        etBeatName = view.findViewById(R.id.et_beat_name);
        View btnCancel = view.findViewById(R.id.btn_cancel);
        View btnSave = view.findViewById(R.id.btn_save);

        String defaultName = generateDefaultName();
        etBeatName.setText(defaultName);
        // The cursor goes to the end so the user can extend the default name rather than type in
        // front of it.
        etBeatName.setSelection(defaultName.length());

        btnCancel.setOnClickListener(v -> dismiss());
        btnSave.setOnClickListener(v -> {
            // After trimming, whitespace-only input is empty, so the toast shows and the dialog
            // stays open.
            String beatName = etBeatName.getText().toString().trim();
            if (TextUtils.isEmpty(beatName)) {
                Toast.makeText(getContext(), "请输入节拍名称", Toast.LENGTH_SHORT).show();
                return;
            }
            // The listener is called before dismiss; with no listener set, Save just closes the
            // dialog.
            if (listener != null) {
                listener.onSaveBeat(beatName);
            }
            dismiss();
        });

        return view;
    }

    public void setOnSaveBeatListener(OnSaveBeatListener listener) {
        this.listener = listener;
    }
}
