/*
 * A light zone configuration dialog that steps through the screens chosen by the caller: naming,
 * identifying the zone by flashing it, and picking an icon. The device id, the output id and the
 * screen list travel in the arguments, with screens stored as enum ordinals. The view model holds
 * the current step, and the binding renders that step. `onCreateView` wires the listeners, and
 * `onViewCreated` hands the arguments to the view model and attaches the observers. The dialog
 * closes only when the view model's `dismiss` turns true, and an acknowledgement dialog for the
 * smart hub then follows.
 */
package nl.zenrivex.inliteapp.presentation.ui.dialog.edit.light_zone

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.RecyclerView
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.DialogLightZoneEditBinding
import nl.zenrivex.inliteapp.domain.model.Icon
import nl.zenrivex.inliteapp.presentation.ui.dialog.AcknowledgedDialog
import nl.zenrivex.inliteapp.utils.ext.hideKeyboard
import nl.zenrivex.inliteapp.utils.ext.showValidation
import nl.zenrivex.inliteapp.utils.mvvm.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfigureLightZoneDialogFragment : AppCompatDialogFragment(), IconAdapter.IconListener {

    companion object {
        val TAG = ConfigureLightZoneDialogFragment::class.simpleName
        fun createInstance(
            deviceId: Int,
            outputId: Int,
            screensToShow: List<ConfigureLightZoneState>
        ): ConfigureLightZoneDialogFragment {
            val dialog = ConfigureLightZoneDialogFragment()
            val arguments = Bundle().apply {
                putInt("device_id", deviceId)
                putInt("output_id", outputId)
                // Screens are stored as ordinals, so `[FINDING_LIGHT_ZONE]` becomes an int array
                // holding that constant's ordinal. `onViewCreated` maps them back in the same
                // order.
                putIntArray(
                    "light_zone_dialog_screen_states",
                    screensToShow.map { it.ordinal }.toIntArray()
                )
            }
            dialog.arguments = arguments
            return dialog
        }
    }

    private lateinit var binding: DialogLightZoneEditBinding
    private val viewModel: ConfigureLightZoneDialogViewModel by viewModel()
    val deviceId get() = requireArguments().getInt("device_id")
    val outputId get() = requireArguments().getInt("output_id")
    private val adapter = IconAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so it closes only through the
        // view model's dismiss flow.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        viewModel.setDeviceIdOutputId(deviceId, outputId)
        // An ordinal with no matching constant is dropped, and a missing array gives an empty
        // list.
        val screensToShow: List<ConfigureLightZoneState> = arguments
            .getIntArray("light_zone_dialog_screen_states")
            ?.map { screenId -> ConfigureLightZoneState.values().find { it.ordinal == screenId } }
            ?.filterNotNull() ?: emptyList()
        viewModel.setScreensToShow(screensToShow)

        viewModel.currentState.observe(viewLifecycleOwner) { state ->
            binding.state = state
            // The zone flashes whenever the current state becomes `FINDING_LIGHT_ZONE`, so the
            // user sees it on entering that step.
            if (state == ConfigureLightZoneState.FINDING_LIGHT_ZONE) {
                viewModel.flashLightZone(deviceId, outputId)
            }
        }
        // The dismiss observer is attached only after a hub value arrives, so the acknowledgement
        // dialog can be built with that hub.
        viewModel.smartHub.observe(viewLifecycleOwner) { smartHub ->
            viewModel.dismiss.observe(viewLifecycleOwner) { shouldDismiss ->
                if (!shouldDismiss) return@observe
                dismiss()
                // This uses the activity rather than the fragment, because the fragment has just
                // been dismissed.
                AcknowledgedDialog(requireActivity(), listOf(smartHub), false).show()
            }
        }
        setupDataObservers()
    }


    override fun onStart() {
        super.onStart()
        // The layout is set in `onStart`, when the dialog's window exists, to make the dialog full
        // width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLightZoneEditBinding.inflate(layoutInflater, container, false)
        // A lifecycle owner is needed so that LiveData used in the layout bindings updates the
        // views.
        binding.lifecycleOwner = this@ConfigureLightZoneDialogFragment
        binding.layoutLightZoneIconSelect
            .findViewById<RecyclerView>(R.id.list_icons)
            .adapter = adapter

        setupClickListener()
        setupOnNameChangedListener()

        return binding.root
    }

    private fun setupClickListener() {
        binding.layoutEditName.btnChangeName.setOnClickListener {
            activity?.hideKeyboard()
            // On the name step, `next` receives the typed name and a null icon.
            binding.layoutEditName.etDeviceName.text?.let { name ->
                viewModel.next(name.toString(), null)
            }
        }
        binding.layoutLightZoneIdentify.findViewById<Button>(R.id.action_found).setOnClickListener {
            // Confirming that the zone was found advances with the current name text and no icon.
            viewModel.next(binding.layoutEditName.etDeviceName.text.toString(), null)
        }
        binding.layoutLightZoneIdentify.findViewById<Button>(R.id.action_flash_again)
            .setOnClickListener {
                viewModel.flashLightZone(deviceId, outputId)
            }
    }

    private fun setupOnNameChangedListener() {
        binding.layoutEditName.etDeviceName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke is validated, and the result returns through `nameValid`.
                s?.let { name -> viewModel.validateName(name) }
            }

        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, including the one started from the dismiss observer.
        viewModel.resetDismissed()
    }

    private fun setupDataObservers() {
        viewModel.name.observe(viewLifecycleOwner) { name ->
            binding.layoutEditName.etDeviceName.setText(name)
        }

        viewModel.icons.observe(viewLifecycleOwner) { icons ->
            adapter.submitList(icons)
        }

        // The text field and the change-name button both show the same validity result.
        viewModel.nameValid.observe(viewLifecycleOwner, EventObserver { valid ->
            binding.layoutEditName.etDeviceName.showValidation(valid)
            binding.layoutEditName.btnChangeName.showValidation(valid)
        })
    }

    override fun onItemClick(icon: Icon) {
        // Choosing an icon advances with the current name and the icon's ordinal.
        viewModel.next(binding.layoutEditName.etDeviceName.text.toString(), icon.ordinal)
    }
}
