/*
 * Binds the adapter_item_editinfo_grade layout: an editable grade field, a close icon and a grade
 * label under a ConstraintLayout root. inflate creates the view tree and hands it to bind. bind
 * resolves the three children in turn and fails with a NullPointerException naming the first id it
 * cannot find. After construction, every field and getRoot refer to views inside one tree.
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

public final class AdapterItemEditinfoGradeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etGrade;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvLabelGrade;

    private AdapterItemEditinfoGradeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etGrade,
            @NonNull ImageView ivClose, @NonNull TextView tvLabelGrade) {
        this.rootView = rootView;
        this.etGrade = etGrade;
        this.ivClose = ivClose;
        this.tvLabelGrade = tvLabelGrade;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemEditinfoGradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached view with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemEditinfoGradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps the inflater from attaching. With attachToParent true, the addView
        // call below does it, which requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_item_editinfo_grade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemEditinfoGradeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.et_grade;
            // findViewById searches the root and its descendants. A view that has this id but is
            // not an EditText fails at this assignment with ClassCastException rather than
            // reaching the missing-id branch.
            EditText etGrade = rootView.findViewById(id);
            if (etGrade == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_label_grade;
            TextView tvLabelGrade = rootView.findViewById(id);
            if (tvLabelGrade == null) {
                // Example: a layout holding et_grade and iv_close but no tv_label_grade reaches
                // this break, so the exception names tv_label_grade.
                break missingId;
            }

            // The root is cast last, so a wrong root type is only detected after all three lookups
            // pass.
            return new AdapterItemEditinfoGradeBinding((ConstraintLayout) rootView, etGrade, ivClose, tvLabelGrade);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException((("Missing required view with ID: "
                .concat(missingId))));
    }
}
