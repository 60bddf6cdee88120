/*
 * Exposes the dialog_time_signature layout through typed fields: cancel and confirm buttons and
 * two NumberPickers, one for the numerator and one for the denominator, inside a
 * QMUIRoundLinearLayout root. Inflation and binding follow one path, from inflate to bind to the
 * private constructor, with bind failing fast on the first absent child. The binding keeps
 * references only; it sets no picker ranges or values.
 */
package com.weltatra.jiepai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatra.jiepai.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class DialogTimeSignatureBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  /**
   * Fields, constructor arguments and lookups run in alphabetical id order, so the denominator
   * precedes the numerator throughout.
   */
  @NonNull
  public final NumberPicker pickerDenominator;

  @NonNull
  public final NumberPicker pickerNumerator;

  private DialogTimeSignatureBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull QMUIRoundButton btnConfirm,
      @NonNull NumberPicker pickerDenominator, @NonNull NumberPicker pickerNumerator) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.pickerDenominator = pickerDenominator;
    this.pickerNumerator = pickerNumerator;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_signature, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, since nothing
      // checks parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSignatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // When both pickers are absent the lookup stops here, so the error names picker_denominator,
      // never picker_numerator.
      id = R.id.picker_denominator;
      NumberPicker pickerDenominator = ViewBindings.findChildViewById(rootView, id);
      if (pickerDenominator == null) {
        break missingId;
      }

      id = R.id.picker_numerator;
      NumberPicker pickerNumerator = ViewBindings.findChildViewById(rootView, id);
      if (pickerNumerator == null) {
        break missingId;
      }

      return new DialogTimeSignatureBinding((QMUIRoundLinearLayout) rootView, btnCancel,
          btnConfirm, pickerDenominator, pickerNumerator);
    }
    // The id is turned into its resource name only on failure, which keeps the success path free
    // of resource lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
