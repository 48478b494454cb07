package nl.zenrivex.inliteapp.utils.events

import nl.zenrivex.inliteapp.domain.model.SmartDevice

/**
 * Information events implement this to return the device they describe.
 */
interface Concrete {
    val concreteDevice: SmartDevice
}
