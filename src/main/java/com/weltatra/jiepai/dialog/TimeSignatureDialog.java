/*
 * Lets the user pick a time signature in a bottom sheet with two NumberPickers: a numerator from 1
 * to 12 and a denominator of 2, 4, 8 or 16. currentNumerator and currentDenominator hold the
 * choice. setTimeSignature seeds them and moves the pickers if they exist, the setup methods copy
 * them into the pickers, and each picker's change listener writes them back. Confirm passes both
 * values to the listener and dismisses; cancel dismisses without notifying. The pickers are
 * restyled by reflection on NumberPicker's private fields.
 */
package com.weltatra.jiepai.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.weltatra.jiepai.R;

import java.lang.reflect.Field;

/**
 * 拍号选择弹窗
 * 从底部弹出，用于选择拍号（上层数字和下层数字）
 */
public class TimeSignatureDialog extends BottomSheetDialogFragment {

    public interface OnTimeSignatureSelectedListener {
        /**
         * 拍号选择回调
         * @param numerator 分子（1-12）
         * @param denominator 分母（2, 4, 8, 16）
         */
        void onTimeSignatureSelected(int numerator, int denominator);
    }

    private NumberPicker numeratorPicker;
    private NumberPicker denominatorPicker;
    private Button btnCancel;
    private Button btnConfirm;

    /**
     * A 4/4 default is used when setTimeSignature isn't called before the view is built.
     */
    private int currentNumerator = 4;
    private int currentDenominator = 4;

    private OnTimeSignatureSelectedListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_time_signature, container, false);

        // 初始化视图
        numeratorPicker = view.findViewById(R.id.picker_numerator);
        denominatorPicker = view.findViewById(R.id.picker_denominator);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnConfirm = view.findViewById(R.id.btn_confirm);

        // 设置上层数字选择器 (1-12)
        setupNumeratorPicker();

        // 设置下层数字选择器 (2, 4, 8, 16)
        setupDenominatorPicker();

        // 设置按钮点击事件
        btnCancel.setOnClickListener(v -> dismiss());
        btnConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTimeSignatureSelected(currentNumerator, currentDenominator);
            }
            dismiss();
        });

        return view;
    }

    /**
     * 设置 NumberPicker 文字颜色为半透明白色，保持默认字号
     */
    private void setNumberPickerTextColor(NumberPicker numberPicker) {
        // Reads private fields of the framework NumberPicker by name; if a field is absent or
        // access is refused, the exception is caught and printed and the picker keeps its default
        // look. Colours are ARGB: 0x80FFFFFF is white at alpha 0x80, about half opacity, for the
        // wheel, and 0xFFFFFFFF is opaque white.
        try {
            Field mSelectorWheelPaintField = NumberPicker.class.getDeclaredField("mSelectorWheelPaint");
            mSelectorWheelPaintField.setAccessible(true);
            android.graphics.Paint paint = (android.graphics.Paint) mSelectorWheelPaintField.get(numberPicker);
            paint.setColor(0x80FFFFFF); // 半透明白色
            // The last two fields are found by scanning the declared fields, so if either is
            // missing it is skipped without an exception.
            Field[] fields = NumberPicker.class.getDeclaredFields();
            for (Field field : fields) {
                if (field.getName().equals("mSelectedTextColor")) {
                    field.setAccessible(true);
                    field.setInt(numberPicker, 0xFFFFFFFF); // 选中项白色
                    break;
                }
            }
            for (Field field : fields) {
                if (field.getName().equals("mSelectionDivider")) {
                    field.setAccessible(true);
                    field.set(numberPicker, new android.graphics.drawable.ColorDrawable(0x00000000)); // 透明分隔线
                    break;
                }
            }
            // Redraws the picker so the changed paint and divider take effect at once.
            numberPicker.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置上层数字选择器
     */
    private void setupNumeratorPicker() {
        String[] numerators = new String[12];
        for (int i = 0; i < 12; i++) {
            numerators[i] = String.valueOf(i + 1);
        }

        // With min 1 and max 12, picker values equal the numerator, so the listener stores newVal
        // directly; the displayed array must have exactly max - min + 1 = 12 entries.
        numeratorPicker.setMinValue(1);
        numeratorPicker.setMaxValue(12);
        numeratorPicker.setDisplayedValues(numerators);
        numeratorPicker.setValue(currentNumerator);
        numeratorPicker.setWrapSelectorWheel(false);

        // 禁用编辑
        numeratorPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // 设置文字颜色为半透明白色
        setNumberPickerTextColor(numeratorPicker);

        // 监听值变化
        numeratorPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            currentNumerator = newVal;
        });
    }

    /**
     * 设置下层数字选择器
     */
    private void setupDenominatorPicker() {
        String[] denominators = {"2", "4", "8", "16"};

        // Picker values are indexes 0 to 3 into the labels, and the listener parses the label
        // back; for example, index 2 gives 8.
        denominatorPicker.setMinValue(0);
        denominatorPicker.setMaxValue(3);
        denominatorPicker.setDisplayedValues(denominators);

        // 设置默认值 (4分音符对应索引1)
        int defaultIndex = getDenominatorIndex(currentDenominator);
        denominatorPicker.setValue(defaultIndex);
        denominatorPicker.setWrapSelectorWheel(false);

        // 禁用编辑
        denominatorPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // 设置文字颜色为半透明白色
        setNumberPickerTextColor(denominatorPicker);

        // 监听值变化
        denominatorPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            currentDenominator = Integer.parseInt(denominators[newVal]);
        });
    }

    /**
     * 获取分母对应的索引
     */
    private int getDenominatorIndex(int denominator) {
        // Maps a denominator to its picker index; any other value, such as 3, falls back to index
        // 1, which shows 4.
        switch (denominator) {
            case 2:
                return 0;
            case 4:
                return 1;
            case 8:
                return 2;
            case 16:
                return 3;
            default:
                return 1;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                // The window background and the material sheet container are both made
                // transparent, so only the layout's own background is visible.
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            if (getDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
                View bottomSheet = ((com.google.android.material.bottomsheet.BottomSheetDialog) getDialog())
                        .findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        }
    }

    public void setOnTimeSignatureSelectedListener(OnTimeSignatureSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置当前拍号
     */
    public void setTimeSignature(int numerator, int denominator) {
        this.currentNumerator = numerator;
        this.currentDenominator = denominator;
        // Before the view exists only the fields change, and the setup methods read them later;
        // afterwards the pickers are moved as well.
        if (numeratorPicker != null) {
            numeratorPicker.setValue(numerator);
        }
        if (denominatorPicker != null) {
            int defaultIndex = getDenominatorIndex(denominator);
            denominatorPicker.setValue(defaultIndex);
        }
    }
}
