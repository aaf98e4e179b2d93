/*
 * Gives typed access to the root ConstraintLayout of R.layout.activity_student_score_detail and to
 * eight child views, among them a TabLayout and a ViewPager2. Both inflate overloads hand the new
 * tree to bind. bind resolves the eight ids in declaration order and stops at the first one that
 * is not found, throwing a NullPointerException with that id's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixdetia.health.R;

public final class ActivityStudentScoreDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private ActivityStudentScoreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvator, @NonNull ImageView ivBack, @NonNull TabLayout tablayout,
      @NonNull TextView tvName, @NonNull TextView tvSchool, @NonNull View viewLine,
      @NonNull View viewLine1, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.ivBack = ivBack;
    this.tablayout = tablayout;
    this.tvName = tvName;
    this.tvSchool = tvSchool;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the layout root, not the parent, reaches bind; a null
    // parent with attachToParent true fails on the addView below.
    View root = inflater.inflate(R.layout.activity_student_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentScoreDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break out of this labeled block jumps past the return to the error lines, with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.iv_avator;
      ImageView ivAvator = rootView.findViewById(id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // findViewById is generic, so the cast happens at this assignment; a view of another class
      // under this id would throw ClassCastException.
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = rootView.findViewById(id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root itself is cast too; a root that is not a ConstraintLayout fails here after every
      // child was found.
      return new ActivityStudentScoreDetailBinding((ConstraintLayout) rootView, ivAvator, ivBack,
          tablayout, tvName, tvSchool, viewLine, viewLine1, viewpager);
    }
    // For instance, if tablayout is absent, iv_avator and iv_back pass, id holds R.id.tablayout,
    // and the message names that id; tv_name and the later ids are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
