package com.ixdetia.health

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.Vector
import java.util.function.Consumer

/** The backend replacement, started once; the JVM's proxy setting points the app at it. */
object Backend {
    val server: StubServer by lazy {
        StubServer.start(0).also {
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", it.port().toString())
            downSwitches().add(Consumer { down -> it.setDown(down) })
        }
    }

    /**
     * setDown of every replacement in the JVM: test classes in another Robolectric sandbox (another
     * graphics mode) start their own, and the proxy setting points at the one started last.
     */
    @Suppress("UNCHECKED_CAST")
    fun downSwitches() = System.getProperties().getOrPut("stub.down") { Vector<Consumer<Boolean>>() } as MutableList<Consumer<Boolean>>
}

/** Runs [block] while the backend answers every request with an error, then brings it back. */
fun <T> offline(block: () -> T): T {
    Backend.server
    Backend.downSwitches().forEach { it.accept(true) }
    try {
        return block()
    } finally {
        Backend.downSwitches().forEach { it.accept(false) }
    }
}

/** What [block], and the threads it leaves running for [seconds] after, threw uncaught. */
fun uncaughtDuring(seconds: Int = 2, block: () -> Unit): List<Throwable> {
    val crashes = ArrayList<Throwable>()
    val handler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes.add(e) } }
    try {
        block()
        idleUntil(seconds) { synchronized(crashes) { crashes.isNotEmpty() } }
    } finally {
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }
    return synchronized(crashes) { crashes.toList() }
}

/** Runs the main looper, its clock going on, until [done] holds or [seconds] of real time pass. */
fun idleUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return true
        Thread.sleep(10)
    }
    return done()
}

/** The activity that the app asked to start next, created and resumed, or null if none was asked for. */
fun nextActivity(): Activity? {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** Starts the launcher activity that the manifest declares. */
fun launch(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** Follows the activities that the app starts until none follows within [seconds]. */
fun followActivities(first: Activity, seconds: Int = 5): Activity {
    var screen = first
    while (true) {
        var next: Activity? = null
        if (!idleUntil(seconds) { nextActivity().also { next = it } != null }) return screen
        screen = next!!
    }
}

/** The texts a user sees on the activity: shown texts, and hints of empty fields. */
fun visibleTexts(activity: Activity): List<String> {
    val texts = ArrayList<String>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is TextView) {
            val text = if (view is EditText && view.text.isEmpty()) view.hint else view.text
            if (!text.isNullOrBlank()) texts.add(text.toString())
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return texts
}

/** Draws the activity's window into a PNG file. */
fun screenshot(activity: Activity, file: File) {
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    file.parentFile?.mkdirs()
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** Turns the wheels of the picker dialog that is showing to [values] and taps its "确定". */
fun pickInDialog(vararg values: Int) {
    val views = ArrayList<View>()
    fun walk(view: View) {
        views.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(ShadowDialog.getLatestDialog().window!!.decorView)
    views.filterIsInstance<NumberPicker>().forEachIndexed { i, wheel -> wheel.value = values[i] }
    views.first { it is TextView && it.text == "确定" }.performClick()
}
