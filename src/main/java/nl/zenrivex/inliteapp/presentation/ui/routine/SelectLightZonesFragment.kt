/*
 * Lists the light zones of every smart hub in the active garden so they can be picked for a
 * routine, and shows whether the selection is valid. When the view is created, a coroutine reads
 * the active garden id, loads that garden's device events, keeps the ones whose concrete value is
 * a SmartHub, flattens their zones and installs the adapter. The selection itself lives on the
 * host ManageRoutineActivity, and validity is read from there. valid() and invalid() recolour and
 * retitle the header, and markedInvalid() detects the invalid state by reading that title back.
 */
package nl.zenrivex.inliteapp.presentation.ui.routine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.data.repository.DefaultDeviceInfoEventRepository
import nl.zenrivex.inliteapp.data.repository.SmartGardenRepository
import nl.zenrivex.inliteapp.databinding.FragmentRoutineLightZonesRecyclerViewBinding
import nl.zenrivex.inliteapp.domain.model.SmartHub
import nl.zenrivex.inliteapp.presentation.adapters.RoutineLightZonesSelectAdapter
import org.koin.android.ext.android.inject

class SelectLightZonesFragment : Fragment() {
    lateinit var binding: FragmentRoutineLightZonesRecyclerViewBinding
    /**
     * True only between onResume and onPause.
     */
    var isReady = false
    private var routineLightZonesSelectAdapter: RoutineLightZonesSelectAdapter? = null

    private val deviceInfoEventRepository: DefaultDeviceInfoEventRepository by inject()
    private val smartGardenRepository: SmartGardenRepository by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, not the inflater parameter.
        binding = FragmentRoutineLightZonesRecyclerViewBinding.inflate(layoutInflater, container, false)

        // Offer the light zones of all smart hubs in the active garden for selection
        lifecycleScope.launch(Dispatchers.Main) {
            val gardenId = smartGardenRepository.getActiveGardenId()
            val deviceInfoEvents = deviceInfoEventRepository.getAllInGardenSuspended(gardenId)
            // Events whose concrete value is not a SmartHub are dropped, and hubs with no zones
            // add nothing, so the list can be empty.
            val smartHubs = deviceInfoEvents.map { it.concrete }.filterIsInstance<SmartHub>()
            val lightZones = smartHubs.flatMap { it.lightZones }

            // The adapter is built only after both suspending loads return, so the list stays
            // empty until then.
            routineLightZonesSelectAdapter = RoutineLightZonesSelectAdapter(lightZones,
                requireContext(),
                manageRoutineActivity,
                smartGardenRepository,
                deviceInfoEventRepository)

            binding.lightZones.adapter = routineLightZonesSelectAdapter
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        isReady = true
    }

    override fun onPause() {
        super.onPause()
        isReady = false
    }

    /**
     * Throws ClassCastException if this fragment is hosted by any other activity.
     */
    private val manageRoutineActivity: ManageRoutineActivity
        get() = requireActivity() as ManageRoutineActivity

    /**
     * With notify false this only reports validity and leaves the header as it is.
     */
    fun validate(notify: Boolean): Boolean {
        if (isValid) {
            if (notify) valid()
            return true
        } else {
            if (notify) invalid()
            return false
        }
    }

    fun valid() {
        binding.titleView.setBackgroundResource(R.color.green_background)
        binding.title.setTextColor(ContextCompat.getColor(requireActivity(), R.color.light_text_color))
        binding.title.text = getString(R.string.light_zones_header)
    }

    fun invalid() {
        binding.titleView.setBackgroundResource(R.color.destructive)
        binding.title.setTextColor(ContextCompat.getColor(requireActivity(), R.color.light_text_color))
        binding.title.text = getString(R.string.selected_light_zones_required)
    }

    val titleView: View
        get() = binding.titleView

    /**
     * The check holds only while the title text equals the string that invalid() sets.
     */
    fun markedInvalid(): Boolean =
        binding.title.text.toString() == getString(R.string.selected_light_zones_required)

    /**
     * A null selection and an empty selection both count as invalid.
     */
    val isValid: Boolean
        get() {
            val lightZones = manageRoutineActivity.selectedLightZones
            return lightZones != null && lightZones.isNotEmpty()
        }
}
