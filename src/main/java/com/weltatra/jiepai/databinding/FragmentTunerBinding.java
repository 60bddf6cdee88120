/*
 * Holds typed references to the views of the fragment_tuner layout, so callers can reach each one
 * without their own findViewById calls. Both inflate overloads inflate that layout and hand the
 * result to bind. bind looks up 38 child views by id under the root, in a fixed order, and passes
 * them with the root to the private constructor. If any id is not found, bind stops at the first
 * missing one and throws a NullPointerException naming it, so a returned binding always has every
 * field set. The views belong to the inflated tree, and the binding only keeps references to them.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class FragmentTunerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public and final, so callers read views directly. Most are named after their layout
   * id in camel case, such as llTabBass from ll_tab_bass, but ivTitle uses the id ivTitle
   * unchanged.
   */
  @NonNull
  public final ImageView ivBass;

  @NonNull
  public final ImageView ivDetectTrend;

  @NonNull
  public final ImageView ivGuitar;

  @NonNull
  public final ImageView ivInstrument;

  @NonNull
  public final ImageView ivSpecial;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivUkulele;

  /**
   * Typed as the QMUI rounded LinearLayout. findChildViewById is generic, so if the layout puts a
   * different view class under this id, the ClassCastException comes at the assignment inside
   * bind, at run time rather than at compile time.
   */
  @NonNull
  public final QMUIRoundLinearLayout layoutFrequency;

  @NonNull
  public final QMUIRoundLinearLayout layoutNormalMode;

  @NonNull
  public final QMUIRoundLinearLayout layoutSpecialMode;

  /**
   * The four tab containers are separate fields with no shared list, so code that treats them as a
   * group must name each one.
   */
  @NonNull
  public final LinearLayout llTabBass;

  @NonNull
  public final LinearLayout llTabGuitar;

  @NonNull
  public final LinearLayout llTabSpecial;

  @NonNull
  public final LinearLayout llTabUkulele;

  @NonNull
  public final TextView tvBass;

  @NonNull
  public final TextView tvDetectFreq;

  @NonNull
  public final TextView tvGuitar;

  /**
   * tvLeft1 to tvLeft3 and tvRight1 to tvRight3 are six plain fields rather than an array.
   * Index-based access has to map a number to a field by hand, for example 2 to tvLeft2.
   */
  @NonNull
  public final TextView tvLeft1;

  @NonNull
  public final TextView tvLeft2;

  @NonNull
  public final TextView tvLeft3;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvRight3;

  @NonNull
  public final TextView tvSpecial;

  /**
   * The special group follows the same pattern with six fields per side, tvSpecialLeft1 to
   * tvSpecialLeft6 and tvSpecialRight1 to tvSpecialRight6, twelve TextViews in all.
   */
  @NonNull
  public final TextView tvSpecialLeft1;

  @NonNull
  public final TextView tvSpecialLeft2;

  @NonNull
  public final TextView tvSpecialLeft3;

  @NonNull
  public final TextView tvSpecialLeft4;

  @NonNull
  public final TextView tvSpecialLeft5;

  @NonNull
  public final TextView tvSpecialLeft6;

  @NonNull
  public final TextView tvSpecialRight1;

  @NonNull
  public final TextView tvSpecialRight2;

  @NonNull
  public final TextView tvSpecialRight3;

  @NonNull
  public final TextView tvSpecialRight4;

  @NonNull
  public final TextView tvSpecialRight5;

  @NonNull
  public final TextView tvSpecialRight6;

  @NonNull
  public final TextView tvStandardFreq;

  @NonNull
  public final TextView tvUkulele;

  /**
   * Private, so bind is the only way to build a binding. It takes the root plus 38 views, in the
   * order bind finds them, and only stores them, with no checks of its own.
   */
  private FragmentTunerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBass,
      @NonNull ImageView ivDetectTrend, @NonNull ImageView ivGuitar,
      @NonNull ImageView ivInstrument, @NonNull ImageView ivSpecial, @NonNull ImageView ivTitle,
      @NonNull ImageView ivUkulele, @NonNull QMUIRoundLinearLayout layoutFrequency,
      @NonNull QMUIRoundLinearLayout layoutNormalMode,
      @NonNull QMUIRoundLinearLayout layoutSpecialMode, @NonNull LinearLayout llTabBass,
      @NonNull LinearLayout llTabGuitar, @NonNull LinearLayout llTabSpecial,
      @NonNull LinearLayout llTabUkulele, @NonNull TextView tvBass, @NonNull TextView tvDetectFreq,
      @NonNull TextView tvGuitar, @NonNull TextView tvLeft1, @NonNull TextView tvLeft2,
      @NonNull TextView tvLeft3, @NonNull TextView tvRight1, @NonNull TextView tvRight2,
      @NonNull TextView tvRight3, @NonNull TextView tvSpecial,
      @NonNull TextView tvSpecialLeft1, @NonNull TextView tvSpecialLeft2,
      @NonNull TextView tvSpecialLeft3, @NonNull TextView tvSpecialLeft4,
      @NonNull TextView tvSpecialLeft5, @NonNull TextView tvSpecialLeft6,
      @NonNull TextView tvSpecialRight1, @NonNull TextView tvSpecialRight2,
      @NonNull TextView tvSpecialRight3, @NonNull TextView tvSpecialRight4,
      @NonNull TextView tvSpecialRight5, @NonNull TextView tvSpecialRight6,
      @NonNull TextView tvStandardFreq, @NonNull TextView tvUkulele) {
    this.rootView = rootView;
    this.ivBass = ivBass;
    this.ivDetectTrend = ivDetectTrend;
    this.ivGuitar = ivGuitar;
    this.ivInstrument = ivInstrument;
    this.ivSpecial = ivSpecial;
    this.ivTitle = ivTitle;
    this.ivUkulele = ivUkulele;
    this.layoutFrequency = layoutFrequency;
    this.layoutNormalMode = layoutNormalMode;
    this.layoutSpecialMode = layoutSpecialMode;
    this.llTabBass = llTabBass;
    this.llTabGuitar = llTabGuitar;
    this.llTabSpecial = llTabSpecial;
    this.llTabUkulele = llTabUkulele;
    this.tvBass = tvBass;
    this.tvDetectFreq = tvDetectFreq;
    this.tvGuitar = tvGuitar;
    this.tvLeft1 = tvLeft1;
    this.tvLeft2 = tvLeft2;
    this.tvLeft3 = tvLeft3;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvRight3 = tvRight3;
    this.tvSpecial = tvSpecial;
    this.tvSpecialLeft1 = tvSpecialLeft1;
    this.tvSpecialLeft2 = tvSpecialLeft2;
    this.tvSpecialLeft3 = tvSpecialLeft3;
    this.tvSpecialLeft4 = tvSpecialLeft4;
    this.tvSpecialLeft5 = tvSpecialLeft5;
    this.tvSpecialLeft6 = tvSpecialLeft6;
    this.tvSpecialRight1 = tvSpecialRight1;
    this.tvSpecialRight2 = tvSpecialRight2;
    this.tvSpecialRight3 = tvSpecialRight3;
    this.tvSpecialRight4 = tvSpecialRight4;
    this.tvSpecialRight5 = tvSpecialRight5;
    this.tvSpecialRight6 = tvSpecialRight6;
    this.tvStandardFreq = tvStandardFreq;
    this.tvUkulele = tvUkulele;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root itself, so the views in the fields are always inside the tree this
    // method hands back.
    return rootView;
  }

  @NonNull
  public static FragmentTunerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root is not attached, and its
    // layout_ attributes from the XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTunerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent. A non-null parent still turns the root's layout_width and
    // layout_height into parameters suited to that parent.
    View root = inflater.inflate(R.layout.fragment_tuner, parent, false);
    // Attaching is done by hand after inflation, and only when asked, so bind receives the
    // layout's own root in both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root that was already added to parent stays attached.
    return bind(root);
  }

  /**
   * Finds every required child under rootView and builds the binding, or throws if any is absent.
   * It does not inflate, so it also accepts a tree inflated elsewhere from the same layout.
   */
  @NonNull
  public static FragmentTunerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks past the return to the throw below, so reaching the
    // return means all 38 views were found.
    missingId: {
      id = R.id.iv_bass;
      // findChildViewById searches the views under rootView and returns null when no view there
      // has this id.
      ImageView ivBass = ViewBindings.findChildViewById(rootView, id);
      if (ivBass == null) {
        break missingId;
      }

      id = R.id.iv_detect_trend;
      // Lookups stop at the first miss. If both iv_detect_trend and tv_ukulele are absent, id
      // still holds R.id.iv_detect_trend when the block breaks, so only that id is reported.
      ImageView ivDetectTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivDetectTrend == null) {
        break missingId;
      }

      id = R.id.iv_guitar;
      ImageView ivGuitar = ViewBindings.findChildViewById(rootView, id);
      if (ivGuitar == null) {
        break missingId;
      }

      id = R.id.iv_instrument;
      ImageView ivInstrument = ViewBindings.findChildViewById(rootView, id);
      if (ivInstrument == null) {
        break missingId;
      }

      id = R.id.iv_special;
      ImageView ivSpecial = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecial == null) {
        break missingId;
      }

      // This id is ivTitle, without underscores, unlike its neighbours. If the layout id is
      // renamed, R.id.ivTitle no longer compiles.
      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_ukulele;
      ImageView ivUkulele = ViewBindings.findChildViewById(rootView, id);
      if (ivUkulele == null) {
        break missingId;
      }

      id = R.id.layout_frequency;
      QMUIRoundLinearLayout layoutFrequency = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrequency == null) {
        break missingId;
      }

      id = R.id.layout_normal_mode;
      QMUIRoundLinearLayout layoutNormalMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalMode == null) {
        break missingId;
      }

      id = R.id.layout_special_mode;
      QMUIRoundLinearLayout layoutSpecialMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialMode == null) {
        break missingId;
      }

      id = R.id.ll_tab_bass;
      LinearLayout llTabBass = ViewBindings.findChildViewById(rootView, id);
      if (llTabBass == null) {
        break missingId;
      }

      id = R.id.ll_tab_guitar;
      LinearLayout llTabGuitar = ViewBindings.findChildViewById(rootView, id);
      if (llTabGuitar == null) {
        break missingId;
      }

      id = R.id.ll_tab_special;
      LinearLayout llTabSpecial = ViewBindings.findChildViewById(rootView, id);
      if (llTabSpecial == null) {
        break missingId;
      }

      id = R.id.ll_tab_ukulele;
      LinearLayout llTabUkulele = ViewBindings.findChildViewById(rootView, id);
      if (llTabUkulele == null) {
        break missingId;
      }

      id = R.id.tv_bass;
      TextView tvBass = ViewBindings.findChildViewById(rootView, id);
      if (tvBass == null) {
        break missingId;
      }

      id = R.id.tv_detect_freq;
      TextView tvDetectFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectFreq == null) {
        break missingId;
      }

      id = R.id.tv_guitar;
      TextView tvGuitar = ViewBindings.findChildViewById(rootView, id);
      if (tvGuitar == null) {
        break missingId;
      }

      id = R.id.tv_left_1;
      TextView tvLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_left_2;
      TextView tvLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft2 == null) {
        break missingId;
      }

      id = R.id.tv_left_3;
      TextView tvLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft3 == null) {
        break missingId;
      }

      id = R.id.tv_right_1;
      TextView tvRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight1 == null) {
        break missingId;
      }

      id = R.id.tv_right_2;
      TextView tvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.tv_right_3;
      TextView tvRight3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight3 == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_special_left_1;
      TextView tvSpecialLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_special_left_2;
      TextView tvSpecialLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialLeft2 == null) {
        break missingId;
      }

      id = R.id.tv_special_left_3;
      TextView tvSpecialLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialLeft3 == null) {
        break missingId;
      }

      id = R.id.tv_special_left_4;
      TextView tvSpecialLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialLeft4 == null) {
        break missingId;
      }

      id = R.id.tv_special_left_5;
      TextView tvSpecialLeft5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialLeft5 == null) {
        break missingId;
      }

      id = R.id.tv_special_left_6;
      TextView tvSpecialLeft6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialLeft6 == null) {
        break missingId;
      }

      id = R.id.tv_special_right_1;
      TextView tvSpecialRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialRight1 == null) {
        break missingId;
      }

      id = R.id.tv_special_right_2;
      TextView tvSpecialRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialRight2 == null) {
        break missingId;
      }

      id = R.id.tv_special_right_3;
      TextView tvSpecialRight3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialRight3 == null) {
        break missingId;
      }

      id = R.id.tv_special_right_4;
      TextView tvSpecialRight4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialRight4 == null) {
        break missingId;
      }

      id = R.id.tv_special_right_5;
      TextView tvSpecialRight5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialRight5 == null) {
        break missingId;
      }

      id = R.id.tv_special_right_6;
      TextView tvSpecialRight6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialRight6 == null) {
        break missingId;
      }

      id = R.id.tv_standard_freq;
      TextView tvStandardFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardFreq == null) {
        break missingId;
      }

      id = R.id.tv_ukulele;
      TextView tvUkulele = ViewBindings.findChildViewById(rootView, id);
      if (tvUkulele == null) {
        break missingId;
      }

      // All 38 arguments are non-null here. The cast assumes rootView is the layout's own root and
      // not a parent that contains it.
      return new FragmentTunerBinding((LinearLayout) rootView, ivBass, ivDetectTrend, ivGuitar,
          ivInstrument, ivSpecial, ivTitle, ivUkulele, layoutFrequency, layoutNormalMode,
          layoutSpecialMode, llTabBass, llTabGuitar, llTabSpecial, llTabUkulele, tvBass,
          tvDetectFreq, tvGuitar, tvLeft1, tvLeft2, tvLeft3, tvRight1, tvRight2, tvRight3,
          tvSpecial, tvSpecialLeft1, tvSpecialLeft2, tvSpecialLeft3, tvSpecialLeft4, tvSpecialLeft5,
          tvSpecialLeft6, tvSpecialRight1, tvSpecialRight2, tvSpecialRight3, tvSpecialRight4,
          tvSpecialRight5, tvSpecialRight6, tvStandardFreq, tvUkulele);
    }
    // Reached only through a break, with id holding the last id tried. getResourceName turns it
    // into a package:id/entry name, so a missing tv_ukulele gives a name ending in :id/tv_ukulele.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
