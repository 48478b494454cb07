/*
 * Plain exception with no message, cause or extra fields, told apart by its type alone.
 */
package nl.zenrivex.inliteapp.utils.mesh.exception

class UnknownProductException : Exception()
