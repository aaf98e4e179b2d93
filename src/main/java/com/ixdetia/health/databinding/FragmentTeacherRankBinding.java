/*
 * Holds typed references to the views of the fragment_teacher_rank layout so callers can reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child by ID in a fixed order and passes all of them to the
 * private constructor. If any lookup returns null, bind throws a NullPointerException naming the
 * first missing ID, so a binding object exists only with every field set. The root must be a
 * SmartRefreshLayout, which getRoot returns and the smartrefreshlayout field exposes a second
 * time.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTeacherRankBinding implements ViewBinding {
  /**
   * The inflated or bound root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Each public field below is final and holds a non-null view once the constructor has run, so
   * callers can use them without null checks.
   */
  @NonNull
  public final CardView cardSelect;

  @NonNull
  public final ImageView cbSeeOnly;

  @NonNull
  public final ImageView ivAvatorFirst;

  @NonNull
  public final ImageView ivAvatorSecond;

  @NonNull
  public final ImageView ivAvatorThird;

  @NonNull
  public final ImageView ivCbMyself;

  @NonNull
  public final ImageView ivLogoFirst;

  @NonNull
  public final ImageView ivLogoSecond;

  @NonNull
  public final ImageView ivLogoThird;

  @NonNull
  public final ImageView ivSeeOnly;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Same object as rootView: bind takes it from the root by a cast rather than by findViewById, so
   * no missing-ID check applies to it.
   */
  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClazz;

  @NonNull
  public final TextView tvLabelGrade;

  @NonNull
  public final TextView tvLabelLike;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelRank;

  @NonNull
  public final TextView tvLabelSpeed;

  @NonNull
  public final TextView tvNameFirst;

  @NonNull
  public final TextView tvNameSecond;

  @NonNull
  public final TextView tvNameThird;

  @NonNull
  public final TextView tvScoreFirst;

  @NonNull
  public final TextView tvScoreSecond;

  @NonNull
  public final TextView tvScoreThird;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewHead;

  @NonNull
  public final View viewLabel;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewSelectClazz;

  @NonNull
  public final View viewThird;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * argument order must match the call in bind exactly, because many parameters share a type and a
   * swapped pair would still compile.
   */
  private FragmentTeacherRankBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CardView cardSelect, @NonNull ImageView cbSeeOnly, @NonNull ImageView ivAvatorFirst,
      @NonNull ImageView ivAvatorSecond, @NonNull ImageView ivAvatorThird,
      @NonNull ImageView ivCbMyself, @NonNull ImageView ivLogoFirst, @NonNull ImageView ivLogoSecond,
      @NonNull ImageView ivLogoThird, @NonNull ImageView ivSeeOnly,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartrefreshlayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvClazz, @NonNull TextView tvLabelGrade,
      @NonNull TextView tvLabelLike, @NonNull TextView tvLabelName, @NonNull TextView tvLabelRank,
      @NonNull TextView tvLabelSpeed, @NonNull TextView tvNameFirst, @NonNull TextView tvNameSecond,
      @NonNull TextView tvNameThird, @NonNull TextView tvScoreFirst, @NonNull TextView tvScoreSecond,
      @NonNull TextView tvScoreThird, @NonNull View viewFirst, @NonNull View viewHead,
      @NonNull View viewLabel, @NonNull View viewSecond, @NonNull View viewSelectClazz,
      @NonNull View viewThird) {
    // Every field is assigned once here, so a binding keeps pointing at the same view objects for
    // its whole life and does not follow later changes to the view tree.
    this.rootView = rootView;
    this.cardSelect = cardSelect;
    this.cbSeeOnly = cbSeeOnly;
    this.ivAvatorFirst = ivAvatorFirst;
    this.ivAvatorSecond = ivAvatorSecond;
    this.ivAvatorThird = ivAvatorThird;
    this.ivCbMyself = ivCbMyself;
    this.ivLogoFirst = ivLogoFirst;
    this.ivLogoSecond = ivLogoSecond;
    this.ivLogoThird = ivLogoThird;
    this.ivSeeOnly = ivSeeOnly;
    this.recyclerview = recyclerview;
    this.smartrefreshlayout = smartrefreshlayout;
    this.toolbar = toolbar;
    this.tvClazz = tvClazz;
    this.tvLabelGrade = tvLabelGrade;
    this.tvLabelLike = tvLabelLike;
    this.tvLabelName = tvLabelName;
    this.tvLabelRank = tvLabelRank;
    this.tvLabelSpeed = tvLabelSpeed;
    this.tvNameFirst = tvNameFirst;
    this.tvNameSecond = tvNameSecond;
    this.tvNameThird = tvNameThird;
    this.tvScoreFirst = tvScoreFirst;
    this.tvScoreSecond = tvScoreSecond;
    this.tvScoreThird = tvScoreThird;
    this.viewFirst = viewFirst;
    this.viewHead = viewHead;
    this.viewLabel = viewLabel;
    this.viewSecond = viewSecond;
    this.viewSelectClazz = viewSelectClazz;
    this.viewThird = viewThird;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower SmartRefreshLayout return type, so callers can
   * use refresh-layout methods on the root without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached;
    // the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params for
    // the root from that parent. The actual attach, when asked for, is done by addView below, and
    // either way the result goes through bind.
    View root = inflater.inflate(R.layout.fragment_teacher_rank, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent works as long as attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as that view is a SmartRefreshLayout holding
   * all the IDs looked up below.
   */
  @NonNull
  public static FragmentTeacherRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Lookups run in this fixed order and the first null stops the rest, so when several views are
    // missing only the earliest is reported. For example, if both toolbar and tv_clazz are absent,
    // the message names toolbar.
    missingId: {
      // findViewById checks rootView and its whole subtree, so a view with a matching ID nested at
      // any depth satisfies the check.
      id = R.id.card_select;
      CardView cardSelect = rootView.findViewById(id);
      if (cardSelect == null) {
        break missingId;
      }

      id = R.id.cb_see_only;
      ImageView cbSeeOnly = rootView.findViewById(id);
      if (cbSeeOnly == null) {
        break missingId;
      }

      id = R.id.iv_avator_first;
      ImageView ivAvatorFirst = rootView.findViewById(id);
      if (ivAvatorFirst == null) {
        break missingId;
      }

      id = R.id.iv_avator_second;
      ImageView ivAvatorSecond = rootView.findViewById(id);
      if (ivAvatorSecond == null) {
        break missingId;
      }

      id = R.id.iv_avator_third;
      ImageView ivAvatorThird = rootView.findViewById(id);
      if (ivAvatorThird == null) {
        break missingId;
      }

      id = R.id.iv_cb_myself;
      ImageView ivCbMyself = rootView.findViewById(id);
      if (ivCbMyself == null) {
        break missingId;
      }

      id = R.id.iv_logo_first;
      ImageView ivLogoFirst = rootView.findViewById(id);
      if (ivLogoFirst == null) {
        break missingId;
      }

      id = R.id.iv_logo_second;
      ImageView ivLogoSecond = rootView.findViewById(id);
      if (ivLogoSecond == null) {
        break missingId;
      }

      id = R.id.iv_logo_third;
      ImageView ivLogoThird = rootView.findViewById(id);
      if (ivLogoThird == null) {
        break missingId;
      }

      id = R.id.iv_see_only;
      ImageView ivSeeOnly = rootView.findViewById(id);
      if (ivSeeOnly == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root itself serves as this field, so no ID is looked up. If rootView is not a
      // SmartRefreshLayout, this cast throws ClassCastException here, after the earlier lookups
      // and before the remaining ones run.
      SmartRefreshLayout smartrefreshlayout = (SmartRefreshLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_clazz;
      TextView tvClazz = rootView.findViewById(id);
      if (tvClazz == null) {
        break missingId;
      }

      id = R.id.tv_label_grade;
      TextView tvLabelGrade = rootView.findViewById(id);
      if (tvLabelGrade == null) {
        break missingId;
      }

      id = R.id.tv_label_like;
      TextView tvLabelLike = rootView.findViewById(id);
      if (tvLabelLike == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = rootView.findViewById(id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_label_rank;
      TextView tvLabelRank = rootView.findViewById(id);
      if (tvLabelRank == null) {
        break missingId;
      }

      id = R.id.tv_label_speed;
      TextView tvLabelSpeed = rootView.findViewById(id);
      if (tvLabelSpeed == null) {
        break missingId;
      }

      id = R.id.tv_name_first;
      TextView tvNameFirst = rootView.findViewById(id);
      if (tvNameFirst == null) {
        break missingId;
      }

      id = R.id.tv_name_second;
      TextView tvNameSecond = rootView.findViewById(id);
      if (tvNameSecond == null) {
        break missingId;
      }

      id = R.id.tv_name_third;
      TextView tvNameThird = rootView.findViewById(id);
      if (tvNameThird == null) {
        break missingId;
      }

      id = R.id.tv_score_first;
      TextView tvScoreFirst = rootView.findViewById(id);
      if (tvScoreFirst == null) {
        break missingId;
      }

      id = R.id.tv_score_second;
      TextView tvScoreSecond = rootView.findViewById(id);
      if (tvScoreSecond == null) {
        break missingId;
      }

      id = R.id.tv_score_third;
      TextView tvScoreThird = rootView.findViewById(id);
      if (tvScoreThird == null) {
        break missingId;
      }

      id = R.id.view_first;
      View viewFirst = rootView.findViewById(id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = rootView.findViewById(id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_label;
      View viewLabel = rootView.findViewById(id);
      if (viewLabel == null) {
        break missingId;
      }

      id = R.id.view_second;
      View viewSecond = rootView.findViewById(id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.view_select_clazz;
      View viewSelectClazz = rootView.findViewById(id);
      if (viewSelectClazz == null) {
        break missingId;
      }

      id = R.id.view_third;
      View viewThird = rootView.findViewById(id);
      if (viewThird == null) {
        break missingId;
      }

      // Reached only when every lookup above has found its view.
      return new FragmentTeacherRankBinding((SmartRefreshLayout) rootView, cardSelect, cbSeeOnly,
          ivAvatorFirst, ivAvatorSecond, ivAvatorThird, ivCbMyself, ivLogoFirst, ivLogoSecond,
          ivLogoThird, ivSeeOnly, recyclerview, smartrefreshlayout, toolbar, tvClazz, tvLabelGrade,
          tvLabelLike, tvLabelName, tvLabelRank, tvLabelSpeed, tvNameFirst, tvNameSecond,
          tvNameThird, tvScoreFirst, tvScoreSecond, tvScoreThird, viewFirst, viewHead, viewLabel,
          viewSecond, viewSelectClazz, viewThird);
    }
    // id still holds the ID of the view that was not found, and getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
