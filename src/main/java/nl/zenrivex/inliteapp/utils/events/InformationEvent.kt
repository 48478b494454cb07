/*
 * Base for device information events; data and hardwareId are passed in but not stored here.
 */
package nl.zenrivex.inliteapp.utils.events

abstract class InformationEvent(
    open val deviceId: Int,
    data: ByteArray?,
    val isOutOfReach: Boolean,
    hardwareId: String?
) : Concrete
