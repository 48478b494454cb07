/*
 * Wraps a value of any type, including null, in a non-null holder object.
 */
package nl.zenrivex.inliteapp.utils.rx

class Optional<T : Any?>(val value: T)
