/*
 * Shows a full-screen bottom sheet for controlling a lamp's colour output and passes user changes
 * to RgbBottomSheetViewModel. onCreateDialog inflates the layout, gives the view model either the
 * lamp id or the hub and output ids, and then observes its state. Each rgbwi emission sets the
 * switches, slider and picker, refreshes visibility and tints through onSwitch, and attaches the
 * listeners. From then on, switch toggles go through switchOnOff to on/off commands, while picker
 * and slider changes go through updateRgbwi to updateAll. The two switches are kept in step by
 * removing the other switch's listener while setting it.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgb

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.BottomSheetCapabilityRgbBinding
import nl.zenrivex.inliteapp.domain.model.local.Preset
import nl.zenrivex.inliteapp.presentation.adapters.PresetAdapter
import nl.zenrivex.inliteapp.utils.ext.adjustAlpha
import nl.zenrivex.inliteapp.utils.ext.setOnProgressDebounceListener
import nl.zenrivex.inliteapp.utils.ext.setTrackTint
import nl.zenrivex.inliteapp.utils.mesh.domain.Rgbwi
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the preset list's click listener, so tapping a preset is routed to onItemClick.
 */
class RgbBottomSheetFragment : BottomSheetDialogFragment(), PresetAdapter.ItemClickListener {

    private lateinit var binding: BottomSheetCapabilityRgbBinding
    /**
     * Holds the last coroutine started by selectColor, which is used to drop colour events while a
     * previous one is still running.
     */
    private var selectColorJob: Job? = null
    private val viewModel: RgbBottomSheetViewModel by viewModel()
    private val presetAdapter = PresetAdapter(this@RgbBottomSheetFragment)

    /**
     * Handles the colour switch. It copies the state onto the group switch with that switch's
     * listener removed, so onGroupSwitch does not fire back and loop. It then applies the UI and
     * sends a non-main command.
     */
    private val onSwitch: (buttonView: CompoundButton, isChecked: Boolean) -> Unit =
        { _, _ ->
            binding.swGroup.apply {
                setOnCheckedChangeListener(null)
                isChecked = !allOff
                setOnCheckedChangeListener(onGroupSwitch)
            }
            onSwitch(true, false)
        }

    /**
     * Mirrors onSwitch for the group switch. It pushes its checked state onto the colour switch
     * silently, then applies the UI and sends a main-switch command.
     */
    private val onGroupSwitch: (buttonView: CompoundButton, isChecked: Boolean) -> Unit =
        { _, isChecked ->
            binding.swColor.apply {
                setOnCheckedChangeListener(null)
                this.isChecked = isChecked
                setOnCheckedChangeListener(onSwitch)
            }
            onSwitch(true, true)
        }

