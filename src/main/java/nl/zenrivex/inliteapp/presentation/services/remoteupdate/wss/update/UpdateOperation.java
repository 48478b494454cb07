/*
 * Base for update messages; Gson serializes the operation name under the JSON key "op".
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update;

import com.google.gson.annotations.SerializedName;

public abstract class UpdateOperation {

    @SerializedName("op")
    protected String name;

    public UpdateOperation(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
