/*
 * Field-less event; receiving it is the whole message.
 */
package nl.zenrivex.inliteapp.utils.events

class RequestRtcTimersEvent
