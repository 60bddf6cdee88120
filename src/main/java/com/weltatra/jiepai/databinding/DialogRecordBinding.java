/*
 * Binds the dialog_record layout to typed fields for a cancel button, a start button and a
 * record-name text field under a FrameLayout root. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each required child before calling the private constructor, so a
 * returned binding holds no null view.
 */
package com.weltatra.jiepai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatra.jiepai.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnStart;

  @NonNull
  public final EditText etRecordName;

  /**
   * Private, so bind is the only caller and every value arrives already checked against null.
   */
  private DialogRecordBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull QMUIRoundButton btnStart,
      @NonNull EditText etRecordName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStart = btnStart;
    this.etRecordName = etRecordName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, since attachToRoot is always false here;
    // when attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_start;
      QMUIRoundButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.et_record_name;
      EditText etRecordName = ViewBindings.findChildViewById(rootView, id);
      if (etRecordName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout, even after all
      // three children were found.
      return new DialogRecordBinding((FrameLayout) rootView, btnCancel, btnStart, etRecordName);
    }
    // If only et_record_name is absent, id still holds R.id.et_record_name, so the message ends
    // with a name like package:id/et_record_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
