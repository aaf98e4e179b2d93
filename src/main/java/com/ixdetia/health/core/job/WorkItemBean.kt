/*
 * Holds one background work item: a start date, plus three prefixed groups of cylinder count, time
 * length and speed.
 */
package com.ixdetia.health.core.job

/** 后台作业数据 */
class WorkItemBean {
    var start_date: String? = null;
    var cylinder_number = 0;
    var Length_of_time = 0;
    var speed = 0;

    var work_cylinder_number = 0;
    var work_Length_of_time = 0;
    var work_speed = 0;

    var per_cylinder_number = 0;
    var per_Length_of_time = 0;
    var per_speed = 0;
}
