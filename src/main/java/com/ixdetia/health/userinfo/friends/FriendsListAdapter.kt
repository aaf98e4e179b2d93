/*
 * Binds friends-list rows by item type like FriendsAdapter, but with no add button. Label rows get
 * their heading text. User rows get a name and a circular avatar loaded from
 * Utils.getSelfAvatorUrl, with a role-based fallback image.
 */
package com.ixdetia.health.userinfo.friends

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixdetia.health.R
import com.ixdetia.health.utils.Utils

class FriendsListAdapter(data: MutableList<SearchUserBean>) :
    BaseMultiItemQuickAdapter<SearchUserBean, BaseViewHolder>(data) {
    init {
        addItemType(SearchUserBean.TYPE_LABEL, R.layout.adapter_frient_cycle_label)
        addItemType(SearchUserBean.TYPE_USER, R.layout.adapter_frient_cycle_simple)
        // convert has no branch for star rows, so their layout shows as inflated.
        addItemType(SearchUserBean.TYPE_STAR, R.layout.adapter_frient_cycle_label_star)
    }

    override fun convert(holder: BaseViewHolder, item: SearchUserBean) {
        when (holder.itemViewType) {
            SearchUserBean.TYPE_LABEL -> {
                holder.setText(R.id.tv_label, item.label)
            }
            SearchUserBean.TYPE_USER -> {
                // User rows need a non-null user, because the !! throws on null.
                holder.setText(R.id.tv_name, item.user!!.name)


                val avatar = holder.getView<ImageView>(R.id.iv_avator)

                Glide.with(avatar.context).load(Utils.getSelfAvatorUrl(item.user))
                    .apply(RequestOptions().circleCrop())
                    .error(Utils.getDefaultAvator(item.user!!.role)).into(avatar)
            }
        }
    }
}
