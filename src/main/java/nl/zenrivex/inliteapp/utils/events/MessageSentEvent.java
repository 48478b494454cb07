/*
 * Carries a request id, not a device id, set once at construction.
 */
package nl.zenrivex.inliteapp.utils.events;

public class MessageSentEvent {

    private final int requestId;

    public MessageSentEvent(int requestId) {
        this.requestId = requestId;
    }

    public int getRequestId() {
        return requestId;
    }
}
