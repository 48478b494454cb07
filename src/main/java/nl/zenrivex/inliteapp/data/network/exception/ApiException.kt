/*
 * Open base type that the four specific API exceptions extend.
 */
package nl.zenrivex.inliteapp.data.network.exception

open class ApiException : Exception()
