/*
 * Has no fields; creating an instance is the whole message.
 */
package nl.zenrivex.inliteapp.utils.events;

public class OnGardenSwitchedEvent {
    public OnGardenSwitchedEvent() {
    }
}
