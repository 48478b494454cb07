/*
 * Fieldless marker event; only its type carries meaning.
 */
package nl.zenrivex.inliteapp.utils.events;

public class RefreshCheckAllEvent {
    public RefreshCheckAllEvent() {
    }
}
