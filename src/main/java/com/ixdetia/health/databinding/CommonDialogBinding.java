/*
 * Binds the common_dialog layout: a content text, left and right text views and two divider views
 * inside a ConstraintLayout root. inflate builds the tree and passes it to bind. bind casts the
 * root, then looks up the five children in order and stops with a named exception at the first one
 * missing. contentRoot and getRoot both refer to the root view itself rather than to a separate
 * child.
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

public final class CommonDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not found by id: set to the root view, so it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLineBottom;

    private CommonDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentRoot,
            @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvRight,
            @NonNull View viewLine, @NonNull View viewLineBottom) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.tvContent = tvContent;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.viewLine = viewLine;
        this.viewLineBottom = viewLineBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. With attachToParent true the parent must be non-null, since
        // the addView below needs it.
        View root = inflater.inflate(R.layout.common_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of the wrong type throws
            // ClassCastException even when a child id is also missing.
            ConstraintLayout contentRoot = (ConstraintLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                // The first absent id wins. For a layout lacking tv_content, the exception names
                // tv_content and the other four ids are never looked up.
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                // viewLine and viewLineBottom are typed as plain View, so any view class with
                // these ids is accepted without a cast failure.
                break missingId;
            }

            id = R.id.view_line_bottom;
            View viewLineBottom = rootView.findViewById(id);
            if (viewLineBottom == null) {
                break missingId;
            }

            // The root is passed twice, once as the binding root and once as contentRoot.
            return new CommonDialogBinding((ConstraintLayout) rootView, contentRoot, tvContent, tvLeft, tvRight,
                    viewLine, viewLineBottom);
        }
        // getResourceName gives the "package:type/entry" form, for example
        // "com.ixdetia.health:id/tv_left", so the message names the id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException((("Missing required view with ID: "
                .concat(missingId))));
    }
}
