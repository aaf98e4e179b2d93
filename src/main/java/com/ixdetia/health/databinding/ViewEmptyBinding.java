/*
 * Gives typed access to a layout whose only bound view is its ConstraintLayout root. Both inflate
 * overloads load view_empty and hand the root to bind.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

import java.util.Objects;

/**
 * A view binding class for the layout <code>view_empty.xml</code>
 */
public final class ViewEmptyBinding implements ViewBinding {

    /** The root view of this layout. */
    private final ConstraintLayout rootView;

    private ViewEmptyBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewEmptyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewEmptyBinding bind(View rootView) {
        // With no child lookups, this check is the only guard that rejects a null root, failing
        // with a message naming rootView.
        Objects.requireNonNull(rootView, "rootView");
        // A root of any other type fails this cast with ClassCastException.
        return new ViewEmptyBinding((ConstraintLayout) rootView);
    }
}
