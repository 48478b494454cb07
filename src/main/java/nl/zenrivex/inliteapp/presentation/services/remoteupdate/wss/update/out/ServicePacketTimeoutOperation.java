/*
 * Reports a timed-out service packet with the same msg_nr payload as its parent, sent under the
 * action "svc_pkt_timeout".
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.out;

public class ServicePacketTimeoutOperation extends ServicePacketSentOperation {
    public ServicePacketTimeoutOperation(int messageNumber) {
        super("svc_pkt_timeout", messageNumber);
    }
}
