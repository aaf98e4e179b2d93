/*
 * Gives typed access to the 22 required views of the activity_create_job layout under a
 * ConstraintLayout root: one EditText, four ImageViews, eleven TextViews and six plain Views.
 * inflate creates the layout and hands the root to bind. bind looks up every view in turn and
 * throws at the first missing id; otherwise it passes all of them to the private constructor.
 * Every public field is therefore non-null for any instance that exists.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

public final class ActivityCreateJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable field among the bound views; text typed into it is read from this reference.
   */
  @NonNull
  public final EditText etCircle;

  /**
   * iv_back is also used by other layouts, but findViewById searches only this root's subtree.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * If the view under an id is not the declared class, the assignment in bind throws
   * ClassCastException instead of the missing-view error; a layout change of widget type must be
   * matched here.
   */
  @NonNull
  public final ImageView ivSelectClazz;

  @NonNull
  public final ImageView ivSelectLimitTime;

  @NonNull
  public final ImageView ivSelectTime;

  /**
   * Eleven TextView fields follow; the layout may use TextView subclasses for them, since each
   * lookup only needs the declared type.
   */
  @NonNull
  public final TextView tvClazz;

  @NonNull
  public final TextView tvJobTypeLimit;

  @NonNull
  public final TextView tvJobTypeNormal;

  @NonNull
  public final TextView tvLabelCircle;

  @NonNull
  public final TextView tvLabelJobTime;

  @NonNull
  public final TextView tvLabelJobType;

  @NonNull
  public final TextView tvLabelSelectClazz;

  @NonNull
  public final TextView tvLabelToday;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The six fields typed only as View accept any widget class in the layout.
   */
  @NonNull
  public final View viewBgJobType;

  @NonNull
  public final View viewJobCircle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSelectClazz;

  @NonNull
  public final View viewSelectTime;

  @NonNull
  public final View viewSelectTimeLimit;

  /**
   * Takes 23 positional arguments, several of them sharing a type, so a swapped pair in the call
   * from bind would still compile; the call must follow this exact order.
   */
  private ActivityCreateJobBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCircle,
      @NonNull ImageView ivBack, @NonNull ImageView ivSelectClazz,
      @NonNull ImageView ivSelectLimitTime, @NonNull ImageView ivSelectTime,
      @NonNull TextView tvClazz, @NonNull TextView tvJobTypeLimit,
      @NonNull TextView tvJobTypeNormal, @NonNull TextView tvLabelCircle,
      @NonNull TextView tvLabelJobTime, @NonNull TextView tvLabelJobType,
      @NonNull TextView tvLabelSelectClazz, @NonNull TextView tvLabelToday,
      @NonNull TextView tvLimitTime, @NonNull TextView tvSelectTime, @NonNull TextView tvSubmit,
      @NonNull View viewBgJobType, @NonNull View viewJobCircle, @NonNull View viewLine,
      @NonNull View viewSelectClazz, @NonNull View viewSelectTime,
      @NonNull View viewSelectTimeLimit) {
    // Plain field assignment with no further checks; nulls are excluded earlier by bind.
    this.rootView = rootView;
    this.etCircle = etCircle;
    this.ivBack = ivBack;
    this.ivSelectClazz = ivSelectClazz;
    this.ivSelectLimitTime = ivSelectLimitTime;
    this.ivSelectTime = ivSelectTime;
    this.tvClazz = tvClazz;
    this.tvJobTypeLimit = tvJobTypeLimit;
    this.tvJobTypeNormal = tvJobTypeNormal;
    this.tvLabelCircle = tvLabelCircle;
    this.tvLabelJobTime = tvLabelJobTime;
    this.tvLabelJobType = tvLabelJobType;
    this.tvLabelSelectClazz = tvLabelSelectClazz;
    this.tvLabelToday = tvLabelToday;
    this.tvLimitTime = tvLimitTime;
    this.tvSelectTime = tvSelectTime;
    this.tvSubmit = tvSubmit;
    this.viewBgJobType = viewBgJobType;
    this.viewJobCircle = viewJobCircle;
    this.viewLine = viewLine;
    this.viewSelectClazz = viewSelectClazz;
    this.viewSelectTime = viewSelectTime;
    this.viewSelectTimeLimit = viewSelectTimeLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, ready to pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityCreateJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand; attachToParent set to true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_create_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateJobBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so when any check breaks out of the block, the throw
    // below names exactly the view that was not found.
    missingId: {
      // Lookups follow field-name order (et, iv, tv, then view), so with several views missing,
      // et_circle would be reported before any other.
      id = R.id.et_circle;
      EditText etCircle = rootView.findViewById(id);
      if (etCircle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // These three image lookups sit next to the matching plain View lookups further down; each
      // pair is still checked on its own.
      id = R.id.iv_select_clazz;
      ImageView ivSelectClazz = rootView.findViewById(id);
      if (ivSelectClazz == null) {
        break missingId;
      }

      id = R.id.iv_select_limit_time;
      ImageView ivSelectLimitTime = rootView.findViewById(id);
      if (ivSelectLimitTime == null) {
        break missingId;
      }

      id = R.id.iv_select_time;
      ImageView ivSelectTime = rootView.findViewById(id);
      if (ivSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_clazz;
      TextView tvClazz = rootView.findViewById(id);
      if (tvClazz == null) {
        break missingId;
      }

      // tv_job_type_limit and tv_job_type_normal are separate required views; losing either stops
      // the bind.
      id = R.id.tv_job_type_limit;
      TextView tvJobTypeLimit = rootView.findViewById(id);
      if (tvJobTypeLimit == null) {
        break missingId;
      }

      id = R.id.tv_job_type_normal;
      TextView tvJobTypeNormal = rootView.findViewById(id);
      if (tvJobTypeNormal == null) {
        break missingId;
      }

      id = R.id.tv_label_circle;
      TextView tvLabelCircle = rootView.findViewById(id);
      if (tvLabelCircle == null) {
        break missingId;
      }

      id = R.id.tv_label_job_time;
      TextView tvLabelJobTime = rootView.findViewById(id);
      if (tvLabelJobTime == null) {
        break missingId;
      }

      id = R.id.tv_label_job_type;
      TextView tvLabelJobType = rootView.findViewById(id);
      if (tvLabelJobType == null) {
        break missingId;
      }

      id = R.id.tv_label_select_clazz;
      TextView tvLabelSelectClazz = rootView.findViewById(id);
      if (tvLabelSelectClazz == null) {
        break missingId;
      }

      // tv_label_today is checked after tv_label_select_clazz because of name order, not layout
      // position.
      id = R.id.tv_label_today;
      TextView tvLabelToday = rootView.findViewById(id);
      if (tvLabelToday == null) {
        break missingId;
      }

      id = R.id.tv_limit_time;
      TextView tvLimitTime = rootView.findViewById(id);
      if (tvLimitTime == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = rootView.findViewById(id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // tv_submit is the last TextView looked up; a failure here still leaves id pointing at
      // tv_submit for the message.
      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_bg_job_type;
      View viewBgJobType = rootView.findViewById(id);
      if (viewBgJobType == null) {
        break missingId;
      }

      id = R.id.view_job_circle;
      View viewJobCircle = rootView.findViewById(id);
      if (viewJobCircle == null) {
        break missingId;
      }

      // view_line is also bound by ActivityChangeUserBinding; ids are shared resources, and each
      // binding searches only its own root.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_select_clazz;
      View viewSelectClazz = rootView.findViewById(id);
      if (viewSelectClazz == null) {
        break missingId;
      }

      id = R.id.view_select_time;
      View viewSelectTime = rootView.findViewById(id);
      if (viewSelectTime == null) {
        break missingId;
      }

      // The final lookup; passing it means all 22 views were found.
      id = R.id.view_select_time_limit;
      View viewSelectTimeLimit = rootView.findViewById(id);
      if (viewSelectTimeLimit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityCreateJobBinding((ConstraintLayout) rootView, etCircle, ivBack,
          ivSelectClazz, ivSelectLimitTime, ivSelectTime, tvClazz, tvJobTypeLimit, tvJobTypeNormal,
          tvLabelCircle, tvLabelJobTime, tvLabelJobType, tvLabelSelectClazz, tvLabelToday,
          tvLimitTime, tvSelectTime, tvSubmit, viewBgJobType, viewJobCircle, viewLine,
          viewSelectClazz, viewSelectTime, viewSelectTimeLimit);
    }
    // Turns the failing int id back into its resource name, so the message shows a readable id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
