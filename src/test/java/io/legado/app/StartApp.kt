/*
 * Follows the app's launch chain under Robolectric on a 360x640 dp xhdpi screen with native
 * graphics, saving a PNG of each screen in target/screens. The companion hooks start the
 * replacement server once before the class and stop it after. The test begins with the package's
 * launch Intent and builds each activity from the Intent the previous one started. It stops when
 * an activity starts nothing, and the whole chain runs twice.
 */
package io.legado.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import io.legado.app.ui.main.MainActivity
import org.robolectric.RuntimeEnvironment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: the App from the manifest, then its launcher activity and every
 * activity that one starts in turn, launched twice (a first run and a later one), with a PNG of
 * each screen in target/screens (the main screen once a tab).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    companion object {
        // the replacement server first: every client's base URL points at it before the App starts
        @BeforeClass @JvmStatic fun startServer() { ReplacementServer.start() }
        @AfterClass @JvmStatic fun stopServer() = ReplacementServer.stop()
    }

    @Test
    fun start() {
        val dir = File("target/screens").apply { mkdirs() }
        var shot = 0
        repeat(2) { run ->
            var intent: Intent? = launcherIntent()
            while (intent != null) {
                // The component's class name is loaded and built with the Intent itself; a null
                // component throws here.
                val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                    .setup().get()
                // Moves the looper clock 500 ms ahead so posts delayed up to then run before the
                // shot.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                // shot counts across both runs, so names sort in launch order: the second run's
                // files continue numbering from where the first run stopped.
                save(activity, File(dir, "%02d-run%d-%s.png".format(++shot, run + 1, activity.javaClass.simpleName)))
                // Tab 0 is showing and was saved just above, so the loop starts at 1.
                if (activity is MainActivity) for (tab in 1 until activity.binding.viewPager.adapter!!.itemCount) {
                    activity.binding.viewPager.setCurrentItem(tab, false)
                    // Forty rounds of 50 ms real sleep plus 50 ms looper time, about 2 s of each,
                    // give the new tab's work time to finish before the shot.
                    repeat(40) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
                    save(activity, File(dir, "%02d-run%d-MainActivity-tab%d.png".format(++shot, run + 1, tab)))
                }
                intent = shadowOf(activity).nextStartedActivity
            }
        }
    }

    private fun launcherIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    private fun save(activity: Activity, file: File) {
        val root = activity.window.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, root.width, root.height)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: ${activity.javaClass.name} -> $file")
    }

}
