package nl.zenrivex.inliteapp.presentation.ui.home.routines

import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.routine.RoutineGardenTest
import nl.zenrivex.inliteapp.presentation.ui.routine.RoutineTypesActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J31: the routines tab asks the hubs for their timers and accessories, lists them and uploads them. */
class RoutinesFragmentTest : RoutineGardenTest() {

    @Test
    fun pullToRefreshListsTheHubsTimersAndUploadsThem() {
        gardenWithHub("routines-list@example.com")
        timerOnHub("Evening")
        val tab = openRoutinesTab()

        val list = refreshedRoutines(tab, rows = 2)

        assertEquals("Evening", row(list, 0).findViewById<TextView>(R.id.routine_name).text.toString())
        assertEquals(tab.getString(R.string.light_zones_from_until, "17:00", "22:00"), row(list, 0).findViewById<TextView>(R.id.time).text.toString())
        assertEquals(listOf("Evening"), timersInApp().map { it.name })
        // The uploads: another phone that knows the hub now sees its timers and (no) accessories.
        val hubJson = otherPhoneReadsTheHub()
        assertEquals("Evening", hubJson.getAsJsonArray("rtcTimers")[0].asJsonObject.get("name").asString)
        assertEquals(0, hubJson.getAsJsonArray("accessories").size())

        row(list, 1).findViewById<TextView>(R.id.add_routine).performClick()
        val types = shadowOf(tab).nextStartedActivity
        assertEquals(RoutineTypesActivity::class.java.name, types.component!!.className)
        assertTrue(types.getBooleanExtra("days_compatible", false))
    }

    private fun otherPhoneReadsTheHub(): JsonObject {
        val body = JsonObject().apply {
            addProperty("name", "Back garden")
            addProperty("password", "garden-password")
            add("transformers", JsonArray().apply { add(JsonObject().apply { addProperty("deviceId", hub.meshId) }) })
        }
        val request = Request.Builder().url(hosts.mainApi().url() + "garden/" + gardenId)
            .put(body.toString().toRequestBody("application/json".toMediaType()))
            .header("Authorization", token).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) }
        return hosts.mainApi().garden(gardenId)!!.getAsJsonArray("transformers")[0].asJsonObject
    }
}
