/*
 * Declares Accessory as an empty interface that types can implement.
 */
package nl.zenrivex.inliteapp.domain.model

interface Accessory
