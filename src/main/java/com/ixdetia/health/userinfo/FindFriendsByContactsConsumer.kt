/*
 * Hands each emitted list of search results to the callback unchanged, on whichever thread the
 * stream delivers it.
 */
package com.ixdetia.health.userinfo

import com.ixdetia.health.userinfo.friends.SearchUserBean

import io.reactivex.functions.Consumer

import java.util.ArrayList

/**
 * Hands the mapped list to the callback unchanged.
 */
class FindFriendsByContactsConsumer(private val result:(ArrayList<SearchUserBean>)->Unit) :
    Consumer<ArrayList<SearchUserBean>> {
    override fun accept(list: ArrayList<SearchUserBean>) {
        result(list)
    }
}
