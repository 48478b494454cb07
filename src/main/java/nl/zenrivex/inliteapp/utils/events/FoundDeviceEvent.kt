/*
 * Open base event holding a found device id; subclasses may override deviceId.
 */
package nl.zenrivex.inliteapp.utils.events

open class FoundDeviceEvent(open val deviceId: Int)
