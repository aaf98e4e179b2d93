/*
 * Holds the server's latest version string and its download link.
 */
package com.ixdetia.health.userinfo.update

class UpdateBean {
    var ver: String? = null  // 新版本
    var url: String? = null // 新版本链接
}
