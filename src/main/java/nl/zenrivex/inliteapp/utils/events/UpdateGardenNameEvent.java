/*
 * Carries no name or other data; the instance alone is the signal.
 */
package nl.zenrivex.inliteapp.utils.events;

public class UpdateGardenNameEvent {
    public UpdateGardenNameEvent() {
    }

}
