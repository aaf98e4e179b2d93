/*
 * Holds one student's name; equality and hashing use that name.
 */
package com.ixdetia.health.score.bean

data class Students(val name: String)
