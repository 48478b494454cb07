/*
 * Contract for objects that render an HTML status report given connection state.
 */
package nl.zenrivex.inliteapp.domain.model

interface Reportable {
    fun htmlReport(connected: Boolean): String
}
