/*
 * Wraps an already built bridge as an information event, taking id and data from it, with no
 * hardware id.
 */
package nl.zenrivex.inliteapp.utils.events

import nl.zenrivex.inliteapp.domain.model.SmartBridge
import nl.zenrivex.inliteapp.domain.model.SmartDevice

class SmartBridgeInformationEvent(val smartBridge: SmartBridge, outOfReach: Boolean) :
    InformationEvent(smartBridge.deviceId, smartBridge.data, outOfReach, null) {
    override val concreteDevice: SmartDevice get() {
        return smartBridge
    }
}
