/*
 * Binds the views of the fragment_found_friends layout to typed fields. The inflate overloads
 * build the view tree from that layout and hand its root to bind. bind looks up nine required
 * child views by id, casts the root to ConstraintLayout, and passes everything to the private
 * constructor. The object only holds these references and keeps no other state.
 */
package com.ixdetia.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixdetia.health.R;

public final class FragmentFoundFriendsBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout. bind casts the root only after every lookup
   * succeeds, so a root of another type throws ClassCastException even when all nine children are
   * present.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView toGetPermission;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ConstraintLayout viewPermission;

  @NonNull
  public final View viewSearch;

  /**
   * Arguments are matched by position, and several share a type: three TextViews, two ImageViews
   * and two ConstraintLayouts. The call in bind must follow this exact order, or views land in the
   * wrong fields with no compile error.
   */
  private FragmentFoundFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivAvator, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerview, @NonNull TextView toGetPermission,
      @NonNull TextView tvDetail, @NonNull TextView tvName, @NonNull ConstraintLayout viewPermission,
      @NonNull View viewSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivAvator = ivAvator;
    this.ivSearch = ivSearch;
    this.recyclerview = recyclerview;
    this.toGetPermission = toGetPermission;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.viewPermission = viewPermission;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoundFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent, and the
    // caller is left to add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoundFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The add is
    // done separately below, which means attachToParent set to true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_found_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoundFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null the break leaves id
    // naming that view. For example, if the first five views exist but tv_detail does not, the
    // error names tv_detail, and later missing views go unreported.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_avator;
      ImageView ivAvator = rootView.findViewById(id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.to_get_permission;
      TextView toGetPermission = rootView.findViewById(id);
      if (toGetPermission == null) {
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

      id = R.id.view_permission;
      ConstraintLayout viewPermission = rootView.findViewById(id);
      if (viewPermission == null) {
        break missingId;
      }

      id = R.id.view_search;
      View viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      return new FragmentFoundFriendsBinding((ConstraintLayout) rootView, etSearch, ivAvator,
          ivSearch, recyclerview, toGetPermission, tvDetail, tvName, viewPermission, viewSearch);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
