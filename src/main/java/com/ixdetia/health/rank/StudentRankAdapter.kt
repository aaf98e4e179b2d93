/*
 * Binds each RankItem to a row with its position-based rank, score, like count and like state,
 * plus a circle-cropped Glide avatar. When the index field is 3, the grade and class label is
 * hidden.
 */
package com.ixdetia.health.rank

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixdetia.health.R
import com.ixdetia.health.rank.bean.RankItem
import com.ixdetia.health.utils.Utils

class StudentRankAdapter(layoutResId: Int, data: MutableList<RankItem>? = null, var index: Int = 0) :
    BaseQuickAdapter<RankItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: RankItem) {
        holder.setText(R.id.tv_name, item.name)
        // The rank shown comes from the adapter position, not from item.rank, so the row at
        // position 0 shows 1.
        holder.setText(R.id.tv_rank, "${holder.adapterPosition + 1}")
        // Both branches set visibility explicitly because rows are recycled and index is mutable.
        if (index == 3) {
            holder.setVisible(R.id.grade, false)
        } else {
            holder.setVisible(R.id.grade, true)
            holder.setText(R.id.grade, "${item.grade}年级/${item.class1}班")
        }

        holder.setText(R.id.tv_score, "${item.cylinder_number}")
        holder.setText(R.id.tv_like, "${item.praise}")
        holder.getView<View>(R.id.iv_like).isSelected = item.my_praise > 0
        val imageView = holder.getView<ImageView>(R.id.iv_avator)
        // If the formatted URL fails to load, a default avatar chosen by the item's role is shown.
        Glide.with(imageView.context).load(Utils.formatAvatorUrl(item.img_url))
                .apply(
                    RequestOptions().circleCrop()
                        .error(Utils.getDefaultAvator(item.role))
                )
                .into(imageView)
    }
}
