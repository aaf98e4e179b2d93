/*
 * Runs an avatar upload on its own thread: it compresses the bitmap to PNG bytes in memory, POSTs
 * them, and parses the JSON reply. The callback runs on this worker thread, not the main thread,
 * so it must not touch views directly. Any exception during the request gives false.
 */
package com.ixdetia.health.common

import android.graphics.Bitmap
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Posts the avatar as a PNG to url and tells the callback, on this thread, whether the server took it.
 */
class UpLoad_face_Thread(
    private val url: String,
    private val bitmap: Bitmap?,
    private val callback: (Boolean) -> Unit
) : Thread() {

    override fun run() {
        // A null bitmap skips the request entirely and reports false.
        callback(bitmap != null && upload(bitmap))
    }

    private fun upload(bitmap: Bitmap): Boolean = try {
        val body = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, body)
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "image/png")
        connection.outputStream.use { it.write(body.toByteArray()) }
        val answer = connection.inputStream.bufferedReader().use { it.readText() }
        connection.disconnect()
        // Only a status field equal to "0" counts as success; a missing status reads as an empty
        // string and gives false.
        JSONObject(answer).optString("status") == "0"
    } catch (e: Exception) {
        false
    }
}
