/*
 * Shows one ranking tab as a paged list with a three-place podium and the caller's own rank, and
 * lets the user toggle praise on a row. getData asks rankViewModel for a page at offset
 * mPageInfo.index. The offset-0 reply replaces mLists, topItems and firstData and redraws the
 * header through fillTop, while later replies only append. The pull-to-refresh and load-more
 * listeners drive refresh and getData, sharing mPageInfo, mRequest and mLists. observeViewModel
 * uses mBinding, so initViewBinding must have run before it.
 */
package com.ixdetia.health.rank

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.R
import com.ixdetia.health.databinding.FragmentStudentRankBinding
import com.ixdetia.health.event.RefreshData
import com.ixdetia.health.rank.bean.RankItem
import com.ixdetia.health.rank.bean.RankResponse
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.utils.ToastUtils
import com.ixdetia.health.utils.Utils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StudentRankFragment : BaseFragment() {
    private val rankViewModel: RankViewModel by activityViewModels()
    private lateinit var mAdapter: BaseQuickAdapter<RankItem, BaseViewHolder>
    private lateinit var mBinding: FragmentStudentRankBinding
    /**
     * The adapter is built over this list in observeViewModel, and getData clears it and appends
     * to it.
     */
    private var mLists: MutableList<RankItem> = mutableListOf<RankItem>()
    /**
     * Holds the latest successful offset-0 reply. fillTop reads the caller's avatar, rank and
     * myClinder_number from it.
     */
    private var firstData: RankResponse? = null
    /**
     * index is the row offset of the next page and count is the page size. hasMore and loading
     * decide whether load-more may start a request.
     */
    private var mPageInfo = RankPageInfo()
    // Counts the requests made; only the reply to the latest one is used
    private var mRequest = 0
    /**
     * The tab number read from the arguments; it goes to the adapter, to every request and to
     * fillTop's choice of rank.
     */
    private var index = 0;
    /**
     * These slots are filled only from the page at offset 0. Empty slots show the podium's "--".
     */
    private var topItems = arrayOfNulls<RankItem>(3)

    companion object {
        // The tab number is stored in the arguments under "index", which the fragment keeps across
        // recreation; observeViewModel reads it back with 0 as the default.
        fun newInstance(index: Int): StudentRankFragment {
            val fragment = StudentRankFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun observeViewModel() {
        index = requireArguments().getInt("index", 0)
        // Tab 3 keeps the grade label's space in the layout but hides its text.
        if (index == 3) {
            mBinding.tvLabelGrade.visibility = View.INVISIBLE
        }
        mBinding.recyclerview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mAdapter = StudentRankAdapter(R.layout.rank_adapter_rank, mLists, index)
        // Only iv_like is registered, so only taps on it reach the child listener below.
        mAdapter.addChildClickViewIds(R.id.iv_like)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            var item = mAdapter.data[position]
            // Sends the opposite of the caller's praise flag (my_praise): 0 asks for 1 and 1 asks
            // for 0. The local flag and the icon take the value sent only when the server returns
            // status "0".
            val praise = (item.my_praise + 1) % 2
            rankViewModel.prise(item.phoneNum!!, praise) {
                if (it.status == "0") {
                    item.my_praise = praise
                    if (item.my_praise == 1) {
                        ToastUtils.showToast("点赞成功")
                        view.isSelected = true
                    } else {
                        ToastUtils.showToast("取消点赞")
                        view.isSelected = false
                    }
                }
            }
        }
        mBinding.recyclerview.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
        getData()
        Log.e("DDD", "getData")
    }

    override fun onResume() {
        super.onResume()
    }

    fun getData() {
        // This drops a request while another is in flight, so two pages never append at once;
        // refresh() clears the flag so that its request overtakes the running one.
        if (mPageInfo.loading) {
            return
        }
        mPageInfo.loading = true
        val request = ++mRequest
        // The arguments are the tab number, the row offset and the page size.
        rankViewModel.getRankList(index, mPageInfo.index, mPageInfo.count) {
            // A reply that a later request overtook is left out
            if (request != mRequest) return@getRankList
            if (it.status == "0") {
                // Offset 0 means a first load or a refresh, so the list and podium are rebuilt
                // from scratch rather than appended to.
                if (mPageInfo.index == 0) {
                    mLists.clear()
                    topItems.fill(null)
                    // This local counter shadows the tab field. The first three rows fill
                    // topItems, and every row, the podium ones included, also goes into the list.
                    var index = 0
                    it.personalMsg?.forEach {
                        if (index < 3) {
                            topItems[index] = it
                        }
                        mLists.add(it)
                        index ++
                    }
                    firstData = it
                    fillTop()
                    // An empty first page swaps in the empty view; the podium then shows "--" in
                    // all three places.
                    if (mLists.isEmpty()) {
                        mAdapter.setEmptyView(R.layout.view_empty)
                    }
                    mAdapter.setList(mLists)
                    mAdapter.notifyDataSetChanged()
                } else {
                    // Later pages only append; the podium and firstData stay as the offset-0 reply
                    // left them.
                    it.personalMsg?.forEach {
                        mLists.add(it)
                    }
                    if (mLists.isEmpty()) {
                        mAdapter.setEmptyView(R.layout.view_empty)
                    }
                    mAdapter.notifyDataSetChanged()
                }
                mBinding.smartrefreshlayout.finishLoadMore()
                mBinding.smartrefreshlayout.finishRefresh()
                // A page shorter than count ends paging. With count 20, a full page at offset 0
                // moves the offset to 20, and a page of 7 there turns load-more off. A null
                // personalMsg leaves the offset and hasMore as they were.
                it.personalMsg?.let {
                    if (it.size < mPageInfo.count) {
                        mPageInfo.hasMore = false
                        mBinding.smartrefreshlayout.setEnableLoadMore(false)
                    } else {
                        mPageInfo.index = mPageInfo.index + mPageInfo.count
                        mPageInfo.hasMore = true
                    }
                }
            } else {
                // A status other than "0" shows remarks and leaves the offset alone, so the next
                // load asks for the same page again.
                ToastUtils.showToast(it.remarks)
                mAdapter.setEmptyView(R.layout.view_empty)
                mAdapter.notifyDataSetChanged()
                mBinding.smartrefreshlayout.finishRefresh()
                mBinding.smartrefreshlayout.finishLoadMore()
            }
            // This is reached only by a reply that is still the latest, which frees getData for
            // the next page.
            mPageInfo.loading = false
        }
    }

    override fun initViewBinding(): View {
        mBinding = FragmentStudentRankBinding.inflate(layoutInflater)
        initView()
        // Registration here is paired with unregister() in onDestroyView.
        EventBus.getDefault().register(this)
        return mBinding.root
    }

    private fun initView() {
        mBinding.smartrefreshlayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                refresh()
            }
        })

        mBinding.smartrefreshlayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // A load-more during a running request returns without finishLoadMore; the running
                // reply finishes the footer when it lands.
                if (mPageInfo.loading) {
                    return
                }
                Log.e("DDD", "xxxxxxxx load more")
                // Once a short page has cleared hasMore, load-more just closes the footer and
                // stays off until refresh.
                if (mPageInfo.hasMore) {
                    getData()
                } else {
                    mBinding.smartrefreshlayout.finishLoadMore()
                    mBinding.smartrefreshlayout.setEnableLoadMore(false)
                }
            }
        })
    }

    private fun fillTop() {
        // Places with no row show the layout's "--" and default avatar
        with(mBinding) {
            // Every place is reset first, so a refresh with fewer than three rows doesn't keep old
            // names. Clearing Glide cancels a pending load that could otherwise land after the
            // default image is set.
            listOf(tvNameFirst, tvScoreFirst, tvNameSecond, tvScoreSecond, tvNameThird, tvScoreThird).forEach { it.setText(R.string.no_value) }
            listOf(ivAvatorFirst, ivAvatorSecond, ivAvatorThird).forEach { Glide.with(it).clear(it); it.setImageResource(R.drawable.icon_avatar_default) }
        }
        // Each filled place loads a circle-cropped avatar, falls back to the role's default image
        // on error and shows the row's cylinder_number as its score.
        topItems[0]?.apply {
            Glide.with(mBinding.ivAvatorFirst)
                .load(Utils.formatAvatorUrl(img_url))
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .error(Utils.getDefaultAvator(role))
                )
                .into(mBinding.ivAvatorFirst)
            mBinding.tvNameFirst.text = name
            mBinding.tvScoreFirst.text = cylinder_number.toString()
        }
        topItems[1]?.apply {
            Glide.with(mBinding.ivAvatorSecond)
                .load(Utils.formatAvatorUrl(img_url))
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .error(Utils.getDefaultAvator(role))
                )
                .into(mBinding.ivAvatorSecond)
            mBinding.tvNameSecond.text = name
            mBinding.tvScoreSecond.text = cylinder_number.toString()
        }
        topItems[2]?.apply {
            Glide.with(mBinding.ivAvatorThird)
                .load(Utils.formatAvatorUrl(img_url))
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .error(Utils.getDefaultAvator(role))
                )
                .into(mBinding.ivAvatorThird)
            mBinding.tvNameThird.text = name
            mBinding.tvScoreThird.text = cylinder_number.toString()
        }

        // This block runs only after an offset-0 reply has succeeded. The caller's name comes from
        // UserManager rather than from the reply.
        firstData?.apply {
            Glide.with(mBinding.ivMyAvator)
                .load(Utils.formatAvatorUrl(img_url))
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .error(Utils.getDefaultAvator(UserManager.getUser()!!.role))
                )
                .into(mBinding.ivMyAvator)
            mBinding.tvMyName.text = UserManager.getUser()?.name
            // myRankClass1 is shown for 0, myRankGrade for 1 and myRankSchool for both 2 and 3,
            // with -1 shown as "--"; any other value leaves tvMyRank unchanged.
            when (index) {
                0 -> {
                    mBinding.tvMyRank.text = if (myRankClass1 == -1) "--" else myRankClass1.toString()
                }
                1 -> {
                    mBinding.tvMyRank.text = if (myRankGrade == -1) "--" else myRankGrade.toString()
                }
                2 -> {
                    mBinding.tvMyRank.text = if (myRankSchool == -1) "--" else myRankSchool.toString()
                }
                3 -> {
                    mBinding.tvMyRank.text = if (myRankSchool == -1) "--" else myRankSchool.toString()
                }
            }
            mBinding.tvMyCycle.text = myClinder_number.toString()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * This resets the offset to the first page and turns load-more back on after a short page
     * turned it off; a request still running is overtaken.
     */
    fun refresh() {
        // Offset 0 sends the reply into getData's rebuild branch, which replaces the list, the
        // podium and firstData.
        mPageInfo.index = 0
        mPageInfo.hasMore = true
        mPageInfo.loading = false
        mBinding.smartrefreshlayout.setEnableLoadMore(true)
        getData()
    }

    /**
     * EventBus delivers each posted RefreshData here on the main thread while the fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChange(event: RefreshData) {
    }
}
