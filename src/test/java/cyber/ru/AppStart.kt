package cyber.ru

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start in this host: the launcher activity named by the manifest is launched as Android
 * launches it from the app icon, each activity the app starts is built in turn, and the main looper
 * runs until the app settles on its first screen. It prints that screen's activity and saves a PNG
 * of it as target/app-start.png. Then the app is started once more, as a user's second start, which
 * is saved as target/app-start-again.png. Not a test of the app: it drives nothing. Run it with
 * `mvn -B -o test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    @Test
    fun start() {
        startFromIcon(File("target/app-start.png"))
        startFromIcon(File("target/app-start-again.png"))
    }

    private fun startFromIcon(png: File) {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("the manifest names no MAIN/LAUNCHER activity", launch)
        launch!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        var current = launchActivity(launch)
        // Settled: no activity started for 2 s of idling, and the showing one is not finishing.
        val deadline = System.currentTimeMillis() + 30_000
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(current).nextStartedActivity
            if (next != null) {
                current = launchActivity(next)
                quietSince = System.currentTimeMillis()
            } else if (!current.isFinishing && System.currentTimeMillis() - quietSince > 2_000) {
                break
            }
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()

        println("Showing: ${current.javaClass.name}")
        saveScreen(current, png)
        println("Screen: ${png.absolutePath}")
    }

    private fun launchActivity(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        println("Starting: ${cls.name}")
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun saveScreen(activity: Activity, file: File) {
        val width = 1080
        val height = 1920
        val decor = activity.window.decorView
        decor.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        decor.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
