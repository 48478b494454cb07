package nl.zenrivex.inliteapp.presentation.ui.motion_detector

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.AppStartTest
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The add screen's steps as a user takes them, with a new detector powered near the phone: its
 * light flashes, set up, [name], [minutes], the hub's zone [zone] on, done. Returns once the
 * screen has ended with success and is gone, as the phone removes a finished screen.
 */
fun AppStartTest.addDetector(screen: ActivityController<AddMotionDetectorActivity>, name: String, minutes: String, zone: Int) {
    val add = screen.get()
    click(add, R.id.btn_confirm_light_flashes)
    waitUntil("the detector found", 60_000) { layOut(); add.requireViewById<View>(R.id.btn_set_up_motion_detector).isShown }
    click(add, R.id.btn_set_up_motion_detector)

    type(add, R.id.et_motion_detector_name, name)
    click(add, R.id.btn_next)
    layOut()
    type(add, R.id.et_motion_detector_duration, minutes)
    click(add, R.id.btn_next)

    val hubs = add.requireViewById<RecyclerView>(R.id.rcv_motion_detector_light_zones)
    waitUntil("the hub's zones listed") { layOut(); hubs.findViewHolderForAdapterPosition(0) != null }
    val zones = hubs.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<RecyclerView>(R.id.rcv_light_zones)
    waitUntil("the zones of the hub") { layOut(); zones.findViewHolderForAdapterPosition(zone) != null }
    zones.findViewHolderForAdapterPosition(zone)!!.itemView.requireViewById<SwitchCompat>(R.id.sw_enabled).performClick()
    click(add, R.id.btn_done)

    waitUntil("the add screen done", 30_000) { layOut(); add.isFinishing }
    assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
    screen.pause().stop().destroy()
}
