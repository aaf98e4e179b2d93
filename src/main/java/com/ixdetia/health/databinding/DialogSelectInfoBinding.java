/*
 * Holds references to the boy, girl and cancel text views and two divider views of the
 * dialog_select_info layout under a ConstraintLayout root. inflate creates the tree from that
 * layout, and bind resolves the five children in a fixed order. A holder exists only when every
 * child is found. Its fields and ids match the dialog_select_sex binding, but the views come from
 * a different layout resource.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

public final class DialogSelectInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each text field must be a TextView or a subclass; another type with this id throws
     * ClassCastException during bind.
     */
    @NonNull
    public final TextView tvBoy;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvGirl;

    @NonNull
    public final View viewL1;

    @NonNull
    public final View viewLine;

    private DialogSelectInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBoy,
            @NonNull TextView tvCancel, @NonNull TextView tvGirl, @NonNull View viewL1, @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvBoy = tvBoy;
        this.tvCancel = tvCancel;
        this.tvGirl = tvGirl;
        this.viewL1 = viewL1;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree detached and with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand below, so the inflater only uses the parent for layout params.
        // A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_select_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tv_boy;
            TextView tvBoy = rootView.findViewById(id);
            if (tvBoy == null) {
                // Lookups follow field order. If tv_boy is found but tv_cancel is not, this chain
                // ends at the next check and the message names tv_cancel.
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_girl;
            TextView tvGirl = rootView.findViewById(id);
            if (tvGirl == null) {
                break missingId;
            }

            id = R.id.view_l1;
            View viewL1 = rootView.findViewById(id);
            // The two dividers are plain View references, so only their presence is checked, not
            // their class.
            if (viewL1 == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is cast only after the five lookups pass; a non-ConstraintLayout root
            // throws ClassCastException here.
            return new DialogSelectInfoBinding((ConstraintLayout) rootView, tvBoy, tvCancel, tvGirl, viewL1, viewLine
                  );
        }
        // The message carries the full resource name, for example "com.ixdetia.health:id/view_l1".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException((("Missing required view with ID: "
                .concat(missingId))));
    }
}
