/*
 * Binds the dialog_select_sex layout: boy, girl and cancel text views plus two divider views in a
 * ConstraintLayout root. Both inflate overloads inflate that layout and delegate to bind. bind
 * resolves the children one by one and either returns a complete holder or throws naming the first
 * missing id. The field set matches the dialog_select_info binding, so code using one can be moved
 * to the other as long as the layout ids match.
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

public final class DialogSelectSexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled only by bind, from the id tv_boy; the private constructor rules out any other source.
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

    private DialogSelectSexBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBoy,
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
    public static DialogSelectSexBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false keeps the inflater from attaching. The addView below does it when asked, which
        // fails if the parent is null.
        View root = inflater.inflate(R.layout.dialog_select_sex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectSexBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tv_boy;
            TextView tvBoy = rootView.findViewById(id);
            if (tvBoy == null) {
                // Example: a layout holding every id except tv_boy stops here at the first check,
                // and the message names tv_boy.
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

            // viewL1 and viewLine accept any View subclass, so these two checks only prove the ids
            // are present.
            id = R.id.view_l1;
            View viewL1 = rootView.findViewById(id);
            if (viewL1 == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // A wrong root type surfaces here as ClassCastException, only after every lookup has
            // succeeded.
            return new DialogSelectSexBinding((ConstraintLayout) rootView, tvBoy, tvCancel, tvGirl, viewL1, viewLine
                  );
        }
        // The exception names the id in "package:type/entry" form, for example
        // "com.ixdetia.health:id/tv_girl".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException((("Missing required view with ID: "
                .concat(missingId))));
    }
}
