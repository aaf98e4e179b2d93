/*
 * Gives typed access to two image views and a name text in the teacher_adapter_student layout,
 * with a ConstraintLayout root. inflate builds the tree and calls bind, which looks up ivAvaotr,
 * ivAvaotrCheck and tvName by id in that order. bind throws naming the first view it cannot find,
 * or returns a holder of final references with getRoot returning the root.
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

public final class TeacherAdapterStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvaotr;

  @NonNull
  public final ImageView ivAvaotrCheck;

  @NonNull
  public final TextView tvName;

  private TeacherAdapterStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvaotr, @NonNull ImageView ivAvaotrCheck, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvaotr = ivAvaotr;
    this.ivAvaotrCheck = ivAvaotrCheck;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherAdapterStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherAdapterStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_adapter_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherAdapterStudentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // id always holds the id of the lookup in progress, so the error after a break names the view
    // that was missing.
    missingId: {
      id = R.id.iv_avaotr;
      ImageView ivAvaotr = rootView.findViewById(id);
      if (ivAvaotr == null) {
        break missingId;
      }

      id = R.id.iv_avaotr_check;
      ImageView ivAvaotrCheck = rootView.findViewById(id);
      if (ivAvaotrCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new TeacherAdapterStudentBinding((ConstraintLayout) rootView, ivAvaotr, ivAvaotrCheck,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
