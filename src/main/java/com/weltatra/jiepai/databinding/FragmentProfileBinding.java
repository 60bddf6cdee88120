/*
 * Holds typed references to the sixteen views of the profile fragment layout, whose root is a
 * ScrollView. Both inflate overloads build R.layout.fragment_profile and hand the root to bind,
 * which checks every id in a fixed order. If any view is missing, bind throws instead of returning
 * a binding. The private constructor just stores the found views, so any instance a caller holds
 * has every field set, and the scroll container itself is reached through getRoot.
 */
package com.weltatra.jiepai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatra.jiepai.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The root passed to bind, after the cast; exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is set once in the constructor from a lookup that bind has already checked,
   * so none is null on a built binding.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final QMUIRoundButton btnGoListenBeats;

  @NonNull
  public final QMUIRoundButton btnGoListenRecordings;

  @NonNull
  public final TextView btnIcp;

  @NonNull
  public final QMUIRoundLinearLayout cardMyBeats;

  @NonNull
  public final QMUIRoundLinearLayout cardMyRecordings;

  @NonNull
  public final QMUIRoundLinearLayout itemCheckUpdate;

  @NonNull
  public final QMUIRoundLinearLayout itemFeedback;

  @NonNull
  public final QMUIRoundLinearLayout itemPrivacy;

  @NonNull
  public final QMUIRoundLinearLayout itemUserAgreement;

  @NonNull
  public final QMUIRadiusImageView2 ivAvatar;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvBeatsCount;

  @NonNull
  public final TextView tvRecordingsCount;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUsername;

  /**
   * The argument order must match the call in bind. Six QMUIRoundLinearLayout and five TextView
   * parameters sit side by side, so a swap between two of them would compile and bind the wrong
   * view.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull QMUIRoundButton btnGoListenBeats, @NonNull QMUIRoundButton btnGoListenRecordings,
      @NonNull TextView btnIcp, @NonNull QMUIRoundLinearLayout cardMyBeats,
      @NonNull QMUIRoundLinearLayout cardMyRecordings,
      @NonNull QMUIRoundLinearLayout itemCheckUpdate, @NonNull QMUIRoundLinearLayout itemFeedback,
      @NonNull QMUIRoundLinearLayout itemPrivacy, @NonNull QMUIRoundLinearLayout itemUserAgreement,
      @NonNull QMUIRadiusImageView2 ivAvatar, @NonNull TextView tvAlbum,
      @NonNull TextView tvBeatsCount, @NonNull TextView tvRecordingsCount,
      @NonNull TextView tvUserId, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnGoListenBeats = btnGoListenBeats;
    this.btnGoListenRecordings = btnGoListenRecordings;
    this.btnIcp = btnIcp;
    this.cardMyBeats = cardMyBeats;
    this.cardMyRecordings = cardMyRecordings;
    this.itemCheckUpdate = itemCheckUpdate;
    this.itemFeedback = itemFeedback;
    this.itemPrivacy = itemPrivacy;
    this.itemUserAgreement = itemUserAgreement;
    this.ivAvatar = ivAvatar;
    this.tvAlbum = tvAlbum;
    this.tvBeatsCount = tvBeatsCount;
    this.tvRecordingsCount = tvRecordingsCount;
    this.tvUserId = tvUserId;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout root rather than the parent.
    // That keeps bind and its ScrollView cast working on the right view. Attaching is done
    // separately below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from ad_container to tv_username, and the first failure stops the rest. A layout
   * with several missing views therefore reports only the earliest one in this order.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The R.id names here mix camelCase and underscores, so a lookup only works while the id in
      // the layout keeps exactly this spelling. Renaming an id there also means changing the
      // matching line here.
      id = R.id.btnGoListenBeats;
      QMUIRoundButton btnGoListenBeats = ViewBindings.findChildViewById(rootView, id);
      if (btnGoListenBeats == null) {
        break missingId;
      }

      id = R.id.btn_go_listen_recordings;
      QMUIRoundButton btnGoListenRecordings = ViewBindings.findChildViewById(rootView, id);
      if (btnGoListenRecordings == null) {
        break missingId;
      }

      id = R.id.btn_icp;
      TextView btnIcp = ViewBindings.findChildViewById(rootView, id);
      if (btnIcp == null) {
        break missingId;
      }

      id = R.id.cardMyBeats;
      QMUIRoundLinearLayout cardMyBeats = ViewBindings.findChildViewById(rootView, id);
      if (cardMyBeats == null) {
        break missingId;
      }

      id = R.id.card_my_recordings;
      QMUIRoundLinearLayout cardMyRecordings = ViewBindings.findChildViewById(rootView, id);
      if (cardMyRecordings == null) {
        break missingId;
      }

      id = R.id.item_check_update;
      QMUIRoundLinearLayout itemCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckUpdate == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      QMUIRoundLinearLayout itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      QMUIRoundLinearLayout itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.item_user_agreement;
      QMUIRoundLinearLayout itemUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (itemUserAgreement == null) {
        break missingId;
      }

      // The lookup returns whatever view holds this id, typed by the assignment. If the layout
      // used a different view class at iv_avatar, this line would throw ClassCastException rather
      // than reach the null check.
      id = R.id.iv_avatar;
      QMUIRadiusImageView2 ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvBeatsCount;
      TextView tvBeatsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeatsCount == null) {
        break missingId;
      }

      id = R.id.tvRecordingsCount;
      TextView tvRecordingsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingsCount == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a ScrollView, even when all sixteen
      // lookups succeeded.
      return new FragmentProfileBinding((ScrollView) rootView, adContainer, btnGoListenBeats,
          btnGoListenRecordings, btnIcp, cardMyBeats, cardMyRecordings, itemCheckUpdate,
          itemFeedback, itemPrivacy, itemUserAgreement, ivAvatar, tvAlbum, tvBeatsCount,
          tvRecordingsCount, tvUserId, tvUsername);
    }
    // For example, if only tv_username is absent, the fifteen earlier lookups succeed, id is left
    // as R.id.tv_username, and its resource name goes into the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends the call in this exception, so bind never returns a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
