/*
 * Collects a garden name as the first add-garden step. The next button stays disabled until the
 * text watcher finds a valid name through canContinue. Pressing it asks the view model to create
 * the garden, and once the returned result emits, GardenConfirmationFragment replaces this
 * fragment in the activity's container. A logged-in user also sees a share-code option, which
 * opens LoginShareCodeActivity and closes this flow.
 */
package nl.zenrivex.inliteapp.presentation.ui.garden.add.name

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.FragmentGardenNameBinding
import nl.zenrivex.inliteapp.presentation.ui.garden.add.confirmation.GardenConfirmationFragment
import nl.zenrivex.inliteapp.presentation.ui.login.LoginShareCodeActivity

class GardenNameFragment : Fragment() {

    companion object {
        fun createInstance() = GardenNameFragment()
    }

    private lateinit var binding: FragmentGardenNameBinding
    private val viewModel: GardenNameViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGardenNameBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = this

        // The button starts disabled because the watcher only reacts to edits, so an untouched
        // empty field would otherwise let an empty name through.
        binding.actionNext.isEnabled = false
        binding.actionBack.setOnClickListener { activity?.finish() }

        binding.etGardenName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.actionNext.isEnabled = canContinue
            }
        })

        binding.actionNext.setOnClickListener {
            // The observer is tied to the view lifecycle, so a result that arrives after the view
            // is destroyed does not replace the fragment.
            viewModel
                .createOnboardingGarden(binding.etGardenName.text.toString())
                .observe(viewLifecycleOwner) { openConfirmation() }
        }

        // The button is only ever made visible here, so when the user is not logged in it keeps
        // the visibility set in the layout.
        if (viewModel.isLoggedIn)
            binding.actionUseShareCode.visibility = View.VISIBLE
        binding.actionUseShareCode.setOnClickListener {
            val intent = Intent(requireContext(), LoginShareCodeActivity::class.java)
            startActivity(intent)
            activity?.finish()
        }

        return binding.root
    }

    /**
     * True for a name of at least one character and at most garden_name_bytes_limit bytes in
     * UTF-8, both ends inclusive.
     */
    val canContinue: Boolean
        get() {
            // The limit counts UTF-8 bytes, not characters. With a limit of 10, five 'é'
            // characters take 10 bytes and pass, but six take 12 and fail.
            return binding.etGardenName.text != null
                    && binding.etGardenName.text?.isNotEmpty() == true
                    && (binding.etGardenName.text?.toString()?.toByteArray(Charsets.UTF_8)?.size ?: 0) <= resources.getInteger(R.integer.garden_name_bytes_limit)
        }

    private fun openConfirmation() {
        // The activity's fragment manager is used because the container belongs to
        // GardenAddActivity. If the fragment is detached, activity is null and nothing happens.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            replace(R.id.fragment_container_garden_add, GardenConfirmationFragment.createInstance())
            commit()
        }
    }
}
