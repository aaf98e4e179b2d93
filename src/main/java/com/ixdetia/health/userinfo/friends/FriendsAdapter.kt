/*
 * Binds a mixed list of SearchUserBean rows and picks each row's layout by its item type. Label
 * rows show a heading. User rows show a name, a school and grade line, a circular Glide avatar
 * with a role-based fallback image, and an add button. An add click passes the row's adapter
 * position to the optional listener given through setAddListener, and with no listener set the
 * click does nothing.
 */
package com.ixdetia.health.userinfo.friends

import android.util.Log
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixdetia.health.R
import com.ixdetia.health.common.GradeUtils
import com.ixdetia.health.utils.Utils

class FriendsAdapter(data: MutableList<SearchUserBean>) :
    BaseMultiItemQuickAdapter<SearchUserBean, BaseViewHolder>(data) {

    private var mAddListener:OnAddClickListener? = null
    interface OnAddClickListener{
        fun onAdd(position: Int)
    }

    fun setAddListener(addListener: OnAddClickListener) {
        mAddListener = addListener
    }

    init {
        addItemType(SearchUserBean.TYPE_LABEL, R.layout.adapter_frient_cycle_label)
        addItemType(SearchUserBean.TYPE_USER, R.layout.adapter_frient_cycle_user)
    }


    override fun convert(holder: BaseViewHolder, item: SearchUserBean) {
        Log.e("DDD","cover")
        when (holder.itemViewType) {
            SearchUserBean.TYPE_LABEL -> {
                holder.setText(R.id.tv_label, item.label)
            }
            SearchUserBean.TYPE_USER -> {
                // User rows need a non-null user, because the !! throws on null.
                holder.setText(R.id.tv_name, item.user!!.name)
                // Builds the school, then " | ", then GradeUtils text that is given " | " as its
                // separator. For example, school "North" gives "North | " followed by that text.
                holder.setText(
                    R.id.tv_detail,
                    item.user!!.school + " | " + GradeUtils.getInfoGrade(item.user!!, " | ")
                )

                val avatar = holder.getView<ImageView>(R.id.iv_avator)
                Glide.with(avatar.context).load(item.user!!.facePath)
                    .apply(RequestOptions().circleCrop())
                    .error(Utils.getDefaultAvator(item.user!!.role)).into(avatar)


                // The position is read at click time, not at bind time, so it follows moved rows.
                // It is -1 if the row is being removed.
                holder.getView<View>(R.id.tv_add).setOnClickListener {
                    Log.e("DDD","click position"+holder.adapterPosition)
                    mAddListener?.onAdd(holder.adapterPosition)
                }
            }
        }
    }

}
