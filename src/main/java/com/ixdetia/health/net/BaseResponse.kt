package com.ixdetia.health.net

import java.io.Serializable

/**
 * Every answer of the server carries a status ("0" is success) and remarks to show the user.
 */
open class BaseResponse() : Serializable {
    var status: String? = null
    var remarks: String? = null

    constructor(status: String?, remarks: String?) : this() {
        this.status = status
        this.remarks = remarks
    }
}
