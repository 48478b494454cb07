/*
 * Shows a full-height bottom sheet for one light zone, identified by the smart hub and output ids
 * in the fragment arguments, with a zone on/off switch, a group intensity slider and a list of
 * that zone's lamps. The view model is set up in onCreate, and onCreateDialog then inflates the
 * binding and observes its LiveData, so every view update is driven by those observers. User
 * actions go back to the view model, or open a capability sheet for the whole group or one lamp.
 * Toggling a lamp pauses list refreshes for five seconds, tracked by disableUiUpdates and
 * uiUpdateJob.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.overview

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.BottomSheetFragmentSmartLightsOverviewBinding
import nl.zenrivex.inliteapp.domain.model.Capability
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgb.RgbBottomSheetFragment
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgbwi.RgbwiBottomSheetFragment
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.white.WhiteOnlyBottomSheetFragment
import nl.zenrivex.inliteapp.presentation.ui.uimodel.SmartLampBottomSheetOverviewUiModel
import nl.zenrivex.inliteapp.presentation.views.DividerItemDecoration
import nl.zenrivex.inliteapp.utils.ext.setOnProgressDebounceListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmartLampsOverviewBottomSheetFragment :
    BottomSheetDialogFragment(),
    SmartLampBottomSheetOverviewAdapter.SmartLampClickListener,
    View.OnClickListener {

    /**
     * Assigned in onCreateDialog; anything that reads it, including snackBar, must run after that.
     */
    private lateinit var binding: BottomSheetFragmentSmartLightsOverviewBinding

    private val smartLightsAdapter = SmartLampBottomSheetOverviewAdapter(this)
    private val viewModel by viewModel<SmartLampsOverviewBottomSheetViewModel>()

    /**
     * Lazy so binding.root is only read on first show, which happens from click handlers after the
     * binding exists. Its action routes to onClick, which turns the zone on.
     */
    private val snackBar by lazy {
        val snack = Snackbar.make(binding.root, getString(R.string.light_zone_is_off), Snackbar.LENGTH_SHORT)
        snack.setAction(getString(R.string.button_turn_on), this)
    }

    /**
     * While true, list emissions from the view model are dropped rather than queued, so the list
     * shows the next emission after the pause ends.
     */
    var disableUiUpdates = false
    var uiUpdateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)

        // requireArguments throws if no arguments were set; a missing key reads as 0.
        val smartHubId = requireArguments().getInt("smart_hub_id")
        val outputId = requireArguments().getInt("output_id")
        viewModel.init(smartHubId, outputId)
        setupLiveData()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val inflater = LayoutInflater.from(requireContext())
        binding = BottomSheetFragmentSmartLightsOverviewBinding.inflate(inflater, null, false).also {
            it.lifecycleOwner = this
            it.viewModel = viewModel
            it.ivClose.setOnClickListener { dismiss() }
            it.rcvSmartLights.adapter = smartLightsAdapter
            it.rcvSmartLights.addItemDecoration(DividerItemDecoration(requireContext()))
        }
        // Each new capability replaces the click listener, so the group sheet always opens with
        // the latest value; while the zone is off, or its state is still unknown, the snackbar is
        // shown instead.
        viewModel.groupCapability.observe(this) { capability ->
            binding.layoutAdjustAllLights.setOnClickListener {
                if (viewModel.isLightZoneOn.value == true) {
                    openCapabilityFragment(null, capability)
                } else {
                    snackBar.show()
                }
            }
        }
        viewModel.lightZone.observe(this) {
            binding.ivLightZoneIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), it.iconResourceId))
            binding.lightZone = it
        }
        viewModel.isLightZoneOn.observe(this) {
            binding.swLightZone.isChecked = it
            binding.smartLightsOverviewSlider.isEnabled = it

            val colorRes = if (it) R.color.in_lite_white else R.color.disabled
            binding.smartLightsOverviewSlider.progressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), colorRes))

            // Only set while the zone is off.
            if (!it) {
                binding.holerSmartLightsOverviewSlider.setOnClickListener {
                    snackBar.show()
                }
            }
        }

        // Must come before the parent lookup below, because the bottom sheet container becomes
        // binding.root's parent only once the content view is set.
        dialog.setContentView(binding.root)
        val bottomSheet = binding.root.parent as View
        val mBehavior = BottomSheetBehavior.from(bottomSheet)
        // With skipCollapsed and the expanded state set on show, the sheet opens straight to full
        // height instead of stopping at the peek height.
        mBehavior.skipCollapsed = true
        dialog.setOnShowListener {
            setupFullHeight(bottomSheet)
            mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // A CompoundButton toggles itself before click listeners run, so isChecked already holds
        // the new state here.
        binding.swLightZone.setOnClickListener {
            viewModel.switchGroup(binding.swLightZone.isChecked)
        }
        // Intermediate positions go out with acknowledged = false and the final position with
        // acknowledged = true.
        binding.smartLightsOverviewSlider.setOnProgressDebounceListener(
            onSeek = {
                viewModel.setGroupIntensity(it, acknowledged = false)
            },
            onSeekEnd = {
                viewModel.setGroupIntensity(it, acknowledged = true)
            }
        )

        viewModel.smartLamps.observe(this) {
            when {
                !disableUiUpdates -> smartLightsAdapter.submitList(it)
            }
        }

        return dialog
    }

    private fun setupLiveData() {
    }

    private fun openCapabilityFragment(
        smartLampId: Int?,
        capability: Capability
    ) {
        // A when expression without else must cover every Capability, so a new capability needs a
        // branch here.
        val fragment = when (capability) {
            Capability.RgbAndWhite -> RgbwiBottomSheetFragment()
            Capability.White -> WhiteOnlyBottomSheetFragment()
            Capability.Rgb -> RgbBottomSheetFragment()
        }
        val data = Bundle()
        val smartHubId = requireArguments().getInt("smart_hub_id")
        val outputId = requireArguments().getInt("output_id")

        // A null id leaves the key out, so the capability sheet opens for the whole group;
        // onItemClick passes the lamp's deviceId.
        if (smartLampId != null) {
            data.putInt("smart_lamp_id", smartLampId)
        }
        data.putInt("smart_hub_id", smartHubId)
        data.putInt("output_id", outputId)
        fragment.arguments = data

        // Shown through the activity's fragment manager with no tag, so it is a separate sheet
        // rather than a child of this one.
        fragment.show(requireActivity().supportFragmentManager, null)
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onItemSwitch(
        smartLampBottomSheet: SmartLampBottomSheetOverviewUiModel,
        isOn: Boolean
    ) {
        // Pause list refreshes for a while so the toggled item isn't overwritten by stale data
        uiUpdateJob?.cancel()
        // Cancelling the previous job restarts the window: a toggle at 0 s and another at 3 s keep
        // updates off until 8 s, because the cancelled delay never reaches its reset line.
        uiUpdateJob = lifecycleScope.launch {
            disableUiUpdates = true
            delay(5000)
            disableUiUpdates = false
        }

        viewModel.switchSmartLamp(
            smartLampBottomSheet.smartLampId,
            isOn,
            smartLampBottomSheet.smartLamp.rgbwi
        )
    }

    override fun onItemClick(smartLampBottomSheet: SmartLampBottomSheetOverviewUiModel) {
        when {
            // Reachable lamps open their own capability sheet.
            smartLampBottomSheet.isReachable -> {
                openCapabilityFragment(
                    smartLampBottomSheet.smartLamp.deviceId,
                    smartLampBottomSheet.smartLamp.capability,
                )
            }
            else -> {
                // An unreachable lamp shows the snackbar when the zone is off or its state is not
                // yet known, and otherwise an unreachable toast.
                if (viewModel.isLightZoneOn.value != true) snackBar.show()
                else Toast.makeText(requireContext(), R.string.toast_smart_lamp_unreachable, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onClick(v: View) {
        // Called by the snackbar action; performClick toggles the switch and runs its listener, so
        // an off zone is switched on through switchGroup(true).
        binding.swLightZone.performClick()
    }
}
