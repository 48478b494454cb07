/*
 * Runs an account-deletion confirmation dialog that shares AccountViewModel with its host
 * activity. Each edit to the email field is sent to validateEmailAddress, and the dialog copies
 * the emailAddressMatches and emailAddress results into binding variables for the layout. Tapping
 * delete starts observing deleteRequest: on SUCCESS the dialog calls onDelete and dismisses, and
 * on ERROR it calls notDeleted. Error messages arrive through errorMessage and show as a Snackbar.
 * Listeners are wired in onCreateView, while the LiveData observers wait for onViewCreated, where
 * viewLifecycleOwner is available.
 */
package nl.zenrivex.inliteapp.presentation.ui.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.google.android.material.snackbar.Snackbar
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.DialogFragmentDeleteAccountBinding
import nl.zenrivex.inliteapp.utils.Resource
import nl.zenrivex.inliteapp.utils.ext.hideKeyboard
import nl.zenrivex.inliteapp.utils.mvvm.EventObserver
import androidx.fragment.app.DialogFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Asks the user to type their email address before deleting the account. onDelete runs only after
 * the delete request reports SUCCESS. The no-argument constructor is for the system, which rebuilds
 * the dialog without it.
 */
class DeleteAccountDialogFragment(val onDelete: () -> Unit) : DialogFragment(){
    constructor() : this({})

    companion object {
        // Holds the class simple name for use as a fragment tag; simpleName is nullable, so TAG is
        // a String?.
        val TAG = DeleteAccountDialogFragment::class.simpleName
    }

    private lateinit var binding: DialogFragmentDeleteAccountBinding
    /**
     * Scoped to the host activity, so deleteRequest, emailAddress and errorMessage come from the
     * activity's instance and outlive this dialog.
     */
    private val viewModel: AccountViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilt this dialog without its callback, so it closes; the user opens it again.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogFragmentDeleteAccountBinding.inflate(inflater, container, false)
        // Lets LiveData used in layout expressions update only while this fragment is active.
        binding.lifecycleOwner = this

        setupClickListeners()
        setupEmailAddressTextChangedListener()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLiveData()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then, so the dialog fills the screen
        // width and wraps its content height.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    private fun setupClickListeners() {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnDeleteAccount.setOnClickListener {
            // Drops any observer left by an earlier tap, so after repeated taps only one observer
            // reacts to deleteRequest.
            viewModel.deleteRequest.removeObservers(viewLifecycleOwner)
            // LiveData delivers its current value to a new observer at once, so a status that
            // deleteRequest already holds is handled on this tap.
            viewModel.deleteRequest.observe(viewLifecycleOwner) { resource ->
                when(resource.status) {
                    Resource.Status.SUCCESS -> {
                        onDelete()
                        dismiss()
                    }
                    // Leaves the dialog open, so the user can tap delete again.
                    Resource.Status.ERROR -> viewModel.notDeleted()
                    else -> { }
                }
            }
            // Closes the keyboard opened for the email field, through the activity.
            activity?.hideKeyboard()
        }
    }

    private fun setupEmailAddressTextChangedListener() {
        binding.etEmailAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                text?.let {
                    // Validates the full current text on every change, not just the edited part.
                    viewModel.validateEmailAddress(it.toString())
                }
            }
        })
    }

    private fun setupLiveData() {
        viewModel.emailAddressMatches.observe(viewLifecycleOwner, EventObserver { matches ->
            binding.emailAddressMatches = matches
        })

        viewModel.emailAddress.observe(viewLifecycleOwner) {
            binding.emailAddress = it
        }

        // Shows each error message as a long Snackbar anchored to the dialog's root view.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
        })
    }
}
