/*
 * Response of the kanban endpoint; today_task stays null unless filled.
 */
package com.ixdetia.health.core

import com.ixdetia.health.net.BaseResponse

class KanBanResponse : BaseResponse() {
    var today_task: TodayWorkBean? = null
}
