/*
 * The four states a remote update can report: updating, success, ready for teach-in, failed.
 */
package nl.zenrivex.inliteapp.presentation.ui.update

enum class RemoteUpdateState {
    UPDATING,
    SUCCESS,
    READY_FOR_TEACH_IN,
    FAILED
}
