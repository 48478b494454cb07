package nl.zenrivex.inliteapp.presentation.ui.dialog.edit.light_zone

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.LampGardenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** A light zone renamed and given another icon from its detail screen, on the hub and on the server. */
class ConfigureLightZoneDialogTest : LampGardenTest() {

    /** Light zone [output] of the hub in the garden as the server holds it, or null before the hub is there. */
    private fun serverZone(output: Int) = hosts.mainApi().garden(gardens.getActiveGardenId())!!
        .getAsJsonArray("transformers").firstOrNull()?.asJsonObject?.getAsJsonArray("lightZones")
        ?.map { it.asJsonObject }?.first { it.get("outputId").asInt == output }

    /** The acknowledgement dialog waits for the hub, then its close button stores the garden. */
    private fun closeAcknowledgement() {
        val acknowledgement = ShadowDialog.getLatestDialog()
        val close = acknowledgement.findViewById<View>(R.id.action_close)
        waitUntil("the hub's acknowledgement") { layOut(); close.visibility == View.VISIBLE }
        close.performClick()
    }

    @Test
    fun aZoneIsRenamedAndGivenAnotherIcon() {
        val zone = zoneDetail("zone-name@example.com", 1)

        click(zone, R.id.action_change_name)
        val rename = sheet<ConfigureLightZoneDialogFragment>(zone)
        rename.view<EditText>(R.id.et_device_name).setText("Terrace")
        rename.view<View>(R.id.btn_change_name).performClick()
        waitUntil("output 1 of the hub named") { garden.hub().output(1).name == "Terrace" }
        closeAcknowledgement()
        waitUntil("the zone's new name on the server") { serverZone(1)?.get("name")?.asString == "Terrace" }
        waitUntil("the detail titled with the new name") { shows(zone, "Terrace") }

        click(zone, R.id.action_change_icon)
        val icon = sheet<ConfigureLightZoneDialogFragment>(zone)
        val icons = icon.view<RecyclerView>(R.id.list_icons)
        waitUntil("the icons") { rows(icons).size > 3 }
        rows(icons)[3].performClick()
        waitUntil("output 1 of the hub with icon 3") { garden.hub().output(1).icon == 3 }
        assertEquals("Terrace", garden.hub().output(1).name)
        closeAcknowledgement()
        waitUntil("the zone's icon on the server") { serverZone(1)?.get("iconId")?.asInt == 3 }
    }
}
