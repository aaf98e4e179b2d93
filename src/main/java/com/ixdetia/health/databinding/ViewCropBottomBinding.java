/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding two TextViews, tvCancel
 * and tvOk. Both inflate overloads load view_crop_bottom and hand the root to bind, which finds
 * each child by id and builds the instance. bind can also be called directly on a view inflated
 * elsewhere.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

/**
 * A view binding class for the layout <code>view_crop_bottom.xml</code>
 */
public final class ViewCropBottomBinding implements ViewBinding {

    /** The root view of this layout. */
    private final ConstraintLayout rootView;

    /** A view instance inflated from the layout xml file. */
    public final TextView tvCancel;

    /** A view instance inflated from the layout xml file. */
    public final TextView tvOk;

    private ViewCropBottomBinding(ConstraintLayout rootView, TextView tvCancel,
            TextView tvOk) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewCropBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewCropBottomBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from
        // parent, while attaching is left to attachToParent; attachToParent true needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.view_crop_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCropBottomBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before the null check, so a break leaves id naming the absent
        // view; if tv_ok is missing, id holds R.id.tv_ok and the message shows its resource name.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = (TextView) rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, otherwise a ClassCastException
            // is thrown.
            return new ViewCropBottomBinding((ConstraintLayout) rootView, tvCancel, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
