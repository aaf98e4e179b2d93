/*
 * The final step of a search stream: it logs the size of each result list under the tag "DDD" and
 * then passes the list on.
 */
package com.ixdetia.health.userinfo

import android.util.Log

import com.ixdetia.health.userinfo.friends.SearchUserBean

import io.reactivex.functions.Consumer

import java.util.ArrayList

class FindFriendsByPhoneConsumer(private val result:(ArrayList<SearchUserBean>)->Unit) :
    Consumer<ArrayList<SearchUserBean>> {
    /**
     * Logs the list size, then passes the list through unchanged.
     */
    override fun accept(resultList: ArrayList<SearchUserBean>) {
        Log.e("DDD","resultList size="+resultList.size)
        // The same list instance goes to the callback, so changes the callback makes are visible
        // to the stream.
        result(resultList)
    }

}
