/*
 * Holds a job's count, duration, model, grade, class and start and end dates.
 */
package com.ixdetia.health.job

class JobClazzBean {
    var cylinder_number = 0
    var Length_of_time = 0
    var model = 0
    var Grade = ""
    var class1 = ""
    var start_date = ""
    var end_date = ""
}
