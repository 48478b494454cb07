/*
 * Declares an empty class that has no members and holds no state.
 */
package nl.zenrivex.inliteapp.domain.model

class SmartBridgeResponseExternalSyntheticBackport0
