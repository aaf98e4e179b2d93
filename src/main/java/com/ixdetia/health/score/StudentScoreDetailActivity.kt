/*
 * Shows one user's score details: a header built from the UserInfo passed in the intent, and three
 * tabs (today, week, month), each page a StudentScoreDetailFragment built with its tab index and
 * that user. initViewBinding inflates the layout and runs initView, which sets mUser.
 * observeViewModel reads mUser, so it needs to be called after initViewBinding or the lateinit
 * access throws. Page changes come only from the tab listener, since swiping the ViewPager2 is
 * turned off.
 */
package com.ixdetia.health.score

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.ixdetia.basekit.ui.BaseActivity
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.databinding.ActivityStudentScoreDetailBinding
import com.ixdetia.health.userinfo.UserInfo
import com.ixdetia.health.utils.Utils

class StudentScoreDetailActivity:BaseActivity() {
    private lateinit var mUser:UserInfo
    private lateinit var mBinding:ActivityStudentScoreDetailBinding
    override fun initViewBinding() {
        mBinding = ActivityStudentScoreDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()

    }


    private fun initView(){
        // The extra must hold a UserInfo under the key "user"; if it is absent or of another type,
        // this cast throws and the screen cannot open.
        mUser = (intent.getSerializableExtra("user") as UserInfo)
        mBinding.ivBack.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }

        })
        // Loads the avatar cropped to a circle; if loading fails, Glide shows the default image
        // that Utils picks for the user's role.
        Glide.with(mBinding.ivAvator).load(mUser.img_url).apply(
            RequestOptions().circleCrop().error(
                Utils.getDefaultAvator(mUser.role)
            )
        ).into(mBinding.ivAvator)
        // All three fragments are built here up front; the index i given to each matches the
        // position of its title, and createFragment returns these same instances, its !! relying
        // on the loop filling every slot.
        val fragments = arrayOfNulls<BaseFragment>(3)
        val titles = listOf<String>("今天", "周数据", "月数据")
        for (i in fragments.indices) {
            mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText(titles[i]))
            fragments[i] = StudentScoreDetailFragment.newInstance(i,mUser)
        }
        mBinding.viewpager.setUserInputEnabled(false)
        mBinding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]!!
            }
        }
        mBinding.tablayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab position equals page index because tabs and fragments are added in the same
                // loop.
                mBinding.viewpager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun observeViewModel() {
        mBinding.tvName.text = mUser.name
        mBinding.tvSchool.text = mUser.school

    }
}
