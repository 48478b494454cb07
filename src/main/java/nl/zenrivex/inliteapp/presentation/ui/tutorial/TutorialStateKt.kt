/*
 * Defines the two slide lists and the state mappings built on them. tutorial holds four slides and
 * tutorialRgb holds three, and TutorialState's sizes are derived from their lengths.
 * getStateToSave advances a state once it has been shown. getStateToShowRgbInCompatible removes
 * the RGB slides from a state.
 */
@file:JvmName("TutorialStateKt")

package nl.zenrivex.inliteapp.presentation.ui.tutorial

import nl.zenrivex.inliteapp.R
import nl.zenrivex.inliteapp.presentation.ui.uimodel.TutorialSlideUiModel

/**
 * The length of this list sets the sizes of SHOW_OLD and SHOW_ALL.
 */
val tutorial:List<TutorialSlideUiModel> = listOf(
    TutorialSlideUiModel(
        icon = R.drawable.ic_tutorial_one,
        tag = R.string.tutorial_tag_explanation,
        title = R.string.tutorial_slide_control_lighting_title,
        description = R.string.tutorial_slide_control_lighting_description
    ),
    TutorialSlideUiModel(
        icon = R.drawable.ic_tutorial_two,
        tag = R.string.tutorial_tag_explanation,
        title = R.string.tutorial_slide_routines_title,
        description = R.string.tutorial_slide_routines_description
    ),
    TutorialSlideUiModel(
        icon = R.drawable.ic_tutorial_three,
        tag = R.string.tutorial_tag_explanation,
        title = R.string.tutorial_slide_motion_detector_title,
        description = R.string.tutorial_slide_motion_detector_description
    ),
    TutorialSlideUiModel(
        icon = R.drawable.ic_tutorial_four,
        tag = R.string.tutorial_tag_explanation,
        title = R.string.tutorial_slide_share_garden_title,
        description = R.string.tutorial_slide_share_garden_description
    )
)
/**
 * The first entry reuses the control-lighting title and description of tutorial's first entry,
 * with another icon and tag.
 */
val tutorialRgb: List<TutorialSlideUiModel> = listOf(
    TutorialSlideUiModel(
        icon = R.drawable.ic_tutorial_rgb_one,
        tag = R.string.tutorial_tag_new,
        title = R.string.tutorial_slide_control_lighting_title,
        description = R.string.tutorial_slide_control_lighting_description
    ),
    TutorialSlideUiModel(
        icon = R.drawable.ic_tutorial_rgb_two,
        tag = R.string.tutorial_tag_new,
        title = R.string.tutorial_slide_experiment_with_colors_title,
        description = R.string.tutorial_slide_experiment_with_colors_description
    ),
    TutorialSlideUiModel(
        icon = R.drawable.ic_tutorial_rgb_three,
        tag = R.string.tutorial_tag_new,
        title = R.string.tutorial_slide_intensity_title,
        description = R.string.tutorial_slide_intensity_description
    )
)

/**
 * SHOW_ALL (7 pages) becomes SHOW_OLD (4), and SHOW_RGB (3) becomes ALL_SHOWN (0); SHOW_OLD and
 * ALL_SHOWN pass through unchanged.
 */
fun getStateToShowRgbInCompatible(tutorialState: TutorialState): TutorialState {
    return when (tutorialState) {
        TutorialState.SHOW_ALL -> TutorialState.SHOW_OLD
        TutorialState.SHOW_RGB -> TutorialState.ALL_SHOWN
        else -> tutorialState
    }
}

// State to persist once the slides of the given state have been shown.
fun getStateToSave(tutorialState: TutorialState): TutorialState {
    // Showing only the old slides leaves the RGB ones for next time, so SHOW_OLD goes to SHOW_RGB
    // and then to ALL_SHOWN, while SHOW_ALL covers both at once. ALL_SHOWN maps to itself, so
    // saving it again changes nothing.
    return when (tutorialState) {
        TutorialState.SHOW_ALL -> TutorialState.ALL_SHOWN
        TutorialState.SHOW_RGB -> TutorialState.ALL_SHOWN
        TutorialState.SHOW_OLD -> TutorialState.SHOW_RGB
        else -> tutorialState
    }
}
