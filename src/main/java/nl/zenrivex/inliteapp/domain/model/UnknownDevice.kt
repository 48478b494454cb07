/*
 * A SmartDevice that carries nothing but its numeric device id.
 */
package nl.zenrivex.inliteapp.domain.model

data class UnknownDevice(
    override val deviceId: Int
) : SmartDevice
