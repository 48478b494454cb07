/*
 * Chooses the slide list for the given tutorial state and publishes the slide at the given index
 * for the fragment to observe.
 */
package nl.zenrivex.inliteapp.presentation.ui.tutorial.slide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nl.zenrivex.inliteapp.presentation.ui.tutorial.TutorialState
import nl.zenrivex.inliteapp.presentation.ui.tutorial.tutorial
import nl.zenrivex.inliteapp.presentation.ui.tutorial.tutorialRgb
import nl.zenrivex.inliteapp.presentation.ui.uimodel.TutorialSlideUiModel

class TutorialSlideViewModel: ViewModel() {

	private var _tutorialSlideUiModel = MutableLiveData<TutorialSlideUiModel>()
	var tutorialSlideUiModel: LiveData<TutorialSlideUiModel> = _tutorialSlideUiModel

	fun setIndex(index: Int, tutorialState: TutorialState) {
		val tutorialList = when (tutorialState) {
			TutorialState.SHOW_ALL -> tutorial + tutorialRgb
			TutorialState.SHOW_RGB -> tutorialRgb
			TutorialState.SHOW_OLD -> tutorial
			TutorialState.ALL_SHOWN -> emptyList()
		}

		// A missing index and ALL_SHOWN both post null. Only index 0 is marked skippable, so with
		// SHOW_RGB index 0 gives the first RGB slide with skipAble true.
		_tutorialSlideUiModel.postValue(tutorialList.getOrNull(index)?.apply { skipAble = index == 0 })
	}
}
