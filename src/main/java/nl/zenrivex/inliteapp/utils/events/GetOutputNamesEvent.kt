/*
 * Event that carries nothing but a device id.
 */
package nl.zenrivex.inliteapp.utils.events

class GetOutputNamesEvent(val deviceId: Int)
