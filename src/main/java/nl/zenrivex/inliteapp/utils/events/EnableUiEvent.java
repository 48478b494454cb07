/*
 * Wraps one boolean; the field is neither final nor private, so code in this package can change
 * it.
 */
package nl.zenrivex.inliteapp.utils.events;

public class EnableUiEvent {

    boolean enable;

    public EnableUiEvent(boolean enable) {
        this.enable = enable;
    }

    public boolean enabled() {
        return enable;
    }
}
