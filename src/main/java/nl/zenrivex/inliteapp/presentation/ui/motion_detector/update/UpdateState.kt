/*
 * Enumerates the nine states of the update flow, from Info through Help.
 */
package nl.zenrivex.inliteapp.presentation.ui.motion_detector.update

enum class UpdateState {
    Info,
    Instructions,
    Discovering,
    Connecting,
    Updating,
    Failed,
    Timeout,
    Updated,
    Help
}
