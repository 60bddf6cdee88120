/*
 * Connects the dialog_sound_selector layout to a binding whose root is a QMUIRoundLinearLayout
 * holding cancel and confirm buttons and a RecyclerView of sounds. The inflate methods create the
 * views from the layout and bind collects the three children. The binding only exists once all are
 * present, so code using it can touch recyclerSounds or either button without null checks.
 */
package com.weltatra.jiepai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatra.jiepai.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class DialogSoundSelectorBinding implements ViewBinding {
  /**
   * Typed as the round layout rather than View so getRoot can return it without a cast at the call
   * site.
   */
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final RecyclerView recyclerSounds;

  private DialogSoundSelectorBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull QMUIRoundButton btnConfirm,
      @NonNull RecyclerView recyclerSounds) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.recyclerSounds = recyclerSounds;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoundSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is neither attached nor given a
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoundSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand means the returned root is
    // always the inflated view itself, whether or not it is attached.
    View root = inflater.inflate(R.layout.dialog_sound_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoundSelectorBinding bind(@NonNull View rootView) {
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

      id = R.id.recycler_sounds;
      RecyclerView recyclerSounds = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSounds == null) {
        break missingId;
      }

      // A layout whose top element is not a QMUIRoundLinearLayout passes every lookup yet fails
      // this cast with ClassCastException.
      return new DialogSoundSelectorBinding((QMUIRoundLinearLayout) rootView, btnCancel,
          btnConfirm, recyclerSounds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
