/*
 * Holds no fields; only its class distinguishes it from other events.
 */
package nl.zenrivex.inliteapp.utils.events;

public class DeleteAccessoryEvent {

    public DeleteAccessoryEvent() {
    }
}
