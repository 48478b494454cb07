/*
 * Builds the screen for creating or editing a routine by stacking name, time, light-zone and
 * add-or-remove fragments into one container and acting as the host they read from and report to.
 * onCreate reads the intent first, because that step decides between add and remove mode, and it
 * finishes the activity when no extras are present. Fragments call toggleLightZone, which updates
 * the shared selectedLightZones list and then refreshStates, which enables the action button only
 * when the name and light-zone sections validate. A days dialog can replace the weekday timer, and
 * the activity keeps that result in daysOfTheWeekRTCTimer.
 */
package nl.zenrivex.inliteapp.presentation.ui.routine

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import java.util.BitSet
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.manager.RoutineManager
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.domain.model.LightZone
import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.domain.model.Routine
import nl.zenrivex.inliteapp.domain.model.RoutineType
import nl.zenrivex.inliteapp.presentation.ui.base.BaseHardwareActivity
import nl.zenrivex.inliteapp.presentation.ui.routine.days.RoutineDaysDialog
import nl.zenrivex.inliteapp.utils.LocalTimeHelper
import nl.zenrivex.inliteapp.utils.events.LightZoneModeUpdateEvent
import nl.zenrivex.inliteapp.utils.events.SetOutletModeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class ManageRoutineActivity : BaseHardwareActivity(), AddRoutineFragment.AddRoutineInterface {

    @JvmField
    @BindView(R.id.toolbar)
    var toolbar: Toolbar? = null

    @JvmField
    @BindView(R.id.nested_scroll_view)
    var nestedScrollView: NestedScrollView? = null

    @JvmField
    @BindView(R.id.line)
    var line: View? = null

    @JvmField
    @BindView(R.id.action_change_day)
    var actionChangeDays: TextView? = null

    @JvmField
    @BindView(R.id.change_days_border)
    var changeDaysBorder: View? = null

    /**
     * Found by object id in getRoutineItem. It is null for a new routine, in which case
     * routineType must be set for routineName and routineId to work.
     */
    override var routine: Routine? = null
        private set
    override var routineType: RoutineType? = null
        private set
    /**
     * Stays null until the days dialog is saved. The dialog then reopens from this value instead
     * of from the routine.
     */
    var daysOfTheWeekRTCTimer: RTCTimer? = null

    private var routineNameFragment: RoutineNameFragment? = null
    private var contentRoutineTimeFragment: ContentRoutineTimeFragment? = null
    private var selectLightZonesFragment: SelectLightZonesFragment? = null
    private var addRoutineFragment: AddRoutineFragment? = null
    private var removeRoutineFragment: RemoveRoutineFragment? = null

    /**
     * Turning a zone on appends it even if it is already present. Turning it off removes only one
     * occurrence.
     */
    override val selectedLightZones = ArrayList<LightZone>()

    private var scrolling = false
    /**
     * Chooses which action fragment addRemoveRoutineFragment adds, so it must be set by
     * getRoutineItem before that call.
     */
    private var removeVisible: Boolean = false

    private val gardenRepository: SmartGardenRepository by inject()

    /**
     * Gives an empty string when the name fragment does not exist yet or has no name.
     */
    val newRoutineName: String
        get() = if (routineNameFragment != null && routineNameFragment!!.name != null) routineNameFragment!!.name
        else ""

    override val routineName: String
        get() = if (routine == null) routineType!!.routineName else routine!!.name

    val routineId: Int
        get() = if (routine == null) routineType!!.routineId else routine!!.resolveRoutineType()

    /**
     * Reads from the time fragment, which exists only after onCreate has added it. Calling this
     * earlier throws.
     */
    override val startTime: LocalTimeHelper
        get() = contentRoutineTimeFragment!!.startTime

    override val endTime: LocalTimeHelper
        get() = contentRoutineTimeFragment!!.endTime

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_routine)
        // Binding must come before getRoutineItem, because that method sets the text and click
        // listener of actionChangeDays.
        ButterKnife.bind(this)
        getRoutineItem()
        // getRoutineItem calls finish() when the intent has no extras, so no fragments are added
        // in that case.
        if (isFinishing) return
        setToolbar()
        addNameRoutineFragment()
        addContentRoutineSliderFragment()
        addLightZonePickFragment()
        // Calls run in this order, and each fragment is added to the same holder in sequence:
        // name, time, light zones, then the action fragment.
        addRemoveRoutineFragment()
    }

    private fun addNameRoutineFragment() {
        routineNameFragment = RoutineNameFragment()
        addFragment(routineNameFragment!!)
    }

    private fun addContentRoutineSliderFragment() {
        contentRoutineTimeFragment = ContentRoutineTimeFragment.createInstance()
        addFragment(contentRoutineTimeFragment!!)
    }

    private fun addRemoveRoutineFragment() {
        if (removeVisible) {
            removeRoutineFragment = RemoveRoutineFragment()
            addFragment(removeRoutineFragment!!)

            // The days control is shown in either mode, but only when the caller passes
            // days_compatible as true.
            if (intent.getBooleanExtra("days_compatible", false)) {
                actionChangeDays?.visibility = View.VISIBLE
                changeDaysBorder?.visibility = View.VISIBLE
            }
        } else {
            addRoutineFragment = AddRoutineFragment()
            addFragment(addRoutineFragment!!)

            if (intent.getBooleanExtra("days_compatible", false)) {
                actionChangeDays?.visibility = View.VISIBLE
                changeDaysBorder?.visibility = View.VISIBLE
            }
        }
    }

    private fun getRoutineItem() {

        val activeGardenId = gardenRepository.getActiveGardenId()

        if (intent.extras != null) {
            val routineObjectId = intent.getStringExtra("routine_object_id")
            // A missing routine_object_id leaves routine null, which means a new routine is being
            // created.
            routine = if (routineObjectId == null) null else RoutineManager.getBy(activeGardenId).findByObjectId(routineObjectId)

            actionChangeDays?.let { action ->
                action.text = when {
                    // For an existing routine the label is built from the routine used as an
                    // RTCTimer. Otherwise it defaults to all days.
                    routine != null -> RoutineDaysDialog.getDaysFromRtcTimer(routine!! as RTCTimer, this)
                    else -> getString(R.string.routines_set_days_all_days)
                }
            }

            actionChangeDays?.setOnClickListener {
                // The dialog opens with the last saved days first, then the routine's own timer,
                // then a timer with the whole week on.
                RoutineDaysDialog(
                    daysOfTheWeekRTCTimer
                            ?: routine as RTCTimer?
                            ?: RTCTimer.Builder().wholeWeekOn().build(),
                    selectedLightZones,
                    object : RoutineDaysDialog.OnSaveListener {
                        override fun onSave(
                            daysOfTheWeekRTCTimer: RTCTimer, daysOnBitSet: BitSet,
                            daysOffBitSet: BitSet
                        ) {
                            this@ManageRoutineActivity.daysOfTheWeekRTCTimer = daysOfTheWeekRTCTimer

                            actionChangeDays?.let { action ->
                                action.text = RoutineDaysDialog.getDaysFromBitsets(
                                    daysOnBitSet,
                                    daysOffBitSet,
                                    this@ManageRoutineActivity
                                )
                            }
                        }
                    }).show(supportFragmentManager, "RoutineDaysDialog")
            }

            // Remove mode is the default whenever extras exist. When a routine_type is passed, the
            // ROUTINE_REMOVE extra overrides it and defaults to false.
            removeVisible = true

            if (intent.getParcelableExtra<Parcelable>("routine_type") != null) {
                routineType = intent.getParcelableExtra("routine_type")
                removeVisible = intent.getBooleanExtra(ROUTINE_REMOVE, false)
            }

        } else {
            Log.e(TAG, "ManageRoutineActivity needs a routine item")
            finish()
        }

    }

    private fun setToolbar() {
        setToolbarTitle(routineName)

        nestedScrollView!!.let {
            // Fades the divider line in and out to match the scroll position. At the top it fades
            // out. Once scrolled at least 10 px, with the line hidden and no fade-in running, it
            // fades in. For example, scrollY 5 leaves the line as it is.
            it.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY == 0) {
                    line!!.animate().setDuration(200).alpha(0f).start()
                } else if (!scrolling && line!!.alpha == 0f && scrollY >= 10) {
                    scrolling = true
                    line!!.animate().setDuration(200).alpha(1f).start()
                    // Keeps the flag set for the 200 ms of the fade so repeated scroll callbacks
                    // do not restart the animation.
                    Handler().postDelayed({ scrolling = false }, 200)
                }
            })
        }
    }

    private fun addLightZonePickFragment() {
        selectLightZonesFragment = SelectLightZonesFragment()
        addFragment(selectLightZonesFragment!!)
    }

    private fun addFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Every fragment goes into routine_holder tagged with its class name, so at most one
        // instance of each class is expected under that tag.
        transaction.add(R.id.routine_holder, fragment, fragment.javaClass.name)
        transaction.commit()
    }


    override fun toggleLightZone(lightZone: LightZone, on: Boolean) {
        if (on) {
            selectedLightZones.add(lightZone)
        } else {
            selectedLightZones.remove(lightZone)
        }
        // Validates without showing errors or scrolling, but rechecks the light-zone section
        // because the selection changed.
        refreshStates(false, false, true)
    }

    fun refreshStates(notify: Boolean, scroll: Boolean, updateLightZones: Boolean) {
        // Does nothing until the name and light-zone fragments report ready and an action fragment
        // exists. Calls made before that are dropped.
        if (routineNameFragment!!.isReady && selectLightZonesFragment!!.isReady && (addRoutineFragment != null || removeRoutineFragment != null)) {
            var nameIsValid = routineNameFragment!!.validate(notify)
            // Despite its name, this flag holds the light-zone section's validity. Without
            // updateLightZones it reuses the last marked result.
            var startTimeIsValid = !selectLightZonesFragment!!.markedInvalid()
            if (updateLightZones) {
                startTimeIsValid = selectLightZonesFragment!!.validate(notify)
                if (selectLightZonesFragment!!.markedInvalid()) {
                    // If the section is still marked invalid, it validates again with notify set
                    // to true so the error is shown even when the caller passed false.
                    startTimeIsValid = selectLightZonesFragment!!.validate(true)
                }
            }
            if (addRoutineFragment != null) {
                // The button is enabled only when both sections are valid. For example, a valid
                // name with an invalid zone selection leaves it disabled.
                addRoutineFragment!!.setButtonEnabled(nameIsValid && startTimeIsValid)
            }
            if (removeRoutineFragment != null) {
                removeRoutineFragment!!.setButtonEnabled(nameIsValid && startTimeIsValid)
            }
            if (scroll) {
                if (!nameIsValid) {
                    // Scrolls to the first invalid section, with the name taking precedence.
                    // Posting defers the scroll until queued layout work has run.
                    nestedScrollView!!.post { nestedScrollView!!.smoothScrollTo(0, routineNameFragment!!.titleView.top) }
                } else if (!startTimeIsValid) {
                    nestedScrollView!!.post {
                        nestedScrollView!!.smoothScrollTo(
                            0,
                            selectLightZonesFragment!!.titleView.top
                        )
                    }
                }
            }
        }
    }

    @OnClick(R.id.action_back)
    fun back() {
        onBackPressed()
    }

    // ----------------
    // EVENT BUS
    // ----------------

    override fun onStart() {
        super.onStart()
        // The activity is registered only between onStart and onStop, so bus events arrive only
        // while it is started. The subscriber methods below run on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lineModeChanged(setOutletModeEvent: SetOutletModeEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lineModeUpdated(lineModeUpdateEvent: LightZoneModeUpdateEvent) {
    }

    companion object {
        private const val TAG = "RoutineAc"
        const val ROUTINE_UPDATED = 90
        /**
         * Intent extra key that getRoutineItem reads to decide remove mode when a routine_type is
         * passed.
         */
        const val ROUTINE_REMOVE = "ROUTINE_REMOVE"
    }
}
