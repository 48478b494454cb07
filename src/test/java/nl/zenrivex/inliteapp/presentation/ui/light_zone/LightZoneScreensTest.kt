/*
 * Walks from a garden detail to the light zone overview, and from a zone row to that zone's
 * detail, on LampGardenTest's garden of a hub and a lamp. The overview must show three rows with
 * the hub's name first. Clicking the second row must pass the garden, hub 0x0101 and output 1 in
 * the intent. The detail must list lamp 0x0202 under the zone header. The hub then switches output
 * 1 off by itself, and the open detail must dim the lamp's row and answer a click with the
 * unreachable toast.
 */
package nl.zenrivex.inliteapp.presentation.ui.light_zone

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.light_zone.detail.LightZoneDetailActivity
import nl.zenrivex.inliteapp.presentation.ui.light_zone.overview.LightZoneOverviewActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.LampGardenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** The garden's light zones, and a zone's detail with the lamps on it, a lamp out of reach saying so. */
class LightZoneScreensTest : LampGardenTest() {

    @Test
    fun theOverviewListsTheZonesAndADetailShowsTheLampsOfItsZone() {
        val detail = gardenDetail("light-zones@example.com")
        val overview: LightZoneOverviewActivity = openFrom(detail, R.id.action_open_light_zones)
        val zones = overview.findViewById<RecyclerView>(R.id.rv_light_zones)
        // Three rows for the hub's zones; the checks below expect the hub's name on row 0 and
        // output 1 behind row 1.
        waitUntil("a row per zone of the hub") { rows(zones).size == 3 }
        val hubName = storedHub()!!.name
        assertEquals(hubName, rows(zones)[0].findViewById<TextView>(R.id.label_title).text.toString())

        rows(zones)[1].findViewById<android.view.View>(R.id.item).performClick()
        val intent = nextStarted(overview)
        assertEquals(detail.intent.getStringExtra("garden_id"), intent.getStringExtra("garden_id"))
        // The -1 defaults make a missing extra fail instead of matching by accident.
        assertEquals(0x0101, intent.getIntExtra("smart_hub_id", -1))
        assertEquals(1, intent.getIntExtra("output_id", -1))
        val zone: LightZoneDetailActivity = open(intent)

        val lamps = zone.findViewById<RecyclerView>(R.id.rv_light_zones)
        waitUntil("the zone's lamp") { rows(lamps).size == 1 }
        val lamp = storedLamp(0x0202)!!
        assertEquals(lamp.getDisplayName(zone), rows(lamps)[0].findViewById<TextView>(R.id.label_name).text.toString())
        assertEquals(zone.getString(R.string.smart_lamps_in_this_light_zone), rows(lamps)[0].findViewById<TextView>(R.id.header).text.toString())

        // The hub switches the zone off by itself: its lamp goes out of reach while the detail shows it.
        garden.hub().switchOutput(1, false)
        // The row is looked up afresh each time because rows can be rebound; singleOrNull gives
        // null while there is not exactly one row, so the wait keeps polling.
        fun lampRow() = rows(lamps).singleOrNull()?.findViewById<View>(R.id.root_view)
        // An alpha of 0.5 is how the dimmed row shows; the click below must then only toast.
        waitUntil("the lamp's row dimmed") { lampRow()?.alpha == 0.5f }
        lampRow()!!.performClick()
        assertEquals(zone.getString(R.string.toast_smart_lamp_unreachable), ShadowToast.getTextOfLatestToast())
    }
}
