/*
 * Field-less event whose type alone is the request.
 */
package nl.zenrivex.inliteapp.utils.events

class RequestAccessoriesEvent
