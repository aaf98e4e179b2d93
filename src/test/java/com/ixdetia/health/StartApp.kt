package com.ixdetia.health

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the backend replacement, then the app from its launcher, follows
 * the screens it opens, prints the one it reaches with its visible text and saves a screenshot of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("backend replacement on 127.0.0.1:${Backend.server.port()}")
        val screen = followActivities(launch())
        println("reached: ${screen.javaClass.name}")
        visibleTexts(screen).forEach { println("  $it") }
        val file = File(System.getProperty("screenshot", "target/start.png"))
        screenshot(screen, file)
        println("screenshot: ${file.absolutePath}")
    }
}
