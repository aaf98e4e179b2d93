/*
 * Binds the activity_edit_info_teacher layout and exposes its sixteen required child views, among
 * them a RecyclerView, as public final fields. Either inflate overload inflates the layout and
 * passes the root to bind. bind resolves the ids one by one in field order and constructs the
 * binding only if none is missing, throwing otherwise. Nothing here configures the views:
 * recyclerview gets no adapter or layout manager and no listeners are attached, so that work falls
 * to whatever code holds the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

public final class ActivityEditInfoTeacherBinding implements ViewBinding {
  /**
   * The root stays private; the ViewBinding contract reaches it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etGrade;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSchool;

  @NonNull
  public final EditText etSchoolType;

  @NonNull
  public final ImageView ivAddGrade;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivAvatorMask;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvAddGrade;

  @NonNull
  public final TextView tvLabelGrade;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelSchool;

  @NonNull
  public final TextView tvLabelSchoolType;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View viewLine;

  /**
   * Called only from bind after all sixteen views were found, so every field is non-null for the
   * binding's whole life.
   */
  private ActivityEditInfoTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etGrade, @NonNull EditText etName, @NonNull EditText etSchool,
      @NonNull EditText etSchoolType, @NonNull ImageView ivAddGrade, @NonNull ImageView ivAvator,
      @NonNull ImageView ivAvatorMask, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvAddGrade, @NonNull TextView tvLabelGrade, @NonNull TextView tvLabelName,
      @NonNull TextView tvLabelSchool, @NonNull TextView tvLabelSchoolType,
      @NonNull TextView tvSave, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etGrade = etGrade;
    this.etName = etName;
    this.etSchool = etSchool;
    this.etSchoolType = etSchoolType;
    this.ivAddGrade = ivAddGrade;
    this.ivAvator = ivAvator;
    this.ivAvatorMask = ivAvatorMask;
    this.ivBack = ivBack;
    this.recyclerview = recyclerview;
    this.tvAddGrade = tvAddGrade;
    this.tvLabelGrade = tvLabelGrade;
    this.tvLabelName = tvLabelName;
    this.tvLabelSchool = tvLabelSchool;
    this.tvLabelSchoolType = tvLabelSchoolType;
    this.tvSave = tvSave;
    this.viewLine = viewLine;
  }

  /**
   * getRoot returns the same ConstraintLayout on every call; the binding never swaps its views.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): there is no parent, so nothing is attached and
   * parent-based layout params are not applied.
   */
  @NonNull
  public static ActivityEditInfoTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted; parent only supplies layout params
    // here, and addView below performs the attach.
    View root = inflater.inflate(R.layout.activity_edit_info_teacher, parent, false);
    // This path requires a non-null parent; a null parent with attachToParent true throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated tree that lacks a required id still makes bind throw, so successful inflation
    // does not guarantee a binding.
    return bind(root);
  }

  /**
   * Looks up the sixteen ids starting from rootView, which may itself match an id, since
   * findViewById also checks the view it is called on.
   */
  @NonNull
  public static ActivityEditInfoTeacherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Each later lookup runs only if every earlier one succeeded, because any null leaves the
    // block at once.
    missingId: {
      id = R.id.et_grade;
      EditText etGrade = rootView.findViewById(id);
      if (etGrade == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_school;
      EditText etSchool = rootView.findViewById(id);
      if (etSchool == null) {
        break missingId;
      }

      id = R.id.et_school_type;
      EditText etSchoolType = rootView.findViewById(id);
      if (etSchoolType == null) {
        break missingId;
      }

      id = R.id.iv_add_grade;
      ImageView ivAddGrade = rootView.findViewById(id);
      if (ivAddGrade == null) {
        break missingId;
      }

      id = R.id.iv_avator;
      ImageView ivAvator = rootView.findViewById(id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_avator_mask;
      ImageView ivAvatorMask = rootView.findViewById(id);
      if (ivAvatorMask == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The generic findViewById checks the RecyclerView type at assignment; a plain View under
      // this id would raise ClassCastException rather than the missing-view error.
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_add_grade;
      TextView tvAddGrade = rootView.findViewById(id);
      if (tvAddGrade == null) {
        break missingId;
      }

      id = R.id.tv_label_grade;
      TextView tvLabelGrade = rootView.findViewById(id);
      if (tvLabelGrade == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = rootView.findViewById(id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_label_school;
      TextView tvLabelSchool = rootView.findViewById(id);
      if (tvLabelSchool == null) {
        break missingId;
      }

      id = R.id.tv_label_school_type;
      TextView tvLabelSchoolType = rootView.findViewById(id);
      if (tvLabelSchoolType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only when the layout's root element is one; otherwise this
      // line throws ClassCastException after all lookups succeeded.
      return new ActivityEditInfoTeacherBinding((ConstraintLayout) rootView, etGrade, etName,
          etSchool, etSchoolType, ivAddGrade, ivAvator, ivAvatorMask, ivBack, recyclerview,
          tvAddGrade, tvLabelGrade, tvLabelName, tvLabelSchool, tvLabelSchoolType, tvSave, viewLine);
    }
    // Names the first view that failed, e.g. "Missing required view with ID:
    // com.ixdetia.health:id/iv_add_grade".
    String missingId = rootView.getResources().getResourceName(id);
    // Because checks are ordered, the reported id is the first absent one in field order, not
    // necessarily the only one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
