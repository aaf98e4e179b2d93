package com.ixdetia.health.userinfo.friends

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixdetia.health.R
import com.ixdetia.health.utils.Utils

/**
 * Same row scheme as FriendsAdapter, but user rows show only the name and avatar.
 */
class FriendsListAdapter(user: MutableList<SearchUserBean>) :
    BaseMultiItemQuickAdapter<SearchUserBean, BaseViewHolder>(user) {
    init {
        addItemType(1, R.layout.adapter_frient_cycle_label)
        addItemType(2, R.layout.adapter_frient_cycle_simple)
        addItemType(3, R.layout.adapter_frient_cycle_label_star)
    }

    override fun convert(holder: BaseViewHolder, item: SearchUserBean) {
        when (holder.itemViewType) {
            1 -> {
                holder.setText(R.id.tv_label, item.label)
            }
            2 -> {
                // Type 2 rows need a non-null user; otherwise !! throws.
                holder.setText(R.id.tv_name, item.user!!.name)


                val avatar = holder.getView<ImageView>(R.id.iv_avator)

                // The URL comes from Utils.getSelfAvatorUrl rather than facePath. On failure a
                // default avatar chosen by role is shown.
                Glide.with(avatar.context).load(Utils.getSelfAvatorUrl(item.user))
                    .apply(RequestOptions().circleCrop())
                    .error(Utils.getDefaultAvator(item.user!!.role)).into(avatar)
            }
        }
    }
}
