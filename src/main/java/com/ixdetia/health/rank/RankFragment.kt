/*
 * Builds a tab strip and a swipe-disabled ViewPager2 of rank pages, picking teacher or student
 * page fragments by the current user's role. initTab reads mBinding, so initViewBinding must run
 * before observeViewModel. Tab selection drives the pager, never the reverse.
 */
package com.ixdetia.health.rank

import android.view.View
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.databinding.RankFragmentMainBinding
import com.ixdetia.health.userinfo.UserManager

/**
 * name: RankFragment
 * overview: 班级排名,年级排名,校园排名,好友排名
 */
class RankFragment : BaseFragment() {
    private lateinit var mBinding: RankFragmentMainBinding

    override fun observeViewModel() {
        initTab()
    }

    override fun initViewBinding(): View {
        mBinding = RankFragmentMainBinding.inflate(layoutInflater)
        return mBinding.root
    }

    private fun initTab() {
        // Teachers get three tabs and everyone else four; the fragments array is sized from this
        // list.
        val titles =
            if (UserManager.user!!.isTeacher()) arrayOf("班级榜", "年级榜", "校园榜")
            else arrayOf("班级榜", "年级榜", "校园榜", "好友榜")

        var fragments = arrayOfNulls<BaseFragment>(titles.size)

        for (i in titles.indices) {
            mBinding.tablayout.newTab().run {
                text = titles[i]
                mBinding.tablayout.addTab(this)
            }
            // Each page receives its tab position i, so page i always matches tab titles[i].
            fragments[i] =
                if (UserManager.user!!.isTeacher()) TeacherRankFragment.newInstance(i)
                else StudentRankFragment.newInstance(i)
        }

        // With swiping off, pages change only through the tab listener below.
        mBinding.viewpager.isUserInputEnabled = false
        // Setting the limit to the page count keeps every page alive on both sides of the current
        // one.
        mBinding.viewpager.offscreenPageLimit = fragments.size
        mBinding.viewpager.adapter = object : FragmentStateAdapter(this@RankFragment) {
            override fun getItemCount() = fragments.size
            // Returns the prebuilt instance; the loop above fills every slot, so the non-null
            // assertion holds.
            override fun createFragment(position: Int) = fragments[position]!!
        }
        mBinding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding.viewpager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

    }


}
