/*
 * Shows the last step of the add-garden flow. Its next button closes the hosting activity and
 * opens SmartHubDiscoverActivity.
 */
package nl.zenrivex.inliteapp.presentation.ui.garden.add.confirmation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.databinding.FragmentGardenConfirmationBinding
import nl.zenrivex.inliteapp.presentation.ui.smart_hub.discover.SmartHubDiscoverActivity

/**
 * Other classes create it through createInstance.
 */
class GardenConfirmationFragment : Fragment() {

    companion object {
        fun createInstance() = GardenConfirmationFragment()
    }

    private lateinit var binding: FragmentGardenConfirmationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGardenConfirmationBinding.inflate(layoutInflater, container, false)

        binding.actionNext.setOnClickListener() {
            // finish() only marks the activity to close, so the fragment is still attached and
            // requireContext() and startActivity work on the next lines.
            activity?.finish()
            val intent = Intent(requireContext(), SmartHubDiscoverActivity::class.java)
            startActivity(intent)
        }

        return binding.root
    }
}
