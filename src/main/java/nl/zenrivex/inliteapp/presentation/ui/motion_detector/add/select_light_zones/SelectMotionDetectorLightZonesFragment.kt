/*
 * Screen of the add-motion-detector flow where the user picks which light zones of each
 * transformer the detector should switch. It observes the transformer list from the hosting
 * activity's view model and shows it through a nested TransformerLightZonesAdapter. Each toggle
 * comes back through its listener interface and is written straight onto the zone object. Done
 * moves on to the save settings screen through the activity's navigation listener only when the
 * check over that same list finds an enabled zone; otherwise a short toast asks for a selection.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.select_light_zones

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.FragmentSelectMotionDetectorLightZonesBinding
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorActivity
import nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.AddMotionDetectorNavigationListener
import nl.zenrivex.inliteapp.presentation.ui.uimodel.LightZoneUiModel
import nl.zenrivex.inliteapp.presentation.ui.uimodel.TransformerUiModel
import nl.zenrivex.inliteapp.presentation.views.DividerItemDecoration

class SelectMotionDetectorLightZonesFragment
    : Fragment(), TransformerLightZonesAdapter.OnTransformerLightZoneToggleListener {

    // Read on each access, so it needs the fragment attached to an AddMotionDetectorActivity; any
    // other host fails the cast.
    private val viewModel get() = (requireActivity() as AddMotionDetectorActivity).viewModel
    private lateinit var binding: FragmentSelectMotionDetectorLightZonesBinding
    private lateinit var navigationListener: AddMotionDetectorNavigationListener

    companion object {
        val TAG: String = SelectMotionDetectorLightZonesFragment::class.java.simpleName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement the navigation interface; the rethrown exception
            // names the context and the missing interface so the failure is readable.
            navigationListener = context as AddMotionDetectorNavigationListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement "
                    + AddMotionDetectorNavigationListener::class.java.simpleName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentSelectMotionDetectorLightZonesBinding.inflate(layoutInflater, container, false)
        with(binding) {
            // Lets LiveData used in the layout's binding expressions update while this fragment is
            // alive.
            lifecycleOwner = this@SelectMotionDetectorLightZonesFragment
            rcvMotionDetectorLightZones.addItemDecoration(
                DividerItemDecoration(requireContext())
            )
        }
        setupClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDataObservers()
    }

    override fun onTransformerLightZoneToggled(
        transformer: TransformerUiModel,
        lightZone: LightZoneUiModel,
        enabled: Boolean
    ) {
        // The zone is the same object the observer delivered, so this mutation is what isValid
        // later sees.
        lightZone.enabled = enabled
    }

    private fun setupClickListeners() {
        with(binding) {
            btnBack.setOnClickListener { activity?.onBackPressed() }
            btnDone.setOnClickListener {
                if (isValid()) navigationListener.showSaveMotionDetectorSettingsScreen()
                else Toast.makeText(
                    requireContext(),
                    getString(R.string.selected_light_zones_required),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun setupDataObservers() {
        // Every emission replaces the adapter with a new one built from the fresh list; observing
        // with the view lifecycle stops updates once the view is destroyed.
        viewModel.getTransformers().observe(viewLifecycleOwner) { transformers ->
            binding.rcvMotionDetectorLightZones.adapter =
                TransformerLightZonesAdapter(transformers, this)
        }
    }

    // True when at least one zone is enabled in the view model's list, which the save reads, so
    // it also holds for zones chosen before the fragment was recreated.
    fun isValid() = viewModel.getTransformers().value.orEmpty().any { transformer -> transformer.lightZones.any { it.enabled } }

}
