/*
 * Wraps the item_yueli layout, whose root is a QMUIRoundLinearLayout with no child bound by id, so
 * the binding holds only the root.
 */
package com.weltatra.jiepai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltatra.jiepai.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ItemYueliBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  private ItemYueliBinding(@NonNull QMUIRoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYueliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYueliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_yueli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYueliBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing touches rootView before the cast, and casting null succeeds
    // in Java. This check makes a null root throw instead of giving a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemYueliBinding((QMUIRoundLinearLayout) rootView);
  }
}
