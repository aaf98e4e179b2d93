/*
 * Declares one shared top-level path string constant, "/main/main", for callers.
 */
package com.ixdetia.health.common

const val PATH_MAIN = "/main/main"
