/*
 * Shows a full-height bottom sheet where the user switches a lamp's white light on or off and sets
 * its brightness, forwarding each change to the view model. `onCreateDialog` builds the sheet,
 * reads either a lamp id or a hub and output id pair from the arguments, and calls
 * `viewModel.init` before observing `rgbwi`. Each emitted state is copied into the two switches
 * and the slider, and then the listeners are attached. The group switch and the white switch
 * mirror each other. Every change ends in `updateRgbwi`, which sends either `turnOff` or a
 * brightness update.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.white

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.BottomSheetCapabilityWhiteOnlyBinding
import nl.zenrivex.inliteapp.utils.ext.setOnProgressDebounceListener
import nl.zenrivex.inliteapp.utils.ext.setTrackTint
import nl.zenrivex.inliteapp.utils.mesh.domain.Rgbwi
import org.koin.androidx.viewmodel.ext.android.viewModel

class WhiteOnlyBottomSheetFragment : BottomSheetDialogFragment() {
    
    private lateinit var binding: BottomSheetCapabilityWhiteOnlyBinding
    
    private val viewModel by viewModel<WhiteOnlyBottomSheetViewModel>()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        
        // Inflate the layout
        binding = BottomSheetCapabilityWhiteOnlyBinding.inflate(LayoutInflater.from(requireContext()))
        // Needed so LiveData expressions in the layout follow this fragment's lifecycle and
        // refresh.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.ivBack.setOnClickListener { dismiss() }
        dialog.setContentView(binding.root)
        
        // Behavior setup
        val parent = binding.root.parent as View
        // The root's parent is the sheet container the dialog wraps around the content, so it
        // exists only after `setContentView`.
        val behavior = BottomSheetBehavior.from(parent)
        // With collapsing skipped, dragging down dismisses the sheet instead of stopping at a peek
        // height.
        behavior.skipCollapsed = true
        
        // Height and state are applied on show, when the container has layout params to change.
        dialog.setOnShowListener {
            setupFullHeight(parent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        
        // `getInt` yields 0 for a missing key, so 0 counts as no lamp. Arguments without
        // `smart_lamp_id` give null here.
        val smartLampId = arguments?.getInt("smart_lamp_id")?.takeIf { it != 0 }
        
        // Without a lamp id, the hub and output ids are passed instead
        val smartHubAndPortId = when (smartLampId) {
            // `requireArguments` throws if the fragment was created without an arguments bundle.
            null -> requireArguments().getInt("smart_hub_id") to requireArguments().getInt("output_id")
            else -> null
        }
        
        viewModel.init(smartLampId, smartHubAndPortId)
        
        // React to state changes
        viewModel.rgbwi.observe(this) { rgbwi ->
            
            binding.swGroup.isChecked = !rgbwi.isOff
            binding.swWhite.isChecked = rgbwi.isPremiumWhite
            binding.sliderWhiteLightBrightness.setProgress(rgbwi.whiteProgress)
            // Passing `false` only updates the slider's visibility and sends nothing back to the
            // view model.
            onSwitch(fromUser = false)
            // Listeners are attached after the first state has been written, so that initial write
            // does not trigger an update.
            setupListeners()
        }
        
        return dialog
    }
    
    private fun updateLabel(rgbwi: Rgbwi) {
        binding.labelRgbwi.text = rgbwi.getFormattedLabel()
    }
    
    private fun setupListeners() {
        binding.swWhite.setOnCheckedChangeListener(onSwitch)
        binding.swGroup.setOnCheckedChangeListener(onGroupSwitch)
        
        // Set the switch tint based on its state
        val inLiteWhite = ContextCompat.getColor(requireContext(), R.color.in_lite_white)
        val switchDisabled = ContextCompat.getColor(requireContext(), R.color.switch_disabled)
        val switchDisabledTransparent = ContextCompat.getColor(requireContext(), R.color.switch_disabled_transparent)
        
        binding.swWhite.setTrackTint(inLiteWhite, switchDisabled)
        binding.swGroup.setTrackTint(switchDisabledTransparent, switchDisabledTransparent)
        
        binding.sliderWhiteLightBrightness.setOnProgressDebounceListener(
            onSeek = { updateRgbwi(false) },
            onSeekEnd = { updateRgbwi(true) },
        )
    }
    
    /**
     * Clears the group switch's listener while setting it, so `onGroupSwitch` does not write back
     * to the white switch.
     */
    private val onSwitch: (CompoundButton, Boolean) -> Unit = { _: CompoundButton, _: Boolean ->
        binding.swGroup.setOnCheckedChangeListener(null)
        binding.swGroup.isChecked = !allOff
        binding.swGroup.setOnCheckedChangeListener(onGroupSwitch)
        onSwitch(true)
    }
    
    /**
     * Turning the group switch on or off sets the white switch to match, with its listener
     * detached to avoid a loop.
     */
    private val onGroupSwitch: (CompoundButton, Boolean) -> Unit = { _: CompoundButton, isChecked: Boolean ->
        binding.swWhite.setOnCheckedChangeListener(null)
        binding.swWhite.isChecked = isChecked
        binding.swWhite.setOnCheckedChangeListener(onSwitch)
        onSwitch(true)
    }
    
    /**
     * The off state comes only from the white switch.
     */
    private val allOff: Boolean
        get() = !binding.swWhite.isChecked
    
    private fun onSwitch(fromUser: Boolean) {
        // Show the slider only while white is on
        binding.sliderWhiteLightBrightness.visibility = if (isWhite) View.VISIBLE else View.GONE
        
        // Only user actions send an update, and they send it acknowledged.
        if (fromUser) updateRgbwi(true)
    }
    
    private val isWhite: Boolean
        get() = binding.swWhite.isChecked
    
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // `MATCH_PARENT` makes the expanded sheet fill the screen height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }
    
    private fun updateRgbwi(acknowledge: Boolean) {
        // `acknowledge` is false while the slider is being dragged and true at the end of a seek
        // or after a switch change.
        if (allOff) viewModel.turnOff(acknowledge)
        else {
            val progress = binding.sliderWhiteLightBrightness.getProgress()
            viewModel.updateWhiteOnly(progress, acknowledge)
        }
    }
}
