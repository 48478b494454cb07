package nl.zenrivex.inliteapp.presentation.ui.routine

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.domain.model.LightZone
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.presentation.ui.routine.days.RoutineDaysDialog
import nl.zenrivex.inliteapp.presentation.views.RangeSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standins.devices.SmartHubDevice

/** A time routine added, edited and removed, its days, and the hubs' acknowledgements. */
class ManageRoutineActivityTest : RoutineGardenTest() {

    /**
     * Keeps only the hubs among the garden's stored devices and flattens their light zones in
     * stored order; the two-hub test relies on that order.
     */
    private fun storedZones(): List<LightZone> = runBlocking { devices.getAllInGardenSuspended(gardenId) }
        .map { it.concrete }.filterIsInstance<SmartHub>().flatMap { it.lightZones }

    /** The routine types, opened with the intent the routines tab builds. */
    private fun openTypes(): RoutineTypesActivity =
        open(Intent(app, RoutineTypesActivity::class.java).putExtra("days_compatible", true))

    /** What the routine types started for the routine picked last, and its screen. */
    private lateinit var picked: Intent
    /**
     * Set by newEveningRoutine; the controller is kept so that the screen can be recreated later.
     */
    private lateinit var pickedScreen: ActivityController<ManageRoutineActivity>

    /** The Evening routine (type 5) picked from the types; its screen for a new routine. */
    private fun newEveningRoutine(types: RoutineTypesActivity): ManageRoutineActivity {
        val list = types.findViewById<RecyclerView>(R.id.routines)
        // The test waits because the fourth row may not be bound right after the screen opens.
        waitUntil("the routine types") { idle(); list.findViewHolderForAdapterPosition(3) != null }
        row(list, 3).performClick()
        val started = shadowOf(types).nextStartedActivityForResult
        // The types screen starts a new routine with request code 10, and the same intent is later
        // used to send the result back.
        assertEquals(10, started.requestCode)
        picked = started.intent
        pickedScreen = controller(picked)
        return pickedScreen.get()
    }

    /**
     * The add fragment is found by its class name as tag, and its root view serves as the add
     * button.
     */
    private fun addButton(screen: ManageRoutineActivity): View =
        screen.supportFragmentManager.findFragmentByTag(AddRoutineFragment::class.java.name)!!.requireView()

    private fun touch(bar: View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        // A single-pointer event at mid-height of the bar, with its down time and event time both
        // set to now; recycle returns it to the pool.
        val event = MotionEvent.obtain(now, now, action, x, bar.height / 2f, 0)
        bar.onTouchEvent(event)
        event.recycle()
    }

