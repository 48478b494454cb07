/*
 * Runs the add-extender flow with a StandInGarden installed and the phone linked to its mesh. The
 * flow starts at the overview screen, goes through discovery and ends with confirm on the add
 * screen. The result is checked in three places. The extender must join the network with the
 * garden's password, and the server's garden must list its mesh id under smartExtenders. Finally,
 * the overview's own list must show it once the add screen closes. The @After hook removes the
 * installed garden.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_extender

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.SmartExtenderAddActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_extender.overview.SmartExtenderOverviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standins.devices.StandInGarden

/**
 * From the garden's extender overview (the intent GardenDetailActivity builds), the extender
 * found on the default network, confirmed (it blinks) and associated: it joins the garden's network,
 * the garden on the server lists it, and the overview shows it.
 */
class SmartExtenderAddTest : AppStartTest() {

    private var garden: StandInGarden? = null

    @After
    fun uninstallGarden() {
        garden?.uninstall()
    }

    /**
     * Null while no row is bound at position 0, so it also serves as the condition the waits poll.
     */
    private fun firstRow(list: RecyclerView) = list.findViewHolderForAdapterPosition(0)?.itemView

    @Test
    fun addsTheExtenderToTheGardensNetworkAndListsIt() {
        accountOnServer("extender-owner@example.com", "Back garden")
        logInThroughApp("extender-owner@example.com")
        syncGardensAsHomeDoes()
        // The garden id exists only after the sync; it goes to the overview and is later used to
        // look the garden up on the server.
        val gardenId = settings.getActiveGardenId()!!
        allowBridgeDetection()
        garden = StandInGarden.install(app)
        val extender = garden!!.extender()
        app.meshServiceHelper.startBluetoothListener()
        waitUntil("the connection to the garden") { garden!!.isConnected && app.meshServiceHelper.isConnected }

        val overview: SmartExtenderOverviewActivity =
            open(Intent(app, SmartExtenderOverviewActivity::class.java).putExtra("garden_id", gardenId))
        // Held before adding, so the same list can be checked once the add screen closes and the
        // overview is showing again.
        val saved = overview.requireViewById<RecyclerView>(R.id.list)
        // The add button appears only while connected, so the test waits for it rather than
        // clicking at once.
        waitRunning("add shown while connected") { overview.requireViewById<View>(R.id.add).isShown }
        click(overview, R.id.add)

        val add: SmartExtenderAddActivity = open(nextStarted(overview))
        // the not-found screen's button closes the search, and says so
        assertEquals(add.getString(R.string.close), add.requireViewById<View>(R.id.layout_smart_extender_discovery_failed)
            .requireViewById<TextView>(R.id.btn_primary).text.toString())
        val found = add.requireViewById<RecyclerView>(R.id.list)
        waitRunning("the extender in the list") { firstRow(found) != null }
        firstRow(found)!!.performClick()
        // Confirm is pressed only after selecting the row has made the extender blink.
        waitRunning("the extender blinking") { extender.blinks > 0 }

        click(add, R.id.confirm)
        waitRunning("the success screen") { shows(add, add.getString(R.string.smart_extender_added_title)) }
        // Being found is not enough: the extender must be on the network keyed by garden-password.
        assertTrue(extender.isOnNetwork("garden-password"))
        waitRunning("the extender in the garden on the server") {
            // The server may lag behind the success screen, so the garden is polled until some
            // smartExtenders entry has the extender's mesh id as its deviceId.
            hosts.mainApi().garden(gardenId)!!.getAsJsonArray("smartExtenders")
                .any { it.asJsonObject.get("deviceId").asInt == extender.meshId }
        }

        add.requireViewById<View>(R.id.layout_smart_extender_success).requireViewById<View>(R.id.btn_primary).performClick()
        // The success button finishes the add screen at once, but the overview's list fills later,
        // hence the wait below.
        assertTrue(add.isFinishing)
        waitRunning("the extender listed") { firstRow(saved) != null }
    }
}
