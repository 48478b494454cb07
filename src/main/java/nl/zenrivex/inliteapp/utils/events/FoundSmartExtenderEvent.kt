/*
 * Found-device event carrying the extender, with the id taken from that extender.
 */
package nl.zenrivex.inliteapp.utils.events

import nl.zenrivex.inliteapp.domain.model.SmartExtender

class FoundSmartExtenderEvent(val smartExtender: SmartExtender) : FoundDeviceEvent(smartExtender.deviceId)
