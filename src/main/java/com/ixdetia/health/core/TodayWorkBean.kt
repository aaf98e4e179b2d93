/*
 * Plain holder for one day's task from the kanban response; every field defaults to 0.
 */
package com.ixdetia.health.core

class TodayWorkBean {
    var movement_type: Int = 0
    var lenght: Int = 0
    var speed: Int = 0
    var per_lenght: Int = 0
    var per_speed: Int = 0
    var task_status: Int = 0
    var movement_time: Int = 0
    var per_movement_time: Int = 0


    var count = 0
    var work_lenght: Int = 0
    var work_speed: Int = 0
    var work_movement_time: Int = 0
}
