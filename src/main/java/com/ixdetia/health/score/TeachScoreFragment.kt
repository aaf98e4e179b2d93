/*
 * Shows the current user's classes as tabs over a ViewPager2, with one TeacherClazzFragment page
 * per class. observeViewModel builds the tabs at once when the user already has a class list;
 * otherwise it first asks the view model to load classes by phone number. initTab rereads
 * UserManager.user each time it runs, so a UserChangeEvent on the main thread rebuilds tabs and
 * pages for whichever user is current.
 */
package com.ixdetia.health.score

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.common.GradeUtils
import com.ixdetia.health.databinding.ScoreFragmentTeachBinding
import com.ixdetia.health.event.UserChangeEvent
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.userinfo.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeachScoreFragment : BaseFragment() {

    private lateinit var mBinding: ScoreFragmentTeachBinding
    private val userViewModel: UserInfoViewModel by activityViewModels()

    override fun observeViewModel() {
        if (UserManager.user!!.clazzs == null) {
            // The callback does not pass data; initTab builds only from what
            // UserManager.user.clazzs holds when it runs.
            userViewModel.getClazz(UserManager.user!!.phoneNum!!) {
                initTab()
            }
        } else {
            initTab()
        }
    }

    override fun initViewBinding(): View? {
        // Registered when the view is made and unregistered in onDestroyView, so user-change
        // events arrive while the tabs they rebuild exist.
        EventBus.getDefault().register(this)
        mBinding = ScoreFragmentTeachBinding.inflate(layoutInflater)
        return mBinding.root;
    }

    private fun initTab() {
        Log.e("DDD", "teach init tab")
        // With no class list it returns before touching the tabs or the pager, so an earlier build
        // stays in place.
        val clazzBeans = UserManager.user?.clazzs ?: return
        // Pages are made up front and the adapter hands out these same instances: with 3 classes,
        // tab positions 0 to 2 match fragments[0] to fragments[2].
        val fragments = arrayOfNulls<BaseFragment>(clazzBeans.size)
        mBinding.tablayout.removeAllTabs()

        for (index in fragments.indices) {
            val tab = mBinding.tablayout.newTab()
            tab.setText(GradeUtils.transformStr(clazzBeans[index], UserManager.user!!.schoolModel!!))
            mBinding.tablayout.addTab(tab)

            fragments[index] = TeacherClazzFragment.newInstance(clazzBeans[index])
        }

        // With swiping off, the page changes only through the tab listener below.
        mBinding.viewpager.isUserInputEnabled = false
        mBinding.viewpager.setAdapter(object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]!!
            }
        })

        // The listener of an earlier build is dropped, so only one follows the tabs.
        mBinding.tablayout.clearOnTabSelectedListeners()
        mBinding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding.viewpager.setCurrentItem(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChange(event: UserChangeEvent) {
        Log.e("DDD", "teacher score refresh")
        // Clearing here means that if the new user has no class list, the previous user's tabs
        // still disappear.
        mBinding.tablayout.removeAllTabs()
        initTab()
    }
}
