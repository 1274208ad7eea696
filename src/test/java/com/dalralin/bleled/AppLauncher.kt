/*
 * Runs the app under Robolectric as a launcher. It starts a StubServer on the port given by the
 * "port" system property (0 when unset), points the API base at it and launches the manifest's
 * launcher activity. It then keeps launching each activity the app starts, until no new one
 * appears for 3 seconds or 30 seconds pass in total. Finally it prints the last activity's visible
 * texts depth-first and draws its decor view into a PNG under target/screenshots.
 */
package com.dalralin.bleled

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalralin.bleled.stub.StubServer
import com.dalralin.bleled.util.arch.network.RetrofitHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README: `mvn -B test -Dtest=AppLauncher`), not a test: starts the stand-in
 * backend, launches the manifest's launcher activity under Robolectric, follows the activities the
 * app opens, prints the texts the screen shows and saves a screenshot to target/screenshots.
 * Left out of the plain `mvn test` run by the pom.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    /**
     * This is a JUnit test only in form: it asserts nothing and exists to run inside the
     * Robolectric runner.
     */
    @Test
    fun start() {
        // Integer.getInteger falls back to 0 when the property is unset or not a number.
        val server = StubServer().start(Integer.getInteger("port", 0))
        System.setProperty(RetrofitHelper.PROP_API_BASE, server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        // The !! fails at once if the manifest declares no launcher activity.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = launch(intent)
        // quietSince is reset on each launch, so a chain of screens keeps the loop running until
        // the 30-second cap.
        var quietSince = System.currentTimeMillis()
        val end = quietSince + 30_000
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 3_000) {
            // Drains the paused main looper so that posted work, such as results coming back from
            // network threads, gets to run; the sleep gives those threads time between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            // nextStartedActivity removes the queued start intent; when none is queued, the loop
            // just waits another round.
            val next = shadowOf(app).nextStartedActivity ?: continue
            intent = next
            // Only the most recently launched activity is kept for printing and the screenshot.
            activity = launch(intent)
            quietSince = System.currentTimeMillis()
        }
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}")
        printTexts(root)
        File("target/screenshots").mkdirs()
        // createBitmap throws if the root has not been laid out, that is, if its width or height
        // is 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream("target/screenshots/start.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: target/screenshots/start.png")
        server.stop()
    }

    /**
     * Loads the activity class named in the intent, so any screen the app starts can be built; the
     * cast to Class<Activity> is the unchecked one. An intent without an explicit component fails
     * on the !!.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: android.content.Intent): Activity {
        println("== start ${intent.component!!.className}")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup drives create, start, postCreate, resume and visible, so the views of the first
        // frame exist when it returns.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun printTexts(view: View) {
        // An INVISIBLE or GONE view skips its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // TextView subclasses such as buttons and edit texts are printed too; blank texts are
        // skipped.
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
