/*
 * Holds no data; only the class itself distinguishes it.
 */
package nl.zenrivex.inliteapp.utils.events;

public class RefreshRoutinesEvent {
    public RefreshRoutinesEvent() {
    }


}
