/*
 * Shows a bottom sheet where the user sets a note volume and a master volume, each from 0 to 100,
 * with seek bars and minus and plus buttons, and can start or stop a preview. The two int fields
 * are the single source of the volumes: the seek bar listeners copy progress into them, and the
 * buttons change a field and then move its bar, which runs the same listener. The host should call
 * setInitialVolume and setOnVolumeConfirmListener before the view is created. Confirm reports the
 * values and preview state and then dismisses, and any dismissal with a running preview sends a
 * stop through onPreviewToggle(false, ...).
 */
package com.weltatra.jiepai.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.weltatra.jiepai.R;

/**
 * 音量设置弹窗
 * 包含音符音量调节、整体音量调节和试听功能
 */
public class VolumeSettingsDialog extends BottomSheetDialogFragment {

    /**
     * Callback values are always clamped to 0-100. While a preview runs, onPreviewToggle(true,
     * ...) is sent again on every change of either bar, so implementations must accept repeated
     * start calls that carry new volumes.
     */
    public interface OnVolumeConfirmListener {
        /**
         * 确认音量设置
         * @param noteVolume 音符音量 (0-100)
         * @param masterVolume 整体音量 (0-100)
         * @param isPreviewPlaying 是否正在试听
         */
        void onVolumeConfirmed(int noteVolume, int masterVolume, boolean isPreviewPlaying);

        /**
         * 试听状态改变
         * @param isPlaying 是否正在试听
         * @param noteVolume 音符音量 (0-100)
         * @param masterVolume 整体音量 (0-100)
         */
        void onPreviewToggle(boolean isPlaying, int noteVolume, int masterVolume);
    }

    /**
     * View references are assigned in initViews and stay null until onCreateView has run.
     */
    private SeekBar seekNoteVolume;
    private SeekBar seekMasterVolume;
    private ImageView btnNoteMinus;
    private ImageView btnNotePlus;
    private ImageView btnMasterMinus;
    private ImageView btnMasterPlus;
    private TextView tvNotePercent;
    private TextView tvMasterPercent;
    private TextView btnPreviewToggle;

    /**
     * May be null; every callback call checks it first, so the dialog works without a listener but
     * reports nothing.
     */
    private OnVolumeConfirmListener listener;
    /**
     * Defaults of 100 apply when setInitialVolume is never called. The confirm and preview
     * callbacks read these fields, not the bars.
     */
    private int noteVolume = 100;
    private int masterVolume = 100;
    /**
     * Flipped only by the preview button and reset to false in onDismiss.
     */
    private boolean isPreviewPlaying = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the custom bottom sheet theme; this must happen in onCreate, before the dialog
        // is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_volume_settings, container, false);

        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // 初始化控件
        seekNoteVolume = view.findViewById(R.id.seek_note_volume);
        seekMasterVolume = view.findViewById(R.id.seek_master_volume);
        btnNoteMinus = view.findViewById(R.id.btn_note_minus);
        btnNotePlus = view.findViewById(R.id.btn_note_plus);
        btnMasterMinus = view.findViewById(R.id.btn_master_minus);
        btnMasterPlus = view.findViewById(R.id.btn_master_plus);
        tvNotePercent = view.findViewById(R.id.tv_note_volume_percent);
        tvMasterPercent = view.findViewById(R.id.tv_master_volume_percent);
        btnPreviewToggle = view.findViewById(R.id.btn_preview_toggle);

        // 初始化按钮
        View btnCancel = view.findViewById(R.id.btn_cancel);
        View btnConfirm = view.findViewById(R.id.btn_confirm);

        // 设置初始值
        seekNoteVolume.setMax(100);
        seekMasterVolume.setMax(100);
        // Progress is set before the change listeners are attached, so opening the dialog sends no
        // preview callback.
        seekNoteVolume.setProgress(noteVolume);
        seekMasterVolume.setProgress(masterVolume);
        // Draws the texts and the preview button from the fields, so the sheet matches the current
        // state when it opens.
        updatePercentText();
        updatePreviewButton();

