/*
 * Describes one device by id, vendor, product and protocol bytes plus a hardware id, and can cross
 * process boundaries as a Parcelable. The short-id constructor starts with product 0, which
 * getProductType reports as UNKNOWN until setModuleInformation copies vendor, product, firmware
 * version and outlet count from a ModuleInformation. Only deviceId, productId, vendorId,
 * protocolVersion and hardwareId are parcelled. writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package nl.zenrivex.inliteapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Device implements Parcelable{

    private static final String TAG = "Device";

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    @Expose
    @SerializedName("deviceId")
    protected short deviceId;

    public byte productId;

    public byte vendorId;

    protected byte protocolVersion;

    private long mAuthCode;

    private int mAssociatedNetworkId;

    @Expose
    @SerializedName("hardware_id")
    private String hardwareId;
    private byte[] mModuleHash;

    private byte outputTotal;

    /**
     * Reads fields in exactly the order writeToParcel writes them; the id travels as an int and is
     * narrowed back to short.
     */
    public Device(Parcel in) {
        this.deviceId = (short) in.readInt();
        this.productId = in.readByte();
        this.vendorId = in.readByte();
        this.protocolVersion = in.readByte();
        this.hardwareId = in.readString();
    }

    public Device(short deviceId) {
        this.productId = 0;
        this.deviceId = deviceId;
    }

    public ProductType getProductType() {
        // Products 1 and 3 map to SMART_HUB, 2 maps to SMART_MOVE, and anything else, including
        // the initial 0, maps to UNKNOWN; every branch logs a warning.
        if (productId == 1 || productId == 3) {
            Log.w(TAG, "Current product id is a transformer.");
            return ProductType.SMART_HUB;
        } else if (productId == 2) {
            Log.w(TAG, "Current product id is a motion sensor.");
            return ProductType.SMART_MOVE;
        } else {
            Log.w(TAG, "Didn't receive detailed information about the product type, yet.");
            return ProductType.UNKNOWN;
        }
    }

    public void setModuleInformation(ModuleInformation moduleInformation) {
        vendorId = moduleInformation.getVendorId();
        productId = moduleInformation.getProductId();
        protocolVersion = moduleInformation.getFirmwareVersion();
        outputTotal = moduleInformation.getNumberOfOutlets();
    }

    public int getDeviceId() {
        return this.deviceId;
    }

    public int getVendorId() {
        return vendorId;
    }

    public int getProductId() {
        return productId;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public void setHardwareId(String hardwareId){
        this.hardwareId = hardwareId;
    }

    public String getHardwareId(){
        return hardwareId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deviceId);
        dest.writeByte(productId);
        dest.writeByte(vendorId);
        dest.writeByte(protocolVersion);
        // A null hardwareId is written as an empty string, so after unparcelling getHardwareId
        // returns "" rather than null.
        dest.writeString(hardwareId != null ? hardwareId : "");
    }
}
