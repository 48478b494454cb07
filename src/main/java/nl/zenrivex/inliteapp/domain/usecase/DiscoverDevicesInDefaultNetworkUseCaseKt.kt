/*
 * Mutable top-level discovery interval in seconds; any code may reassign it.
 */
package nl.zenrivex.inliteapp.domain.usecase

var DISCOVERY_INTERVAL_TIMEOUT_SECONDS = 120L
