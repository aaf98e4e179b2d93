/*
 * Groups Students into an array; the generated equals compares that array by reference.
 */
package com.ixdetia.health.score.bean

/**
 * Arrays compare by identity here.
 */
data class ClazzData(val students: Array<Students>)
