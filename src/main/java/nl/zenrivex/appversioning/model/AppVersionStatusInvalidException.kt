/*
 * An Exception subclass that carries no message or cause of its own.
 */
package nl.zenrivex.appversioning.model

class AppVersionStatusInvalidException : Exception()
