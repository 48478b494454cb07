/*
 * An Event carrying Unit: it signals that something happened, without data, and is read once like
 * any Event.
 */
package nl.zenrivex.inliteapp.utils.mvvm

class EmptyEvent : Event<Unit>(Unit)
