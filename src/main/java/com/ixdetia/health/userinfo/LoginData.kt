/*
 * Pairs a success flag with a message; both fields are mutable.
 */
package com.ixdetia.health.userinfo

data class LoginData(var success: Boolean, var msg: String)
