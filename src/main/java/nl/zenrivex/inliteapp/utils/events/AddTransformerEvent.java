/*
 * Carries no data; its type alone is the whole signal.
 */
package nl.zenrivex.inliteapp.utils.events;

public class AddTransformerEvent {
    public AddTransformerEvent() {
    }
}
