/*
 * Shows one tutorial slide: it reads the slide index from its arguments, passes it to the view
 * model along with the host activity's shown state, and binds each slide model the view model
 * emits into the layout. Skip and continue clicks are sent back to the host activity.
 */
package nl.zenrivex.inliteapp.presentation.ui.tutorial.slide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.zenrivex.inliteapp.databinding.FragmentTutorialSlideBinding
import nl.zenrivex.inliteapp.presentation.ui.tutorial.TutorialActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class TutorialSlideFragment: Fragment() {

	private val viewModel: TutorialSlideViewModel by viewModel()
	lateinit var binding: FragmentTutorialSlideBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The cast throws unless this fragment is hosted by TutorialActivity.
		val activity = (requireActivity() as TutorialActivity)
		binding = FragmentTutorialSlideBinding.inflate(layoutInflater, container, false).apply {
			lifecycleOwner = viewLifecycleOwner

			val index = requireArguments().getInt("index")
			viewModel.setIndex(index, activity.shownState)

			viewModel.tutorialSlideUiModel.observe(viewLifecycleOwner) {
				item = it
			}

			actionSkip.setOnClickListener {
				// The value is null until the posted slide arrives, or when no slide exists for
				// the index, and then a tap does nothing.
				when (viewModel.tutorialSlideUiModel.value?.skipAble) {
					true -> activity.skip()
					false -> activity.onBackPressed()
					else -> {}
				}
			}

			actionContinue.setOnClickListener { activity.nextSlide() }
		}
		return binding.root
	}
}
