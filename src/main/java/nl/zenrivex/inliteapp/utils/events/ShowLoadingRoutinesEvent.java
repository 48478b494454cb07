/*
 * An empty marker class with only a no-argument constructor.
 */
package nl.zenrivex.inliteapp.utils.events;

public class ShowLoadingRoutinesEvent {

    public ShowLoadingRoutinesEvent() {
    }
}
