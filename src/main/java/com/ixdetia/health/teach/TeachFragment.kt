/*
 * Lists the teaching items bundled in the teachinfo.json asset as a vertical list of cover images
 * and titles, with a count label. observeViewModel reads the asset on the IO dispatcher, turns
 * each array entry into a TeachInfo with Gson, then switches to Main to build the adapter and set
 * the count. A tap on a row opens TeachDetail1Activity with that item under the "item" key, which
 * is the key the detail screen reads.
 */
package com.ixdetia.health.teach

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.R
import com.ixdetia.health.databinding.TeachFragmentMainBinding
import com.ixdetia.health.utils.GetJsonDataUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class TeachFragment : BaseFragment() {
    private lateinit var mBinding: TeachFragmentMainBinding
    internal val covers = intArrayOf(
        R.drawable.teach_1,
        R.drawable.teach_2,
        R.drawable.teach_3,
        R.drawable.teach_4,
        R.drawable.teach_5,
        R.drawable.teach_6,
        R.drawable.teach_7,
        R.drawable.teach_8,
    )
    override fun observeViewModel() {
        // Parse the bundled list off the main thread, then bind it on the main thread; the context
        // is taken here, while the fragment is attached
        val context = requireContext().applicationContext
        GlobalScope.launch(Dispatchers.IO) {
            val result = GetJsonDataUtil.getJson(context, "teachinfo.json")
            // A null or empty result skips everything, leaving the list unbound and the count
            // unset.
            if (!TextUtils.isEmpty(result)) {
                try {
                    val array = JSONArray(result)
                    val gson = Gson()
                    val list = ArrayList<TeachInfo>()
                    val length = array.length()
                    for (i in 0 until length) {
                        // A null entry, such as a non-object value, makes the next line throw, and
                        // the catch below ends the whole load with nothing shown.
                        val obj = array.optJSONObject(i)
                        val info: TeachInfo = gson.fromJson(obj.toString(), TeachInfo::class.java)
                        list.add(info)
                    }
                    withContext(Dispatchers.Main) {
                        val adapter = object : BaseQuickAdapter<TeachInfo, BaseViewHolder>(R.layout.teach_adapter_item_teach_list,list) {
                            override fun convert(holder: BaseViewHolder, item: TeachInfo) {
                                holder.setText(R.id.tv_title,item.title)
                                // Covers are matched to rows by position, so the third row gets
                                // teach_3; list order must follow the drawable order.
                                holder.setImageResource(R.id.iv_cover,covers[holder.adapterPosition])
                            }
                        }
                        adapter.setOnItemClickListener { adapter, view, position ->
                            val intent = Intent(requireActivity(), TeachDetail1Activity::class.java)
                            intent.putExtra("item", adapter.getItem(position) as TeachInfo)
                            startActivity(intent)
                        }
                        mBinding.recyclerview.adapter = adapter
                        // The label shows the item count, for example 共8项 for eight entries.
                        mBinding.tvCount.text = String.format("共%d项",list.size)
                    }
                } catch (e: Exception) {
                    // Parse and binding failures are only printed; the screen stays empty.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun initViewBinding(): View {
        mBinding = TeachFragmentMainBinding.inflate(layoutInflater)
        mBinding.recyclerview.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        return mBinding.root
    }
}
