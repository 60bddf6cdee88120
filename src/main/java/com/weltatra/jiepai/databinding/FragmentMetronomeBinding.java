/*
 * Holds typed references to the views of the metronome fragment layout, whose root is a
 * ScrollView. Both inflate overloads build the tree from R.layout.fragment_metronome and pass its
 * root to bind. bind looks up eighteen child views by id and throws on the first one it cannot
 * find; only after every lookup succeeds does it call the private constructor. Since bind is the
 * only caller of that constructor, every public field of a built binding is non-null, and callers
 * reach the tree itself through getRoot.
 */
package com.weltatra.jiepai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatra.jiepai.R;
import com.weltatra.jiepai.view.BeatIndicatorView;
import com.weltatra.jiepai.view.FollowRotateButton;
import com.weltatra.jiepai.view.SquareFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class FragmentMetronomeBinding implements ViewBinding {
  /**
   * The root passed to bind, after the cast to ScrollView; kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is assigned once, in the constructor, from a lookup that bind has
   * already checked for null.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final BeatIndicatorView beatIndicator;

  @NonNull
  public final TextView btSTART;

  @NonNull
  public final ImageView btnDecreaseBpm;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnIncreaseBpm;

  @NonNull
  public final ImageView btnMicrophone;

  @NonNull
  public final QMUIRoundLinearLayout btnStartStop;

  @NonNull
  public final QMUIRoundLinearLayout cardSound;

  @NonNull
  public final QMUIRoundLinearLayout cardTimeSignature;

  @NonNull
  public final QMUIRoundLinearLayout cardVolume;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final SquareFrameLayout ivsquere;

  @NonNull
  public final FollowRotateButton ivzhizhen;

  @NonNull
  public final TextView tvBpmValue;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvTimeSignature;

  @NonNull
  public final TextView tvVolume;

  /**
   * The argument order must match the call in bind. Several parameters share a type, such as the
   * four ImageView buttons, so swapping two of them would still compile and silently bind the
   * wrong view.
   */
  private FragmentMetronomeBinding(@NonNull ScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull BeatIndicatorView beatIndicator, @NonNull TextView btSTART,
      @NonNull ImageView btnDecreaseBpm, @NonNull ImageView btnDownload,
      @NonNull ImageView btnIncreaseBpm, @NonNull ImageView btnMicrophone,
      @NonNull QMUIRoundLinearLayout btnStartStop, @NonNull QMUIRoundLinearLayout cardSound,
      @NonNull QMUIRoundLinearLayout cardTimeSignature, @NonNull QMUIRoundLinearLayout cardVolume,
      @NonNull ImageView ivStart, @NonNull SquareFrameLayout ivsquere,
      @NonNull FollowRotateButton ivzhizhen, @NonNull TextView tvBpmValue, @NonNull TextView tvSound,
      @NonNull TextView tvTimeSignature, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.beatIndicator = beatIndicator;
    this.btSTART = btSTART;
    this.btnDecreaseBpm = btnDecreaseBpm;
    this.btnDownload = btnDownload;
    this.btnIncreaseBpm = btnIncreaseBpm;
    this.btnMicrophone = btnMicrophone;
    this.btnStartStop = btnStartStop;
    this.cardSound = cardSound;
    this.cardTimeSignature = cardTimeSignature;
    this.cardVolume = cardVolume;
    this.ivStart = ivStart;
    this.ivsquere = ivsquere;
    this.ivzhizhen = ivzhizhen;
    this.tvBpmValue = tvBpmValue;
    this.tvSound = tvSound;
    this.tvTimeSignature = tvTimeSignature;
    this.tvVolume = tvVolume;
  }

  /**
   * The covariant ScrollView return type lets callers use scrolling methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached to anything.
   */
  @NonNull
  public static FragmentMetronomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMetronomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. With true, LayoutInflater.inflate would
    // return the parent rather than the layout root, and bind would then search and cast the wrong
    // view. The parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.fragment_metronome, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException. A null
    // parent only works with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are checked in a fixed order, from ad_container to tv_volume. The first missing view
   * ends the search, so views after it are never checked and each call reports at most one missing
   * id.
   */
  @NonNull
  public static FragmentMetronomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the labelled break report the right view. For
      // example, if card_sound is absent, the eight lookups before it succeed, id is
      // R.id.card_sound when the break runs, and the exception names card_sound.
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.beatIndicator;
      BeatIndicatorView beatIndicator = ViewBindings.findChildViewById(rootView, id);
      if (beatIndicator == null) {
        break missingId;
      }

      id = R.id.btSTART;
      TextView btSTART = ViewBindings.findChildViewById(rootView, id);
      if (btSTART == null) {
        break missingId;
      }

      id = R.id.btn_decrease_bpm;
      ImageView btnDecreaseBpm = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseBpm == null) {
        break missingId;
      }

      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_increase_bpm;
      ImageView btnIncreaseBpm = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseBpm == null) {
        break missingId;
      }

      id = R.id.btn_microphone;
      ImageView btnMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (btnMicrophone == null) {
        break missingId;
      }

      id = R.id.btn_start_stop;
      QMUIRoundLinearLayout btnStartStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStop == null) {
        break missingId;
      }

      id = R.id.card_sound;
      QMUIRoundLinearLayout cardSound = ViewBindings.findChildViewById(rootView, id);
      if (cardSound == null) {
        break missingId;
      }

      id = R.id.card_time_signature;
      QMUIRoundLinearLayout cardTimeSignature = ViewBindings.findChildViewById(rootView, id);
      if (cardTimeSignature == null) {
        break missingId;
      }

      id = R.id.card_volume;
      QMUIRoundLinearLayout cardVolume = ViewBindings.findChildViewById(rootView, id);
      if (cardVolume == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivsquere;
      SquareFrameLayout ivsquere = ViewBindings.findChildViewById(rootView, id);
      if (ivsquere == null) {
        break missingId;
      }

      id = R.id.ivzhizhen;
      FollowRotateButton ivzhizhen = ViewBindings.findChildViewById(rootView, id);
      if (ivzhizhen == null) {
        break missingId;
      }

      id = R.id.tv_bpm_value;
      TextView tvBpmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBpmValue == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_time_signature;
      TextView tvTimeSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSignature == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ScrollView. Any other root type throws
      // ClassCastException here, even after all eighteen children were found.
      return new FragmentMetronomeBinding((ScrollView) rootView, adContainer, beatIndicator,
          btSTART, btnDecreaseBpm, btnDownload, btnIncreaseBpm, btnMicrophone, btnStartStop,
          cardSound, cardTimeSignature, cardVolume, ivStart, ivsquere, ivzhizhen, tvBpmValue,
          tvSound, tvTimeSignature, tvVolume);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this NullPointerException naming it, so no binding with a null field
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
