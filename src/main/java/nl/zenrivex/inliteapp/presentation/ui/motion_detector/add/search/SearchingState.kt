/*
 * Steps of the motion detector search, from searching to its result.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.add.search

enum class SearchingState {
    Searching,
    Connecting,
    NewMotionDetectorFound,
    NoMotionDetectorFound
}
