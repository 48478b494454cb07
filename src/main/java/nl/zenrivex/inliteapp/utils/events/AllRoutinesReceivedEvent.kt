package nl.zenrivex.inliteapp.utils.events

/**
 * This class is used as a wrapper to notify the subscribers about the status of the routine fetch operation.
 */
class AllRoutinesReceivedEvent(val successful: Boolean)
