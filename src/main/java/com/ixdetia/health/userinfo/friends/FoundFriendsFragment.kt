/*
 * Screen for finding friends, either by a typed phone number or by the phone numbers in the device
 * address book, with matches shown in a list that has add buttons. A typed number must be exactly
 * 11 characters long before findFriends is called. The address-book path needs READ_CONTACTS,
 * reads contacts on an io thread, reduces them to phone numbers and passes them all to
 * findFriends. Both paths clear and refill the one mDatas list that the adapter holds. The view
 * model is scoped to the activity, so other fragments of that activity share it.
 */
package com.ixdetia.health.userinfo.friends

import android.Manifest
import android.util.Log
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.databinding.FragmentFoundFriendsBinding
import com.ixdetia.health.userinfo.ContactUtils
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.utils.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers

/**
 * Describe:发现好友，通过通讯录添加
 */
class FoundFriendsFragment : BaseFragment() {

    lateinit var mBinding: FragmentFoundFriendsBinding


    /**
     * This is the same list instance given to the adapter, so results are copied into it rather
     * than assigned in its place.
     */
    var mDatas = mutableListOf<SearchUserBean>()
    lateinit var mAdapter: FriendsAdapter
    private val mUserInfoViewModel: UserInfoViewModel by activityViewModels()

    override fun initViewBinding(): View {
        mBinding = FragmentFoundFriendsBinding.inflate(layoutInflater)
        // initView must run after mBinding is assigned, because it wires listeners onto the bound
        // views.
        initView()
        return mBinding.root
    }

    private fun initView() {
        mBinding.ivSearch.setOnClickListener {
            // Only the character count is checked, so a 10-digit entry is rejected here and no
            // request is sent.
            if (mBinding.etSearch.text.length != 11) {
                ToastUtils.showToast("请输入正确的手机号码")
                return@setOnClickListener
            }
            //限时11位，可以搜索好友
            mUserInfoViewModel.findFriends(mBinding.etSearch.text.toString(), {
                Log.e("DDD", "it size=${it.size}")
                mDatas.clear()
                mDatas.addAll(it)
                mAdapter.setNewInstance(mDatas)
                mAdapter.notifyDataSetChanged()

            })

        }

        mBinding.recyclerview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mAdapter = FriendsAdapter(mDatas)
        mAdapter.setAddListener(object : FriendsAdapter.OnAddClickListener {
            override fun onAdd(position: Int) {

                // The !! assertions throw if there is no current user or if the tapped row has no
                // user.
                if (UserManager.getUser()!!.phoneNum == mAdapter.getItem(position)!!.user!!.phoneNum) {
                    ToastUtils.showToast("不能添加自己")
                    return
                }
                //添加好友
                mUserInfoViewModel.addFriend(UserManager.getUser()!!, mAdapter.getItem(position)!!.user!!, "0", "0", {
                    Log.e("DDD", "add friend,status=${it.status},remark=${it.remarks}")
                    // The server's remarks are shown whatever status comes back.
                    ToastUtils.showToast(it.remarks)
                })

            }
        })
        mBinding.recyclerview.adapter = mAdapter


        // isGranted only checks the current state and never prompts; without the permission, the
        // panel stays up until the user taps it.
        if (RxPermissions(this).isGranted(Manifest.permission.READ_CONTACTS)) {
            mBinding.viewPermission.visibility = View.GONE
            toGetFriendList()
            mBinding.recyclerview.visibility = View.VISIBLE
        } else {
            mBinding.viewPermission.visibility = View.VISIBLE
        }
        mBinding.toGetPermission.setOnClickListener {
            // A denied request emits false, and nothing changes in that case.
            RxPermissions(this).request(Manifest.permission.READ_CONTACTS).subscribe {
                if (it) {
                    mBinding.viewPermission.visibility = View.GONE
                    mBinding.recyclerview.visibility = View.VISIBLE
                    toGetFriendList()
                }
            }
        }


    }

    /** The running address-book read, ended with the view. */
    private var mContactsSubscription: Subscription? = null

    fun toGetFriendList() {
        Log.e("DDD", "获取通讯录")
        // The context is taken here, on the main thread, while the fragment is attached.
        val context = requireContext().applicationContext
        // just(1) only starts a single run, and its value is ignored. With no observeOn, the
        // subscribe callbacks run on the io thread.
        mContactsSubscription = Observable.just(1).subscribeOn(Schedulers.io()).map {
            //读取通讯录
            ContactUtils.getAllContacts(context)
        }
            .map {
                // Duplicate numbers are kept, in contact order. For example, three contacts yield
                // a list of three numbers.
                val list = mutableListOf<String>()
                it.forEach {
                    list.add(it.phone)
                }

                list
            }
            .subscribe({
                Log.e("DDD", "获取到通讯录" + it.size)
                // With an empty address book no request is made, and the list keeps what it had.
                if (it.isNotEmpty()) {
                    mUserInfoViewModel.findFriends(it, {
                        Log.e("DDD", "find tongxunlu size=" + it.size)
                        mDatas.clear()
                        mDatas.addAll(it)
                        mAdapter.setNewInstance(mDatas)
                        mAdapter.notifyDataSetChanged()
                    })

                }
            }, { Log.e("DDD", "读取通讯录失败", it) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This stops a read that is still running, so its callbacks cannot reach the adapter after
        // the view is gone. The field is null if no read was started.
        mContactsSubscription?.unsubscribe()
    }

    override fun observeViewModel() {
        // This only redraws the current mDatas and subscribes to nothing.
        mAdapter.notifyDataSetChanged()
    }


}
