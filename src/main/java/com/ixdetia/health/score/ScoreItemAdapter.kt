/*
 * Shows each ScoreItem in an adapter_teacher_job row: BaseQuickAdapter calls convert once per
 * bound item, which writes the start date followed by a dash and the cylinder_number count into
 * two text views.
 */
package com.ixdetia.health.score

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixdetia.health.R
import com.ixdetia.health.score.bean.ScoreItem

class ScoreItemAdapter(data: MutableList<ScoreItem>? = null) :
    BaseQuickAdapter<ScoreItem, BaseViewHolder>(R.layout.adapter_teacher_job, data) {
    override fun convert(holder: BaseViewHolder, item: ScoreItem) {

        holder.setText(R.id.tv_data, item.start_date + "-")
        holder.setText(R.id.tv_count, item.cylinder_number.toString())


    }

}
