/*
 * Gives the main screen typed access to the fragment container and the four tab labels of
 * activity_main. bind checks the five ids in a fixed order, container first and then the tabs from
 * metronome to profile, and stops at the first one absent under the root. It builds the binding
 * only when all five are found, casting the root to LinearLayout.
 */
package com.weltatra.jiepai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatra.jiepai.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView tabMetronome;

  @NonNull
  public final TextView tabTuner;

  @NonNull
  public final TextView tabMusicTheory;

  @NonNull
  public final TextView tabProfile;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull TextView tabMetronome, @NonNull TextView tabTuner, @NonNull TextView tabMusicTheory, @NonNull TextView tabProfile) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.tabMetronome = tabMetronome;
    this.tabTuner = tabTuner;
    this.tabMusicTheory = tabMusicTheory;
    this.tabProfile = tabProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root proper layout parameters for
    // that parent. The choice to attach is left to the caller's flag.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tab_metronome;
      TextView tabMetronome = ViewBindings.findChildViewById(rootView, id);
      if (tabMetronome == null) {
        break missingId;
      }

      id = R.id.tab_tuner;
      TextView tabTuner = ViewBindings.findChildViewById(rootView, id);
      if (tabTuner == null) {
        break missingId;
      }

      id = R.id.tab_music_theory;
      TextView tabMusicTheory = ViewBindings.findChildViewById(rootView, id);
      if (tabMusicTheory == null) {
        break missingId;
      }

      id = R.id.tab_profile;
      TextView tabProfile = ViewBindings.findChildViewById(rootView, id);
      if (tabProfile == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, fragmentContainer, tabMetronome, tabTuner, tabMusicTheory, tabProfile);
    }
    // Reached only through a break, so id is the one that failed. For example, if tab_tuner is
    // absent, the message names tab_tuner even though the container and metronome tab were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
