/*
 * Tests joining a garden with a share code on LoginShareCodeActivity. The success case creates an
 * owner's account whose garden has one uploaded hub and puts the code on the clipboard. It opens
 * the screen from the start screen and expects ValidateEmailActivity to open exactly once, with
 * the garden and its hub stored locally. The error cases type an unknown six-digit code, or the
 * code of a garden the logged-in account already has, and each waits for its own invalid_code
 * text.
 */
package nl.zenrivex.inliteapp.presentation.ui.login

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.gson.JsonArray
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.account.validate.ValidateEmailActivity
import nl.zenrivex.inliteapp.presentation.ui.splash.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import standins.devices.SmartHubDevice

/** Joining a garden with a share code (here without an account; with one: NoGardensActivityTest). */
class LoginShareCodeActivityTest : AppStartTest() {

    @Test
    fun aShareCodeBringsTheGardenIntoTheAppAndAsksForAnAccount() {
        val hub = SmartHubDevice(0x0101, SmartHubDevice.Type.SMART_HUB_150, 40, 3)
        // The code belongs to the garden accountOnServer creates, whose only device is the hub's
        // upload.
        val code = shareCode(accountOnServer("share-owner@example.com", "Shared garden", JsonArray().apply { add(uploaded(hub)) }))
        // copied from the owner's message: the screen pastes it
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("code", code))

        // Nothing is typed: the code pasted from the clipboard alone must lead to the next screen.
        assertOpens(ValidateEmailActivity::class.java, nextStarted(shareCodeScreen()))
        // Idling the main looper runs queued work, so a second start of the next screen would show
        // up in peekNextStartedActivity.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("the next screen opened once", shadowOf(app).peekNextStartedActivity())
        val gardens: SmartGardenRepository = GlobalContext.get().get()
        // The active garden is nullable; !! fails the test if joining did not make the shared
        // garden active.
        val garden = runBlocking { gardens.getActiveGardenSuspend() }!!
        assertEquals("Shared garden", garden.name)
        // the garden's hub comes with it
        val devices: DefaultDeviceInfoEventRepository = GlobalContext.get().get()
        // Only device ids are compared: the garden must hold exactly the hub's meshId.
        assertEquals(listOf(hub.meshId), runBlocking { devices.getAllInGardenSuspended(garden.id) }.map { it.deviceId })
    }

    // ---- error paths ---------------------------------------------------------------------------

    private fun shareCodeScreen(): LoginShareCodeActivity {
        val start: StartActivity = open(nextStarted(launchApp()))
        click(start, R.id.action_use_share_code)
        return open(nextStarted(start))
    }

    @Test
    fun anUnknownCodeIsInvalid() {
        val screen = shareCodeScreen()
        // A share code has six digit fields, against four for the login code.
        typeCode(screen, "999999", R.id.digit_one, R.id.digit_two, R.id.digit_three, R.id.digit_four, R.id.digit_five, R.id.digit_six)

        waitUntil("the invalid share code text") {
            screen.requireViewById<TextView>(R.id.invalid_code).text == screen.getString(R.string.invalid_share_code)
        }
    }

    @Test
    fun aGardenTheAccountAlreadyHasIsTold() {
        val code = shareCode(accountOnServer("share-member@example.com", "Mine"))
        logInThroughApp("share-member@example.com")
        // as GardenNameFragment opens it for a logged-in user
        val screen: LoginShareCodeActivity = open(Intent(app, LoginShareCodeActivity::class.java))
        typeCode(screen, code, R.id.digit_one, R.id.digit_two, R.id.digit_three, R.id.digit_four, R.id.digit_five, R.id.digit_six)

        waitUntil("the already added text") {
            screen.requireViewById<TextView>(R.id.invalid_code).text == screen.getString(R.string.this_garden_is_already_added)
        }
    }
}
