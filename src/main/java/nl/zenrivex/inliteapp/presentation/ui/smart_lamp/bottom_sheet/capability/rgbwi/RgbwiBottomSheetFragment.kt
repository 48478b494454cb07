/*
 * Shows a full-height bottom sheet for controlling one RGBWI lamp output, with color and white
 * switches, a group switch, brightness sliders, a color picker and presets. onCreateDialog builds
 * the view, reads either a lamp id or a hub/output pair from the arguments, initialises the view
 * model and observes its rgbwi, presetRgbwi and presets data. Each rgbwi emission writes the
 * switch and slider state, redraws the visuals through onSwitch(false, true) and then attaches the
 * listeners. User input goes back through updateRgbwi to viewModel.updateAll, or through
 * switchOnOff to the view model's turn calls. The allOff, isColor, isWhite and isColorPlus flags
 * are read from the switch states each time they are used.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.bottom_sheet.capability.rgbwi

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.annotation.ColorInt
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
import nl.zenrivex.inliteapp.databinding.BottomSheetCapabilityRgbwiBinding
import nl.zenrivex.inliteapp.domain.model.local.Preset
import nl.zenrivex.inliteapp.presentation.adapters.PresetAdapter
import nl.zenrivex.inliteapp.utils.ext.adjustAlpha
import nl.zenrivex.inliteapp.utils.ext.setOnProgressDebounceListener
import nl.zenrivex.inliteapp.utils.ext.setTrackTint
import nl.zenrivex.inliteapp.utils.mesh.domain.Rgbwi
import org.koin.androidx.viewmodel.ext.android.viewModel

class RgbwiBottomSheetFragment : BottomSheetDialogFragment(), PresetAdapter.ItemClickListener {

    private lateinit var binding: BottomSheetCapabilityRgbwiBinding
    private val viewModel by viewModel<RgbwiBottomSheetViewModel>()

    /**
     * Holds the coroutine most recently launched by selectColor, so the next call can cancel it.
     */
    private var selectColorJob: Job? = null

    private val presetAdapter = PresetAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val inflater = LayoutInflater.from(requireContext())

        val sheetBinding = BottomSheetCapabilityRgbwiBinding.inflate(inflater, null, false)

        sheetBinding.lifecycleOwner = this
        sheetBinding.viewModel = viewModel
        sheetBinding.colorPicker.setLifecycleOwner(this)
        sheetBinding.ivBack.setOnClickListener { dismiss() }

        binding = sheetBinding
        binding.listPresets.adapter = presetAdapter

        dialog.setContentView(binding.root)

        // Only valid after setContentView, because before that call the root view has no parent.
        val bottomSheet = binding.root.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.skipCollapsed = true

        // Height and expansion are applied on show. skipCollapsed makes a hide after expansion
        // skip the collapsed state.
        dialog.setOnShowListener {
            setupFullHeight(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // An id of 0 counts as no lamp. For example, smart_lamp_id 0 with hub 3 and output 2 calls
        // init(null, 3 to 2), while lamp id 5 calls init(5, null).
        val smartLampId = arguments?.getInt("smart_lamp_id")?.takeIf { it != 0 }
        val smartHubId = requireArguments().getInt("smart_hub_id")
        val outputId = requireArguments().getInt("output_id")

        val outputPair = if (smartLampId == null) {
            smartHubId to outputId
        } else null

        viewModel.init(smartLampId, outputPair)

        // The switches are set before setupListeners, so on the first emission these assignments
        // do not fire onSwitch and send commands.
        viewModel.rgbwi.observe(this) {
            with(binding) {
                swGroup.isChecked = !it.isOff
                swColor.isChecked = it.isColor
                swWhite.isChecked = it.isPremiumWhite

                sliderColorLightBrightness.progress = it.colorIntensityProgress
                sliderWhiteLightBrightness.progress = it.whiteProgress
                colorPicker.setInitialColor(it.hexColorRgb)

                // changeSetStatus is false, so this only refreshes visibility and tints and calls
                // no turn method.
                onSwitch(false, true)
                setupListeners()
            }
        }

        // A preset changes only the color brightness and picker color; the switches keep their
        // state.
        viewModel.presetRgbwi.observe(this) {
            with(binding) {
                sliderColorLightBrightness.progress = it.colorIntensityProgress
                colorPicker.setInitialColor(it.hexColorRgb)
            }
        }

        viewModel.presets.observe(this) {
            presetAdapter.submitList(it)
        }

        return dialog
    }

    private fun showLabel(rgbwi: Rgbwi) {
        binding.labelRgbwi.setText(rgbwi.formattedLabel)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        binding.swColor.setOnCheckedChangeListener(onSwitch)
        binding.swWhite.setOnCheckedChangeListener(onSwitch)
        binding.swGroup.setOnCheckedChangeListener(onGroupSwitch)

        binding.sliderColorLightBrightness.setOnProgressDebounceListener(
            { updateRgbwi(false) },
            { updateRgbwi(true) }
        )
        binding.sliderWhiteLightBrightness.setOnProgressDebounceListener(
            { updateRgbwi(false) },
            { updateRgbwi(true) }
        )
        binding.colorPicker.apply {
            setColorListener(object : ColorEnvelopeListener {
                override fun onColorSelected(envelope: ColorEnvelope, fromUser: Boolean) {
                    selectColor(envelope, fromUser)
                }
            })
            // Page scrolling stays off while the finger is down on the picker, so dragging the
            // picker does not scroll the sheet. Lifting the finger turns scrolling back on and
            // sends an acknowledged update.
            setOnTouchListener { _, event ->
                binding.scrollView.isScrollingEnabled = event.action == MotionEvent.ACTION_UP

                if (event.action == MotionEvent.ACTION_UP) {
                    updateRgbwi(true)
                }

                return@setOnTouchListener performClick()
            }
        }
    }

    /**
     * Cancels the previous job first. If that job has not yet reached the completed state, the
     * call returns without launching a new one. Otherwise a new job tints the color slider, color
     * switch and gradient with the picked color.
     */
    fun selectColor(envelope: ColorEnvelope, fromUser: Boolean) {
        selectColorJob?.cancel()

        if (selectColorJob?.isCompleted == false) return

        selectColorJob = lifecycleScope.launch {

            val switchOffColor = ContextCompat.getColor(requireContext(), R.color.switch_disabled)

            // Indexes 1 to 3 of the envelope's argb array are passed as red, green and blue,
            // skipping index 0.
            val colorLightProgressForegroundColor = Rgbwi.darkenedForLightBackground(
                red = envelope.argb[1],
                green = envelope.argb[2],
                blue = envelope.argb[3],
            )

            binding.sliderColorLightBrightness.progressTintList =
                ColorStateList.valueOf(colorLightProgressForegroundColor)
            binding.swColor.setTrackTint(colorLightProgressForegroundColor, switchOffColor)

            val gradientView = if (isColorPlus) binding.ivGradientColor else binding.ivGradientLinear

            setGradientColor(gradientView, envelope.color)

            // Only user picks are sent to the lamp; programmatic color changes update the visuals
            // only.
            if (fromUser) updateRgbwi(false)

            // The job ends with this pause, so it stays active briefly after the visuals have
            // changed.
            delay(50)

        }
    }


    /**
     * Example: color on and white off gives isColor true, isWhite false, isColorPlus false and
     * allOff false.
     */
    private val allOff: Boolean get() = !binding.swColor.isChecked && !binding.swWhite.isChecked
    private val isColorPlus: Boolean get() = binding.swColor.isChecked && binding.swWhite.isChecked && !allOff
    private val isColor: Boolean get() = binding.swColor.isChecked && !allOff
    private val isWhite: Boolean get() = binding.swWhite.isChecked && !allOff

    /**
     * The group listener is detached while the group switch is synced to "any on", so
     * onGroupSwitch does not run and flip both switches. The call then goes to switchOnOff(false).
     */
    private val onSwitch: (CompoundButton, Boolean) -> Unit = { _: CompoundButton, _: Boolean ->
        binding.swGroup.setOnCheckedChangeListener(null)
        binding.swGroup.isChecked = !allOff
        binding.swGroup.setOnCheckedChangeListener(onGroupSwitch)

        onSwitch(true, false)
    }

    /**
     * The listeners of the child switches are detached while both are set, so onSwitch does not
     * run twice. The single follow-up call goes to switchOnOff(true).
     */
    private val onGroupSwitch: (CompoundButton, Boolean) -> Unit = { _: CompoundButton, isChecked: Boolean ->
        binding.swWhite.setOnCheckedChangeListener(null)
        binding.swColor.setOnCheckedChangeListener(null)

        binding.swColor.isChecked = isChecked
        binding.swWhite.isChecked = isChecked

        binding.swWhite.setOnCheckedChangeListener(onSwitch)
        binding.swColor.setOnCheckedChangeListener(onSwitch)

        onSwitch(true, true)
    }

    private fun onSwitch(changeSetStatus: Boolean, onlyGroupSwitch: Boolean) {
        binding.sliderColorLightBrightness.isEnabled = isColor
        binding.sliderWhiteLightBrightness.isEnabled = isWhite
        binding.colorPicker.isEnabled = isColor

        binding.colorPicker.isVisible = isColor
        binding.ivBlur.isVisible = isColor
        binding.sliderColorLightBrightness.isVisible = isColor
        binding.sliderWhiteLightBrightness.isVisible = isWhite
        binding.listPresets.isVisible = isColor

        // The gradient and color switch track take the picker color when color is on, and white
        // otherwise.
        val gradientColor = if(isColor)
            binding.colorPicker.color
        else
            ContextCompat.getColor(requireContext(), R.color.in_lite_white)

        val gradientView = if (isColorPlus) binding.ivGradientColor else binding.ivGradientLinear

        // When everything is off, the gradient views keep their previous visibility and tint.
        if (!allOff) {
            binding.ivGradientLinear.isVisible = !isColorPlus
            binding.ivGradientColor.isVisible = isColorPlus
            binding.ivGradientInLiteWhite.isVisible = isColorPlus
            binding.ivGradientOverlay.isVisible = isColorPlus
            setGradientColor(gradientView, gradientColor)
        }

        val switchColorOff = ContextCompat.getColor(requireContext(), R.color.switch_disabled)
        val switchColorOffColorPlus =
            ContextCompat.getColor(requireContext(), R.color.switch_disabled_transparent)
        val colorActiveWhite = ContextCompat.getColor(requireContext(), R.color.in_lite_white)

        binding.swColor.setTrackTint(gradientColor, switchColorOff)
        binding.swWhite.setTrackTint(colorActiveWhite, switchColorOff)
        binding.swGroup.setTrackTint(switchColorOffColorPlus, switchColorOffColorPlus)

        // Only the switch listeners pass true here; the rgbwi observer passes false so that
        // restoring state sends nothing.
        if (changeSetStatus) {
            if (onlyGroupSwitch) {
                switchOnOff(true)
            } else {
                switchOnOff(false)
            }
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * The first matching branch wins. Example: group switch turned on with any channel on calls
     * turnAllOn; color on and white off with toAllOn false calls turnColorOn.
     */
    private fun switchOnOff(toAllOn: Boolean) {
            when {
                toAllOn && !allOff -> viewModel.turnAllOn(true)
                allOff -> viewModel.turnAllOff(true)
                isWhite && isColor -> viewModel.turnAllOn(true)
                isWhite && !isColor -> viewModel.turnWhiteOn(true)
                isColor && !isWhite -> viewModel.turnColorOn(true)
                !isColor && isWhite -> viewModel.turnColorOff(true)
                !isWhite && isColor -> viewModel.turnWhiteOff(true)
            }
    }

    /**
     * Channels of a mode that is switched off are sent as 0. For example, white only with the
     * white slider at 40 calls updateAll(0, 0, 0, 40, 0, acknowledge).
     */
    private fun updateRgbwi(acknowledge: Boolean,) {
        val red = if(isColor) binding.colorPicker.colorEnvelope.argb[1] else 0
        val green = if(isColor) binding.colorPicker.colorEnvelope.argb[2] else 0
        val blue = if(isColor) binding.colorPicker.colorEnvelope.argb[3] else 0
        val whiteProgress = if(isWhite) binding.sliderWhiteLightBrightness.progress else 0

        val colorProgress = if(isColor) binding.sliderColorLightBrightness.progress else 0
        viewModel.updateAll(red, green, blue, whiteProgress, colorProgress, acknowledge)
    }

    /**
     * Tints the view's background drawable with the color after adjustAlpha with 0.5f, blended
     * SRC_ATOP so only the drawable's existing pixels take the tint.
     */
    private fun setGradientColor(view: View, @ColorInt color: Int) {
        view.background.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                adjustAlpha(color, 0.5f),
                BlendModeCompat.SRC_ATOP
            )
    }

    /**
     * The view model's answer comes back through presetRgbwi, which updates the picker and the
     * color slider.
     */
    override fun onItemClick(item: Preset) {
        viewModel.setPreset(item)
    }

}