    @Test
    fun anEveningRoutineFromTheRoutinesTabIsSetOnTheHub() {
        gardenWithHub("routine-add@example.com")
        val tab = openRoutinesTab()
        row(refreshedRoutines(tab, rows = 1), 0).findViewById<View>(R.id.add_first_routine).performClick()
        val types: RoutineTypesActivity = open(shadowOf(tab).nextStartedActivity)
        val screen = newEveningRoutine(types)
        assertEquals(types.getString(R.string.sunset_customizable), screen.findViewById<TextView>(R.id.toolbar_title).text.toString())

        type(screen, R.id.routine_name, "Terrace")
        row(zoneRows(screen, 3), 0).findViewById<View>(R.id.on).performClick()
        // The from-thumb is dragged a quarter along the evening bar (16:00 to 04:00): 19:00.
        val bar = screen.findViewById<RangeSeekBar<*>>(R.id.time_range_seekbar)
        // The track is taken as inset 16dp on each side, and x maps 0 to 1 onto it: a 400px bar at
        // density 1 gives x(0.25) = 16 + 0.25 × 368 = 108.
        val pad = (16 * screen.resources.displayMetrics.density).toInt()
        fun x(position: Double) = (pad + position * (bar.width - 2 * pad)).toFloat()
        touch(bar, MotionEvent.ACTION_DOWN, x(0.0))
        touch(bar, MotionEvent.ACTION_MOVE, x(0.25))
        touch(bar, MotionEvent.ACTION_UP, x(0.25))
        addButton(screen).performClick()
        closeAcknowledgements()

        val timer = hub.timers.single()
        assertEquals("Terrace", timer.name)
        // The outlet mask has one bit per output, so zone output 2 gives 1 shl 2 = 4.
        assertEquals(1 shl storedZones()[0].outputId.toInt(), timer.outletMask)
        // Only the from-thumb moved, so the off time stays at the bar's end, 04:00.
        assertEquals(listOf(19, 0, 4, 0), listOf(timer.hourOn, timer.minuteOn, timer.hourOff, timer.minuteOff))
        // No days were chosen, and 0x7F sets all seven low bits.
        assertEquals(0x7F, timer.daysOnMask)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        waitUntil("the garden saved on the server") {
            hosts.mainApi().garden(gardenId)!!.getAsJsonArray("transformers")
                .any { it.asJsonObject.get("deviceId").asInt == hub.meshId }
        }
        // Handing OK back, as the routine screen's result would, must close the types screen too.
        shadowOf(types).receiveResult(picked, Activity.RESULT_OK, null)
        assertTrue(types.isFinishing)
    }

    @Test
    fun aRoutineIsEditedAndRemovedOnTheHubThatHoldsIt() {
        gardenWithHub("routine-edit@example.com")
        timerOnHub("Evening")
        val tab = openRoutinesTab()
        row(refreshedRoutines(tab, rows = 2), 0).findViewById<View>(R.id.item_view).performClick()
        val editIntent = shadowOf(tab).nextStartedActivityForResult
        // The routines tab opens an existing routine for editing with request code 90.
        assertEquals(90, editIntent.requestCode)

        val edit: ManageRoutineActivity = open(editIntent.intent)
        assertEquals("Evening", edit.findViewById<TextView>(R.id.routine_name).text.toString())
        val zones = zoneRows(edit, 3)
        assertTrue(row(zones, 0).findViewById<android.widget.Switch>(R.id.on).isChecked)
        type(edit, R.id.routine_name, "Late evening")
        click(edit, R.id.edit_routine)
        closeAcknowledgements()
        assertEquals(listOf("Late evening"), hub.timers.map { it.name })
        // With a single timer this reads [hourOn, hourOff]: the edit changed only the name.
        assertEquals(listOf(17, 22), hub.timers.map { it.hourOn } + hub.timers.map { it.hourOff })
        assertTrue(edit.isFinishing)

        val remove: ManageRoutineActivity = open(editIntent.intent)
        click(remove, R.id.remove_routine)
        closeAcknowledgements()
        assertEquals(emptyList<SmartHubDevice.RtcTimer>(), hub.timers)
        // The app's own list of active routines is emptied as well.
        assertEquals(emptyList<Any>(), timersInApp())
        assertTrue(remove.isFinishing)
    }

    @Test
    fun theChosenDaysGoIntoTheTimer() {
        gardenWithHub("routine-days@example.com")
        val screen = newEveningRoutine(openTypes())
        val days = screen.findViewById<TextView>(R.id.action_change_day)
        assertEquals(View.VISIBLE, days.visibility)
        assertEquals(screen.getString(R.string.routines_set_days_all_days), days.text.toString())

        days.performClick()
        // Lets the sheet's fragment transaction run so that it can be found by its tag.
        idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("RoutineDaysDialog") as RoutineDaysDialog
        val list = sheet.requireDialog().findViewById<RecyclerView>(R.id.list_days)
        waitUntil("the days") { idle(); list.adapter?.itemCount == 7 }
        // Monday first: Saturday and Sunday off.
        for (day in listOf(5, 6)) {
            // The sheet may not bind all seven rows at once, so the test scrolls to each of the
            // two rows first.
            list.scrollToPosition(day)
            waitUntil("day $day") { idle(); list.findViewHolderForAdapterPosition(day) != null }
            (row(list, day) as ViewGroup).getChildAt(0).performClick()
            idle()
        }
        sheet.requireDialog().findViewById<View>(R.id.action_save).performClick()
        idle()
        assertEquals(screen.getString(R.string.routines_set_days_weekdays), days.text.toString())

        type(screen, R.id.routine_name, "Workdays")
        row(zoneRows(screen, 3), 1).findViewById<View>(R.id.on).performClick()
        addButton(screen).performClick()
        closeAcknowledgements()
        // 0x3E sets bits 1 to 5 and clears bits 0 and 6, so the two days switched off land at the
        // ends of the mask.
        assertEquals(0x3E, hub.timers.single().daysOnMask)
    }

