package nl.zenrivex.inliteapp.presentation.ui.no_internet

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.home.HomeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standins.StandIns

/** When the account cannot be fetched the app waits on the no-internet screen, then goes home. */
class NoInternetActivityTest : AppStartTest() {

    private fun network(connected: Boolean) {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(connected)
    }

    @Test
    fun offlineTheAppWaitsAndGoesHomeOnceOnline() {
        accountOnServer("offline@example.com", "Garden")
        logInThroughApp("offline@example.com")
        // With the hosts stopped the account cannot be fetched; the finally block starts them
        // again so that later tests find them running.
        hosts.stop()
        try {
            network(connected = false)
            val splash = launchApp<Activity>()
            val controller = controller<NoInternetActivity>(nextStarted(splash).also {
                assertOpens(NoInternetActivity::class.java, it)
            })
            val screen = controller.get()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // Even after the looper has run its pending tasks nothing has been started, so the
            // screen waits instead of moving on.
            assertNull(shadowOf(screen).nextStartedActivity)
            assertFalse(screen.isFinishing)

            network(connected = true)
            controller.pause().resume()

            val home = nextStarted(screen)
            assertOpens(HomeActivity::class.java, home)
            assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        } finally {
            hosts = StandIns.start()
        }
    }
}
