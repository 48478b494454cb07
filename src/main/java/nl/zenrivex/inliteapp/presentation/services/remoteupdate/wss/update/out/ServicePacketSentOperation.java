/*
 * Outgoing operation that carries a message number, serialized as "msg_nr". The public constructor
 * fixes the action to "svc_pkt_sent", and the protected one lets subclasses send the same field
 * under another action name.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.out;

import com.google.gson.annotations.SerializedName;

import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.UpdateOperation;

public class ServicePacketSentOperation extends UpdateOperation {
    @SerializedName("msg_nr")
    private final int messageNumber;

    protected ServicePacketSentOperation(String action, int messageNumber) {
        super(action);
        this.messageNumber = messageNumber;
    }

    public ServicePacketSentOperation(int messageNumber) {
        super("svc_pkt_sent");
        this.messageNumber = messageNumber;
    }
}
