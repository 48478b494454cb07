/*
 * Builds the outgoing "info" operation, which Gson serializes into the app's mesh id, a device's
 * vendor, product, mesh and hardware ids, and whether a reboot is allowed. The Updatable
 * constructor reads those ids from the device and passes them to the full constructor. The full
 * constructor passes the action name to UpdateOperation and stores each value.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.out;

import com.google.gson.annotations.SerializedName;

import nl.zenrivex.inliteapp.domain.model.Updatable;
import nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update.UpdateOperation;

public class InfoUpdateOperation extends UpdateOperation {
    @SerializedName("app_mesh_id")
    private final int appMeshId;

    @SerializedName("dev_vendor_id")
    private final int vendorId;

    @SerializedName("dev_product_id")
    private final int productId;

    /**
     * Filled from getUpdateDeviceId() when built from an Updatable, and serialized as dev_mesh_id;
     * it is the only field with a getter.
     */
    @SerializedName("dev_mesh_id")
    private final int meshId;

    @SerializedName("dev_hardware_id")
    private final String hardwareId;

    @SerializedName("may_reboot")
    private final boolean reboot;

    public InfoUpdateOperation(int appMeshId, Updatable device, boolean reboot) {
        this(
                appMeshId,
                device.getUpdateVendorId(),
                device.getUpdateProductId(),
                device.getUpdateDeviceId(),
                device.getUpdateHardwareId(),
                reboot
        );
    }

    public InfoUpdateOperation(int appMeshId, int vendorId, int productId, int meshId, String hardwareId, boolean reboot) {
        super("info");
        this.appMeshId = appMeshId;
        this.vendorId = vendorId;
        this.productId = productId;
        this.meshId = meshId;
        this.hardwareId = hardwareId;
        this.reboot = reboot;
    }

    public int getMeshId() {
        return meshId;
    }
}
