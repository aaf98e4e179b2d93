/*
 * Wraps the root of the adapter_item_score layout, which exposes no child view fields, so binding
 * reduces to checking and casting the root. Both inflate overloads end in bind, and getRoot hands
 * back the same ConstraintLayout.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

public final class AdapterItemScoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private AdapterItemScoreBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the check below, so with attachToParent true the parent must be
        // non-null.
        View root = inflater.inflate(R.layout.adapter_item_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemScoreBinding bind(@NonNull View rootView) {
        // There are no ids to look up, so a null root is the only failure this method reports by
        // message, as a NullPointerException reading "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        return new AdapterItemScoreBinding((ConstraintLayout) rootView);
    }
}
