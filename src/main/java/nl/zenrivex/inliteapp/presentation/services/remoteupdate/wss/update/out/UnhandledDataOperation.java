/*
 * Outgoing "unh_pkt" operation that Gson serializes as a source id ("src_id") and a data string
 * ("data") the app did not handle.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.out;

import com.google.gson.annotations.SerializedName;

import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.UpdateOperation;

public class UnhandledDataOperation extends UpdateOperation {
    @SerializedName("src_id")
    private final int sourceId;

    @SerializedName("data")
    private final String data;

    public UnhandledDataOperation(int sourceId, String data) {
        super("unh_pkt");
        this.sourceId = sourceId;
        this.data = data;
    }
}
