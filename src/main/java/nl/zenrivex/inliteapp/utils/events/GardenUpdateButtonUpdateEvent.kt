/*
 * Event that carries only the id of the device it concerns.
 */
package nl.zenrivex.inliteapp.utils.events

class GardenUpdateButtonUpdateEvent(val deviceId: Int) {
}
