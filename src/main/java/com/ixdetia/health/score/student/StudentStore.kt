/*
 * Holds one app-wide SubmitWorkBean in LiveData; setStudentDate sets its value, so it must be
 * called on the main thread.
 */
package com.ixdetia.health.score.student

import androidx.lifecycle.MutableLiveData
import com.ixdetia.health.core.SubmitWorkBean

object StudentStore {
    var studentLiveDate: MutableLiveData<SubmitWorkBean> = MutableLiveData()

    fun setStudentDate(datas: SubmitWorkBean) {
        studentLiveDate.value = datas
    }
}
