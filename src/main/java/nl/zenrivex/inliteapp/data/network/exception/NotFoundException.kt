/*
 * An ApiException subtype with no fields; its type alone marks the case.
 */
package nl.zenrivex.inliteapp.data.network.exception

class NotFoundException : ApiException()
