/*
 * Hosts the app's four-tab main screen. initView builds one fragment per tab, picking the score
 * and "me" pages by whether the stored user is a teacher, and puts them in a pager that only tab
 * taps can move. onClick turns those taps into selectIndex calls, which keep mActiveIndex and the
 * highlighted tab in step. The centre button opens job creation for teachers; for anyone else it
 * fetches work and broadcasts a RefreshData event. onResume reloads user info each time, and
 * onKeyDown exits only on a second back press within 3 seconds.
 */
package com.ixdetia.health

import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdetia.basekit.ui.BaseActivity
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.common.PATH_MAIN
import com.ixdetia.health.core.ScoreViewModel
import com.ixdetia.health.core.activitys.AppManager
import com.ixdetia.health.databinding.ActivityMainBinding
import com.ixdetia.health.job.JobCreateActivity
import com.ixdetia.health.me.MeForStudentFragment
import com.ixdetia.health.me.MeForTeacherFragment
import com.ixdetia.health.rank.RankFragment
import com.ixdetia.health.score.TeachScoreFragment
import com.ixdetia.health.score.student.StudentScoreFragment
import com.ixdetia.health.teach.TeachFragment
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.userinfo.update.UpdateUtils
import com.ixdetia.health.event.RefreshData
import com.ixdetia.health.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import kotlin.system.exitProcess

@Route(path = PATH_MAIN)
class MainActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mBinding: ActivityMainBinding
    private val userViewModel: UserInfoViewModel by viewModels()
    private val scoreModel: ScoreViewModel by viewModels()
    /**
     * Position of the highlighted tab. It starts at 0 to match the score tab that initView
     * highlights, and selectIndex clears this position's highlight before replacing it.
     */
    private var mActiveIndex = 0
    /**
     * Time of the last back press in milliseconds. Starting at 0 means the first press always
     * shows the toast instead of exiting.
     */
    private var mDownTime: Long = 0

    override fun initViewBinding() {
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
    }

    override fun observeViewModel() {

    }

    private fun initView() {
        // The list order fixes pager positions 0 to 3, which onClick and selectIndex rely on. The
        // role is checked only here, so a change of role shows up only when the activity is
        // recreated.
        var frags: List<BaseFragment> = listOf(
            if (UserManager.isTeacher()) {
                TeachScoreFragment()
            } else {
                StudentScoreFragment()
            },
            RankFragment(),
            TeachFragment(),
            if (UserManager.isTeacher()) {
                MeForTeacherFragment()
            } else {
                MeForStudentFragment()
            }
        )

        mBinding.viewScore.setOnClickListener(this)
        mBinding.viewRank.setOnClickListener(this)
        mBinding.viewTeach.setOnClickListener(this)
        mBinding.viewMe.setOnClickListener(this)
        mBinding.viewCenter.setOnClickListener(this)

        // With four pages, this limit covers every page, so switching tabs never drops a page.
        mBinding.viewpager.offscreenPageLimit = 4
        // Swiping is off, so only selectIndex changes the page and mActiveIndex cannot drift from
        // the visible page.
        mBinding.viewpager.isUserInputEnabled = false
        // Hands back the instances already built in frags rather than creating new ones per
        // position.
        mBinding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return frags.size
            }

            override fun createFragment(position: Int): Fragment {
                return frags[position]
            }
        }
        mBinding.tvScore.isSelected = true
        mBinding.ivScore.isSelected = true
        doLoading(scoreModel)
        // If no user is stored, the centre icon stays as the layout defines it.
        UserManager.getUser()?.let {
            if (it.isTeacher()) {
                mBinding.ivCenter.setImageResource(R.drawable.icon_tab_upload)
            } else {
                mBinding.ivCenter.setImageResource(R.drawable.icon_tab_center_search)
            }
        }

        // The update check runs five seconds after the screen is built, on the thread that created
        // the Handler.
        Handler().postDelayed({
            UpdateUtils.checkUpdate(false)
        }, 5000)
    }

    /**
     * Example: with mDownTime at 0, a press at 10000 gives a gap of at least 3000, so it toasts
     * and stores 10000. A press at 11500 gives a gap of 1500, so it kills the app and exits. Back
     * presses never reach super, so the default finish never runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mDownTime >= 3000) {
                ToastUtils.showToast("再返回一次退出app")
                mDownTime = System.currentTimeMillis()
            } else {
                AppManager.killApp()
                exitProcess(0)
            }
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Runs on every return to this screen. A stored user must have a phone number here. Teachers
     * also load their classes, and that callback does nothing.
     */
    override fun onResume() {
        super.onResume()
        UserManager.getUser()?.let {
            userViewModel.getUserInfo(it.phoneNum!!)
            if (it.isTeacher()) {
                userViewModel.getClazz(it.phoneNum!!) {

                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.view_score -> {
                selectIndex(0)
            }
            R.id.view_rank -> {
                selectIndex(1)
            }
            R.id.view_teach -> {
                selectIndex(2)
            }
            R.id.view_me -> {
                selectIndex(3)
            }
            R.id.view_center -> {
                // This branch requires a stored user. RefreshData is posted to subscribers before
                // the status check, so it goes out whether or not status is "0". A non-"0" status
                // shows the returned remarks.
                UserManager.getUser()!!.let {
                    if (it.isTeacher()) {
                        startActivity(Intent(this, JobCreateActivity::class.java))
                    } else {
                        scoreModel.getWork {
                            EventBus.getDefault().post(RefreshData())
                            if (it.status == "0") {
                                ToastUtils.showToast("同步数据完成")
                            } else {
                                ToastUtils.showToast(it.remarks)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The page switches without animation. The highlight changes only when the index differs. For
     * example, going from 0 to 2 selects the teach views, clears the score views and stores 2,
     * while tapping the current tab again only re-sets the page.
     */
    private fun selectIndex(index: Int) {
        mBinding.viewpager.setCurrentItem(index, false)
        if (mActiveIndex != index) {
            when (index) {
                0 -> {
                    mBinding.tvScore.isSelected = true
                    mBinding.ivScore.isSelected = true
                }
                1 -> {
                    mBinding.tvRank.isSelected = true
                    mBinding.ivRank.isSelected = true
                }
                2 -> {
                    mBinding.tvTeach.isSelected = true
                    mBinding.ivTeach.isSelected = true
                }
                3 -> {
                    mBinding.tvMe.isSelected = true
                    mBinding.ivMe.isSelected = true
                }
            }
            when (mActiveIndex) {
                0 -> {
                    mBinding.tvScore.isSelected = false
                    mBinding.ivScore.isSelected = false
                }
                1 -> {
                    mBinding.tvRank.isSelected = false
                    mBinding.ivRank.isSelected = false
                }
                2 -> {
                    mBinding.tvTeach.isSelected = false
                    mBinding.ivTeach.isSelected = false
                }
                3 -> {
                    mBinding.tvMe.isSelected = false
                    mBinding.ivMe.isSelected = false
                }
            }
            mActiveIndex = index
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs at error level under the tag DDD each time the activity is destroyed.
        Log.e("DDD", "main activity ondestroy")
    }
}
