package nl.zenrivex.inliteapp.presentation.ui.garden.add

import android.view.View
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.garden.add.confirmation.GardenConfirmationFragment
import nl.zenrivex.inliteapp.presentation.ui.home.HomeActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.SmartHubDiscoverActivity
import nl.zenrivex.inliteapp.presentation.ui.splash.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** A garden is named and confirmed, kept on the phone as the active onboarding garden, and uploaded at log-in. */
class GardenAddActivityTest : AppStartTest() {

    @Test
    fun aNamedGardenIsStoredThenUploadedWhenTheUserLogsIn() {
        // The account exists on the server, but the phone is not logged in, so the garden stays on
        // the phone until log-in.
        accountOnServer("newgarden@example.com")
        allowBridgeDetection()
        val start: StartActivity = open(nextStarted(launchApp()))
        click(start, R.id.action_register)
        // The controller is kept, not just the activity, so that the screen can be recreated
        // further on.
        val addScreen = controller<GardenAddActivity>(nextStarted(start).also { assertOpens(GardenAddActivity::class.java, it) })
        var add = addScreen.get()

        val next = add.requireViewById<View>(R.id.action_next)
        // Next stays disabled until a name is typed.
        assertFalse(next.isEnabled)
        type(add, R.id.et_garden_name, "Front garden")
        assertTrue(next.isEnabled)
        click(add, R.id.action_next)
        waitUntil("the confirmation step") {
            add.supportFragmentManager.findFragmentById(R.id.fragment_container_garden_add) is GardenConfirmationFragment
        }
        // the phone turned: the step comes back, alone
        add = addScreen.recreate().get()
        assertEquals(listOf(GardenConfirmationFragment::class.java),
            add.supportFragmentManager.fragments.filter { it.id == R.id.fragment_container_garden_add }.map { it.javaClass })
        val gardens = GlobalContext.get().get<SmartGardenRepository>()
        // The `!!` fails the test if no active garden was stored.
        val stored = runBlocking { gardens.getActiveGardenSuspend() }!!
        assertEquals("Front garden", stored.name)
        assertTrue(stored.isOnboarding)
        assertEquals(stored.id, settings.getActiveGardenId())

        click(add, R.id.action_next)
        assertOpens(SmartHubDiscoverActivity::class.java, nextStarted(add))
        // The add screen finishes as it hands off to discovery, so Back does not return to it.
        assertTrue(add.isFinishing)

        assertOpens(HomeActivity::class.java, logInThroughApp("newgarden@example.com"))
        // The upload after log-in runs on its own, so the server's user is polled until its only
        // garden is "Front garden".
        waitUntil("the garden uploaded") {
            hosts.mainApi().user("newgarden@example.com")!!.getAsJsonArray("gardens")
                .map { it.asJsonObject.get("name").asString } == listOf("Front garden")
        }
    }

    @Test
    fun aNameLongerThanTheLimitCannotBeConfirmed() {
        allowBridgeDetection()
        val start: StartActivity = open(nextStarted(launchApp()))
        click(start, R.id.action_register)
        val add: GardenAddActivity = open(nextStarted(start))

        // One more one-byte character than the limit allows.
        type(add, R.id.et_garden_name, "x".repeat(add.resources.getInteger(R.integer.garden_name_bytes_limit) + 1))

        assertFalse(add.requireViewById<View>(R.id.action_next).isEnabled)
        // the limit counts UTF-8 bytes: as many letters, each of two bytes
        type(add, R.id.et_garden_name, "ü".repeat(add.resources.getInteger(R.integer.garden_name_bytes_limit)))
        // With a limit of L, L copies of "ü" are only L characters but 2L bytes, so next stays
        // disabled.
        assertFalse(add.requireViewById<View>(R.id.action_next).isEnabled)
    }
}
