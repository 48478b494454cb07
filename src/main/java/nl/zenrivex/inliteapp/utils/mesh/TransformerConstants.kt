/*
 * Declares one top-level constant, a transformer version value of 127.
 */
package nl.zenrivex.inliteapp.utils.mesh

const val TRANSFORMER_SMART_LIGHT_COMPATIBLE_VERSION = 127
