/*
 * Tutorial states, each with a size: the number of pages the tutorial pager shows.
 */
package nl.zenrivex.inliteapp.presentation.ui.tutorial

enum class TutorialState(val size: Int) {
    SHOW_OLD(size = tutorial.size),
    SHOW_ALL(size = tutorial.size + tutorialRgb.size),
    SHOW_RGB(size = tutorialRgb.size),
    ALL_SHOWN(size = 0)
}
