/*
 * Shows a bottom sheet where the user toggles the days a routine timer runs on, and gives back the
 * chosen days through OnSaveListener. The day list is built once from rtcTimer, seeded into
 * RoutineDaysViewModel in onCreate, and every LiveData update is copied into the adapter. Item
 * taps go back through onItemClick to the view model. Save takes the current list, rotates it, and
 * hands a derived timer plus the on and off masks to the listener. The companion helpers turn day
 * bits 0-6 (bit 0 Sunday) into a short label.
 */
package nl.zenrivex.inliteapp.presentation.ui.routine.days

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.BitSet
import java.util.Collections
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.BottomSheetRoutineDaysBinding
import nl.zenrivex.inliteapp.domain.model.LightZone
import nl.zenrivex.inliteapp.domain.model.RTCTimer
import nl.zenrivex.inliteapp.presentation.adapters.RoutineDaysAdapter
import nl.zenrivex.inliteapp.presentation.ui.uimodel.RoutineDayUiModel
import nl.zenrivex.inliteapp.utils.ext.daysOffMask
import nl.zenrivex.inliteapp.utils.ext.daysOnMask
import nl.zenrivex.inliteapp.utils.ext.toRoutineDaysUiModel
import nl.zenrivex.inliteapp.utils.ext.toRtcTimer
import nl.zenrivex.inliteapp.utils.mesh.DataModelSender

/**
 * Bottom sheet for choosing the days a routine timer runs on. The result goes to listener on save
 * and is never written back to rtcTimer itself. The no-argument constructor is for the system,
 * which rebuilds the sheet without them.
 */
