/*
 * Shows the search for smart extenders, driven by two LiveData streams from the view model.
 * foundSmartExtenders fills the list and the plural title. viewState switches which views are
 * visible for each DiscoveryState and re-anchors the title's ConstraintLayout constraints to
 * match. Tapping a found item opens confirmation for its device id on the back stack, so Back
 * returns here. The failure layout's primary button finishes the whole activity.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.discovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.databinding.FragmentSmartExtenderDiscoveryBinding
import nl.zenrivex.inliteapp.presentation.adapters.SmartExtenderFoundAdapter
import nl.zenrivex.inliteapp.presentation.ui.smart_extender.add.confirmation.SmartExtenderConfirmationFragment
import nl.zenrivex.inliteapp.presentation.ui.uimodel.smart_extender.SmartExtenderFoundUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmartExtenderDiscoveryFragment : Fragment(), SmartExtenderFoundAdapter.ItemClickListener {

    private val viewModel by viewModel<SmartExtenderDiscoveryViewModel>()

    /**
     * Created once per fragment with the fragment as click listener. It outlives the view, so it
     * is attached to the new list each time onCreateView runs.
     */
    private val smartExtenderFoundAdapter = SmartExtenderFoundAdapter(this)

    lateinit var binding: FragmentSmartExtenderDiscoveryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSmartExtenderDiscoveryBinding
            .inflate(layoutInflater, container, false)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                // Lets layout expressions in the binding read the view model directly.
                viewModel = this@SmartExtenderDiscoveryFragment.viewModel
            }

        binding.list.adapter = smartExtenderFoundAdapter
        binding.layoutSmartExtenderDiscoveryFailed.btnPrimary.setOnClickListener { activity?.finish() }

        // Empty lists are ignored, so title and subtitle keep their earlier text. For a list of 3,
        // the plural form for 3 is chosen and formatted with 3.
        viewModel.foundSmartExtenders.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.title.text =
                    resources.getQuantityString(R.plurals.smart_extender_found_title, it.size, it.size)
                binding.subtitle.text = getString(R.string.smart_extender_found_subtitle)

                // Only non-empty lists reach the adapter, so an empty update never clears items
                // already shown.
                smartExtenderFoundAdapter.submitList(it)
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                // Shows the failure layout and image and hides progress, list and texts. notFound
                // is made invisible rather than gone, so it still takes space for constraints that
                // point at it.
                DiscoveryState.Timeout -> {
                    binding.layoutSmartExtenderDiscoveryFailed.root.isVisible = true
                    binding.image.isVisible = true
                    binding.loading.isVisible = false
                    binding.foundLoading.isVisible = false
                    binding.list.isVisible = false
                    binding.title.isVisible = false
                    binding.subtitle.isVisible = false
                    binding.notFound.isInvisible = true
                }

                // Matches Searching except that notFound is shown. The title's bottom is tied to
                // notFound so the hint fits below it.
                DiscoveryState.ShowHint -> {
                    (binding.title.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = binding.notFound.id

                    binding.layoutSmartExtenderDiscoveryFailed.root.isVisible = false
                    binding.image.isVisible = true
                    binding.loading.isVisible = true
                    binding.foundLoading.isVisible = false
                    binding.list.isVisible = false
                    binding.title.isVisible = true
                    binding.subtitle.isVisible = true
                    binding.notFound.isVisible = true

                    // Changing layoutParams fields in place does not trigger a layout pass, so one
                    // is requested explicitly.
                    binding.title.requestLayout()
                    binding.loading.requestLayout()
                }

                // The title's bottom is anchored to notFound again, undoing the change made by
                // Found.
                DiscoveryState.Searching -> {
                    (binding.title.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = binding.notFound.id

                    binding.layoutSmartExtenderDiscoveryFailed.root.isVisible = false
                    binding.image.isVisible = true
                    binding.loading.isVisible = true
                    binding.foundLoading.isVisible = false
                    binding.list.isVisible = false
                    binding.title.isVisible = true
                    binding.subtitle.isVisible = true
                    binding.notFound.isInvisible = true

                    binding.title.requestLayout()
                    binding.loading.requestLayout()
                }

                // Clears the bottom anchor and places the title below foundLoading. The image
                // becomes gone, so its space collapses and the list can move up.
                DiscoveryState.Found -> {
                    (binding.title.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = View.NO_ID
                    (binding.title.layoutParams as ConstraintLayout.LayoutParams).topToBottom = binding.foundLoading.id

                    binding.layoutSmartExtenderDiscoveryFailed.root.isVisible = false
                    binding.image.isGone = true
                    binding.foundLoading.isVisible = true
                    binding.loading.isVisible = false
                    binding.list.isVisible = true
                    binding.title.isVisible = true
                    binding.subtitle.isVisible = true
                    binding.notFound.isInvisible = true

                    binding.title.requestLayout()
                }
            }
        }

        return binding.root
    }

    /**
     * Unlike the confirmation fragment's transactions, this one is added to the back stack, so
     * Back from confirmation returns to this list.
     */
    override fun onItemClick(smartExtenderFoundUiModel: SmartExtenderFoundUiModel) {
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(
                R.id.container_add_smart_extender,
                SmartExtenderConfirmationFragment.newInstance(smartExtenderFoundUiModel.deviceId)
            )
            ?.addToBackStack(null)
            ?.commit()
    }
}
