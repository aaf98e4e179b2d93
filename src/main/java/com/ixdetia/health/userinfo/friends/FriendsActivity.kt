/*
 * Hosts two friend pages in a ViewPager2 that only the two title labels switch: page 0 is
 * FoundFriendsFragment and page 1 is FriendsListFragment. Each label click sets mSelectLeft, swaps
 * which underline view shows and jumps the pager, so the flag, the underlines and the page stay in
 * step.
 */
package com.ixdetia.health.userinfo.friends

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixdetia.basekit.ui.BaseActivity
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.databinding.ActivityFriendsBinding

class FriendsActivity : BaseActivity() {

    /**
     * True while page 0 is shown. It starts true because the pager opens on item 0, and it makes a
     * click on the current label do nothing.
     */
    private var mSelectLeft = true
    private lateinit var mBinding: ActivityFriendsBinding


    override fun initViewBinding() {
        mBinding = ActivityFriendsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)


        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvFoundFriend.setOnClickListener {
            if (!mSelectLeft) {
                mSelectLeft = true
                mBinding.viewTitleBottomLeft.visibility = View.VISIBLE
                mBinding.viewTitleBottomTwo.visibility = View.GONE

                // Passing false jumps straight to the page with no scroll animation.
                mBinding.viewpager.setCurrentItem(0,false)

            }
        }
        mBinding.tvFriendList.setOnClickListener {
            if (mSelectLeft) {
                mSelectLeft = false
                mBinding.viewTitleBottomLeft.visibility = View.GONE
                mBinding.viewTitleBottomTwo.visibility = View.VISIBLE

                mBinding.viewpager.setCurrentItem(1,false)
            }
        }

        val list = listOf<BaseFragment>(FoundFriendsFragment(), FriendsListFragment())
        mBinding.viewpager.run {
            offscreenPageLimit = 4
            // Swiping is off, so the page changes only through the label clicks that keep
            // mSelectLeft in step.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@FriendsActivity) {
                override fun getItemCount(): Int {
                    return list.size
                }

                override fun createFragment(position: Int): Fragment {
                    return list.get(position)
                }
            }


        }
    }

    override fun observeViewModel() {

    }


}
