package com.ixdetia.basekit.net

const val BASE_URL = "http://service.example"

/**
 * Connect and read timeouts share one value; the unit is set where they are applied.
 */
private const val timeoutConnect = 30
private const val timeoutRead = 30

private const val contentType = "Content-Type"
private const val contentTypeValue = "application/json"
