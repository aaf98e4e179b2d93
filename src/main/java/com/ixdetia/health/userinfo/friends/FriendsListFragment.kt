/*
 * Shows the user's friend rows in a vertical list and lets the user toggle each row's icon state
 * through the activity-scoped UserInfoViewModel. The fragment's mDatas list is the same object
 * handed to MyFriendsListAdapter, so getFriends refills it in place and then notifies the adapter.
 * initViewBinding must create the adapter before onResume runs getFriends, because the reload
 * callback uses mAdapter. Each addFriend callback shows the returned remarks and calls getFriends
 * again, so the list is reloaded after every change.
 */
package com.ixdetia.health.userinfo.friends

import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdetia.basekit.ui.BaseFragment
import com.ixdetia.health.common.dialog.CommonDialog
import com.ixdetia.health.databinding.FragmentFriendsListBinding
import com.ixdetia.health.userinfo.UserInfoViewModel
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.utils.ToastUtils

class FriendsListFragment : BaseFragment() {
  /**
   * This list is the adapter's backing data, so change its contents in place and never replace the
   * reference, or the adapter stops seeing updates.
   */
  private var mDatas = mutableListOf<MyFriendBean>()
  private lateinit var mAdapter: MyFriendsListAdapter
  private lateinit var mBinding: FragmentFriendsListBinding
  private val mUserInfoViewModel by activityViewModels<UserInfoViewModel>()

  override fun onResume() {
    super.onResume()
    getFriends()
  }

  override fun initViewBinding(): View {
    mBinding = FragmentFriendsListBinding.inflate(layoutInflater)
    // initView reads mBinding, so it must run after the inflate above.
    initView()
    return mBinding.root
  }

  override fun observeViewModel() {}

  private fun initView() {
    mBinding.recyclerview.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    mAdapter = MyFriendsListAdapter(mDatas)
    mAdapter.mOnStarClickListener = object : MyFriendsListAdapter.OnStarClickListener {
      override fun onClick(position: Int) {
        val bean = mAdapter.getItem(position)
        if (bean.isFriend) {
          // Friend rows with friendtype 0 ask for confirmation before sending, and any other value
          // sends at once. The last argument maps 1 to "0" and anything else to "1", so friendtype
          // 1 sends "0" and friendtype 0 sends "1".
          if(bean.friendtype == 0){
            CommonDialog.build(requireActivity())
                .content("特别关注好友在手柄优先展示 确定更改吗？")
                .left("确定").right("取消")
                .callback(object : CommonDialog.IDialogCallback {
                  override fun onClick(isLeftButtonClick: Boolean) {
                    if (isLeftButtonClick) {
                      mUserInfoViewModel.addFriend(UserManager.user!!, bean, "1", if (bean.friendtype == 1) "0" else "1") {
                        ToastUtils.showToast(it.remarks)
                        getFriends()
                      }
                    }
                  }
                })
                .show()
          }else{
            mUserInfoViewModel.addFriend(UserManager.user!!, bean, "1", if (bean.friendtype == 1) "0" else "1") {
              ToastUtils.showToast(it.remarks)
              getFriends()
            }
          }
        } else {
          // The star count is read from the first row. When it is 5 and this row has star 0,
          // nothing is sent and a toast is shown instead.
          if (mAdapter.getItem(0).starCount == 5 && bean.star == 0) {
            ToastUtils.showToast("星标好友最多5个")
          } else if (bean.star == 0) {
            CommonDialog.build(requireActivity())
                .content("星标好友将在手柄展示数据 确定更改吗？")
                .left("确定").right("取消")
                .callback(object : CommonDialog.IDialogCallback {
                  override fun onClick(isLeftButtonClick: Boolean) {
                    if (isLeftButtonClick) {
                      mUserInfoViewModel.addFriend(UserManager.user!!, bean, "1", "0") {
                        ToastUtils.showToast(it.remarks)
                        getFriends()
                      }
                    }
                  }
                })
                .show()
          } else {
            mUserInfoViewModel.addFriend(UserManager.user!!, bean, "0", "0") {
              ToastUtils.showToast(it.remarks)
              getFriends()
            }
          }
        }
      }
    }
    mBinding.recyclerview.adapter = mAdapter
  }

  fun getFriends() {
    // Runs on every resume and after each change. The callback replaces all rows, so no stale
    // entries survive a reload.
    mUserInfoViewModel.getFriends() {
      // A count of 0 clears the rows. myFriendList must be non-null whenever count is positive.
      mDatas.clear()
      if (it.count > 0) {
        mDatas.addAll(it.myFriendList!!)
      }
      mAdapter.notifyDataSetChanged()
      Log.e("DDD", "getfriend count=" + it.count + ",list=" + it.myFriendList?.size)
    }
  }
}
