/*
 * The app's start (README "Start"), not a test: starts the stand-ins of stubs/ (the servers, and the mesh
 * devices behind Robolectric's Bluetooth), opens the launcher activity that the manifest names in
 * Robolectric as a phone would, follows the screens the app opens by itself, and prints what the screen
 * shows. Run it with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package standins

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.devices.StandInGarden

@RunWith(RobolectricTestRunner::class)
class StartApp {

    companion object {
        private var standIns: StandIns? = null

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            standIns = StandIns.start()
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() {
            standIns?.stop()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        StandInGarden.install(app)
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = open(intent)
        // The app routes on by itself (version and login checks, timers): give it a few seconds, and open
        // each screen it starts, as the phone would.
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity ?: continue
            activity = open(intent)
        }
        println("== ${activity.javaClass.simpleName} shows:")
        texts(activity.window.decorView).forEach { println("  $it") }
        stopKoin()
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: android.content.Intent): Activity {
        println("== opening ${intent.component?.className}")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf("${view.javaClass.simpleName}: ${view.text}")
        else -> emptyList()
    }
}