    // ---- rules and error paths -----------------------------------------------------------------

    @Test
    fun aHubThatDoesNotAnswerFailsAndTheScreenStaysOpen() {
        val far = SmartHubDevice(0x0102, SmartHubDevice.Type.SMART_HUB_150, 40, 3)
        gardenWithHub("routine-timeout@example.com", SmartHubDevice(0x0101, SmartHubDevice.Type.SMART_HUB_150, 40, 3), far)
        // After setup the second hub moves to another network; the app still lists its zones, but
        // it cannot receive the timer.
        far.joinNetwork("another-garden")
        val screen = newEveningRoutine(openTypes())
        type(screen, R.id.routine_name, "Both hubs")
        val zones = zoneRows(screen, 6)
        // Zone rows follow the storedZones order, so the index of each hub's first zone is its
        // row.
        val rowOfFar = storedZones().indexOfFirst { it.deviceId == far.meshId }
        val rowOfNear = storedZones().indexOfFirst { it.deviceId == hub.meshId }
        row(zones, rowOfNear).findViewById<View>(R.id.on).performClick()
        row(zones, rowOfFar).findViewById<View>(R.id.on).performClick()
        addButton(screen).performClick()

        // The dialog stays open until the silent hub times out, for at most the 30 seconds allowed
        // in closeAcknowledgements.
        val dialog = closeAcknowledgements()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("Both hubs"), hub.timers.map { it.name })
        assertEquals(emptyList<SmartHubDevice.RtcTimer>(), far.timers)
        assertFalse(screen.isFinishing)
        // When one hub fails the screen stays open and sets no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    @Test
    fun withoutANameNothingIsSent() {
        gardenWithHub("routine-noname@example.com")
        val screen = newEveningRoutine(openTypes())
        row(zoneRows(screen, 3), 0).findViewById<View>(R.id.on).performClick()
        addButton(screen).performClick()
        idle()

        val nameTitle = screen.supportFragmentManager.findFragmentByTag(RoutineNameFragment::class.java.name)!!
            .requireView().findViewById<TextView>(R.id.title)
        assertEquals(screen.getString(R.string.name_required), nameTitle.text.toString())
        // readable on the red header
        assertNotEquals(screen.getColor(R.color.destructive), nameTitle.currentTextColor)
        // No acknowledgement dialog opens, and the hub gets no timer.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(emptyList<SmartHubDevice.RtcTimer>(), hub.timers)
    }

    @Test
    fun theDaysOpenWhenThePhoneTurnsClose() {
        gardenWithHub("routine-turn@example.com")
        val screen = newEveningRoutine(openTypes())
        screen.findViewById<View>(R.id.action_change_day).performClick()
        idle()
        assertTrue(screen.supportFragmentManager.findFragmentByTag("RoutineDaysDialog") is RoutineDaysDialog)
        // rebuilt without its listener, the sheet closes
        val turned = pickedScreen.recreate().get()
        idle()
        assertNull(turned.supportFragmentManager.findFragmentByTag("RoutineDaysDialog"))
    }
}
