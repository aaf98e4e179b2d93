/*
 * Gives typed access to the sixteen child views of the dialog_student_detail layout, whose root
 * must be a RelativeLayout rather than a ConstraintLayout. The children include a card container,
 * avatar and prize images, a name, school and more-info text, value and label text pairs for
 * circle, speed and time, a CircleScoreView and three total views. inflate creates the tree and
 * delegates to bind, which resolves the sixteen ids in field order. bind returns a holder only
 * when all are present, so every public field is non-null after construction.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prinerex.mysample.line.CircleScoreView;
import com.ixdetia.health.R;

/**
 * Unlike the other bindings here, the root type is RelativeLayout, so getRoot and the cast in bind
 * both use it.
 */
public final class DialogStudentDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A CardView found by id inside the root, not the root itself; the root stays a
     * RelativeLayout.
     */
    @NonNull
    public final CardView cardview;

    @NonNull
    public final ImageView ivAvator;

    @NonNull
    public final ImageView ivPrise;

    /**
     * Holds the circle value; tvLabelCircle beside it holds its caption. Speed and time follow the
     * same value-and-label pattern.
     */
    @NonNull
    public final TextView tvCircle;

    @NonNull
    public final TextView tvLabelCircle;

    @NonNull
    public final TextView tvLabelSpeed;

    @NonNull
    public final TextView tvLabelTime;

    @NonNull
    public final TextView tvMoreInfo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSchool;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTime;

    /**
     * A custom view from the com.prinerex.mysample.line package, resolved by id like the platform
     * views. A view with id view_circle of any other class fails the assignment in bind.
     */
    @NonNull
    public final CircleScoreView viewCircle;

    /**
     * viewTotalCircle, viewTotalSpeed and viewTotalTime are plain View references, so bind checks
     * only that their ids exist, not their class.
     */
    @NonNull
    public final View viewTotalCircle;

    @NonNull
    public final View viewTotalSpeed;

    @NonNull
    public final View viewTotalTime;

    private DialogStudentDetailBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
            @NonNull ImageView ivAvator, @NonNull ImageView ivPrise, @NonNull TextView tvCircle,
            @NonNull TextView tvLabelCircle, @NonNull TextView tvLabelSpeed, @NonNull TextView tvLabelTime,
            @NonNull TextView tvMoreInfo, @NonNull TextView tvName, @NonNull TextView tvSchool,
            @NonNull TextView tvSpeed, @NonNull TextView tvTime, @NonNull CircleScoreView viewCircle,
            @NonNull View viewTotalCircle, @NonNull View viewTotalSpeed, @NonNull View viewTotalTime) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.ivAvator = ivAvator;
        this.ivPrise = ivPrise;
        this.tvCircle = tvCircle;
        this.tvLabelCircle = tvLabelCircle;
        this.tvLabelSpeed = tvLabelSpeed;
        this.tvLabelTime = tvLabelTime;
        this.tvMoreInfo = tvMoreInfo;
        this.tvName = tvName;
        this.tvSchool = tvSchool;
        this.tvSpeed = tvSpeed;
        this.tvTime = tvTime;
        this.viewCircle = viewCircle;
        this.viewTotalCircle = viewTotalCircle;
        this.viewTotalSpeed = viewTotalSpeed;
        this.viewTotalTime = viewTotalTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStudentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStudentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the parent only shapes the layout params. With
        // attachToParent true, the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_student_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStudentDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.cardview;
            CardView cardview = rootView.findViewById(id);
            if (cardview == null) {
                // Lookups stop at the first miss, so with sixteen ids only one problem is reported
                // per call. If cardview and tv_name were both absent, the message names cardview,
                // the earlier of the two.
                break missingId;
            }

            id = R.id.iv_avator;
            ImageView ivAvator = rootView.findViewById(id);
            if (ivAvator == null) {
                break missingId;
            }

            id = R.id.iv_prise;
            ImageView ivPrise = rootView.findViewById(id);
            if (ivPrise == null) {
                break missingId;
            }

            id = R.id.tv_circle;
            TextView tvCircle = rootView.findViewById(id);
            if (tvCircle == null) {
                break missingId;
            }

            id = R.id.tv_label_circle;
            TextView tvLabelCircle = rootView.findViewById(id);
            if (tvLabelCircle == null) {
                break missingId;
            }

            id = R.id.tv_label_speed;
            TextView tvLabelSpeed = rootView.findViewById(id);
            if (tvLabelSpeed == null) {
                break missingId;
            }

            id = R.id.tv_label_time;
            TextView tvLabelTime = rootView.findViewById(id);
            if (tvLabelTime == null) {
                break missingId;
            }

            id = R.id.tv_more_info;
            TextView tvMoreInfo = rootView.findViewById(id);
            if (tvMoreInfo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                // Example: with every id up to tv_more_info present and tv_name missing, nine
                // lookups run and the exception names tv_name.
                break missingId;
            }

            id = R.id.tv_school;
            TextView tvSchool = rootView.findViewById(id);
            if (tvSchool == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = rootView.findViewById(id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view_circle;
            // findViewById's generic return is cast here. A view with this id that is not a
            // CircleScoreView throws ClassCastException instead of taking the missing-id path.
            CircleScoreView viewCircle = rootView.findViewById(id);
            if (viewCircle == null) {
                break missingId;
            }

            id = R.id.view_total_circle;
            View viewTotalCircle = rootView.findViewById(id);
            if (viewTotalCircle == null) {
                break missingId;
            }

            id = R.id.view_total_speed;
            View viewTotalSpeed = rootView.findViewById(id);
            if (viewTotalSpeed == null) {
                break missingId;
            }

            id = R.id.view_total_time;
            View viewTotalTime = rootView.findViewById(id);
            if (viewTotalTime == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout last. Passing a ConstraintLayout root throws
            // ClassCastException here even when all sixteen children were found.
            return new DialogStudentDetailBinding((RelativeLayout) rootView, cardview, ivAvator, ivPrise, tvCircle,
                    tvLabelCircle, tvLabelSpeed, tvLabelTime, tvMoreInfo, tvName, tvSchool, tvSpeed, tvTime,
                    viewCircle, viewTotalCircle, viewTotalSpeed, viewTotalTime);
        }
        // The message carries the full resource name, for example
        // "com.ixdetia.health:id/tv_school", not the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException((("Missing required view with ID: "
                .concat(missingId))));
    }
}
