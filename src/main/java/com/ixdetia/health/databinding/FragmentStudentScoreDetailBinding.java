/*
 * Gives typed access to the views of the fragment_student_score_detail layout. inflate builds the
 * view tree from that layout and hands its root to bind, and bind can also be applied to a tree
 * inflated elsewhere. bind resolves every view field by id, stops at the first id it cannot find,
 * and throws with that id's resource name, so an instance exists only when the whole set was
 * found. Many ids here, such as tv_speed, view_circle and view_line, share names with the score
 * layout's binding, but each binding searches only the root it is given, so the two never pick up
 * each other's views.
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

public final class FragmentStudentScoreDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed as ConstraintLayout because bind casts the incoming root to
   * that class before the constructor stores it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The card_ ids are separate resource ids from their unprefixed counterparts, for example
   * card_tv_label_speed and tv_label_speed, so both views are looked up and held as separate
   * fields.
   */
  @NonNull
  public final TextView cardTvCircle;

  @NonNull
  public final TextView cardTvLabelCircle;

  @NonNull
  public final TextView cardTvLabelSpeed;

  /**
   * Held as a plain View, so the layout may use any widget class for card_view_total_circle, but
   * only View members are reachable without a cast.
   */
  @NonNull
  public final View cardViewTotalCircle;

  @NonNull
  public final View cardViewTotalTime;

  /**
   * Found by the id cardview, while the score layout's card uses cradview, so code handling both
   * layouts cannot reach the card through one shared id.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvLabelHistory;

  @NonNull
  public final TextView tvLabelJobRate;

  @NonNull
  public final TextView tvLabelSpeed;

  @NonNull
  public final TextView tvLabelTime;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvLabelTotalCircle;

  @NonNull
  public final TextView tvLabelTotalTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalCircle;

  @NonNull
  public final TextView tvTotalJobRate;

  @NonNull
  public final TextView tvTotalSpeed;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * bind assigns the R.id.view_circle lookup to this type, so the layout must declare a
   * CircleScoreView there, or a ClassCastException is thrown during binding.
   */
  @NonNull
  public final CircleScoreView viewCircle;

  @NonNull
  public final View viewJobRate;

  /**
   * R.id.view_line must be a StudyBendLine in this layout for the assignment in bind to succeed.
   */
  @NonNull
  public final StudyBendLine viewLine;

  /**
   * A nested ConstraintLayout separate from rootView; getRoot does not return it, so code that
   * needs this inner container must use this field.
   */
  @NonNull
  public final ConstraintLayout viewScroll;

  @NonNull
  public final View viewSpeed;

  @NonNull
  public final View viewTotalCircle;

  @NonNull
  public final View viewTotalSpeed;

  @NonNull
  public final View viewTotalTime;

  /**
   * Private, so only bind creates instances, and only after every argument has been found.
   * Arguments follow the same order as the lookups in bind.
   */
  private FragmentStudentScoreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardTvCircle, @NonNull TextView cardTvLabelCircle,
      @NonNull TextView cardTvLabelSpeed, @NonNull View cardViewTotalCircle,
      @NonNull View cardViewTotalTime, @NonNull CardView cardview,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvLabelHistory,
      @NonNull TextView tvLabelJobRate, @NonNull TextView tvLabelSpeed,
      @NonNull TextView tvLabelTime, @NonNull TextView tvLabelTitle,
      @NonNull TextView tvLabelTotalCircle, @NonNull TextView tvLabelTotalTime,
      @NonNull TextView tvSpeed, @NonNull TextView tvTime, @NonNull TextView tvTotalCircle,
      @NonNull TextView tvTotalJobRate, @NonNull TextView tvTotalSpeed,
      @NonNull TextView tvTotalTime, @NonNull CircleScoreView viewCircle, @NonNull View viewJobRate,
      @NonNull StudyBendLine viewLine, @NonNull ConstraintLayout viewScroll, @NonNull View viewSpeed,
      @NonNull View viewTotalCircle, @NonNull View viewTotalSpeed, @NonNull View viewTotalTime) {
    this.rootView = rootView;
    this.cardTvCircle = cardTvCircle;
    this.cardTvLabelCircle = cardTvLabelCircle;
    this.cardTvLabelSpeed = cardTvLabelSpeed;
    this.cardViewTotalCircle = cardViewTotalCircle;
    this.cardViewTotalTime = cardViewTotalTime;
    this.cardview = cardview;
    this.recyclerview = recyclerview;
    this.tvLabelHistory = tvLabelHistory;
    this.tvLabelJobRate = tvLabelJobRate;
    this.tvLabelSpeed = tvLabelSpeed;
    this.tvLabelTime = tvLabelTime;
    this.tvLabelTitle = tvLabelTitle;
    this.tvLabelTotalCircle = tvLabelTotalCircle;
    this.tvLabelTotalTime = tvLabelTotalTime;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvTotalCircle = tvTotalCircle;
    this.tvTotalJobRate = tvTotalJobRate;
    this.tvTotalSpeed = tvTotalSpeed;
    this.tvTotalTime = tvTotalTime;
    this.viewCircle = viewCircle;
    this.viewJobRate = viewJobRate;
    this.viewLine = viewLine;
    this.viewScroll = viewScroll;
    this.viewSpeed = viewSpeed;
    this.viewTotalCircle = viewTotalCircle;
    this.viewTotalSpeed = viewTotalSpeed;
    this.viewTotalTime = viewTotalTime;
  }

  /**
   * Returns the view that bind was given, which is the inflated layout root when the binding came
   * through inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Forwards a null parent and false, so the root is neither attached nor given layout parameters
   * from a parent.
   */
  @NonNull
  public static FragmentStudentScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent because addView is called on it. With
   * false, a non-null parent only provides layout parameters for the root.
   */
  @NonNull
  public static FragmentStudentScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned View is the layout's own root, which is the one
    // bind expects to cast to ConstraintLayout, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_student_score_detail, parent, false);
    // Attaching happens before bind, so if a lookup fails, the exception is thrown after the root
    // has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ConstraintLayout holding every id below. Lookups go
   * through findViewById on rootView, so only rootView and its descendants are searched.
   */
  @NonNull
  public static FragmentStudentScoreDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Labeled block: the first null lookup breaks out past the constructor call, leaving id at the
    // failing id. For example, if card_view_total_time is missing, the block exits with id equal
    // to R.id.card_view_total_time, and the lookups after it never run.
    missingId: {
      id = R.id.card_tv_circle;
      TextView cardTvCircle = rootView.findViewById(id);
      if (cardTvCircle == null) {
        break missingId;
      }

      id = R.id.card_tv_label_circle;
      TextView cardTvLabelCircle = rootView.findViewById(id);
      if (cardTvLabelCircle == null) {
        break missingId;
      }

      id = R.id.card_tv_label_speed;
      TextView cardTvLabelSpeed = rootView.findViewById(id);
      if (cardTvLabelSpeed == null) {
        break missingId;
      }

      id = R.id.card_view_total_circle;
      View cardViewTotalCircle = rootView.findViewById(id);
      if (cardViewTotalCircle == null) {
        break missingId;
      }

      id = R.id.card_view_total_time;
      View cardViewTotalTime = rootView.findViewById(id);
      if (cardViewTotalTime == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_label_history;
      TextView tvLabelHistory = rootView.findViewById(id);
      if (tvLabelHistory == null) {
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

      id = R.id.tv_label_time;
      TextView tvLabelTime = rootView.findViewById(id);
      if (tvLabelTime == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = rootView.findViewById(id);
      if (tvLabelTitle == null) {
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

      id = R.id.view_circle;
      CircleScoreView viewCircle = rootView.findViewById(id);
      if (viewCircle == null) {
        break missingId;
      }

      id = R.id.view_job_rate;
      View viewJobRate = rootView.findViewById(id);
      if (viewJobRate == null) {
        break missingId;
      }

      id = R.id.view_line;
      StudyBendLine viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // This lookup is typed as ConstraintLayout, so view_scroll must be a ConstraintLayout, or a
      // subclass of it, in the layout.
      id = R.id.view_scroll;
      ConstraintLayout viewScroll = rootView.findViewById(id);
      if (viewScroll == null) {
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

      // Reached only when every lookup succeeded. The cast throws a ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      return new FragmentStudentScoreDetailBinding((ConstraintLayout) rootView, cardTvCircle,
          cardTvLabelCircle, cardTvLabelSpeed, cardViewTotalCircle, cardViewTotalTime, cardview,
          recyclerview, tvLabelHistory, tvLabelJobRate, tvLabelSpeed, tvLabelTime, tvLabelTitle,
          tvLabelTotalCircle, tvLabelTotalTime, tvSpeed, tvTime, tvTotalCircle, tvTotalJobRate,
          tvTotalSpeed, tvTotalTime, viewCircle, viewJobRate, viewLine, viewScroll, viewSpeed,
          viewTotalCircle, viewTotalSpeed, viewTotalTime);
    }
    // Resolves the failing numeric id to its full resource name, such as
    // com.ixdetia.health:id/tv_total_job_rate, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a binding
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
