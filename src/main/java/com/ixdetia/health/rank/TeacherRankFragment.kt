/*
 * Shows a teacher's ranking. getData pages rows in from RankViewModel into a raw list,
 * mResourceList, and filters them into mlists, the list the adapter shows. The first three rows of
 * the first page also fill a podium above the list. initViewBinding reads the tab index and wires
 * pull-to-refresh, load-more and the "my students" toggle, and observeViewModel builds the adapter
 * and asks for the first page. A reply at offset 0 rebuilds the raw list, the podium and the
 * filtered list; later pages are appended and filtered as they arrive. Picking a class or pulling
 * to refresh restarts at offset 0.
 */
package com.ixdetia.health.rank

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.R
import com.ixdetia.health.common.GradeUtils
import com.ixdetia.health.databinding.FragmentTeacherRankBinding
import com.ixdetia.health.rank.bean.RankItem
import com.ixdetia.health.userinfo.UserInfo
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.userinfo.bean.ClazzBean
import com.ixdetia.health.utils.ToastUtils
import com.ixdetia.health.utils.Utils
import com.ixdetia.health.weight.DialogUtils

class TeacherRankFragment : BaseFragment() {

    lateinit var mBinding: FragmentTeacherRankBinding

    /**
     * When true, the shown list keeps only rows whose grade and class1 match mCurClazz. Tab 0
     * forces it on; other tabs start with it off and show a checkbox to flip it.
     */
    private var mIsSeeMyStudent: Boolean = false
    //我选中的班级
    private var mCurClazz: ClazzBean? = null

    /**
     * The adapter is given this list object when it is built, so the code only clears and refills
     * it and then calls notifyDataSetChanged.
     */
    private var mlists: MutableList<RankItem> = mutableListOf()

    //原始数据
    private var mResourceList = mutableListOf<RankItem>()
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    private val rankViewModel: RankViewModel by activityViewModels()

    private lateinit var mAdapter: BaseQuickAdapter<RankItem, BaseViewHolder>
    /**
     * Tab index from the arguments. It is sent as the first argument of getRankList and decides
     * whether the student checkbox is shown.
     */
    private var index = 0
    /**
     * These slots are filled from the first three rows of the first page. Slots with no row are
     * empty.
     */
    private var topItems = arrayOfNulls<RankItem>(3)


    companion object {
        // initView reads the "index" key back with requireArguments. A fragment built without
        // arguments throws there.
        fun newInstance(index: Int): TeacherRankFragment {
            val instance = TeacherRankFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            instance.arguments = bundle

            return instance
        }
    }

