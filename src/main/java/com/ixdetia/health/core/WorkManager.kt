/*
 * Process-wide mutable slot for a SubmitWorkBean, null until assigned.
 */
package com.ixdetia.health.core

object WorkManager {
    var submitWork:SubmitWorkBean?=null
}
