/*
 * Holds typed references to the views of the fragment_student_score layout, so callers reach them
 * through fields instead of repeated findViewById calls. The inflate overloads build the view tree
 * from that layout and pass its root to bind; bind can also be called on a tree inflated
 * elsewhere. bind looks up every view field by id in a fixed order, then either hands them all to
 * the private constructor or throws on the first id it cannot find. All fields are final, so a
 * binding stays tied to one view tree, and a freshly inflated tree needs a new instance.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinerex.mysample.line.CircleScoreView;
import com.ixdetia.health.R;
import com.ixdetia.health.common.StudyBendLine;

public final class FragmentStudentScoreBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as ConstraintLayout because bind casts the root view
   * to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up through R.id.cradview, spelled that way, while the detail layout's card uses the id
   * cardview, so code that reaches the card by id must use this spelling for this layout.
   */
  @NonNull
  public final CardView cradview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvLabelChart;

  @NonNull
  public final TextView tvLabelCircle;

  @NonNull
  public final TextView tvLabelHistory;

  @NonNull
  public final TextView tvLabelSpeed;

  @NonNull
  public final TextView tvLabelTime;

  @NonNull
  public final TextView tvMoreHistory;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleJob;

  @NonNull
  public final TextView tvTodayWorkData;

  @NonNull
  public final TextView tvTodayWorkEmpty;

  @NonNull
  public final View viewBgTodayWork;

  /**
   * The lookup for R.id.view_circle in bind is assigned to this type, so the layout must declare a
   * CircleScoreView there; any other class fails with a ClassCastException at that assignment.
   */
  @NonNull
  public final CircleScoreView viewCircle;

  /**
   * Same typing rule as viewCircle: R.id.view_line must be a StudyBendLine in the layout, or bind
   * fails when it assigns the lookup result.
   */
  @NonNull
  public final StudyBendLine viewLine;

  @NonNull
  public final View viewTotalCircle;

  @NonNull
  public final View viewTotalSpeed;

  @NonNull
  public final View viewTotalTime;

  /**
   * Private, so instances come only from bind, which passes arguments only after every lookup has
   * returned non-null.
   */
  private FragmentStudentScoreBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cradview,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvCircle,
      @NonNull TextView tvLabelChart, @NonNull TextView tvLabelCircle,
      @NonNull TextView tvLabelHistory, @NonNull TextView tvLabelSpeed,
      @NonNull TextView tvLabelTime, @NonNull TextView tvMoreHistory, @NonNull TextView tvSpeed,
      @NonNull TextView tvTime, @NonNull TextView tvTitleJob, @NonNull TextView tvTodayWorkData,
      @NonNull TextView tvTodayWorkEmpty, @NonNull View viewBgTodayWork,
      @NonNull CircleScoreView viewCircle, @NonNull StudyBendLine viewLine,
      @NonNull View viewTotalCircle, @NonNull View viewTotalSpeed, @NonNull View viewTotalTime) {
    this.rootView = rootView;
    this.cradview = cradview;
    this.recyclerview = recyclerview;
    this.tvCircle = tvCircle;
    this.tvLabelChart = tvLabelChart;
    this.tvLabelCircle = tvLabelCircle;
    this.tvLabelHistory = tvLabelHistory;
    this.tvLabelSpeed = tvLabelSpeed;
    this.tvLabelTime = tvLabelTime;
    this.tvMoreHistory = tvMoreHistory;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvTitleJob = tvTitleJob;
    this.tvTodayWorkData = tvTodayWorkData;
    this.tvTodayWorkEmpty = tvTodayWorkEmpty;
    this.viewBgTodayWork = viewBgTodayWork;
    this.viewCircle = viewCircle;
    this.viewLine = viewLine;
    this.viewTotalCircle = viewTotalCircle;
    this.viewTotalSpeed = viewTotalSpeed;
    this.viewTotalTime = viewTotalTime;
  }

  /**
   * Returns the same view that bind received, which is the freshly inflated layout root when the
   * binding came from inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Forwards a null parent and false, so nothing is attached and the root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static FragmentStudentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly in addView.
   * When it is false, a non-null parent still supplies the root's layout parameters without
   * attaching it.
   */
  @NonNull
  public static FragmentStudentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is false, so the returned View is the layout root
    // itself rather than the parent; attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_student_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the root is already in the parent when the lookups run.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a ConstraintLayout containing all the ids
   * below. findViewById searches rootView and its descendants, so views outside that subtree are
   * never found.
   */
  @NonNull
  public static FragmentStudentScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Labeled block: a failed lookup breaks out past the constructor call, and id still holds the
    // failing id. For example, if tv_more_history is absent, the block exits with id equal to
    // R.id.tv_more_history, and the views found before it are dropped.
    missingId: {
      id = R.id.cradview;
      CardView cradview = rootView.findViewById(id);
      if (cradview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      TextView tvCircle = rootView.findViewById(id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_label_chart;
      TextView tvLabelChart = rootView.findViewById(id);
      if (tvLabelChart == null) {
        break missingId;
      }

      id = R.id.tv_label_circle;
      TextView tvLabelCircle = rootView.findViewById(id);
      if (tvLabelCircle == null) {
        break missingId;
      }

      id = R.id.tv_label_history;
      TextView tvLabelHistory = rootView.findViewById(id);
      if (tvLabelHistory == null) {
        break missingId;
      }

      id = R.id.tv_label_speed;
      TextView tvLabelSpeed = rootView.findViewById(id);
      if (tvLabelSpeed == null) {
        break missingId;
      }

      id = R.id.tv_label_time;
      TextView tvLabelTime = rootView.findViewById(id);
      if (tvLabelTime == null) {
        break missingId;
      }

      id = R.id.tv_more_history;
      TextView tvMoreHistory = rootView.findViewById(id);
      if (tvMoreHistory == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_job;
      TextView tvTitleJob = rootView.findViewById(id);
      if (tvTitleJob == null) {
        break missingId;
      }

      id = R.id.tv_today_work_data;
      TextView tvTodayWorkData = rootView.findViewById(id);
      if (tvTodayWorkData == null) {
        break missingId;
      }

      id = R.id.tv_today_work_empty;
      TextView tvTodayWorkEmpty = rootView.findViewById(id);
      if (tvTodayWorkEmpty == null) {
        break missingId;
      }

      id = R.id.view_bg_today_work;
      View viewBgTodayWork = rootView.findViewById(id);
      if (viewBgTodayWork == null) {
        break missingId;
      }

      id = R.id.view_circle;
      CircleScoreView viewCircle = rootView.findViewById(id);
      if (viewCircle == null) {
        break missingId;
      }

      id = R.id.view_line;
      StudyBendLine viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_total_circle;
      View viewTotalCircle = rootView.findViewById(id);
      if (viewTotalCircle == null) {
        break missingId;
      }

      id = R.id.view_total_speed;
      View viewTotalSpeed = rootView.findViewById(id);
      if (viewTotalSpeed == null) {
        break missingId;
      }

      id = R.id.view_total_time;
      View viewTotalTime = rootView.findViewById(id);
      if (viewTotalTime == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast requires the view passed
      // to bind to be a ConstraintLayout; any other root throws a ClassCastException here.
      return new FragmentStudentScoreBinding((ConstraintLayout) rootView, cradview, recyclerview,
          tvCircle, tvLabelChart, tvLabelCircle, tvLabelHistory, tvLabelSpeed, tvLabelTime,
          tvMoreHistory, tvSpeed, tvTime, tvTitleJob, tvTodayWorkData, tvTodayWorkEmpty,
          viewBgTodayWork, viewCircle, viewLine, viewTotalCircle, viewTotalSpeed, viewTotalTime);
    }
    // Converts the numeric id into its full resource name, such as com.ixdetia.health:id/tv_time,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so callers of bind and inflate never hold a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
