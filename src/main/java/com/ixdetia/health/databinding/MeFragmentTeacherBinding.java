/*
 * Binds the me_fragment_teacher layout: the inflate overloads inflate it and pass the root to
 * bind, which finds each required id with findViewById. bind builds the binding only when no id is
 * missing. The results land in public final fields that callers read, with the root available from
 * getRoot. A missing id ends the search and is reported by resource name in a
 * NullPointerException, so a half-filled instance is never returned.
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

public final class MeFragmentTeacherBinding implements ViewBinding {
  /**
   * Holds the very view passed to bind, narrowed to ConstraintLayout, and is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields are typed ImageView, and bind's implicit cast means a view of another class under
   * these ids throws ClassCastException.
   */
  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivFeedbackArrow;

  @NonNull
  public final ImageView ivJob;

  @NonNull
  public final ImageView ivJobArrow;

  @NonNull
  public final ImageView ivJobList;

  @NonNull
  public final ImageView ivJobListArrow;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSettingArrow;

  /**
   * The line fields are only View, so their ids may name any widget class, and bind checks them
   * for presence alone.
   */
  @NonNull
  public final View lineJob;

  @NonNull
  public final View lineJobList;

  @NonNull
  public final View lineSetting;

  /**
   * These fields are typed TextView, so the layout must use TextView or a subclass under each of
   * these ids.
   */
  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvJobList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetting;

  /**
   * Plain View fields, accepted whatever widget class carries the id.
   */
  @NonNull
  public final View viewFeedback;

  @NonNull
  public final View viewHead;

  @NonNull
  public final View viewJob;

  @NonNull
  public final View viewJobList;

  @NonNull
  public final View viewSetting;

  /**
   * Only bind calls this, after all null checks. Parameters of equal type are positional, so the
   * argument list in bind must follow this order exactly or fields silently swap.
   */
  private MeFragmentTeacherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvator,
      @NonNull ImageView ivFeedback, @NonNull ImageView ivFeedbackArrow, @NonNull ImageView ivJob,
      @NonNull ImageView ivJobArrow, @NonNull ImageView ivJobList,
      @NonNull ImageView ivJobListArrow, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSettingArrow, @NonNull View lineJob, @NonNull View lineJobList,
      @NonNull View lineSetting, @NonNull TextView tvDetail, @NonNull TextView tvEdit,
      @NonNull TextView tvFeedback, @NonNull TextView tvJob, @NonNull TextView tvJobList,
      @NonNull TextView tvName, @NonNull TextView tvSetting, @NonNull View viewFeedback,
      @NonNull View viewHead, @NonNull View viewJob, @NonNull View viewJobList,
      @NonNull View viewSetting) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.ivFeedback = ivFeedback;
    this.ivFeedbackArrow = ivFeedbackArrow;
    this.ivJob = ivJob;
    this.ivJobArrow = ivJobArrow;
    this.ivJobList = ivJobList;
    this.ivJobListArrow = ivJobListArrow;
    this.ivSetting = ivSetting;
    this.ivSettingArrow = ivSettingArrow;
    this.lineJob = lineJob;
    this.lineJobList = lineJobList;
    this.lineSetting = lineSetting;
    this.tvDetail = tvDetail;
    this.tvEdit = tvEdit;
    this.tvFeedback = tvFeedback;
    this.tvJob = tvJob;
    this.tvJobList = tvJobList;
    this.tvName = tvName;
    this.tvSetting = tvSetting;
    this.viewFeedback = viewFeedback;
    this.viewHead = viewHead;
    this.viewJob = viewJob;
    this.viewJobList = viewJobList;
    this.viewSetting = viewSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeFragmentTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFragmentTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. The parent, when given, only shapes the root's layout
    // params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.me_fragment_teacher, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise addView throws
      // NullPointerException. The view is attached before bind runs, so it stays attached if bind
      // then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeFragmentTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named after the block.
    int id;
    missingId: {
      // Order matters for reporting: with iv_avator and tv_edit both absent, the break happens at
      // iv_avator, and that is the name in the message.
      id = R.id.iv_avator;
      // The lookup returns the first match found while searching rootView and its children, so
      // with a duplicated id the first copy wins.
      ImageView ivAvator = rootView.findViewById(id);
      if (ivAvator == null) {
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

      id = R.id.iv_job;
      ImageView ivJob = rootView.findViewById(id);
      if (ivJob == null) {
        break missingId;
      }

      id = R.id.iv_job_arrow;
      ImageView ivJobArrow = rootView.findViewById(id);
      if (ivJobArrow == null) {
        break missingId;
      }

      id = R.id.iv_job_list;
      ImageView ivJobList = rootView.findViewById(id);
      if (ivJobList == null) {
        break missingId;
      }

      id = R.id.iv_job_list_arrow;
      ImageView ivJobListArrow = rootView.findViewById(id);
      if (ivJobListArrow == null) {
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

      id = R.id.line_job;
      // A View-typed lookup never fails a cast; it fails only when the id is absent.
      View lineJob = rootView.findViewById(id);
      if (lineJob == null) {
        break missingId;
      }

      id = R.id.line_job_list;
      View lineJobList = rootView.findViewById(id);
      if (lineJobList == null) {
        break missingId;
      }

      id = R.id.line_setting;
      View lineSetting = rootView.findViewById(id);
      if (lineSetting == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_job_list;
      TextView tvJobList = rootView.findViewById(id);
      if (tvJobList == null) {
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

      id = R.id.view_feedback;
      View viewFeedback = rootView.findViewById(id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = rootView.findViewById(id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_job;
      View viewJob = rootView.findViewById(id);
      if (viewJob == null) {
        break missingId;
      }

      id = R.id.view_job_list;
      View viewJobList = rootView.findViewById(id);
      if (viewJobList == null) {
        break missingId;
      }

      // This is the final lookup; passing it leads to the constructor call.
      id = R.id.view_setting;
      View viewSetting = rootView.findViewById(id);
      if (viewSetting == null) {
        break missingId;
      }

      // Casting to ConstraintLayout only now means a wrong root class surfaces as
      // ClassCastException after all ids were found.
      return new MeFragmentTeacherBinding((ConstraintLayout) rootView, ivAvator, ivFeedback,
          ivFeedbackArrow, ivJob, ivJobArrow, ivJobList, ivJobListArrow, ivSetting,
          ivSettingArrow, lineJob, lineJobList, lineSetting, tvDetail, tvEdit, tvFeedback, tvJob,
          tvJobList, tvName, tvSetting, viewFeedback, viewHead, viewJob, viewJobList, viewSetting);
    }
    // id still holds the failing lookup, and getResourceName yields its full package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every @NonNull field of any returned binding backed by a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