    /**
     * Both flags come only from swColor, so allOff and isColor are always opposites. For example,
     * swColor checked gives allOff false and isColor true.
     */
    private val allOff get() = !binding.swColor.isChecked
    private val isColor get() = binding.swColor.isChecked && !allOff
    /**
     * Always false, so onSwitch shows and tints only ivGradientLinear and hides the other gradient
     * layers.
     */
    private val isColorPlus get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, or the style is not applied to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val inflater = LayoutInflater.from(requireContext())
        // Inflated here because the content is set directly on the dialog that the superclass
        // builds.
        binding = BottomSheetCapabilityRgbBinding.inflate(inflater, null, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Ties the picker to this fragment's lifecycle.
        binding.colorPicker.setLifecycleOwner(this)
        binding.ivBack.setOnClickListener { dismiss() }
        binding.listPresets.adapter = presetAdapter
        dialog.setContentView(binding.root)

        /** Make dialog full screen */
        val bottomSheet = binding.root.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // With skipCollapsed set, dragging down hides the sheet instead of stopping at the
        // collapsed height.
        behavior.skipCollapsed = true
        // Height and state are applied on show, once the sheet view is laid out in the dialog.
        dialog.setOnShowListener {
            setupFullHeight(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        /** End of Make dialog full screen */

        val smartHubId = requireArguments().getInt("smart_hub_id")
        val outputId = requireArguments().getInt("output_id")
        // A missing or zero lamp id becomes null, and the view model then gets the hub and output
        // pair instead. For example, lamp id 0, hub 3 and output 1 give init(null, 3 to 1).
        val smartLampId = arguments?.getInt("smart_lamp_id").takeIf { it != 0 }
        val extra = if (smartLampId == null) smartHubId to outputId else null
        viewModel.init(smartLampId, extra)

        /** Observers */
        viewModel.rgbwi.observe(this@RgbBottomSheetFragment) { rgbwi ->
            /** Set the status of toggle, brightness slider and color picker */
            binding.swGroup.isChecked = !rgbwi.isOff
            binding.swColor.isChecked = rgbwi.isColor
            binding.sliderColorLightBrightness.progress = rgbwi.colorIntensityProgress
            binding.colorPicker.setInitialColor(rgbwi.hexColorRgb)

            /** setup brightness and color picker position and track color */
            onSwitch(false, true)

            // Listeners are attached only once a state has arrived, so nothing is sent before the
            // views hold the lamp's state.
            setupListeners()
        }

        // A chosen preset moves only the slider and picker; the switches stay as they are.
        viewModel.presetRgbwi.observe(this@RgbBottomSheetFragment) { rgbwi ->
            binding.sliderColorLightBrightness.progress = rgbwi.colorIntensityProgress
            binding.colorPicker.setInitialColor(rgbwi.hexColorRgb)
        }

        viewModel.presets.observe(this@RgbBottomSheetFragment) { presets ->
            presetAdapter.submitList(presets)
        }
        /** End of Observers */

        return dialog
    }

    private fun updateLabel(rgbwi: Rgbwi) {
        binding.labelRgbwi.text = rgbwi.formattedLabel
    }

    private fun setupListeners() {
        binding.swColor.setOnCheckedChangeListener(onSwitch)
        binding.swGroup.setOnCheckedChangeListener(onGroupSwitch)

        binding.sliderColorLightBrightness.setOnProgressDebounceListener(
            { updateRgbwi(acknowledge = false) },
            { updateRgbwi(acknowledge = true) }
        )

        binding.sliderColorLightBrightness.setOnProgressDebounceListener(
            { updateRgbwi(acknowledge = false) },
            { updateRgbwi(acknowledge = true) }
        )

        binding.colorPicker.apply {
            setColorListener(ColorEnvelopeListener { envelope, fromUser ->
                selectColor(envelope, fromUser)
            })
            // Scrolling is turned off while a finger is on the picker, so drags change the colour
            // rather than scroll the page. On release, scrolling returns and the colour is sent
            // with acknowledge true.
            setOnTouchListener { _, event ->
                binding.scrollView.isScrollingEnabled = event.action == MotionEvent.ACTION_UP
                if (event.action == MotionEvent.ACTION_UP) updateRgbwi(acknowledge = true)
                // The result of performClick serves as the touch result.
                performClick()
            }
        }
    }

    fun selectColor(
        envelope: ColorEnvelope,
        fromUser: Boolean
    ) {
        // If the cancelled job has not finished yet, this event is dropped; a new job starts only
        // after the previous one has completed.
        selectColorJob?.cancel()
        if (selectColorJob?.isCompleted == false) return

        selectColorJob = lifecycleScope.launch {
            val switchDisabledColor = ContextCompat.getColor(requireContext(), R.color.switch_disabled)
            // argb holds alpha at index 0, so indices 1 to 3 are red, green and blue.
            val progressSelectedColor = Rgbwi.darkenedForLightBackground(
                envelope.argb[1],
                envelope.argb[2],
                envelope.argb[3]
            )
            binding.sliderColorLightBrightness.progressTintList =
                ColorStateList.valueOf(progressSelectedColor)
            binding.swColor.setTrackTint(progressSelectedColor, switchDisabledColor)
            binding.ivGradientLinear.setGradientColor(color = envelope.color)
            // Only user moves are sent here, unacknowledged; the acknowledged send happens on
            // touch release.
            if (fromUser) updateRgbwi(acknowledge = false)
            // Keeps the job active for 50 ms, so colours arriving within that window are dropped
            // by the check above.
            delay(50L)
        }
    }

    /**
     * Applies the switch state to the views and tints, and sends a command when fromUser is true;
     * mainSwitch tells which switch caused the change.
     */
    private fun onSwitch(fromUser: Boolean, mainSwitch: Boolean) {
        binding.apply {
            sliderColorLightBrightness.isEnabled = isColor
            colorPicker.isEnabled = isColor
            colorPicker.isVisible = isColor
            ivBlur.isVisible = isColor
            sliderColorLightBrightness.isVisible = isColor
            listPresets.isVisible = isColor
        }

        // When colour is on, the picker colour tints the gradient and the switch track; otherwise
        // a fixed white resource is used.
        val whiteColor = if (isColor) binding.colorPicker.color
        else ContextCompat.getColor(requireContext(), R.color.in_lite_white)

        with(binding) {
            val gradient = if (isColorPlus) ivGradientColor else ivGradientLinear
            // With everything off, the gradient keeps its previous visibility and tint.
            if (!allOff) {
                ivGradientLinear.isVisible = !isColorPlus
                ivGradientColor.isVisible = isColorPlus
                ivGradientInLiteWhite.isVisible = isColorPlus
                ivGradientOverlay.isVisible = isColorPlus
                gradient.setGradientColor(color = whiteColor)
            }
        }

        /** Track tints */
        val switchDisabledColor = ContextCompat.getColor(requireContext(), R.color.switch_disabled)
        val switchTransparentColor = ContextCompat.getColor(requireContext(), R.color.switch_disabled_transparent)
        val iLWThumbColor = ContextCompat.getColor(requireContext(), R.color.in_lite_white)

        binding.swColor.setTrackTint(whiteColor, switchDisabledColor)
        // The group switch track uses the transparent colour for both states.
        binding.swGroup.setTrackTint(switchTransparentColor, switchTransparentColor)
        if (fromUser) switchOnOff(mainSwitch)
    }

    /** Set the dialog to real full screen */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun switchOnOff(mainSwitch: Boolean) {
        // Any on state turns everything on and the off state turns everything off. For example,
        // checking the colour switch reaches the isColor branch and calls turnAllOn.
        when {
            mainSwitch && !allOff -> {
                viewModel.turnAllOn(acknowledge = true)
            }

            allOff -> viewModel.turnAllOff(acknowledge = true)
            isColor -> viewModel.turnAllOn(acknowledge = true)
            isColor -> viewModel.turnColorOn(acknowledge = true)
            isColor -> viewModel.turnWhiteOff(acknowledge = true)
        }
    }

    private fun updateRgbwi(acknowledge: Boolean) {
        // With colour off, every channel and the brightness are sent as 0; white is always 0 from
        // this sheet.
        val red = if (isColor) binding.colorPicker.colorEnvelope.argb[1] else 0
        val green = if (isColor) binding.colorPicker.colorEnvelope.argb[2] else 0
        val blue = if (isColor) binding.colorPicker.colorEnvelope.argb[3] else 0
        val brightness = if (isColor) binding.sliderColorLightBrightness.progress else 0

        viewModel.updateAll(
            red = red,
            green = green,
            blue = blue,
            white = 0,
            colorIntensity = brightness,
            acknowledge = acknowledge
        )
    }

    /** Tints the view's background with the given color at half alpha */
    private fun View.setGradientColor(color: Int) {
        // SRC_ATOP draws the colour only where the background already has pixels, so the drawable
        // keeps its shape.
        background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            color.adjustAlpha(0.5f), BlendModeCompat.SRC_ATOP
        )
    }

    override fun onItemClick(item: Preset) {
        // The preset is handed to the view model; this method changes no views itself.
        viewModel.setPreset(item)
    }

}
