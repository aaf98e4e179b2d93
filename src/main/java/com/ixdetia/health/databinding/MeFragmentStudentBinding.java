/*
 * Wraps the root of the me_fragment_student layout and keeps a typed reference to each view the
 * class requires from it. Both inflate overloads end in bind. bind looks up one id at a time with
 * findViewById and calls the private constructor only when every lookup has succeeded. The first
 * id that is not found stops the search and is reported by name in a NullPointerException, so a
 * binding is either complete or never created. Nothing is reassigned after construction, so
 * callers read the fields and getRoot instead of doing their own lookups.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

public final class MeFragmentStudentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind stores here the same view it searched, cast
   * to ConstraintLayout, so the layout's top-level element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns findViewById results straight to these ImageView fields, so a view under one of
   * these ids that is not an ImageView fails with ClassCastException rather than being skipped.
   */
  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivBinding;

  @NonNull
  public final ImageView ivBindingArrow;

  @NonNull
  public final ImageView ivChangeUser;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivFeedbackArrow;

  @NonNull
  public final ImageView ivFriendCycle;

  @NonNull
  public final ImageView ivFriendCycleArrow;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final ImageView ivModifyArrow;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSettingArrow;

  /**
   * The line fields are typed only as View, so any widget class under their ids is accepted; for
   * them, only absence makes bind fail.
   */
  @NonNull
  public final View lineBinding;

  @NonNull
  public final View lineFriendCycle;

  @NonNull
  public final View lineModify;

  @NonNull
  public final View lineSetting;

  /**
   * As with the ImageView fields, each of these ids must exist and name a TextView or a subclass,
   * or bind throws.
   */
  @NonNull
  public final TextView tvBinding;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFriendCycle;

  @NonNull
  public final TextView tvLabelJobRate;

  @NonNull
  public final TextView tvLabelSpeed;

  @NonNull
  public final TextView tvLabelTotalCircle;

  @NonNull
  public final TextView tvLabelTotalTime;

  @NonNull
  public final TextView tvLabelXxx;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTotalCircle;

  @NonNull
  public final TextView tvTotalJobRate;

  @NonNull
  public final TextView tvTotalSpeed;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * These view fields are plain View references too, but each must still be present, since bind
   * checks every lookup for null regardless of type.
   */
  @NonNull
  public final View viewBinding;

  @NonNull
  public final View viewFeedback;

  @NonNull
  public final View viewFriendCycle;

  @NonNull
  public final View viewHead;

  @NonNull
  public final View viewJobRate;

  @NonNull
  public final View viewModify;

  @NonNull
  public final View viewSetting;

  @NonNull
  public final View viewSpeed;

  @NonNull
  public final View viewTotalCircle;

  @NonNull
  public final View viewTotalTime;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * Many parameters share a type, so swapping two ImageView or TextView arguments here or in
   * bind's call would still compile but point fields at the wrong widgets; keep the order in step
   * with bind.
   */
  private MeFragmentStudentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvator,
      @NonNull ImageView ivBinding, @NonNull ImageView ivBindingArrow,
      @NonNull ImageView ivChangeUser, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivFeedbackArrow, @NonNull ImageView ivFriendCycle,
      @NonNull ImageView ivFriendCycleArrow, @NonNull ImageView ivModify,
      @NonNull ImageView ivModifyArrow, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSettingArrow, @NonNull View lineBinding, @NonNull View lineFriendCycle,
      @NonNull View lineModify, @NonNull View lineSetting, @NonNull TextView tvBinding,
      @NonNull TextView tvDetail, @NonNull TextView tvFeedback, @NonNull TextView tvFriendCycle,
      @NonNull TextView tvLabelJobRate, @NonNull TextView tvLabelSpeed,
      @NonNull TextView tvLabelTotalCircle, @NonNull TextView tvLabelTotalTime,
      @NonNull TextView tvLabelXxx, @NonNull TextView tvModify, @NonNull TextView tvName,
      @NonNull TextView tvSetting, @NonNull TextView tvTotalCircle,
      @NonNull TextView tvTotalJobRate, @NonNull TextView tvTotalSpeed,
      @NonNull TextView tvTotalTime, @NonNull View viewBinding, @NonNull View viewFeedback,
      @NonNull View viewFriendCycle, @NonNull View viewHead, @NonNull View viewJobRate,
      @NonNull View viewModify, @NonNull View viewSetting, @NonNull View viewSpeed,
      @NonNull View viewTotalCircle, @NonNull View viewTotalTime) {
    // Each field is assigned exactly once here and, being final, never changes for the life of the
    // binding.
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.ivBinding = ivBinding;
    this.ivBindingArrow = ivBindingArrow;
    this.ivChangeUser = ivChangeUser;
    this.ivFeedback = ivFeedback;
    this.ivFeedbackArrow = ivFeedbackArrow;
    this.ivFriendCycle = ivFriendCycle;
    this.ivFriendCycleArrow = ivFriendCycleArrow;
    this.ivModify = ivModify;
    this.ivModifyArrow = ivModifyArrow;
    this.ivSetting = ivSetting;
    this.ivSettingArrow = ivSettingArrow;
    this.lineBinding = lineBinding;
    this.lineFriendCycle = lineFriendCycle;
    this.lineModify = lineModify;
    this.lineSetting = lineSetting;
    this.tvBinding = tvBinding;
    this.tvDetail = tvDetail;
    this.tvFeedback = tvFeedback;
    this.tvFriendCycle = tvFriendCycle;
    this.tvLabelJobRate = tvLabelJobRate;
    this.tvLabelSpeed = tvLabelSpeed;
    this.tvLabelTotalCircle = tvLabelTotalCircle;
    this.tvLabelTotalTime = tvLabelTotalTime;
    this.tvLabelXxx = tvLabelXxx;
    this.tvModify = tvModify;
    this.tvName = tvName;
    this.tvSetting = tvSetting;
    this.tvTotalCircle = tvTotalCircle;
    this.tvTotalJobRate = tvTotalJobRate;
    this.tvTotalSpeed = tvTotalSpeed;
    this.tvTotalTime = tvTotalTime;
    this.viewBinding = viewBinding;
    this.viewFeedback = viewFeedback;
    this.viewFriendCycle = viewFriendCycle;
    this.viewHead = viewHead;
    this.viewJobRate = viewJobRate;
    this.viewModify = viewModify;
    this.viewSetting = viewSetting;
    this.viewSpeed = viewSpeed;
    this.viewTotalCircle = viewTotalCircle;
    this.viewTotalTime = viewTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, which is the view the inflate overloads created and
    // possibly attached.
    return rootView;
  }

  @NonNull
  public static MeFragmentStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds the root without layout params from a parent, so the
    // root's layout_width and layout_height attributes have no container to apply to, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFragmentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params of the parent's type for
    // the root. attachToRoot stays false because attaching is done by hand below, and only when
    // asked.
    View root = inflater.inflate(R.layout.me_fragment_student, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null here, the addView call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing an id still throws even though the root may
    // already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static MeFragmentStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named after the block.
    int id;
    missingId: {
      // Lookups run in this fixed order, and if several ids are missing only the first one in this
      // order is reported. For example, with both iv_avator and tv_name absent, the exception
      // names iv_avator because the block is left at the first null.
      id = R.id.iv_avator;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated id binds whichever copy is found first.
      ImageView ivAvator = rootView.findViewById(id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_binding;
      ImageView ivBinding = rootView.findViewById(id);
      if (ivBinding == null) {
        break missingId;
      }

      id = R.id.iv_binding_arrow;
      ImageView ivBindingArrow = rootView.findViewById(id);
      if (ivBindingArrow == null) {
        break missingId;
      }

      id = R.id.iv_change_user;
      ImageView ivChangeUser = rootView.findViewById(id);
      if (ivChangeUser == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = rootView.findViewById(id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_feedback_arrow;
      ImageView ivFeedbackArrow = rootView.findViewById(id);
      if (ivFeedbackArrow == null) {
        break missingId;
      }

      id = R.id.iv_friend_cycle;
      ImageView ivFriendCycle = rootView.findViewById(id);
      if (ivFriendCycle == null) {
        break missingId;
      }

      id = R.id.iv_friend_cycle_arrow;
      ImageView ivFriendCycleArrow = rootView.findViewById(id);
      if (ivFriendCycleArrow == null) {
        break missingId;
      }

      id = R.id.iv_modify;
      ImageView ivModify = rootView.findViewById(id);
      if (ivModify == null) {
        break missingId;
      }

      id = R.id.iv_modify_arrow;
      ImageView ivModifyArrow = rootView.findViewById(id);
      if (ivModifyArrow == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_setting_arrow;
      ImageView ivSettingArrow = rootView.findViewById(id);
      if (ivSettingArrow == null) {
        break missingId;
      }

      id = R.id.line_binding;
      // Assigning to View cannot fail a cast, so for this and the other View-typed lookups the
      // null test is the only check that matters.
      View lineBinding = rootView.findViewById(id);
      if (lineBinding == null) {
        break missingId;
      }

      id = R.id.line_friend_cycle;
      View lineFriendCycle = rootView.findViewById(id);
      if (lineFriendCycle == null) {
        break missingId;
      }

      id = R.id.line_modify;
      View lineModify = rootView.findViewById(id);
      if (lineModify == null) {
        break missingId;
      }

      id = R.id.line_setting;
      View lineSetting = rootView.findViewById(id);
      if (lineSetting == null) {
        break missingId;
      }

      id = R.id.tv_binding;
      TextView tvBinding = rootView.findViewById(id);
      if (tvBinding == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_friend_cycle;
      TextView tvFriendCycle = rootView.findViewById(id);
      if (tvFriendCycle == null) {
        break missingId;
      }

      id = R.id.tv_label_job_rate;
      TextView tvLabelJobRate = rootView.findViewById(id);
      if (tvLabelJobRate == null) {
        break missingId;
      }

      id = R.id.tv_label_speed;
      TextView tvLabelSpeed = rootView.findViewById(id);
      if (tvLabelSpeed == null) {
        break missingId;
      }

      id = R.id.tv_label_total_circle;
      TextView tvLabelTotalCircle = rootView.findViewById(id);
      if (tvLabelTotalCircle == null) {
        break missingId;
      }

      id = R.id.tv_label_total_time;
      TextView tvLabelTotalTime = rootView.findViewById(id);
      if (tvLabelTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_label_xxx;
      TextView tvLabelXxx = rootView.findViewById(id);
      if (tvLabelXxx == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_total_circle;
      TextView tvTotalCircle = rootView.findViewById(id);
      if (tvTotalCircle == null) {
        break missingId;
      }

      id = R.id.tv_total_job_rate;
      TextView tvTotalJobRate = rootView.findViewById(id);
      if (tvTotalJobRate == null) {
        break missingId;
      }

      id = R.id.tv_total_speed;
      TextView tvTotalSpeed = rootView.findViewById(id);
      if (tvTotalSpeed == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The view_ ids are looked up from here on; as with the line ids, any widget class is
      // accepted.
      id = R.id.view_binding;
      View viewBinding = rootView.findViewById(id);
      if (viewBinding == null) {
        break missingId;
      }

      id = R.id.view_feedback;
      View viewFeedback = rootView.findViewById(id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.view_friend_cycle;
      View viewFriendCycle = rootView.findViewById(id);
      if (viewFriendCycle == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = rootView.findViewById(id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_job_rate;
      View viewJobRate = rootView.findViewById(id);
      if (viewJobRate == null) {
        break missingId;
      }

      id = R.id.view_modify;
      View viewModify = rootView.findViewById(id);
      if (viewModify == null) {
        break missingId;
      }

      id = R.id.view_setting;
      View viewSetting = rootView.findViewById(id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.view_speed;
      View viewSpeed = rootView.findViewById(id);
      if (viewSpeed == null) {
        break missingId;
      }

      id = R.id.view_total_circle;
      View viewTotalCircle = rootView.findViewById(id);
      if (viewTotalCircle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every id in the block was found.
      id = R.id.view_total_time;
      View viewTotalTime = rootView.findViewById(id);
      if (viewTotalTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup has succeeded, so a root of
      // another class fails with ClassCastException, not with the missing-view message.
      return new MeFragmentStudentBinding((ConstraintLayout) rootView, ivAvator, ivBinding,
          ivBindingArrow, ivChangeUser, ivFeedback, ivFeedbackArrow, ivFriendCycle,
          ivFriendCycleArrow, ivModify, ivModifyArrow, ivSetting, ivSettingArrow, lineBinding,
          lineFriendCycle, lineModify, lineSetting, tvBinding, tvDetail, tvFeedback, tvFriendCycle,
          tvLabelJobRate, tvLabelSpeed, tvLabelTotalCircle, tvLabelTotalTime, tvLabelXxx, tvModify,
          tvName, tvSetting, tvTotalCircle, tvTotalJobRate, tvTotalSpeed, tvTotalTime, viewBinding,
          viewFeedback, viewFriendCycle, viewHead, viewJobRate, viewModify, viewSetting, viewSpeed,
          viewTotalCircle, viewTotalTime);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    // getResourceName turns the integer into a readable name of the form package:id/entry, for
    // example one ending in id/iv_binding when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind or inflate never receive a binding with
    // an empty field; the @NonNull fields rely on this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
