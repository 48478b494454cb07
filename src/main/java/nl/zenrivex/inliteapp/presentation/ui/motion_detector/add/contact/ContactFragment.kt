/*
 * Shows a static contact screen with three tappable views: back forwards to the host activity's
 * back handling, and two rows each call an extension function on that activity. onCreateView
 * inflates the binding before wiring listeners, because setupClickListeners reads the lateinit
 * binding.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import nl.zenrivex.inliteapp.databinding.FragmentContactBinding
import nl.zenrivex.inliteapp.utils.ext.showInliteWebsite
import nl.zenrivex.inliteapp.utils.ext.showInLiteFacebook

class ContactFragment : Fragment() {
    companion object {
        val TAG = ContactFragment::class.simpleName
    }

    private lateinit var binding: FragmentContactBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentContactBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = this@ContactFragment
        }

        setupClickListeners()

        return binding.root
    }

    private fun setupClickListeners() {
        binding.btnBack.setOnClickListener {
            // If the fragment is detached when the click lands, the safe call does nothing,
            // whereas the two listeners below use requireActivity and would throw.
            activity?.onBackPressed()
        }

        binding.layoutOpenWebsite.setOnClickListener {
            requireActivity().showInliteWebsite()
        }

        binding.layoutOpenFacebookChat.setOnClickListener {
            requireActivity().showInLiteFacebook()
        }
    }
}
