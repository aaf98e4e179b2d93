/*
 * Builds the rank lists and sends likes for the logged-in user through two network services,
 * running each request on the IO scheduler and delivering the result on the main thread.
 * getRankList chooses a query by tab index, and index 3 goes to toGetFriendList, which turns the
 * friends reply into the same RankResponse shape. The overload that takes a ClazzBean queries that
 * class or grade, or the user's own when it is null. Failed list requests reach callers as a
 * RankResponse with status "-1" rather than as an error, and loading indicators bracket them.
 */
package com.ixdetia.health.rank

import android.annotation.SuppressLint
import com.ixdetia.basekit.ui.BaseViewModel
import com.ixdetia.health.net.BaseResponse
import com.ixdetia.health.net.NetServer
import com.ixdetia.health.rank.bean.RankItem
import com.ixdetia.health.rank.bean.RankResponse
import com.ixdetia.health.userinfo.IUserApi
import com.ixdetia.health.userinfo.UserManager
import com.ixdetia.health.userinfo.bean.ClazzBean
import com.ixdetia.health.utils.ToastUtils
import com.ixdetia.health.utils.Utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date

@Suppress("UNREACHABLE_CODE", "UNREACHABLE_CODE")
class RankViewModel : BaseViewModel() {
    /**
     * Created on first access and then reused for every rank query of this view model.
     */
    val rankApi by lazy {
        NetServer.createServer(IRankApi::class.java)
    }

    val userApi by lazy {
        NetServer.createServer(IUserApi::class.java)
    }

    @SuppressLint("CheckResult")
    fun getRankList(
        index: Int,
        startIndex: Int = 0,
        count: Int = 100,
        result: (resp: RankResponse) -> Unit
    ) {
        // Index 3 is routed away before the user is read, so the friend path asserts the logged-in
        // user itself.
        if (index == 3) {
            toGetFriendList(result);
            return
        }
        val user = UserManager.user!!
        // Index 0 filters by the user's class and grade, 1 by grade only, and 2 passes empty
        // strings for both filters. Every branch signs the phone number with the same "G" key.
        val observable: Observable<RankResponse>? = when (index) {
            0 -> {
                rankApi.getRankList(
                    user.clazz.toString(), user.grade.toString(),
                    UserManager.user?.phoneNum!!, startIndex, count, Utils.sign(
                        UserManager.user?.phoneNum!!, "G"
                    )
                )
            }
            1 -> {
                rankApi.getRankList(
                    user.grade.toString(),
                    UserManager.user?.phoneNum!!, startIndex, count, Utils.sign(
                        UserManager.user?.phoneNum!!, "G"
                    )
                )
            }
            2 -> rankApi.getRankList(
                "", "",
                UserManager.user?.phoneNum!!, startIndex, count, Utils.sign(
                    UserManager.user?.phoneNum!!, "G"
                )
            )
            else -> null
        }
        // Any index outside 0 to 3 yields null, and the method returns without calling result, so
        // the caller gets no response.
        observable ?: return
        // showLoading runs on subscribe and hideLoading on success or error, since doOnTerminate
        // covers both.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doOnTerminate { hideLoading() }
            .subscribe({
                result(it)
            }, {
                // A failed request becomes a response with status "-1" and a retry message, so
                // callers check status instead of handling a separate error path.
                result(RankResponse().apply {
                    status = "-1"
                    remarks = "请求失败，请重试"
                })
            })
    }

