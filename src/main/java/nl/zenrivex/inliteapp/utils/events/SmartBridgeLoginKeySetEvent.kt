/*
 * Open event holding a bridge device id; subclasses may override deviceId.
 */
package nl.zenrivex.inliteapp.utils.events

open class SmartBridgeLoginKeySetEvent(open val deviceId: Int)
