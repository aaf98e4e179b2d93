package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

/**
 * A view binding class for the layout <code>userinfo_fragment_student_info.xml</code>
 */
public final class UserinfoFragmentStudentInfoBinding implements ViewBinding {

    /** The root view of this layout. */
    private final ConstraintLayout rootView;

    /** A view instance inflated from the layout xml file. */
    public final EditText etGrade;

    /** A view instance inflated from the layout xml file. */
    public final EditText etName;

    /** A view instance inflated from the layout xml file. */
    public final EditText etSchool;

    /** A view instance inflated from the layout xml file. */
    public final EditText etSchoolType;

    /** A view instance inflated from the layout xml file. */
    public final EditText etStudentNum;

    /** A view instance inflated from the layout xml file. */
    public final ImageView ivAvator;

    /** A view instance inflated from the layout xml file. */
    public final ImageView ivBack;

    /** A view instance inflated from the layout xml file. */
    public final TextView tvLabelGrade;

    /** A view instance inflated from the layout xml file. */
    public final TextView tvLabelName;

    /** A view instance inflated from the layout xml file. */
    public final TextView tvLabelSchool;

    /** A view instance inflated from the layout xml file. */
    public final TextView tvLabelSchoolType;

    /** A view instance inflated from the layout xml file. */
    public final TextView tvLabelStudentNum;

    /** A view instance inflated from the layout xml file. */
    public final TextView tvSubmit;

    /**
     * Private, so only bind creates instances. Every field is therefore non-null, because bind
     * throws before reaching the constructor if any view is absent.
     */
    private UserinfoFragmentStudentInfoBinding(ConstraintLayout rootView,
            EditText etGrade, EditText etName, EditText etSchool,
            EditText etSchoolType, EditText etStudentNum,
            ImageView ivAvator, ImageView ivBack,
            TextView tvLabelGrade, TextView tvLabelName,
            TextView tvLabelSchool, TextView tvLabelSchoolType,
            TextView tvLabelStudentNum, TextView tvSubmit) {
        this.rootView = rootView;
        this.etGrade = etGrade;
        this.etName = etName;
        this.etSchool = etSchool;
        this.etSchoolType = etSchoolType;
        this.etStudentNum = etStudentNum;
        this.ivAvator = ivAvator;
        this.ivBack = ivBack;
        this.tvLabelGrade = tvLabelGrade;
        this.tvLabelName = tvLabelName;
        this.tvLabelSchool = tvLabelSchool;
        this.tvLabelSchoolType = tvLabelSchoolType;
        this.tvLabelStudentNum = tvLabelStudentNum;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root's layout_* attributes are not resolved against a container.
     * The view comes back unattached, and the caller must add it somewhere.
     */
    public static UserinfoFragmentStudentInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UserinfoFragmentStudentInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false; the parent only supplies layout params. The
        // view is added explicitly below, so bind always receives the layout's own root rather
        // than the parent.
        View root = inflater.inflate(R.layout.userinfo_fragment_student_info, parent, false);
        // When attachToParent is true, parent must be non-null, or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each child by id anywhere under rootView. rootView must be a ConstraintLayout, or the
     * cast in the final return throws ClassCastException.
     */
    public static UserinfoFragmentStudentInfoBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block straight to the error path below,
        // skipping the constructor.
        missingId: {
            // id is assigned before each lookup, so after a break it still holds the id that was
            // not found. Lookups run in a fixed order, so only the first missing view is reported.
            id = R.id.et_grade;
            // A view with this id but a different type fails this cast with ClassCastException
            // instead of taking the missing-id path.
            EditText etGrade = (EditText) rootView.findViewById(id);
            if (etGrade == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = (EditText) rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_school;
            EditText etSchool = (EditText) rootView.findViewById(id);
            if (etSchool == null) {
                break missingId;
            }

            id = R.id.et_school_type;
            EditText etSchoolType = (EditText) rootView.findViewById(id);
            if (etSchoolType == null) {
                break missingId;
            }

            id = R.id.et_student_num;
            EditText etStudentNum = (EditText) rootView.findViewById(id);
            if (etStudentNum == null) {
                break missingId;
            }

            id = R.id.iv_avator;
            ImageView ivAvator = (ImageView) rootView.findViewById(id);
            if (ivAvator == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_label_grade;
            TextView tvLabelGrade = (TextView) rootView.findViewById(id);
            if (tvLabelGrade == null) {
                break missingId;
            }

            id = R.id.tv_label_name;
            TextView tvLabelName = (TextView) rootView.findViewById(id);
            if (tvLabelName == null) {
                break missingId;
            }

            id = R.id.tv_label_school;
            TextView tvLabelSchool = (TextView) rootView.findViewById(id);
            if (tvLabelSchool == null) {
                break missingId;
            }

            id = R.id.tv_label_school_type;
            TextView tvLabelSchoolType = (TextView) rootView.findViewById(id);
            if (tvLabelSchoolType == null) {
                break missingId;
            }

            id = R.id.tv_label_student_num;
            TextView tvLabelStudentNum = (TextView) rootView.findViewById(id);
            if (tvLabelStudentNum == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = (TextView) rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new UserinfoFragmentStudentInfoBinding((ConstraintLayout) rootView, etGrade,
                    etName, etSchool, etSchoolType, etStudentNum, ivAvator, ivBack, tvLabelGrade,
                    tvLabelName, tvLabelSchool, tvLabelSchoolType, tvLabelStudentNum, tvSubmit);
        }
        // Reached only through a break. Turns the numeric id into its full resource name so the
        // message names the view, for example package:id/et_grade.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an unchecked exception, so inflate and bind declare no
        // throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
