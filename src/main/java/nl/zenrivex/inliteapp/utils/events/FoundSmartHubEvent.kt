/*
 * Found-device event wrapping a hub discovery record, with deviceId copied from that record.
 */
package nl.zenrivex.inliteapp.utils.events

import nl.zenrivex.inliteapp.domain.model.local.SmartHubDiscoverEvent

class FoundSmartHubEvent(val smartHubDiscoverEvent: SmartHubDiscoverEvent) : FoundDeviceEvent(smartHubDiscoverEvent.deviceId)
