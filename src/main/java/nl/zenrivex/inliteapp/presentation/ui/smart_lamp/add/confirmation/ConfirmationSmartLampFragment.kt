/*
 * Shows the last screen of the add flow. Before binding, it hands the shared view model's lamp
 * snapshot to its own view model. It then shows that view model's lamp list, title, subtitle and
 * button text as they change. Both buttons close the activity.
 */
package nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import org.koin.androidx.viewmodel.ext.android.viewModel
import nl.zenrivex.inliteapp.databinding.FragmentSmartLampConfirmationBinding
import nl.zenrivex.inliteapp.presentation.adapters.SmartLampConfirmationAdapter
import nl.zenrivex.inliteapp.presentation.ui.smart_lamp.add.SmartLampAddSharedViewModel

class ConfirmationSmartLampFragment : Fragment() {

    private lateinit var binding: FragmentSmartLampConfirmationBinding
    private val viewModel: ConfirmationSmartLampViewModel by viewModel()
    /**
     * activityViewModels returns the instance scoped to the activity, so it is the same one that
     * received the earlier snapshot.
     */
    val sharedViewModel: SmartLampAddSharedViewModel by activityViewModels()
    private val adapter = SmartLampConfirmationAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentSmartLampConfirmationBinding.inflate(layoutInflater, container, false)

        // Copied once, at view creation, so it is null if the background load has not finished by
        // then.
        viewModel.originalSmartLamps = sharedViewModel.originalSmartLamps

        binding.apply {
            // Binding expressions in the layout need a lifecycle owner to observe LiveData.
            lifecycleOwner = this@ConfirmationSmartLampFragment
            viewModel = this@ConfirmationSmartLampFragment.viewModel
            rvSmartLamps.adapter = adapter

            // Observers use viewLifecycleOwner, so they are removed when the view is destroyed,
            // even if the fragment lives on.
            this@ConfirmationSmartLampFragment.viewModel.smartLamps.observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }

            // The failure layout's button closes the flow without calling removeNotFound.
            layoutSmartLampDiscoveryFailed.btnPrimary.setOnClickListener {
                activity?.finish()
            }

            btnClose.setOnClickListener {
                // removeNotFound is called before finish so it runs while the fragment is still
                // attached.
                this@ConfirmationSmartLampFragment.viewModel.removeNotFound()
                activity?.finish()
            }

            this@ConfirmationSmartLampFragment.viewModel.title.observe(viewLifecycleOwner) {
                labelTitle.setText(it)
            }

            this@ConfirmationSmartLampFragment.viewModel.subTitle.observe(viewLifecycleOwner) {
                labelSubtitle.setText(it)
            }

            this@ConfirmationSmartLampFragment.viewModel.buttonText.observe(viewLifecycleOwner) {
                btnClose.setText(it)
            }

        }

        return binding.root
    }
}
