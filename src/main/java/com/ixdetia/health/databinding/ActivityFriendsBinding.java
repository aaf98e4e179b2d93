/*
 * Binds the activity_friends layout, whose seven required children include a ViewPager2 and three
 * plain Views, to typed fields. Inflation goes through bind, which looks up the ids in field order
 * and builds the binding only when all seven are present, throwing on the first absent one. The
 * binding sets nothing on the views, and the pager has no adapter until the holder supplies one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixdetia.health.R;

public final class ActivityFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvFoundFriend;

  @NonNull
  public final TextView tvFriendList;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTitleBottomLeft;

  @NonNull
  public final View viewTitleBottomTwo;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Reached only through bind, so all seven references are known to be non-null.
   */
  private ActivityFriendsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvFoundFriend, @NonNull TextView tvFriendList, @NonNull View viewLine,
      @NonNull View viewTitleBottomLeft, @NonNull View viewTitleBottomTwo,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvFoundFriend = tvFoundFriend;
    this.tvFriendList = tvFriendList;
    this.viewLine = viewLine;
    this.viewTitleBottomLeft = viewTitleBottomLeft;
    this.viewTitleBottomTwo = viewTitleBottomTwo;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout params since attachToRoot is false; attaching happens in the
    // branch below.
    View root = inflater.inflate(R.layout.activity_friends, parent, false);
    // Requires a non-null parent whenever attachToParent is true; addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_found_friend;
      TextView tvFoundFriend = rootView.findViewById(id);
      if (tvFoundFriend == null) {
        break missingId;
      }

      id = R.id.tv_friend_list;
      TextView tvFriendList = rootView.findViewById(id);
      if (tvFriendList == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The two bottom views are looked up as plain View, so any widget class with these ids
      // passes; only the id has to exist.
      id = R.id.view_title_bottom_left;
      View viewTitleBottomLeft = rootView.findViewById(id);
      if (viewTitleBottomLeft == null) {
        break missingId;
      }

      id = R.id.view_title_bottom_two;
      View viewTitleBottomTwo = rootView.findViewById(id);
      if (viewTitleBottomTwo == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Typed lookup: a view with this id that is not a ViewPager2 throws ClassCastException here
      // instead of the missing-view error.
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's root element
      // is of another class.
      return new ActivityFriendsBinding((ConstraintLayout) rootView, ivBack, tvFoundFriend,
          tvFriendList, viewLine, viewTitleBottomLeft, viewTitleBottomTwo, viewpager);
    }
    // If both bottom views were absent, only the first would be named: "Missing required view with
    // ID: com.ixdetia.health:id/view_title_bottom_left".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
