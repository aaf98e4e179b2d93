/*
 * Holds one row of the teacher job list shown in TeacherJobActivity.
 */
package com.ixdetia.health.userinfo

class JobBean {
    var jobName: String? = null
    var jobCount = 0
    var jobTime: String? = null
}