    /**
     * Uses mBinding, so initViewBinding must have run first. The adapter is attached before
     * getData, so the first reply has a list to fill.
     */
    override fun observeViewModel() {
        mBinding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = object : BaseQuickAdapter<RankItem, BaseViewHolder>(R.layout.rank_adapter_rank, mlists) {
            override fun convert(holder: BaseViewHolder, item: RankItem) {
                holder.setText(R.id.tv_name, item.name)
                // The rank is the row's position in the filtered list. If the filter keeps the 5th
                // and 9th source rows, they show as 1 and 2.
                holder.setText(R.id.tv_rank, (holder.adapterPosition + 1).toString())
                // For grade 3 and class1 2, this shows "3年级/2班".
                holder.setText(R.id.grade, "${item.grade}年级/${item.class1}班")
                holder.setText(R.id.tv_score, item.cylinder_number.toString())
                holder.setText(R.id.tv_like, item.praise.toString())
                // Only my_praise == 1 marks the icon as liked. Any other value shows it
                // unselected.
                holder.getView<View>(R.id.iv_like).isSelected = item.my_praise == 1
                Glide.with(holder.getView<ImageView>(R.id.iv_avator).context)
                    .load(Utils.formatAvatorUrl(item.img_url))
                    .apply(
                        RequestOptions()
                            .circleCrop()
                            .error(Utils.getDefaultAvator(item.role))
                    )
                    .into(holder.getView(R.id.iv_avator))
            }
        }
        // Registers the like icon so that taps on it reach the child click listener below, not a
        // row click.
        mAdapter.addChildClickViewIds(R.id.iv_like)
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // position indexes the adapter's data, which is the filtered list, not
                // mResourceList.
                val data = mAdapter.data[position]
                // (1 + my_praise) % 2 flips the caller's flag: 0 becomes 1 and 1 becomes 0. The item
                // and the icon take the value sent only after the server answers with status "0".
                val praise = (1 + data.my_praise) % 2
                rankViewModel.prise(data.phoneNum!!, praise) {
                    if (it.status == "0") {
                        data.my_praise = praise
                        if (data.my_praise == 1) {
                            ToastUtils.showToast("点赞成功")
                            view.isSelected = true
                        } else {
                            ToastUtils.showToast("取消点赞")
                            view.isSelected = false
                        }
                    }
                }
            }

        })
        mBinding.recyclerview.adapter = mAdapter
        getData()
    }


    /**
     * initView runs here, before the root is returned, so the arguments are read and the refresh
     * listeners are set up with the binding.
     */
    override fun initViewBinding(): View {
        mBinding = FragmentTeacherRankBinding.inflate(layoutInflater)
        initView()

        return mBinding.root
    }

    private fun initView() {
        index = requireArguments().getInt("index", 0)
        if (index != 0) {
            mBinding.ivSeeOnly.visibility = View.VISIBLE
            mBinding.ivCbMyself.visibility = View.VISIBLE
            mBinding.ivCbMyself.setOnClickListener {
                // Flipping the toggle only refilters rows already loaded. No request is made.
                mIsSeeMyStudent = !mIsSeeMyStudent
                mBinding.ivCbMyself.isSelected = mIsSeeMyStudent
                checkMyStudent()
            }
        } else {
            // On tab 0 the checkbox stays hidden, so the class filter cannot be turned off there.
            mIsSeeMyStudent = true
        }

        mBinding.smartrefreshlayout.setOnRefreshListener {
            refresh()
        }
        mBinding.smartrefreshlayout.setOnLoadMoreListener {
            // While a request runs, load-more is ignored. That request's reply calls
            // finishLoadMore.
            if (mPageInfo.loading) return@setOnLoadMoreListener
            Log.e("DDD", "xxxxxxxx load more")
            if (mPageInfo.hasMore) {
                getData()
            } else {
                // Once the server has no more rows, the spinner stops and load-more stays off
                // until refresh turns it back on.
                mBinding.smartrefreshlayout.finishLoadMore()
                mBinding.smartrefreshlayout.setEnableLoadMore(false)
            }
        }
    }

    /**
     * Read on first use. UserManager.user must be set by then, or the !! throws.
     */
    private val mUser: UserInfo by lazy {
        UserManager.user!!
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Holds the item offset, the page size (count), hasMore and loading. getData, refresh and the
     * load-more listener all share it.
     */
    private var mPageInfo = RankPageInfo()
    // Counts the requests made; only the reply to the latest one is used
    private var mRequest = 0


    /**
     * All six texts and three avatars are reset first. If a new first page has only two rows, the
     * third place then shows no stale holder.
     */
    private fun fillTop() {
        // Places with no row show the layout's "--" and default avatar
        with(mBinding) {
            listOf(tvNameFirst, tvScoreFirst, tvNameSecond, tvScoreSecond, tvNameThird, tvScoreThird).forEach { it.setText(R.string.no_value) }
            // Clearing the Glide request cancels any avatar load still pending, so it cannot
            // overwrite the default image later.
            listOf(ivAvatorFirst, ivAvatorSecond, ivAvatorThird).forEach { Glide.with(it).clear(it); it.setImageResource(R.drawable.icon_avatar_default) }
        }
        val first = topItems[0]
        if (first != null) {
            Glide.with(mBinding.ivAvatorFirst)
                .load(Utils.formatAvatorUrl(first.img_url))
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .error(Utils.getDefaultAvator(first.role))
                )
                .into(mBinding.ivAvatorFirst)
            mBinding.tvNameFirst.text = first.name
            mBinding.tvScoreFirst.text = first.cylinder_number.toString()
        }
        val second = topItems[1]
        if (second != null) {
            Glide.with(mBinding.ivAvatorSecond)
                .load(Utils.formatAvatorUrl(second.img_url))
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .error(Utils.getDefaultAvator(second.role))
                )
                .into(mBinding.ivAvatorSecond)
            mBinding.tvNameSecond.text = second.name
            mBinding.tvScoreSecond.text = second.cylinder_number.toString()
        }
        val third = topItems[2]
        if (third != null) {
            Glide.with(mBinding.ivAvatorThird)
                .load(Utils.formatAvatorUrl(third.img_url))
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .error(Utils.getDefaultAvator(third.role))
                )
                .into(mBinding.ivAvatorThird)
            mBinding.tvNameThird.text = third.name
            mBinding.tvScoreThird.text = third.cylinder_number.toString()
        }

        // The class picker is wired only while no class is chosen and the user has classes. Once
        // mCurClazz is set, later replies skip this block, but the click listener stays in place.
        if (mCurClazz == null && !mUser.clazzs.isNullOrEmpty()) {
            val clazzInfoList = mUser.clazzs
            mCurClazz = clazzInfoList?.get(0)
            mBinding.tvClazz.text = GradeUtils.transformStr(clazzInfoList!![0])
            mBinding.viewSelectClazz.setOnClickListener {
                val array = ArrayList<String>()
                for (item in clazzInfoList) {
                    val str = GradeUtils.transformStr(item)
                    array.add(str)
                }
                // The chosen index addresses both array and clazzInfoList, which were built in the
                // same order. refresh then reloads from offset 0 for that class.
                DialogUtils.selectOne(requireActivity(), array) {
                    mBinding.tvClazz.text = array[it]
                    mCurClazz = clazzInfoList[it]
                    refresh()
                }
            }
        }
    }

    /**
     * Reapplies the filter to mResourceList without fetching anything.
     */
    private fun checkMyStudent() {
        checkData()
    }


    private fun refreshData() {
        getData()
    }

    private fun getData() {
        // Calls made while loading are dropped, not queued; refresh() clears the flag so that its
        // request overtakes the running one.
        if (mPageInfo.loading) {
            return
        }
        mPageInfo.loading = true
        val request = ++mRequest
        Log.e("DDD", "user clazz=" + mUser.clazzs)
        // mPageInfo.index is an item offset, not a page number. Offset 0 rebuilds everything; any
        // other offset appends. Before a class is chosen, the first class (the default fillTop
        // picks) is asked for.
        rankViewModel.getRankList(index, mPageInfo.index, mPageInfo.count, mCurClazz ?: mUser.clazzs?.firstOrNull()) {
            // A reply that a later request overtook is left out
            if (request != mRequest) return@getRankList
            // Only status "0" counts as success. Any other status takes the error branch.
            if (it.status == "0") {
                if (mPageInfo.index == 0) {
                    mResourceList.clear()
                    // Clearing the slots means a first page shorter than three rows leaves the
                    // unused slots null. The podium is drawn from unfiltered rows, so it ignores
                    // the student filter.
                    topItems.fill(null)
                    //前三名同时保留在列表中
                    it.personalMsg?.forEachIndexed { index, rankItem ->
                        if (index < 3) {
                            topItems[index] = rankItem
                        }
                        mResourceList.add(rankItem)
                    }
                    //填充top3
                    fillTop()
                    checkData()
                } else {
                    // Later pages are filtered here by the same grade and class1 test as
                    // checkData. Every row still goes into mResourceList, so toggling the filter
                    // later sees all loaded rows.
                    it.personalMsg?.forEach { item ->
                        if (mIsSeeMyStudent) {
                            if (mCurClazz != null && mCurClazz?.grade == item.grade && item.class1 == mCurClazz?.clazz) {
                                mlists.add(item)
                            }
                        } else {
                            mlists.add(item)
                        }
                        mResourceList.add(item)
                    }
                    mAdapter.notifyDataSetChanged()
                }

                mBinding.smartrefreshlayout.finishLoadMore()
                mBinding.smartrefreshlayout.finishRefresh()
                //判断有没有更多
                it.personalMsg?.let {
                    // With count 20, a full page of 20 rows moves the offset from 0 to 20. A later
                    // reply of 7 rows ends paging and leaves the offset at 20. A reply with a null
                    // list changes neither.
                    if (it.size < mPageInfo.count) {
                        mPageInfo.hasMore = false
                        mBinding.smartrefreshlayout.setEnableLoadMore(false)
                    } else {
                        mPageInfo.index += mPageInfo.count
                        mPageInfo.hasMore = true
                    }
                }
            } else {
                // On failure the offset is left alone, so the next load-more asks for the same
                // rows again.
                ToastUtils.showToast(it.remarks)
                mAdapter.setEmptyView(R.layout.view_empty)
                mAdapter.notifyDataSetChanged()
                mBinding.smartrefreshlayout.finishRefresh()
                mBinding.smartrefreshlayout.finishLoadMore()
            }
            // Reached by both branches of the latest reply, so a failed request still lets the
            // next call through.
            mPageInfo.loading = false
        }
    }


    /**
     * Rebuilds mlists from mResourceList. With the filter on and no class chosen, the list stays
     * empty and the empty view is set.
     */
    private fun checkData() {
        mlists.clear()
        if (mIsSeeMyStudent) {
            if (mCurClazz != null) {
                mResourceList.forEach {
                    if (it.grade == mCurClazz?.grade && it.class1 == mCurClazz?.clazz) {
                        mlists.add(it)
                    }
                }
            }
        } else {
            mlists.addAll(mResourceList)
        }
        if (mlists.isEmpty()) {
            mAdapter.setEmptyView(R.layout.view_empty)
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Called by pull-to-refresh and by the class picker.
     */
    fun refresh() {
        // Paging goes back to offset 0 and load-more is turned back on, so getData rebuilds the
        // source list; a request still running is overtaken.
        mPageInfo.index = 0
        mPageInfo.hasMore = true
        mPageInfo.loading = false
        mBinding.smartrefreshlayout.setEnableLoadMore(true)
        getData()
    }


}
