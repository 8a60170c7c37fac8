package com.belrelix.second.phone.secondphone

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.bindRoomInvalidationService
import java.io.File

/**
 * The app's start, the way Android would do it, with Robolectric as the host: the manifest's
 * application class (SPhoneApplication) is built, the app is pointed at the stand-in API server
 * (stubs/backend, started on a free port of this machine), then the launcher MainActivity goes
 * through its lifecycle. Prints the visible views of the screen with their texts and saves a
 * screenshot to target/start-screen.png. README: `mvn -B test -Dtest=AppStart`.
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule val server = StubServer()

    @Test
    fun start() {
        bindRoomInvalidationService(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(30) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val decor = activity.window.decorView
        println("== ${activity.javaClass.name}: the screen")
        printViews(decor, "")
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: target/start-screen.png")
        server.requests().forEach { println("server: $it") }
    }

    private fun printViews(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
    }
}
