/*
 * No fields or methods; instances carry meaning by type only.
 */
package nl.zenrivex.inliteapp.utils.events;

public class SetOutletModeEvent {
    public SetOutletModeEvent() {
    }
}
