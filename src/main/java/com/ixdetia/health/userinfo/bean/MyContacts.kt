/*
 * Plain name and phone pair, both starting as empty strings.
 */
package com.ixdetia.health.userinfo.bean

class MyContacts {
    var name:String = ""
    var phone:String = ""
}
