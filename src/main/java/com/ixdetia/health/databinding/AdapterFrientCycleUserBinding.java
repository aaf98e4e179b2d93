/*
 * Holds typed references to the avatar image and the three text views of the
 * adapter_frient_cycle_user layout, whose root must be a ConstraintLayout. Both inflate overloads
 * end in bind. bind looks up each child by id and builds the holder only when every lookup
 * succeeds, so callers can read the public fields without null checks. getRoot returns the
 * inflated root, which the caller places in a row or container.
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

public final class AdapterFrientCycleUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvator;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvName;

    private AdapterFrientCycleUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvator,
            @NonNull TextView tvAdd, @NonNull TextView tvDetail, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvator = ivAvator;
        this.tvAdd = tvAdd;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterFrientCycleUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterFrientCycleUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach. The parent is passed only so the root's layout
        // attributes produce params that match it. Attaching happens below, and with
        // attachToParent true the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.adapter_frient_cycle_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterFrientCycleUserBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.iv_avator;
            ImageView ivAvator = rootView.findViewById(id);
            if (ivAvator == null) {
                // Lookups run in field order and stop at the first miss. If tv_detail were absent,
                // iv_avator and tv_add pass and the exception names tv_detail; tv_name is never
                // checked.
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Even with all four children found, this cast throws ClassCastException when the
            // passed root is not a ConstraintLayout.
            return new AdapterFrientCycleUserBinding((ConstraintLayout) rootView, ivAvator, tvAdd, tvDetail, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException((("Missing required view with ID: "
                .concat(missingId))));
    }
}