class RoutineDaysDialog(
    val rtcTimer: RTCTimer,
    val lightZones: List<LightZone>,
    val listener: OnSaveListener
) : BottomSheetDialogFragment(), RoutineDaysAdapter.RoutineDayClickListener {

    /**
     * Gives a whole-week timer, no light zones and a listener that does nothing, so a sheet
     * rebuilt this way can never report a save.
     */
    constructor() : this(RTCTimer.Builder().wholeWeekOn().build(), emptyList(), object : OnSaveListener {
        override fun onSave(daysOfTheWeekRTCTimer: RTCTimer, daysOnBitSet: BitSet, daysOffBitSet: BitSet) {}
    })

    private lateinit var binding: BottomSheetRoutineDaysBinding
    /**
     * The adapter is created along with the dialog and gets this dialog as its click listener, so
     * taps arrive in onItemClick.
     */
    private val adapter: RoutineDaysAdapter = RoutineDaysAdapter(
        this@RoutineDaysDialog
    )
    private val viewModel: RoutineDaysViewModel by viewModel()
    private val dataModelSender: DataModelSender by inject()

    /**
     * Computed once when the dialog is constructed, so the no-argument constructor yields the
     * whole-week days.
     */
    private val days: List<RoutineDayUiModel> = rtcTimer.toRoutineDaysUiModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilt this sheet without its callback, so it closes; the user opens it again.
        if (savedInstanceState != null) dismiss()
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialog
        )
        // initDays posts the list, so it reaches the observer on a later main-thread pass rather
        // than during onCreate.
        viewModel.initDays(days)
        viewModel.routineDays.observe(this) {
            // The view model flips selected on the same objects it holds, so copies keep the list
            // already given to the adapter from changing underneath it.
            adapter.submitList(it.map { it.copy() })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val inflater = LayoutInflater.from(requireContext())
        // The layout is inflated with no parent and set directly as the dialog content, so the
        // binding exists before the click handlers below use it.
        binding = BottomSheetRoutineDaysBinding.inflate(inflater, null, false)
        dialog.setContentView(binding.root)

        binding.actionSave.setOnClickListener {
            // With no list value yet, the tap does nothing and the sheet stays open.
            viewModel.routineDays.value?.let { it ->

                if (it.find { it.selected } == null) {
                    // With no day selected, the save is skipped and the sheet stays open.
                    return@let
                }

                // Rotate so the days line up with the daysOn/daysOff masks
                Collections.rotate(it, 1)
                // Rotating by 1 moves the last item to the front, e.g. [a, b, c] becomes [c, a,
                // b]; toRtcTimer and both mask helpers read this rotated order.
                listener.onSave(
                    it.toRtcTimer(rtcTimer),
                    it.daysOnMask(),
                    it.daysOffMask()
                )
                // Only reached after the listener has been called, so cancelled or empty
                // selections never close the sheet here.
                dismiss()
            }
        }
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.listDays.adapter = adapter
        return dialog
    }

    override fun onItemClick(item: RoutineDayUiModel) {
        // The view model's posted update returns through the observer in onCreate, which submits a
        // fresh copy to the adapter.
        viewModel.onRoutineDay(item)
    }

    interface OnSaveListener {
        fun onSave(daysOfTheWeekRTCTimer: RTCTimer, daysOnBitSet: BitSet, daysOffBitSet: BitSet)
    }

    companion object {
        /**
         * Reads bit i of the on-mask byte as BitSet index i. For example, mask 0b0011_1110 sets
         * indexes 1-5, giving Monday to Friday and the weekdays label.
         */
        @JvmStatic
        fun getDaysFromRtcTimer(rtcTimer: RTCTimer, context: Context): String {
            val daysOff = BitSet.valueOf(byteArrayOf(rtcTimer.daysOfWeekOffMask))
            val daysOn = BitSet.valueOf(byteArrayOf(rtcTimer.daysOfWeekOnMask))

            val monday = context.getString(R.string.routines_set_days_monday)
            val tuesday = context.getString(R.string.routines_set_days_tuesday)
            val wednesday = context.getString(R.string.routines_set_days_wednesday)
            val thursday = context.getString(R.string.routines_set_days_thursday)
            val saturday = context.getString(R.string.routines_set_days_saturday)
            val friday = context.getString(R.string.routines_set_days_friday)
            val sunday = context.getString(R.string.routines_set_days_sunday)

            // Names are added Monday first and Sunday last, which is the order the joined fallback
            // string shows.
            val days = mutableListOf<String>()

            // Bits 1-6 are Monday to Saturday, bit 0 is Sunday
            if (daysOn.get(1)) {
                days.add(monday)
            }

            if (daysOn.get(2)) {
                days.add(tuesday)
            }

            if (daysOn.get(3)) {
                days.add(wednesday)
            }

            if (daysOn.get(4)) {
                days.add(thursday)
            }

            if (daysOn.get(5)) {
                days.add(friday)
            }

            if (daysOn.get(6)) {
                days.add(saturday)
            }

            if (daysOn.get(0)) {
                days.add(sunday)
            }

            // Branches are tried in order: all seven, none, exactly Saturday and Sunday, five
            // without the weekend, otherwise a comma-separated list. For example, bits 0 and 6
            // give the weekends label, and bits 1 and 3 give the Monday and Wednesday names.
            return when {
                days.size == 7 -> {
                    context.getString(R.string.routines_set_days_all_days)
                }
                days.size == 0 -> {
                    context.getString(R.string.routines_select_days)
                }
                days.size == 2 && days.contains(saturday) && days.contains(sunday) -> {
                    context.getString(R.string.routines_set_days_weekends)
                }
                days.size == 5 && !days.contains(saturday) && !days.contains(sunday) -> {
                    context.getString(R.string.routines_set_days_weekdays)
                }
                else -> {
                    return days.joinToString()
                }
            }
        }

        fun getDaysFromBitsets(onByte: BitSet, offByte: BitSet, context: Context): String {
            val monday = context.getString(R.string.routines_set_days_monday)
            val tuesday = context.getString(R.string.routines_set_days_tuesday)
            val wednesday = context.getString(R.string.routines_set_days_wednesday)
            val thursday = context.getString(R.string.routines_set_days_thursday)
            val saturday = context.getString(R.string.routines_set_days_saturday)
            val friday = context.getString(R.string.routines_set_days_friday)
            val sunday = context.getString(R.string.routines_set_days_sunday)

            val days = mutableListOf<String>()

            if (onByte.get(1)) {
                days.add(monday)
            }

            if (onByte.get(2)) {
                days.add(tuesday)
            }

            if (onByte.get(3)) {
                days.add(wednesday)
            }

            if (onByte.get(4)) {
                days.add(thursday)
            }

            if (onByte.get(5)) {
                days.add(friday)
            }

            if (onByte.get(6)) {
                days.add(saturday)
            }

            if (onByte.get(0)) {
                days.add(sunday)
            }

            return when {
                days.size == 7 -> {
                    context.getString(R.string.routines_set_days_all_days)
                }
                days.size == 0 -> {
                    context.getString(R.string.routines_select_days)
                }
                days.size == 2 && days.contains(saturday) && days.contains(sunday) -> {
                    context.getString(R.string.routines_set_days_weekends)
                }
                days.size == 5 && !days.contains(saturday) && !days.contains(sunday) -> {
                    context.getString(R.string.routines_set_days_weekdays)
                }
                else -> {
                    return days.joinToString()
                }
            }
        }

    }
}
