/*
 * Gives typed, final access to the fifteen child views of the activity_edit_info_student layout,
 * so callers need no lookups of their own. Both inflate overloads inflate the layout and hand the
 * tree to bind. bind finds each required id under the root in a fixed order and builds an instance
 * only when every one is present. Any gap ends in an exception, so a partly filled binding cannot
 * exist. The binding holds no state beyond the view references set once in the constructor.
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

public final class ActivityEditInfoStudentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which exposes it with its ConstraintLayout type
   * rather than as a plain View.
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
  public final EditText etStudentNum;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivAvatorMask;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLabelGrade;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelSchool;

  @NonNull
  public final TextView tvLabelSchoolType;

  @NonNull
  public final TextView tvLabelStudentNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View viewLine;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null; the
   * constructor does no checks itself.
   */
  private ActivityEditInfoStudentBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etGrade,
      @NonNull EditText etName, @NonNull EditText etSchool, @NonNull EditText etSchoolType,
      @NonNull EditText etStudentNum, @NonNull ImageView ivAvator, @NonNull ImageView ivAvatorMask,
      @NonNull ImageView ivBack, @NonNull TextView tvLabelGrade, @NonNull TextView tvLabelName,
      @NonNull TextView tvLabelSchool, @NonNull TextView tvLabelSchoolType,
      @NonNull TextView tvLabelStudentNum, @NonNull TextView tvSave, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etGrade = etGrade;
    this.etName = etName;
    this.etSchool = etSchool;
    this.etSchoolType = etSchoolType;
    this.etStudentNum = etStudentNum;
    this.ivAvator = ivAvator;
    this.ivAvatorMask = ivAvatorMask;
    this.ivBack = ivBack;
    this.tvLabelGrade = tvLabelGrade;
    this.tvLabelName = tvLabelName;
    this.tvLabelSchool = tvLabelSchool;
    this.tvLabelSchoolType = tvLabelSchoolType;
    this.tvLabelStudentNum = tvLabelStudentNum;
    this.tvSave = tvSave;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve
   * against, and the view stays detached until the caller places it, for instance with
   * setContentView(getRoot()).
   */
  @NonNull
  public static ActivityEditInfoStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // parent without adding the view; adding it is left to the step below so it happens only on
    // request.
    View root = inflater.inflate(R.layout.activity_edit_info_student, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree, not just one from inflate; findViewById searches rootView
   * and its descendants for each id.
   */
  @NonNull
  public static ActivityEditInfoStudentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // The labeled block replaces fifteen nested ifs; each lookup is tried only after all earlier
    // ones succeeded.
    missingId: {
      id = R.id.et_grade;
      // The generic findViewById casts at this assignment, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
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

      id = R.id.et_student_num;
      EditText etStudentNum = rootView.findViewById(id);
      if (etStudentNum == null) {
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

      id = R.id.tv_label_student_num;
      TextView tvLabelStudentNum = rootView.findViewById(id);
      if (tvLabelStudentNum == null) {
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

      // Reached only when all fifteen lookups returned views. The cast requires the layout root to
      // be a ConstraintLayout; any other root type fails here with ClassCastException.
      return new ActivityEditInfoStudentBinding((ConstraintLayout) rootView, etGrade, etName,
          etSchool, etSchoolType, etStudentNum, ivAvator, ivAvatorMask, ivBack, tvLabelGrade,
          tvLabelName, tvLabelSchool, tvLabelSchoolType, tvLabelStudentNum, tvSave, viewLine);
    }
    // getResourceName returns the full name, so the message reads e.g. "Missing required view with
    // ID: com.ixdetia.health:id/et_grade".
    String missingId = rootView.getResources().getResourceName(id);
    // Checks stop at the first gap: with et_name and tv_save both absent, only et_name is
    // reported, and tv_save shows up only after et_name is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
