package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

/**
 * A view binding class for the layout <code>userinfo_fragment_teacher_info.xml</code>
 */
public final class UserinfoFragmentTeacherInfoBinding implements ViewBinding {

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
    public final ImageView ivAddGrade;

    /** A view instance inflated from the layout xml file. */
    public final ImageView ivAvator;

    /** A view instance inflated from the layout xml file. */
    public final ImageView ivAvatorMask;

    /** A view instance inflated from the layout xml file. */
    public final ImageView ivBack;

    /** A view instance inflated from the layout xml file. */
    public final RecyclerView recyclerview;

    /** A view instance inflated from the layout xml file. */
    public final TextView tvAddGrade;

    /** A view instance inflated from the layout xml file. */
    public final TextView tvLabelGrade;

    /** A view instance inflated from the layout xml file. */
    public final TextView tvLabelName;

    /** A view instance inflated from the layout xml file. */
    public final TextView tvLabelSchool;

    /** A view instance inflated from the layout xml file. */
    public final TextView tvLabelSchoolType;

    /** A view instance inflated from the layout xml file. */
    public final TextView tvSubmit;

    /**
     * Private, so bind is the only way to build this. Every field is non-null because bind throws
     * before the constructor if any lookup fails.
     */
    private UserinfoFragmentTeacherInfoBinding(ConstraintLayout rootView,
            EditText etGrade, EditText etName, EditText etSchool,
            EditText etSchoolType, ImageView ivAddGrade,
            ImageView ivAvator, ImageView ivAvatorMask, ImageView ivBack,
            RecyclerView recyclerview, TextView tvAddGrade,
            TextView tvLabelGrade, TextView tvLabelName,
            TextView tvLabelSchool, TextView tvLabelSchoolType,
            TextView tvSubmit) {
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
        this.tvSubmit = tvSubmit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_* attributes are not resolved against a container. The
     * returned view is unattached.
     */
    public static UserinfoFragmentTeacherInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UserinfoFragmentTeacherInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the inflater returns this layout's root. The parent is still
        // used to generate its layout params, and attaching happens separately below.
        View root = inflater.inflate(R.layout.userinfo_fragment_teacher_info, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout containing all fifteen ids below. The final cast throws
     * ClassCastException for any other root type.
     */
    public static UserinfoFragmentTeacherInfoBinding bind(View rootView) {
        int id;
        // A break from this labeled block skips the constructor and falls through to the exception
        // below.
        missingId: {
            // id is updated before each findViewById, so on a break it names the view that was
            // missing. Checks run in this order, and only the first absent view is reported.
            id = R.id.et_grade;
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

            id = R.id.iv_add_grade;
            ImageView ivAddGrade = (ImageView) rootView.findViewById(id);
            if (ivAddGrade == null) {
                break missingId;
            }

            id = R.id.iv_avator;
            ImageView ivAvator = (ImageView) rootView.findViewById(id);
            if (ivAvator == null) {
                break missingId;
            }

            id = R.id.iv_avator_mask;
            ImageView ivAvatorMask = (ImageView) rootView.findViewById(id);
            if (ivAvatorMask == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // The cast requires the view with this id to be an androidx RecyclerView. Any other
            // type throws ClassCastException, not the missing-view exception.
            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tv_add_grade;
            TextView tvAddGrade = (TextView) rootView.findViewById(id);
            if (tvAddGrade == null) {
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

            id = R.id.tv_submit;
            TextView tvSubmit = (TextView) rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new UserinfoFragmentTeacherInfoBinding((ConstraintLayout) rootView, etGrade,
                    etName, etSchool, etSchoolType, ivAddGrade, ivAvator, ivAvatorMask, ivBack,
                    recyclerview, tvAddGrade, tvLabelGrade, tvLabelName, tvLabelSchool,
                    tvLabelSchoolType, tvSubmit);
        }
        // Only reached through a break. Resolves the id to its resource name so the message
        // identifies the view, for example package:id/recyclerview.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers of inflate and bind are not forced to handle it; a layout lacking
        // a view fails at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
