/*
 * Lists the dialog's possible screens, shown in the order the host supplies.
 */
package nl.zenrivex.inliteapp.presentation.ui.dialog.edit.light_zone

enum class ConfigureLightZoneState {
    FINDING_LIGHT_ZONE,
    SET_NAME,
    SET_ICON
}
