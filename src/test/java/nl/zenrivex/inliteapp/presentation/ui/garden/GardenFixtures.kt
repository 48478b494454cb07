package nl.zenrivex.inliteapp.presentation.ui.garden

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.garden.detail.GardenDetailActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

private fun AppStartTest.post(path: String, token: String, body: JsonObject): JsonObject {
    // The token goes in the Authorization header as given, and the call blocks the test thread
    // until the reply arrives.
    val request = Request.Builder().url(AppStartTest.hosts.mainApi().url() + path).header("Authorization", token)
        .post(body.toString().toRequestBody("application/json".toMediaType())).build()
    OkHttpClient().newCall(request).execute().use {
        // Any non-2xx reply fails the test with the path and code, e.g. "POST garden: 401".
        check(it.isSuccessful) { "POST $path: ${it.code}" }
        // A successful reply must have a body holding a JSON object; a fresh Gson parses it.
        return Gson().fromJson(it.body!!.string(), JsonObject::class.java)
    }
}

/** Another garden of the account behind [token], added from another phone; returns its id. */
fun AppStartTest.gardenOnServer(token: String, name: String, password: String = "garden-password"): String =
    post("garden", token, JsonObject().apply {
        addProperty("name", name)
        addProperty("password", password)
        // A new garden starts with an empty array for each device kind.
        add("transformers", JsonArray())
        add("smartLamps", JsonArray())
        add("smartExtenders", JsonArray())
        add("smartMoves", JsonArray())
    }).get("_id").asString

/** Joins the garden of a share [key] with the account behind [token] (another phone); returns the garden's name. */
fun AppStartTest.joinOnServer(token: String, key: String): String =
    post("garden/join", token, JsonObject().apply { addProperty("key", key) }).get("name").asString

/** Logged in on this phone, Home's gardens loaded, and the garden named [name] opened from the settings tab. */
fun AppStartTest.openGardenFromSettings(email: String, name: String): GardenDetailActivity {
    logInThroughApp(email)
    syncGardensAsHomeDoes()
    val tab = openSettingsTab()
    val list = tab.requireViewById<RecyclerView>(R.id.list_gardens)
    // Polls until the list has a row with the name, since rows appear only after the synced
    // gardens are bound.
    waitUntil("the garden rows") { list.childCount > 0 && (0 until list.childCount).any { row(list, it) == name } }
    (0 until list.childCount).first { row(list, it) == name }.let { list.getChildAt(it).performClick() }
    val intent: Intent = nextStarted(tab as Activity)
    // Asserts the click's intent targets GardenDetailActivity before building the screen from it.
    assertOpensDetail(intent)
    return open(intent)
}

private fun row(list: RecyclerView, i: Int) = list.getChildAt(i).requireViewById<TextView>(R.id.tv_garden_name).text.toString()

private fun AppStartTest.assertOpensDetail(intent: Intent) = assertOpens(GardenDetailActivity::class.java, intent)
