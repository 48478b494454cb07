/*
 * Asks the user to confirm deleting a smart bridge, identified by the device id passed to
 * createInstance. onCreateView inflates the binding before onViewCreated uses it to wire the
 * buttons. onStart then sizes the window. Delete observes the view model's result: success closes
 * the dialog, and an error shows a toast.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_bridge.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.DialogSmartBridgeDeleteBinding
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shared by createInstance when writing the id and onViewCreated when reading it.
 */
private const val BUNDLE_DEVICE_ID = "bundle_device_id"

class SmartBridgeDeleteDialogFragment : DialogFragment() {

    private val viewModel: SmartBridgeDeleteDialogViewModel by viewModel()

    private lateinit var binding: DialogSmartBridgeDeleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
        // Back press and outside taps do not close the dialog, so only Cancel or a successful
        // delete dismisses it.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionCancel.setOnClickListener {
            dismiss()
        }

        arguments?.let { bundle ->
            val deviceId = bundle.getInt(BUNDLE_DEVICE_ID)
            binding.actionDelete.setOnClickListener {
                // Each click starts a new request and a new observer tied to the fragment's
                // lifecycle. Statuses other than SUCCESS and ERROR, such as an in-progress one,
                // change nothing on screen.
                viewModel.deleteSmartBridge(deviceId).observe(this) {
                    when (it.status) {
                        Resource.Status.SUCCESS -> dismiss()
                        Resource.Status.ERROR -> {
                            ToastUtils.showAPIFailureToast(requireContext())
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so here it is stretched to full width while its
        // height follows the content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSmartBridgeDeleteBinding.inflate(layoutInflater, container, false)

        // Uses the fragment itself, not viewLifecycleOwner, as the binding's lifecycle owner.
        binding.lifecycleOwner = this
        return binding.root
    }

    companion object {
        val TAG = SmartBridgeDeleteDialogFragment::class.simpleName

        fun createInstance(deviceId: Int): SmartBridgeDeleteDialogFragment =
            SmartBridgeDeleteDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(BUNDLE_DEVICE_ID, deviceId)
                }
            }
    }
}
