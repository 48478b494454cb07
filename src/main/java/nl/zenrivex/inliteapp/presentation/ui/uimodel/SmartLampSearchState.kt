/*
 * Search status of a smart lamp; SmartLampUiModel turns NEW and NOT_FOUND into labels.
 */
package nl.zenrivex.inliteapp.presentation.ui.uimodel

enum class SmartLampSearchState {
    NEW,
    NOT_FOUND,
    FOUND,
}
