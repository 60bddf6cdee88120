/*
 * Binds the item_sound layout's two children, btnPlayPreview and tvSoundName, under a LinearLayout
 * root. inflate builds the tree and calls bind, which finds both by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.weltatra.jiepai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatra.jiepai.R;

public final class ItemSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlayPreview;

  @NonNull
  public final TextView tvSoundName;

  /**
   * Private, and only bind calls it, after both lookups succeed, so neither field is ever null.
   */
  private ItemSoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlayPreview,
      @NonNull TextView tvSoundName) {
    this.rootView = rootView;
    this.btnPlayPreview = btnPlayPreview;
    this.tvSoundName = tvSoundName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root. When asked, attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.item_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // btn_play_preview is checked before tv_sound_name, so if both are missing the message names
    // btn_play_preview. The ImageView field takes its btn prefix from its id, not from its class.
    missingId: {
      id = R.id.btn_play_preview;
      ImageView btnPlayPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPreview == null) {
        break missingId;
      }

      id = R.id.tv_sound_name;
      TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      return new ItemSoundBinding((LinearLayout) rootView, btnPlayPreview, tvSoundName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
