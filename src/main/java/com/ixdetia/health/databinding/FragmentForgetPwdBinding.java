/*
 * Binds the fragment_forget_pwd layout: a phone input with its underline view, a submit text, a
 * back icon, a title and a frame container, all under a ConstraintLayout root. inflate creates the
 * tree and delegates to bind. bind resolves the six children in a fixed order and throws naming
 * the first id it cannot find. The resulting holder keeps final references into that single tree,
 * and getRoot returns its top.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

public final class FragmentForgetPwdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etPhone;

    /**
     * A FrameLayout found inside the root; the binding exposes it but holds no views placed inside
     * it.
     */
    @NonNull
    public final FrameLayout flSubview;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    /**
     * A plain View reference, so bind checks only that the id view_phone exists, not what kind of
     * view it is.
     */
    @NonNull
    public final View viewPhone;

    private FragmentForgetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPhone,
            @NonNull FrameLayout flSubview, @NonNull ImageView ivBack, @NonNull TextView tvSubmit,
            @NonNull TextView tvTitle, @NonNull View viewPhone) {
        this.rootView = rootView;
        this.etPhone = etPhone;
        this.flSubview = flSubview;
        this.ivBack = ivBack;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.viewPhone = viewPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true the explicit addView does,
        // which throws if the parent is null.
        View root = inflater.inflate(R.layout.fragment_forget_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgetPwdBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                // First miss wins. A layout lacking both et_phone and tv_title reports et_phone,
                // since it is looked up first.
                break missingId;
            }

            id = R.id.fl_subview;
            // A view with id fl_subview that is not a FrameLayout throws ClassCastException at
            // this assignment rather than being reported as missing.
            FrameLayout flSubview = rootView.findViewById(id);
            if (flSubview == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_phone;
            View viewPhone = rootView.findViewById(id);
            if (viewPhone == null) {
                // Example: with the first five ids found and view_phone absent, this last check
                // breaks out and the message names view_phone.
                break missingId;
            }

            // The root is cast only after the six lookups pass; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new FragmentForgetPwdBinding((ConstraintLayout) rootView, etPhone, flSubview, ivBack, tvSubmit,
                    tvTitle, viewPhone);
        }
        // getResourceName gives the readable form, for example "com.ixdetia.health:id/et_phone".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException((("Missing required view with ID: "
                .concat(missingId))));
    }
}
