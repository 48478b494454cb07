/*
 * Event with no fields, so its type alone is the signal.
 */
package nl.zenrivex.inliteapp.utils.events

class MotionDetectorRefreshEvent