    @SuppressLint("CheckResult")
    fun getRankList(
        index: Int,
        startIndex: Int = 0,
        count: Int = 100,
        clazz: ClazzBean?,
        result: (resp: RankResponse) -> Unit
    ) {
        if (clazz == null) {
            // A null class falls back to the overload that uses the logged-in user's own class and
            // grade.
            getRankList(index, startIndex, count, result)
        } else {
            // Throws before any request is made if no user is logged in; the value itself is not
            // used.
            UserManager.user!!
            // Uses the same index mapping as the other overload, but class and grade come from the
            // given ClazzBean; index 2 ignores it.
            val observable: Observable<RankResponse>? = when (index) {
                0 -> {
                    rankApi.getRankList(
                        clazz.clazz.toString(), clazz.grade.toString(),
                        UserManager.user?.phoneNum!!, startIndex, count, Utils.sign(
                            UserManager.user?.phoneNum!!, "G"
                        )
                    )
                }
                1 -> {
                    rankApi.getRankList(
                        clazz.grade.toString(),
                        UserManager.user?.phoneNum!!, startIndex, count, Utils.sign(
                            UserManager.user?.phoneNum!!, "G"
                        )
                    )
                }
                2 -> rankApi.getRankList(
                    "", "",
                    UserManager.user?.phoneNum!!, startIndex, count, Utils.sign(
                        UserManager.user?.phoneNum!!, "G"
                    )
                )
                else -> null
            }
            observable ?: return
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnTerminate { hideLoading() }
                .subscribe({
                    result(it)
                }, {
                    result(RankResponse().apply {
                        status = "-1"
                        remarks = "请求失败，请重试"
                    })
                })
        }
    }

    @SuppressLint("CheckResult")
    fun prise(phone: String, praise: Int, result: (resp: BaseResponse) -> Unit) {
        // Sends the sender's phone, the liked phone, today's date as year/month/day in the default
        // time zone, and the praise value. No loading indicator is shown for this request.
        userApi.prise(
            UserManager.user!!.phoneNum!!, phone, SimpleDateFormat("yyyy/MM/dd").format(
                Date()
            ), praise, Utils.sign(UserManager.user!!.phoneNum!!, "H")
        ).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({
            // Only status "0" reaches the callback. Any other status shows remarks as a toast and
            // result is not called; a failed request shows a retry toast.
            if (it.status == "0") {
                result(it)
            } else {
                ToastUtils.showToast(it.remarks)
            }
        }, {
            ToastUtils.showToast("请求失败，请重试")
        })
    }

    @SuppressLint("CheckResult")
    fun toGetFriendList(result: (RankResponse) -> Unit) {
        // The friends reply is converted inside map on the IO thread, so the caller gets the same
        // RankResponse type as on the other tabs.
        userApi.getFriends(UserManager.user!!.phoneNum!!, Utils.sign(UserManager.user!!.phoneNum!!, "F"))
                .map {
                    var rankResponse = RankResponse()

                    rankResponse.status = "0"
                    var rankItems = arrayListOf<RankItem>()
                    it.myFriendList?.let {
                        if (it.isNotEmpty()) {
                            // The first entry is taken as the current user and removed from the
                            // mutable list, so it is not listed among friends. Its zero-based
                            // index becomes a one-based rank: index 4 gives 5.
                            val myAccount = it.removeAt(0)
                            rankResponse.myRankSchool = myAccount.index + 1;
                            rankResponse.img_url = myAccount.face ?: ""
                            myAccount.skippingRope?.let { rope ->
                                rankResponse.myClinder_number = rope.todayCount
                            }
                        }
                    }
                    // The count field, not the list size, decides whether the loop runs. When
                    // count is positive the list is dereferenced with !!, so a null list then
                    // fails the stream and reaches the error callback.
                    if (it.count > 0) {
                        it.myFriendList!!.forEach {
                            var rankItem = RankItem();
                            // Unlike myRankSchool, the friend's index is copied without adding
                            // one.
                            rankItem.rank = it.index
                            rankItem.name = it.name
                            rankItem.phoneNum = it.phoneNum
                            rankItem.praise = it.praise;
                            rankItem.my_praise = it.my_praise;
                            rankItem.img_url = it.face ?: "";
                            it.skippingRope?.let { rope ->
                                rankItem.cylinder_number = rope.todayCount
                            }
                            rankItems.add(rankItem)
                        }
                    }
                    rankResponse.personalMsg = rankItems
                    rankResponse
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doOnComplete { hideLoading() }.subscribe({
                    result(it)
                }, {
                    result(RankResponse().apply {
                        status = "-1"
                        remarks = "请求失败，请重试"
                    })
                    // doOnComplete does not fire on error, so the error handler hides the loading
                    // indicator itself.
                    hideLoading()
                })
    }
}
