/*
 * Binds a layout of five ImageViews and five TextViews under a ConstraintLayout root, and exposes
 * each as a non-null final field. inflate creates the view tree and forwards it to bind. bind
 * looks up the ten IDs in a fixed order, all ImageViews first and then the TextViews. It returns a
 * binding only when every view is present and otherwise throws with the first absent view's
 * resource name.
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

public final class UserinfoFragmentSelectRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStudentFemale;

  @NonNull
  public final ImageView ivStudentMale;

  @NonNull
  public final ImageView ivTeacherFemale;

  @NonNull
  public final ImageView ivTeacherMale;

  @NonNull
  public final TextView tvStudentFemale;

  @NonNull
  public final TextView tvStudentMale;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTearchFemale;

  @NonNull
  public final TextView tvTearchMale;

  private UserinfoFragmentSelectRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivStudentFemale,
      @NonNull ImageView ivStudentMale, @NonNull ImageView ivTeacherFemale,
      @NonNull ImageView ivTeacherMale, @NonNull TextView tvStudentFemale,
      @NonNull TextView tvStudentMale, @NonNull TextView tvSubmit, @NonNull TextView tvTearchFemale,
      @NonNull TextView tvTearchMale) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivStudentFemale = ivStudentFemale;
    this.ivStudentMale = ivStudentMale;
    this.ivTeacherFemale = ivTeacherFemale;
    this.ivTeacherMale = ivTeacherMale;
    this.tvStudentFemale = tvStudentFemale;
    this.tvStudentMale = tvStudentMale;
    this.tvSubmit = tvSubmit;
    this.tvTearchFemale = tvTearchFemale;
    this.tvTearchMale = tvTearchMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoFragmentSelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The root therefore gets no
    // container-supplied layout parameters and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoFragmentSelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent is used only for layout
    // parameters, and attachment is done separately below.
    View root = inflater.inflate(R.layout.userinfo_fragment_select_role, parent, false);
    if (attachToParent) {
      // Runs before bind, so the root is already in the parent when its views are looked up. bind
      // still searches only beneath the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoFragmentSelectRoleBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks straight out of the labeled block, skipping the remaining lookups
    // and the constructor. The code after the block runs only on failure.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_student_female;
      ImageView ivStudentFemale = rootView.findViewById(id);
      if (ivStudentFemale == null) {
        break missingId;
      }

      id = R.id.iv_student_male;
      ImageView ivStudentMale = rootView.findViewById(id);
      if (ivStudentMale == null) {
        break missingId;
      }

      id = R.id.iv_teacher_female;
      ImageView ivTeacherFemale = rootView.findViewById(id);
      if (ivTeacherFemale == null) {
        break missingId;
      }

      id = R.id.iv_teacher_male;
      ImageView ivTeacherMale = rootView.findViewById(id);
      if (ivTeacherMale == null) {
        break missingId;
      }

      id = R.id.tv_student_female;
      TextView tvStudentFemale = rootView.findViewById(id);
      if (tvStudentFemale == null) {
        break missingId;
      }

      id = R.id.tv_student_male;
      TextView tvStudentMale = rootView.findViewById(id);
      if (tvStudentMale == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tearch_female;
      TextView tvTearchFemale = rootView.findViewById(id);
      if (tvTearchFemale == null) {
        break missingId;
      }

      id = R.id.tv_tearch_male;
      TextView tvTearchMale = rootView.findViewById(id);
      if (tvTearchMale == null) {
        break missingId;
      }

      // Reached only once all ten views were found. The cast additionally requires the given root
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new UserinfoFragmentSelectRoleBinding((ConstraintLayout) rootView, ivBack,
          ivStudentFemale, ivStudentMale, ivTeacherFemale, ivTeacherMale, tvStudentFemale,
          tvStudentMale, tvSubmit, tvTearchFemale, tvTearchMale);
    }
    // For example, if every ImageView was found but tv_student_female was not, id still holds that
    // ID here and the message names tv_student_female, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
