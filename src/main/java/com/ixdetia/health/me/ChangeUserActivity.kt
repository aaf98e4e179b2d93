/*
 * Lets a parent see, switch and delete the accounts under the signed-in user, and open a form to
 * add one. The list lives in mData, which the quick adapter uses as its own list, so every change
 * mutates mData and then calls notifyDataSetChanged. mIsChange toggles an edit mode that shows
 * delete icons and turns off switching. Any AddSubAccountEvent, including the one this activity
 * posts after a switch, reaches onAddAccountEvent, which hides the add form and rebuilds mData
 * from UserManager.user.
 */
package com.ixdetia.health.me

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixdetia.basekit.ui.BaseActivity
import com.ixdetia.health.R
import com.ixdetia.health.common.GradeUtils
import com.ixdetia.health.databinding.ActivityChangeUserBinding
import com.ixdetia.health.event.AddSubAccountEvent
import com.ixdetia.health.userinfo.UserInfo
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.userinfo.ui.StudentInfoFragment
import com.ixdetia.health.utils.ToastUtils
import com.ixdetia.health.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *
 * @Description:家长切换账号
 */
class ChangeUserActivity : BaseActivity() {

    private lateinit var mBinding: ActivityChangeUserBinding
    private lateinit var mAdapter: BaseQuickAdapter<UserInfo, BaseViewHolder>
    internal val mUserInfoViewModel: UserInfoViewModel by viewModels()
    /**
     * True while in edit mode; read by the row binder and by the item click listener.
     */
    private var mIsChange = false
    private var mIsModify = false
    private var mData:MutableList<UserInfo> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is what lets onAddAccountEvent receive events; onDestroy undoes it so the
        // finished activity is not kept as a subscriber.
        EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun observeViewModel() {
        // UserManager.user is asserted non-null here and throughout, so a missing user throws.
        Log.e("DDD","user size="+UserManager.user!!.subAccount?.size)
        // Appends without clearing, and mAdapter is lateinit, so this relies on initRecyclerView
        // having run first and on running once.
        UserManager.user!!.subAccount?.let { mData.addAll(it) }
        mAdapter.notifyDataSetChanged()
    }

    override fun initViewBinding() {
        mBinding = ActivityChangeUserBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initRecyclerView()
        mBinding.ivBack.setOnClickListener {  finish()}
        mBinding.tvSave.setOnClickListener {  modify()}

    }

    private var user:UserInfo? = null

    fun initRecyclerView(){
        mAdapter = object: BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.adapter_change_userinfo, mData) {
            override fun convert(holder: BaseViewHolder, item: UserInfo) {
                val view = holder.getView<ImageView>(R.id.iv_avator)
                 Glide.with(view.context)
                     .load(Utils.getSelfAvatorUrl(item))
                     .apply(RequestOptions().circleCrop())
                     .error(Utils.getDefaultAvator(item.role)).into(view)
                holder.setText(R.id.tv_name, item.name)
                val detail = String.format("%s | %s", item.school, GradeUtils.getInfoGrade(item, " | "))
                holder.setText(R.id.tv_detail, detail)
                // Delete icon shows only in edit mode, for an account whose phoneNum has "_" after
                // its first character and is not the current one: "abc_1" gives index 3, so it
                // qualifies; "_x" gives 0 and does not.
                if(mIsChange){
                    if(item.phoneNum!!.indexOf("_")>0 && !UserManager.user!!.phoneNum.equals(item.phoneNum)) {
                        holder.setVisible(R.id.iv_del, true)
                    }else{
                        holder.setVisible(R.id.iv_del,false)
                    }
                }else{
                    // Gone rather than invisible, so outside edit mode the icon takes no space.
                    holder.setGone(R.id.iv_del, true)
                }

                // The check mark marks the account currently signed in, matched by phoneNum.
                holder.setVisible(R.id.iv_check, UserManager.user!!.phoneNum.equals(item.phoneNum))
            }
        }
        mAdapter.setFooterView(getFooterView())
        // Without this registration, taps on iv_del would not reach the child click listener
        // below.
        mAdapter.addChildClickViewIds(R.id.iv_del)
        mAdapter.setOnItemClickListener(OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if(!mIsChange){
                // Tapping the current account does nothing; the others are fetched by phoneNum.
                if(!UserManager.user!!.phoneNum.equals(mAdapter.getItem(position).phoneNum!!)) {
                    mUserInfoViewModel.getUserInfo(mAdapter.getItem(position).phoneNum!!) {
                        if (it.status.equals("0")) {
                            ToastUtils.showToast("切换成功")
                            // This activity is itself subscribed, so the post leads to mData being
                            // rebuilt from UserManager.user.
                            EventBus.getDefault().post(AddSubAccountEvent(""))
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
        mAdapter.setOnItemChildClickListener({ adapter, view, position ->
            val item = mData[position]
            mUserInfoViewModel.delUserInfo(item, position, {
                if (it.status.equals("0")) {
                    ToastUtils.showToast("删除成功")
                    // Removes the entry tapped, wherever it now stands in mData, the list handed
                    // to the adapter.
                    mData.remove(item)
                    mAdapter.notifyDataSetChanged()
                } else {
                    // On a non-"0" status the server's remarks are shown and the list is left as
                    // it was.
                    ToastUtils.showToast(it.remarks)
                }
            })
        })
        mBinding.recyclerview.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerview.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
    }

    fun modify(){
        // Each tap flips the mode; the rebind shows or hides the delete icons to match.
        mIsChange = !mIsChange
        if(mIsChange){
            mBinding.tvSave.text = "完成"
        }else{
            mBinding.tvSave.text = "编辑"
        }
        mAdapter.notifyDataSetChanged()

    }

    fun getFooterView():View{
        // Inflated without a parent; the adapter shows it below the last account as the entry to
        // add one.
        return View.inflate(this,R.layout.adapter_footer_add_user,null).also{
            it.setOnClickListener {
                toAddUser()
            }
        }
    }

    var addFragment: StudentInfoFragment?=null

    fun toAddUser(){
        // The container is shown first so the fragment added to it is visible; onAddAccountEvent
        // hides it again.
        mBinding.flContianer.visibility = View.VISIBLE
        addFragment = StudentInfoFragment.newInstance(UserManager.user!!,true)
        supportFragmentManager.beginTransaction().add(R.id.fl_contianer, addFragment!!).commitAllowingStateLoss()
    }

    @Subscribe
    fun onAddAccountEvent(event: AddSubAccountEvent) {
        mBinding.flContianer.visibility = View.GONE
        // Cleared first, so reloading the whole sub-account list leaves no duplicate rows.
        mData.clear()
        UserManager.user!!.subAccount?.let{mData.addAll(it)}
        mAdapter.notifyDataSetChanged()
        // Removes the add form only if one was opened here; the null check skips it otherwise.
        addFragment?.let { supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
    }
}
