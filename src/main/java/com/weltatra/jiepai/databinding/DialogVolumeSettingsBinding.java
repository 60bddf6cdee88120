/*
 * Binds the dialog_volume_settings layout, the largest of these dialogs, to thirteen typed views
 * under a QMUIRoundLinearLayout root. These are cancel, confirm and preview-toggle buttons, plus
 * two parallel sets of controls for master and note volume, each with a card, minus and plus
 * images, a SeekBar and a percent label. Inflate builds the tree and passes it to bind. bind
 * resolves the children one by one in alphabetical id order and builds the binding only after the
 * last is found, so any missing view aborts construction. No listener, range or text is set here.
 */
package com.weltatra.jiepai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatra.jiepai.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class DialogVolumeSettingsBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  /**
   * Typed ImageView, not a button class, despite its btn prefix; the same holds for the other
   * three minus and plus fields.
   */
  @NonNull
  public final ImageView btnMasterMinus;

  @NonNull
  public final ImageView btnMasterPlus;

  @NonNull
  public final ImageView btnNoteMinus;

  @NonNull
  public final ImageView btnNotePlus;

  @NonNull
  public final QMUIRoundButton btnPreviewToggle;

  /**
   * The two cards share the root's class; lookups search below the root, so a card id cannot
   * resolve to the root itself.
   */
  @NonNull
  public final QMUIRoundLinearLayout cardMasterVolume;

  @NonNull
  public final QMUIRoundLinearLayout cardNoteVolume;

  /**
   * The binding holds no link between a SeekBar and its percent label; nothing here updates one
   * from the other.
   */
  @NonNull
  public final SeekBar seekMasterVolume;

  @NonNull
  public final SeekBar seekNoteVolume;

  @NonNull
  public final TextView tvMasterVolumePercent;

  @NonNull
  public final TextView tvNoteVolumePercent;

  /**
   * Fourteen parameters in the same order as the fields; bind passes them positionally, so
   * reordering two views of the same type here, such as the minus and plus images, would silently
   * swap them.
   */
  private DialogVolumeSettingsBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull QMUIRoundButton btnConfirm,
      @NonNull ImageView btnMasterMinus, @NonNull ImageView btnMasterPlus,
      @NonNull ImageView btnNoteMinus, @NonNull ImageView btnNotePlus,
      @NonNull QMUIRoundButton btnPreviewToggle, @NonNull QMUIRoundLinearLayout cardMasterVolume,
      @NonNull QMUIRoundLinearLayout cardNoteVolume, @NonNull SeekBar seekMasterVolume,
      @NonNull SeekBar seekNoteVolume, @NonNull TextView tvMasterVolumePercent,
      @NonNull TextView tvNoteVolumePercent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnMasterMinus = btnMasterMinus;
    this.btnMasterPlus = btnMasterPlus;
    this.btnNoteMinus = btnNoteMinus;
    this.btnNotePlus = btnNotePlus;
    this.btnPreviewToggle = btnPreviewToggle;
    this.cardMasterVolume = cardMasterVolume;
    this.cardNoteVolume = cardNoteVolume;
    this.seekMasterVolume = seekMasterVolume;
    this.seekNoteVolume = seekNoteVolume;
    this.tvMasterVolumePercent = tvMasterVolumePercent;
    this.tvNoteVolumePercent = tvNoteVolumePercent;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVolumeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVolumeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the returned root is the dialog's own layout; a caller
    // passing attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.dialog_volume_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVolumeSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Thirteen lookups follow; with, say, both seek bars absent, the block exits at
      // seek_master_volume and the note bar is never searched.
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

      id = R.id.btn_master_minus;
      ImageView btnMasterMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMasterMinus == null) {
        break missingId;
      }

      id = R.id.btn_master_plus;
      ImageView btnMasterPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnMasterPlus == null) {
        break missingId;
      }

      id = R.id.btn_note_minus;
      ImageView btnNoteMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnNoteMinus == null) {
        break missingId;
      }

      id = R.id.btn_note_plus;
      ImageView btnNotePlus = ViewBindings.findChildViewById(rootView, id);
      if (btnNotePlus == null) {
        break missingId;
      }

      // btn_preview_toggle sorts after the btn_note ids, so it is checked seventh even though it
      // is a QMUIRoundButton like the first two.
      id = R.id.btn_preview_toggle;
      QMUIRoundButton btnPreviewToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewToggle == null) {
        break missingId;
      }

      id = R.id.card_master_volume;
      QMUIRoundLinearLayout cardMasterVolume = ViewBindings.findChildViewById(rootView, id);
      if (cardMasterVolume == null) {
        break missingId;
      }

      id = R.id.card_note_volume;
      QMUIRoundLinearLayout cardNoteVolume = ViewBindings.findChildViewById(rootView, id);
      if (cardNoteVolume == null) {
        break missingId;
      }

      id = R.id.seek_master_volume;
      SeekBar seekMasterVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekMasterVolume == null) {
        break missingId;
      }

      id = R.id.seek_note_volume;
      SeekBar seekNoteVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekNoteVolume == null) {
        break missingId;
      }

      id = R.id.tv_master_volume_percent;
      TextView tvMasterVolumePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterVolumePercent == null) {
        break missingId;
      }

      id = R.id.tv_note_volume_percent;
      TextView tvNoteVolumePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteVolumePercent == null) {
        break missingId;
      }

      return new DialogVolumeSettingsBinding((QMUIRoundLinearLayout) rootView, btnCancel,
          btnConfirm, btnMasterMinus, btnMasterPlus, btnNoteMinus, btnNotePlus, btnPreviewToggle,
          cardMasterVolume, cardNoteVolume, seekMasterVolume, seekNoteVolume, tvMasterVolumePercent,
          tvNoteVolumePercent);
    }
    // The message names a single id even when several views are absent, since the block is left at
    // the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
