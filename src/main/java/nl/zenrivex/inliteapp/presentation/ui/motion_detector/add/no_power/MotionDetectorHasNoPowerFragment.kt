/*
 * Screen of the add flow with two exits: cancel finishes the whole host activity, and the other
 * button calls the showInliteManualsWebsite extension on that activity.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.no_power

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import nl.zenrivex.inliteapp.databinding.FragmentMotionDetectorHasNoPowerBinding
import nl.zenrivex.inliteapp.utils.ext.showInliteManualsWebsite

class MotionDetectorHasNoPowerFragment : Fragment() {
    companion object {
        val TAG = MotionDetectorHasNoPowerFragment::class.simpleName
    }

    private lateinit var binding: FragmentMotionDetectorHasNoPowerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentMotionDetectorHasNoPowerBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = this@MotionDetectorHasNoPowerFragment
        }

        // Listeners are set only after the binding is assigned, because setupClickListeners reads
        // the lateinit binding and would throw if it were still unset.
        setupClickListeners()
        return binding.root
    }

    private fun setupClickListeners() {
        binding.btnCancel.setOnClickListener {
            activity?.finish()
        }

        binding.btnVisitWebsite.setOnClickListener {
            requireActivity().showInliteManualsWebsite()
        }
    }
}
