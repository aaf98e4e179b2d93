/*
 * Holds a loading flag, starting false, for base screens to observe; postValue allows calls from
 * any thread.
 */
package com.ixdetia.basekit.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    var loadingData = MutableLiveData<Boolean>(false)

    fun showLoading() {
        loadingData.postValue(true)
    }

    fun hideLoading() {
        loadingData.postValue(false)
    }
}
