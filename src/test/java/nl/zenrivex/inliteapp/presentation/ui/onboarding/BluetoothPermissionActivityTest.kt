/*
 * Registers from the start screen without location permission, then taps the request on the
 * permission screen. Robolectric only records that request, so the test hands the grant back
 * itself; the screen must then open the garden setup and finish.
 */
package nl.zenrivex.inliteapp.presentation.ui.onboarding

import android.Manifest
import android.content.pm.PackageManager
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.garden.add.GardenAddActivity
import nl.zenrivex.inliteapp.presentation.ui.splash.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Without location permission, registering goes through the permission screen. */
class BluetoothPermissionActivityTest : AppStartTest() {

    @Test
    fun allowingLocationContinuesToTheGardenSetup() {
        val start: StartActivity = open(nextStarted(launchApp()))
        click(start, R.id.action_register)
        val screen: BluetoothPermissionActivity = open(nextStarted(start))

        click(screen, R.id.request_permission)
        val asked = shadowOf(screen).lastRequestedPermission
        // The request code and the fine-location entry pin down what the screen asks for.
        assertEquals(1000, asked.requestCode)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)

        allowBridgeDetection()
        // Each requested permission is answered as granted, so the results array has the same
        // length as requestedPermissions.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        assertOpens(GardenAddActivity::class.java, nextStarted(screen))
        assertTrue(screen.isFinishing)
    }
}
