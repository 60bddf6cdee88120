/*
 * Binds the music theory fragment layout, a ScrollView root, to three typed views. The inflate
 * overloads build R.layout.fragment_music_theory and pass its root to bind, which throws on the
 * first view it cannot find before the private constructor runs. As a result, no field of a built
 * binding is null.
 */
package com.weltatra.jiepai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatra.jiepai.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentMusicTheoryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final QMUIRoundButton btLook;

  @NonNull
  public final RecyclerView rvMusicTheory;

  private FragmentMusicTheoryBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull QMUIRoundButton btLook,
      @NonNull RecyclerView rvMusicTheory) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btLook = btLook;
    this.rvMusicTheory = rvMusicTheory;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicTheoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicTheoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached inside inflate, so the returned view is the root that bind
    // expects. The parent only shapes the root's layout params. addView attaches it afterwards,
    // and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_music_theory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicTheoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // This view is looked up only after ad_container is found, so if both are absent, the error
      // names ad_container.
      id = R.id.btLook;
      QMUIRoundButton btLook = ViewBindings.findChildViewById(rootView, id);
      if (btLook == null) {
        break missingId;
      }

      id = R.id.rv_music_theory;
      RecyclerView rvMusicTheory = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicTheory == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ScrollView.
      return new FragmentMusicTheoryBinding((ScrollView) rootView, adContainer, btLook,
          rvMusicTheory);
    }
    // Here id holds the lookup that failed, for example R.id.rv_music_theory when only the list is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