        // SeekBar 监听 - 实时预览音量变化
        seekNoteVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs both for user drags and for setProgress from the minus and plus buttons, so
                // the field and a running preview always match the bar.
                noteVolume = progress;
                updatePercentText();
                // 如果正在试听，实时更新音量
                if (isPreviewPlaying && listener != null) {
                    listener.onPreviewToggle(true, noteVolume, masterVolume);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        seekMasterVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same as the note bar: the master field follows every progress change, and a
                // running preview gets both current volumes.
                masterVolume = progress;
                updatePercentText();
                // 如果正在试听，实时更新音量
                if (isPreviewPlaying && listener != null) {
                    listener.onPreviewToggle(true, noteVolume, masterVolume);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // 音符音量 - / + 按钮
        btnNoteMinus.setOnClickListener(v -> changeNoteVolume(-1));
        btnNotePlus.setOnClickListener(v -> changeNoteVolume(1));

        // 整体音量 - / + 按钮
        btnMasterMinus.setOnClickListener(v -> changeMasterVolume(-1));
        btnMasterPlus.setOnClickListener(v -> changeMasterVolume(1));

        // 试听按钮
        btnPreviewToggle.setOnClickListener(v -> {
            // The flag is flipped before the callback, so the listener gets the new state: the
            // first tap sends true with the current volumes, the next sends false.
            isPreviewPlaying = !isPreviewPlaying;
            updatePreviewButton();
            if (listener != null) {
                listener.onPreviewToggle(isPreviewPlaying, noteVolume, masterVolume);
            }
        });

        // 取消按钮
        btnCancel.setOnClickListener(v -> dismiss());

        // 确定按钮
        btnConfirm.setOnClickListener(v -> {
            if (listener != null) {
                // If a preview is running, the listener first gets onVolumeConfirmed(..., true),
                // and then dismiss leads to onDismiss sending onPreviewToggle(false, ...).
                listener.onVolumeConfirmed(noteVolume, masterVolume, isPreviewPlaying);
            }
            dismiss();
        });
    }

    /**
     * 改变音符音量
     */
    private void changeNoteVolume(int delta) {
        // Clamps to 0..100. At 0 with delta -1: min(100, -1) = -1, max(0, -1) = 0, so the value
        // stays 0. At 100 with delta +1 it stays 100.
        noteVolume = Math.max(0, Math.min(100, noteVolume + delta));
        // When the value changes, this runs the note bar's change listener, which rewrites the
        // field and updates a running preview. The percent text is then refreshed once more below.
        seekNoteVolume.setProgress(noteVolume);
        updatePercentText();
    }

    /**
     * 改变整体音量
     */
    private void changeMasterVolume(int delta) {
        masterVolume = Math.max(0, Math.min(100, masterVolume + delta));
        seekMasterVolume.setProgress(masterVolume);
        updatePercentText();
    }

    /**
     * 更新百分比文本
     */
    private void updatePercentText() {
        // The null checks let this be called before initViews has found the views.
        if (tvNotePercent != null) {
            tvNotePercent.setText(noteVolume + "%");
        }
        if (tvMasterPercent != null) {
            tvMasterPercent.setText(masterVolume + "%");
        }
    }

    /**
     * 更新试听按钮状态
     */
    private void updatePreviewButton() {
        if (btnPreviewToggle != null) {
            // The label, background and text colour all follow isPreviewPlaying, with one colour
            // pair for playing and another for stopped.
            btnPreviewToggle.setText(isPreviewPlaying ? "暂停试听" : "点击试听");
            if (isPreviewPlaying) {
                btnPreviewToggle.setBackgroundColor(android.graphics.Color.parseColor("#33FF0000"));
                btnPreviewToggle.setTextColor(android.graphics.Color.parseColor("#EC0000"));
            } else {
                btnPreviewToggle.setBackgroundColor(android.graphics.Color.parseColor("#330071FF"));
                btnPreviewToggle.setTextColor(android.graphics.Color.parseColor("#0071FF"));
            }
        }
    }

    /**
     * 设置初始音量值
     */
    public void setInitialVolume(int noteVolume, int masterVolume) {
        // Clamps the same way as the buttons, e.g. 150 becomes 100 and -5 becomes 0. Only the
        // fields change, and the bars read them in initViews, so calling this after the view
        // exists leaves the bars unchanged.
        this.noteVolume = Math.max(0, Math.min(100, noteVolume));
        this.masterVolume = Math.max(0, Math.min(100, masterVolume));
    }

    public void setOnVolumeConfirmListener(OnVolumeConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        // 如果正在试听，停止试听
        if (isPreviewPlaying && listener != null) {
            isPreviewPlaying = false;
            listener.onPreviewToggle(false, noteVolume, masterVolume);
        }
    }

    /**
     * 将dp转换为px
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog has been created, but the checks still guard against a missing
        // dialog or window.
        if (getDialog() != null) {
            // 设置对话框窗口背景为透明
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            }

            // 设置 BottomSheet 背景颜色为透明，避免白色覆盖圆角
            if (getDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) getDialog();
                // design_bottom_sheet is the Material bottom sheet's own container. Its default
                // background would otherwise be drawn around the inflated layout.
                View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    // bottomSheet 使用透明背景，让内部 dialog_volume_settings 显示圆角背景
                    bottomSheet.setBackground(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                }
            }
        }
    }
}
