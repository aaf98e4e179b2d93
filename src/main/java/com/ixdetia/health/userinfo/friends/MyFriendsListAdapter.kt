/*
 * Binds MyFriendBean rows to three layouts keyed by the bean's itemType and forwards taps on a
 * friend row's icon to mOnStarClickListener. The type numbers registered in init must match the
 * values that MyFriendBean.itemType returns.
 */
package com.ixdetia.health.userinfo.friends

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixdetia.health.R
import com.ixdetia.health.utils.Utils

class MyFriendsListAdapter(data: MutableList<MyFriendBean>) :
  BaseMultiItemQuickAdapter<MyFriendBean, BaseViewHolder>(data) {

  interface OnStarClickListener {
    //点击关注或星标图标
    fun onClick(position: Int)
  }


  init {
    addItemType(1, R.layout.adapter_frient_cycle_label)
    addItemType(2, R.layout.adapter_frient_cycle_simple)
    addItemType(3, R.layout.adapter_frient_cycle_label_star)
  }

  /**
   * Set by the owning fragment. Taps are ignored while it is null.
   */
  var mOnStarClickListener: OnStarClickListener? = null

  override fun convert(holder: BaseViewHolder, item: MyFriendBean) {
    when (holder.itemViewType) {
      1 -> {
        holder.setText(R.id.tv_label, item.label)
      }
      2 -> {
        // Friend rows require a non-null name.
        val name = item.name!!
        holder.setText(R.id.tv_name, name)
        val imageView = holder.getView<ImageView>(R.id.iv_avator)
        Glide.with(imageView.context).load(Utils.formatAvatorUrl(item.face)).apply(RequestOptions().circleCrop()).into(imageView)
        val iv_star = holder.getView<ImageView>(R.id.iv_star)
        // Friends use the like selector, selected when friendtype is 1. Non-friends use the star
        // selector, selected when star is 1.
        if (item.isFriend) {
          iv_star.setImageResource(R.drawable.selector_icon_friend_like)
          iv_star.isSelected = item.friendtype == 1
        } else {
          iv_star.setImageResource(R.drawable.selector_icon_frient_star)
          iv_star.isSelected = item.star == 1
        }
        holder.getView<View>(R.id.iv_star).setOnClickListener {
          if (mOnStarClickListener != null) {
            // adapterPosition is read at tap time, so the listener gets the row's current position
            // rather than its position at bind time.
            mOnStarClickListener!!.onClick(holder.adapterPosition)
          }
        }
      }
      3 -> {
        // For a starCount of 3 the text reads "3 / 5". The 5 matches the limit the fragment checks
        // before starring.
        holder.setText(R.id.tv_label_count, item.starCount.toString() + " / 5")
      }
    }
  }
}
