/*
 * Drives the hub screens on a garden installed for the test. The overview activity opens with the
 * active garden's id, lists the hub and offers add while connected. Tapping the hub's row starts
 * the detail with the hub's device id. The detail's rename dialog is then filled in, and the new
 * name is checked in turn in the device repository, on the detail screen and on the hub itself.
 * The garden field is set inside the test and uninstalled after it, so each test starts from a
 * fresh installation.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_hub

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.dialog.edit.device.EditNameDialogFragment
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.detail.SmartHubDetailActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.SmartHubDiscoverActivity
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.overview.SmartHubOverviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import standins.devices.StandInGarden

/** The garden's smart hubs, a hub's detail, and renaming it. */
class SmartHubOverviewTest : AppStartTest() {

    private lateinit var garden: StandInGarden

    /**
     * JUnit runs this even when the test fails, so the installed garden never carries over to the
     * next test.
     */
    @After
    fun uninstallGarden() {
        garden.uninstall()
    }

    @Test
    fun listsTheHubOpensItsDetailAndRenamesIt() {
        allowBridgeDetection()
        garden = StandInGarden.install(app)
        garden.hub().name = "Smart Hub 1"
        // Read before any screen opens, so its deviceId can be compared with the extra that the
        // row click puts in the detail intent.
        val stored = hubInGarden(garden)
        // The same id serves as the overview's garden_id extra and as the garden key of the
        // repository lookup at the end.
        val gardenId = GlobalContext.get().get<SmartGardenRepository>().getActiveGardenId()
        // As GardenDetailActivity opens it.
        val overview: SmartHubOverviewActivity =
            open(Intent(app, SmartHubOverviewActivity::class.java).putExtra("garden_id", gardenId))
        val list = overview.requireViewById<RecyclerView>(R.id.rv_smart_lamps)
        // layOut runs on each poll so that rows bound since the last check are laid out before
        // position 0 is looked up.
        waitUntil("the hub listed") { layOut(); list.findViewHolderForAdapterPosition(0) != null }
        // Add is only expected once the connection reaches the screen, so this waits instead of
        // asserting at once.
        waitUntil("add shown while connected") { overview.requireViewById<View>(R.id.action_add).visibility == View.VISIBLE }
        click(overview, R.id.action_add)
        // Only the started intent's target is checked; the discover screen itself is never opened.
        assertOpens(SmartHubDiscoverActivity::class.java, nextStarted(overview))

        list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.root_view).performClick()
        val detailIntent = nextStarted(overview)
        // getIntExtra falls back to 0, so a missing extra fails unless the stored hub's id is 0.
        assertEquals(stored.deviceId, detailIntent.getIntExtra("smart_hub_id", 0))
        val detail: SmartHubDetailActivity = open(detailIntent)
        waitUntil("the hub shown") { shows(detail, "Smart Hub 1") }

        click(detail, R.id.action_change_name)
        // The cast throws if no fragment is under the tag yet, so the click must have shown the
        // dialog by now.
        val dialog = detail.supportFragmentManager.findFragmentByTag(EditNameDialogFragment.TAG) as DialogFragment
        val view = dialog.requireView()
        view.requireViewById<EditText>(R.id.et_device_name).setText("Terrace hub")
        view.requireViewById<View>(R.id.btn_change_name).performClick()

        val devices = GlobalContext.get().get<DefaultDeviceInfoEventRepository>()
        // Reads the stored record back and takes its concrete model as a SmartHub; the name must
        // match exactly.
        waitUntil("the new name stored") {
            (runBlocking { devices.findByIdSuspended(gardenId, stored.deviceId) }?.concrete as SmartHub).name == "Terrace hub"
        }
        waitUntil("the new name shown") { shows(detail, "Terrace hub") }
        // Last, the name must reach the hub device in the garden, not only the app's storage and
        // screen.
        waitUntil("the hub renamed") { garden.hub().name == "Terrace hub" }
    }
}
