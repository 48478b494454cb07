package nl.zenrivex.inliteapp.presentation.ui.smart_bridge

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.domain.model.SmartBridge
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.delete.SmartBridgeDeleteDialogFragment
import nl.zenrivex.inliteapp.presentation.ui.smart_bridge.detail.SmartBridgeDetailActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowToast
import standins.StandIns

/**
 * The garden's smart-bridge screen (the intent GardenDetailActivity builds) for a garden
 * whose bridge was added earlier: it is logged in at the remote gateway, and the app stored it when
 * Home loaded the account's gardens. The screen shows it with its firmware and the voice-assistant
 * links; deleting it removes it from the remote gateway and from the phone.
 */
class SmartBridgeDetailTest : AppStartTest() {

    private val bridgeMeshId = 0x0501
    private lateinit var gardenId: String

    private val devices get() = GlobalContext.get().get<DefaultDeviceInfoEventRepository>()

    /** The account's garden with a bridge (firmware 20) logged in to the remote gateway, then this phone logged in. */
    private fun openDetail(email: String): SmartBridgeDetailActivity {
        val token = accountOnServer(email, "Back garden")
        gardenId = hosts.mainApi().user(email)!!.getAsJsonArray("gardens")[0].asJsonObject.get("_id").asString
        val request = Request.Builder().url(hosts.remoteGateway().url() + "smart-bridge/authorize").header("Authorization", token)
            .post(JsonObject().apply { addProperty("gardenId", gardenId) }.toString().toRequestBody("application/json".toMediaType())).build()
        val key = OkHttpClient().newCall(request).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java).get("key").asString }
        hosts.remoteGateway().registerBridge(key, "bridge-hw", bridgeMeshId, 20, 1.0, 12, 23, 1)

        logInThroughApp(email)
        syncGardensAsHomeDoes()
        return open(Intent(app, SmartBridgeDetailActivity::class.java).putExtra("garden_id", gardenId))
    }

    /** The screen with the bridge shown, and the delete dialog its delete action opens. */
    private fun deleteDialog(email: String): Pair<SmartBridgeDetailActivity, SmartBridgeDeleteDialogFragment> {
        val detail = openDetail(email)
        val info = detail.requireViewById<View>(R.id.layout_smart_bridge_info)
        waitUntil("the bridge shown") { layOut(); info.isShown }
        press(info.requireViewById(R.id.action_delete))
        return detail to detail.supportFragmentManager.findFragmentByTag(SmartBridgeDeleteDialogFragment.TAG) as SmartBridgeDeleteDialogFragment
    }

    private fun storedBridge() = runBlocking { devices.findByIdSuspended(gardenId, bridgeMeshId) }?.concrete as? SmartBridge

    /** The page the Google Home card opens. */
    private fun googleLink(detail: SmartBridgeDetailActivity): Uri {
        press(detail.requireViewById<View>(R.id.item_google).requireViewById(R.id.root_view))
        val intent = nextStarted(detail)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.data!!
    }

    @Test
    fun showsTheBridgeWithItsFirmwareAndHowToConnectTheVoiceAssistants() {
        val detail = openDetail("bridge-detail@example.com")
        val info = detail.requireViewById<View>(R.id.layout_smart_bridge_info)
        waitUntil("the bridge shown") { layOut(); info.isShown }
        assertEquals(detail.getString(R.string.software_version, "20"),
            info.requireViewById<TextView>(R.id.label_firmware_version).text.toString())
        assertFalse(detail.requireViewById<View>(R.id.action_add_smart_bridge).isShown)

        assertEquals(Uri.parse(detail.getString(R.string.smart_service_how_to_connect_google_url)), googleLink(detail))
    }

    @Test
    fun deletingTheBridgeRemovesItFromTheRemoteGatewayAndThePhone() {
        val (detail, dialog) = deleteDialog("bridge-delete@example.com")
        press(dialog.requireDialog().requireViewById(R.id.action_delete))

        waitUntil("the dialog closed") { layOut(); detail.supportFragmentManager.findFragmentByTag(SmartBridgeDeleteDialogFragment.TAG) == null }
        assertFalse(hosts.remoteGateway().hasBridge(gardenId))
        assertEquals(null, storedBridge())
        // Without a bridge the screen offers to add one, and the cards show what the assistants can do.
        waitUntil("the empty state") { layOut(); detail.requireViewById<View>(R.id.action_add_smart_bridge).isShown }
        assertEquals(Uri.parse(detail.getString(R.string.smart_service_see_functionalities_google_url)), googleLink(detail))
    }

    @Test
    fun offlineTheBridgeStaysAndTheDialogShowsTheFailure() {
        val (_, dialog) = deleteDialog("bridge-offline@example.com")
        hosts.stop()
        try {
            press(dialog.requireDialog().requireViewById(R.id.action_delete))
            waitUntil("the failure shown") { layOut(); ShadowToast.getLatestToast() != null }
            assertTrue(dialog.isAdded)
            assertNotNull(storedBridge())
        } finally {
            hosts = StandIns.start()
        }
    }
}
