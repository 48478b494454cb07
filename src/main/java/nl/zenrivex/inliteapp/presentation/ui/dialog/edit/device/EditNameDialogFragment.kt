/*
 * Shows a dialog for renaming a device. The id and current name travel in the arguments Bundle and
 * reach EditNameViewModel in onViewCreated. The name then comes back through the name LiveData to
 * fill the text field. Listeners are attached in onCreateView, before the observers in
 * onViewCreated, so the observer's setText also fires the text watcher and validates the initial
 * name. Each nameValid event styles both the field and the button. Pressing the button sends the
 * text to updateDeviceName, reports it through onUpdated and closes the dialog.
 */
package nl.zenrivex.inliteapp.presentation.ui.dialog.edit.device

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.DialogDeviceEditNameBinding
import nl.zenrivex.inliteapp.utils.ext.showValidation
import nl.zenrivex.inliteapp.utils.mvvm.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * onUpdated lives only in this instance and is not saved in the arguments Bundle; only the id and
 * name are. The no-argument constructor is for the system, which rebuilds the dialog without it.
 */
class EditNameDialogFragment private constructor(
    private val onUpdated: (deviceId: Int, name: String) -> Unit
) : DialogFragment() {

    /**
     * The callback here ignores both values, so an instance built this way reports nothing to a
     * caller.
     */
    constructor() : this({ _, _ -> })

    companion object {
        private const val ARG_DEVICE_ID = "device_id"
        private const val ARG_DEVICE_NAME = "device_name"

        val TAG: String? = EditNameDialogFragment::class.simpleName
        fun createInstance(
            deviceId: Int,
            deviceName: String,
            onUpdated: ((deviceId: Int, name: String) -> Unit)
        ): EditNameDialogFragment {
            // Only the callback goes to the constructor, while the id and name go into the Bundle
            // that the system keeps.
            return EditNameDialogFragment(onUpdated).apply {
                arguments = Bundle().apply {
                    putInt(ARG_DEVICE_ID, deviceId)
                    putString(ARG_DEVICE_NAME, deviceName)
                }
            }
        }
    }

    private val viewModel: EditNameViewModel by viewModel()
    private lateinit var binding: DialogDeviceEditNameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilt this dialog without its callback, so it closes; the user opens it again.
        if (savedInstanceState != null) dismiss()

        setStyle(STYLE_NORMAL, R.style.CustomDialog)
        // Back presses and outside touches do not close it, so it closes only through dismiss.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        deviceId?.let { id ->
            viewModel.setDeviceId(id)
        }

        arguments?.let { bundle ->
            bundle.getString(ARG_DEVICE_NAME)?.let {
                viewModel.setInitialName(it)
            }
        }

        setupDataObservers()
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart because the dialog window exists by then, so the width fills the screen
        // and the height fits the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDeviceEditNameBinding.inflate(layoutInflater, container, false)
        // Lets LiveData used in the layout binding follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        setupClickListener()
        setupOnNameChangedListener()

        return binding.root
    }

    /**
     * Bundle.getInt gives 0 when the key is absent, so this is null only when there are no
     * arguments at all.
     */
    val deviceId: Int?
        get() = arguments?.getInt(ARG_DEVICE_ID)

    private fun setupClickListener() {
        binding.layoutEditName.btnChangeName.setOnClickListener {
            // A null text does nothing and leaves the dialog open.
            binding.layoutEditName.etDeviceName.text?.also {
                viewModel.updateDeviceName(it)

                deviceId?.let {  id -> onUpdated(id, it.toString()) }

                dismiss()
            }
        }
    }

    private fun setupOnNameChangedListener() {
        binding.layoutEditName.etDeviceName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, including the setText from the name observer.
                s?.also { viewModel.validateName(it) }
            }
        })
    }

    private fun setupDataObservers() {
        viewModel.name.observe(viewLifecycleOwner) {
            binding.layoutEditName.etDeviceName.setText(it)
        }

        // The same boolean drives the look of both the field and the button.
        viewModel.nameValid.observe(viewLifecycleOwner, EventObserver { isValid ->
            binding.layoutEditName.etDeviceName.showValidation(isValid)
            binding.layoutEditName.btnChangeName.showValidation(isValid)
        })
    }
}
