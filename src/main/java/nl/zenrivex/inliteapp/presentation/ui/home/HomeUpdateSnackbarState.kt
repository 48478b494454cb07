/*
 * Update progress stages for the home snackbar, including NONE, failure and completion.
 */
package nl.zenrivex.inliteapp.presentation.ui.home

enum class HomeUpdateSnackbarState {
    NONE,
    STILL_CONNECTING,
    UPDATING_SMART_HUB,
    UPDATING_SMART_LAMP,
    UPDATING_SMART_EXTENDER,
    UPDATE_FAILED,
    UPDATE_COMPLETED,
}
