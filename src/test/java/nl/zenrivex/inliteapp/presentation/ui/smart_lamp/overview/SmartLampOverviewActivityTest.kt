/*
 * Covers the lamp overview screen reached from the garden detail: listing, renaming, removing and
 * a turn of the phone. overview opens the screen and waits for three rows. options clicks a row
 * and returns the latest dialog Robolectric saw, from which the tests pick an option. Renaming
 * goes through EditNameDialogFragment and is checked on the lamp device and in the list. Removing
 * goes through DeleteLampDialogFragment: its cancel button starts nothing, and its sync button
 * starts SmartLampAddActivity. The last test recreates the activity while each dialog is shown and
 * expects no dialog fragment afterwards.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.overview

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.device.DeleteLampDialogFragment
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.device.EditNameDialogFragment
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.LampGardenTest
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.SmartLampAddActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.confirmation.ConfirmationSmartLampFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * The garden's lamps with the light zone they are on; a lamp renamed over the mesh;
 * removing lamps sends the user to search for the lamps again, which lists the lamps gone.
 */
class SmartLampOverviewActivityTest : LampGardenTest() {

    /**
     * Goes through gardenDetail, so each call sets up and logs in a new garden for the given
     * email.
     */
    private fun overview(email: String): Pair<SmartLampOverviewActivity, RecyclerView> {
        val lamps: SmartLampOverviewActivity = openFrom(gardenDetail(email), R.id.action_open_smart_lamps)
        val list = lamps.findViewById<RecyclerView>(R.id.rv_smart_lamps)
        waitUntil("the garden's three lamps") { rows(list).size == 3 }
        return lamps to list
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.label_name).text.toString()

    /** The options of the lamp in [row], as tapping it opens them. */
    private fun options(row: View): Dialog {
        row.findViewById<View>(R.id.root_view).performClick()
        layOut()
        // getLatestDialog returns the last dialog shown anywhere, so if the click opened none, an
        // older dialog would come back.
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun theLampsAreListedWithTheirZoneAndOneIsRenamed() {
        val (screen, list) = overview("lamps-rename@example.com")
        val lamp = storedLamp(0x0202)!!
        // The row is found by the stored lamp's display name rather than by its position in the
        // list.
        val row = rowShowing(rows(list), lamp.getDisplayName(screen))!!
        // Index 1 because lamp 0x0202 is wired to output 1; the row's header shows that zone's
        // name.
        val zoneName = storedHub()!!.lightZones[1].getDisplayName(screen)
        assertEquals(zoneName, row.findViewById<TextView>(R.id.header).text.toString())

        val dialog = options(row)
        // The change-to-RGB option is hidden for this lamp.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.label_change_to_rgb).visibility)
        dialog.findViewById<View>(R.id.label_edit_name).performClick()
        val rename = sheet<EditNameDialogFragment>(screen)
        // Waits for the current name first, so the text typed next is not replaced when the dialog
        // fills in the field.
        waitUntil("the lamp's name filled in") { rename.view<EditText>(R.id.et_device_name).text.toString() == lamp.getDisplayName(screen) }
        rename.view<EditText>(R.id.et_device_name).setText("Porch")
        rename.view<View>(R.id.btn_change_name).performClick()

        // The new name must reach the lamp device over the mesh, not only the app's storage.
        waitUntil("the lamp named over the mesh") { garden.lamps().first { it.meshId == 0x0202 }.name == "Porch" }
        waitUntil("the list shows the new name") { rows(list).any { name(it) == "Porch" } }
    }

    @Test
    fun removingLampsStartsTheSearchForLampsAgainWhichListsTheLampsGone() {
        val (screen, list) = overview("lamps-remove@example.com")

        options(rows(list)[0]).findViewById<View>(R.id.label_remove_lamp).performClick()
        sheet<DeleteLampDialogFragment>(screen).view<View>(R.id.btn_cancel).performClick()
        layOut()
        // After cancel, nothing is queued to start from the screen.
        assertEquals(null, org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity())

        // Two of the three lamps were taken away to another garden.
        garden.lamps().filter { it.meshId != 0x0201 }.forEach { it.wiredTo(null, 0).joinNetwork("another-garden") }
        options(rows(list)[0]).findViewById<View>(R.id.label_remove_lamp).performClick()
        // Sync, unlike cancel, starts the search for lamps.
        sheet<DeleteLampDialogFragment>(screen).view<View>(R.id.btn_sync).performClick()
        val search = nextStarted(screen)
        assertOpens(SmartLampAddActivity::class.java, search)
        val add: SmartLampAddActivity = open(search)
        // Two rows are expected: 0x0202 and 0x0203, now on another network, are the lamps no
        // longer found.
        waitUntil("the lamps no longer found listed", timeoutMs = 60_000) {
            layOut()
            (add.supportFragmentManager.fragments.lastOrNull() as? ConfirmationSmartLampFragment)
                ?.view?.findViewById<RecyclerView>(R.id.rv_smart_lamps)?.adapter?.itemCount == 2
        }
        val confirmation = add.supportFragmentManager.fragments.last().requireView()
        // The expected title is the plural for 2, with 2 as its format argument.
        assertEquals(add.resources.getQuantityString(R.plurals.plurals_smart_lamps_removed, 2, 2), confirmation.findViewById<TextView>(R.id.label_title).text.toString())
        // The subtitle is compared as literal English text, so it follows the default resources.
        assertEquals("The Smart Lamps listed have been removed from this garden.", confirmation.findViewById<TextView>(R.id.label_subtitle).text.toString())
    }

    @Test
    fun aNameLongerThanALampHoldsIsNotSent() {
        val (screen, list) = overview("lamps-long-name@example.com")
        // The device's name is read before the rename so that it can be compared afterwards.
        val lamp = garden.lamps().first { it.meshId == 0x0202 }
        val before = lamp.name

        options(rowShowing(rows(list), storedLamp(0x0202)!!.getDisplayName(screen))!!)
            .findViewById<View>(R.id.label_edit_name).performClick()
        val rename = sheet<EditNameDialogFragment>(screen)
        // This name is 23 characters; the lamp's name must stay as it was.
        rename.view<EditText>(R.id.et_device_name).setText("Lamp by the garden pond")
        rename.view<View>(R.id.btn_change_name).performClick()
        layOut()
        // sync lets anything already sent reach the garden before the name is compared, so an
        // unchanged name means nothing was applied.
        garden.sync()

        assertEquals(before, lamp.name)
    }

    @Test
    fun aLampDialogOpenWhenThePhoneTurnsCloses() {
        val detail = gardenDetail("lamps-turn@example.com")
        click(detail, R.id.action_open_smart_lamps)
        // A controller is used so that the activity can be recreated as on a turn of the phone.
        val controller = controller<SmartLampOverviewActivity>(nextStarted(detail))
        for (option in listOf(R.id.label_edit_name, R.id.label_remove_lamp)) {
            // Read from controller.get() on each pass, because the recreate swaps in a new
            // activity and list.
            val list = controller.get().findViewById<RecyclerView>(R.id.rv_smart_lamps)
            waitUntil("the garden's three lamps") { rows(list).size == 3 }
            options(rows(list)[0]).findViewById<View>(option).performClick()
            // Waits until the chosen option's dialog is showing before the turn.
            sheet<DialogFragment>(controller.get())
            // rebuilt without its callback, the dialog closes; the next one opens after the turn
            val screen = controller.recreate().get()
            layOut()
            // No dialog fragment is left after the recreate.
            assertEquals(emptyList<Fragment>(), screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>())
        }
    }
}
