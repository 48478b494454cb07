/*
 * A single integer id shared by devices, which SmartGarden.toApiModel then sorts by concrete
 * class.
 */
package nl.zenrivex.inliteapp.domain.model

interface SmartDevice {
    val deviceId: Int
}
