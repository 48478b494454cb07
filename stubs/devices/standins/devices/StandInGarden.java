/*
 * Stand-in of the garden's Bluetooth mesh devices, for the app running in Robolectric: a garden of
 * devices with their own state (smart hubs, smart lamps, a smart extender, a motion detector, a
 * smart bridge; the classes beside this one) that the app reaches the way it reaches real ones,
 * through Robolectric's Bluetooth shadows and with no change to the app's Bluetooth code:
 * - the adapter is on, and an LE scan for the mesh service 0000fef1-... finds one node (address
 *   DEFAULT_ADDRESS), the garden's GATT bridge;
 * - connectGatt to that node gives a connection whose service 0000fef1-... has the characteristics
 *   VeBridgeThread looks for: notify c4edc000-9daf-11e3-8003/8004-00025b000b00 (continuation,
 *   complete; with their CCCD) and write-only ...8003/8004/8005-10025b000b00 (continuation,
 *   complete, service packets);
 * - what the app writes is joined up to the write on the complete characteristic and offered to
 *   every powered device as a mesh packet (after the air time setAirTime gives, none by default);
 *   each opens it with its own network key (the app's default network key until it is associated)
 *   and answers from its state; answers go back as notifications, 20 bytes a part, the last part on
 *   the complete characteristic.
 * Service packets "F0 <block nr> <block count> <bytes>" (the firmware relay of an update) are kept as
 * the image that the device told "F1 <version> <may reboot>" takes.
 * All mesh work runs on one thread of its own (the radio). Use: StandInGarden.install(context)
 * before the app scans (MeshServiceHelper.startBluetoothListener()); the device objects it returns
 * show their state.
 */
package standins.devices;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

public final class StandInGarden {

    /** The BLE address of the node the app connects to. */
    public static final String DEFAULT_ADDRESS = "C4:ED:C0:00:FE:F1";

    static final UUID MESH_SERVICE = UUID.fromString("0000fef1-0000-1000-8000-00805f9b34fb");
    static final UUID CONTINUATION_NOTIFY = UUID.fromString("c4edc000-9daf-11e3-8003-00025b000b00");
    static final UUID COMPLETE_NOTIFY = UUID.fromString("c4edc000-9daf-11e3-8004-00025b000b00");
    static final UUID CONTINUATION_WRITE = UUID.fromString("c4edc000-9daf-11e3-8003-10025b000b00");
    static final UUID COMPLETE_WRITE = UUID.fromString("c4edc000-9daf-11e3-8004-10025b000b00");
    static final UUID SERVICE_WRITE = UUID.fromString("c4edc000-9daf-11e3-8005-10025b000b00");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Notification payload per part (the default ATT MTU less its header). */
    static final int NOTIFY_PART = 20;
    static final int FIRMWARE_BLOCK = 0xF0;

    private final List<MeshDevice> devices;
    private final String address;
    private final ScheduledExecutorService radio;
    private volatile Link link;
    private volatile long airTimeMillis;
    private final Map<Integer, byte[]> imageBlocks = new TreeMap<>();
    private int imageBlockCount;

    private StandInGarden(String address, List<MeshDevice> devices) {
        this.address = address;
        this.devices = Collections.unmodifiableList(new ArrayList<>(devices));
        this.radio = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "stand-in-mesh-radio");
            thread.setDaemon(true);
            return thread;
        });
        for (MeshDevice device : devices) {
            device.garden = this;
        }
    }

    /**
     * A new garden, none of it associated yet: a smart hub 150 (0x0101, 3 outputs), three smart lamps
     * wired to its outputs 0, 1 and 2 (0x0201 RGBWI, 0x0202 RGB, 0x0203 white), a smart extender
     * (0x0301), a motion detector (0x0401) and a smart bridge (0x0501).
     */
    public static List<MeshDevice> defaultDevices() {
        SmartHubDevice hub = new SmartHubDevice(0x0101, SmartHubDevice.Type.SMART_HUB_150, 40, 3);
        return Arrays.asList(
                hub,
                new SmartLampDevice(0x0201, SmartLampDevice.SubType.RGBW_BIG_SCOPE, 4).wiredTo(hub, 0),
                new SmartLampDevice(0x0202, SmartLampDevice.SubType.RGB_FLEX, 4).wiredTo(hub, 1),
                new SmartLampDevice(0x0203, SmartLampDevice.SubType.WHITE_ONLY_BIG_SCOPE, 4).wiredTo(hub, 2),
                new SmartExtenderDevice(0x0301, 3),
                new MotionDetectorDevice(0x0401, 4),
                new SmartBridgeDevice(0x0501, 20));
    }

    /** Installs the default garden (defaultDevices()). */
    public static StandInGarden install(Context context) {
        return install(context, DEFAULT_ADDRESS, defaultDevices());
    }

    public static StandInGarden install(Context context, MeshDevice... devices) {
        return install(context, DEFAULT_ADDRESS, Arrays.asList(devices));
    }

    /**
     * Switches Bluetooth on (with the Bluetooth permissions granted, as a user would), and puts the
     * garden's node at this address into the LE scan results and behind connectGatt.
     */
    public static StandInGarden install(Context context, String address, List<MeshDevice> devices) {
        StandInGarden garden = new StandInGarden(address, devices);
        Application application = (Application) context.getApplicationContext();
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothManager manager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager.getAdapter();
        Shadows.shadowOf(adapter).setEnabled(true);
        BluetoothDevice node = adapter.getRemoteDevice(address);
        Shadows.shadowOf(node).setGattConnectionInterceptor(garden::onNewGattConnection);
        // Flags (LE general discoverable), complete list of 16-bit service UUIDs: fef1.
        ScanRecord record = ScanRecord.parseFromBytes(new byte[]{2, 0x01, 0x06, 3, 0x03, (byte) 0xF1, (byte) 0xFE});
        ScanResult result = new ScanResult(node, record, -60, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = Shadows.shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(result);
        // A scan that already runs sees the node come into range.
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            if (scan.scanCallback() != null && matches(scan.scanFilters(), result)) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        return garden;
    }

    private static boolean matches(List<ScanFilter> filters, ScanResult result) {
        if (filters == null || filters.isEmpty()) {
            return true;
        }
        for (ScanFilter filter : filters) {
            if (filter.matches(result)) {
                return true;
            }
        }
        return false;
    }

    /** Stops the radio. */
    public void uninstall() {
        radio.shutdownNow();
    }

    // The garden, for the tests

    public List<MeshDevice> getDevices() {
        return devices;
    }

    public MeshDevice device(int meshId) {
        for (MeshDevice device : devices) {
            if (device.meshId == meshId) {
                return device;
            }
        }
        return null;
    }

    public List<SmartHubDevice> hubs() {
        return ofKind(SmartHubDevice.class);
    }

    /** The first hub. */
    public SmartHubDevice hub() {
        return first(SmartHubDevice.class);
    }

    public List<SmartLampDevice> lamps() {
        return ofKind(SmartLampDevice.class);
    }

    public SmartExtenderDevice extender() {
        return first(SmartExtenderDevice.class);
    }

    public MotionDetectorDevice motionDetector() {
        return first(MotionDetectorDevice.class);
    }

    public SmartBridgeDevice bridge() {
        return first(SmartBridgeDevice.class);
    }

    private <T extends MeshDevice> List<T> ofKind(Class<T> kind) {
        List<T> list = new ArrayList<>();
        for (MeshDevice device : devices) {
            if (kind.isInstance(device)) {
                list.add(kind.cast(device));
            }
        }
        return list;
    }

    private <T extends MeshDevice> T first(Class<T> kind) {
        List<T> list = ofKind(kind);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * A garden set up earlier: every device on the network of this passphrase (the garden's
     * password), and every lamp in the group of the hub output it is wired to.
     */
    public StandInGarden joinNetwork(String passphrase) {
        for (MeshDevice device : devices) {
            device.joinNetwork(passphrase);
        }
        for (SmartLampDevice lamp : lamps()) {
            if (lamp.getHub() != null) {
                lamp.joinGroup(lamp.getHub().meshId, lamp.getHubOutput());
            }
        }
        return this;
    }

    /** True while the app holds a GATT connection to the garden's node. */
    public boolean isConnected() {
        Link current = link;
        return current != null && current.connected;
    }

    /** From now on the devices hear each packet the app writes this long after, as over a real mesh's air. */
    public void setAirTime(long millis) {
        airTimeMillis = millis;
    }

    /** Waits until the radio has done what it has now (and what that queued with no delay). */
    public void sync() {
        try {
            radio.submit(() -> { }).get(5, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            throw new IllegalStateException("stand-in radio stuck", e);
        }
    }

    // The radio

    void run(Runnable task) {
        radio.execute(guarded(task));
    }

    ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
        return radio.schedule(guarded(task), delay, unit);
    }

    private static Runnable guarded(Runnable task) {
        return () -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                System.err.println("stand-in mesh device failed:");
                e.printStackTrace();
            }
        };
    }

    /** A whole packet the app wrote: the mesh hands it to every powered device. */
    private void deliver(byte[] packet) {
        Map<ByteBuffer, MeshCrypto.Packet> opened = new HashMap<>();
        for (MeshDevice device : devices) {
            if (!device.isPowered()) {
                continue;
            }
            ByteBuffer key = ByteBuffer.wrap(device.networkKey());
            MeshCrypto.Packet p;
            if (opened.containsKey(key)) {
                p = opened.get(key);
            } else {
                p = MeshCrypto.decrypt(device.networkKey(), packet);
                opened.put(key, p);
            }
            if (p != null) {
                device.receive(p);
            }
        }
    }

    /** A packet from a device to the app: notifications on the link, if the app listens. */
    void transmit(byte[] packet) {
        Link current = link;
        if (current == null || !current.connected || !current.isNotifying(COMPLETE_NOTIFY)) {
            return;
        }
        for (int start = 0; start < packet.length; start += NOTIFY_PART) {
            boolean last = start + NOTIFY_PART >= packet.length;
            BluetoothGattCharacteristic characteristic = last ? current.completeNotify : current.continuationNotify;
            characteristic.setValue(Arrays.copyOfRange(packet, start, Math.min(packet.length, start + NOTIFY_PART)));
            current.app.onCharacteristicChanged(current.gatt, characteristic);
        }
    }

    private void onServicePacket(byte[] packet) {
        if (packet.length >= 3 && (packet[0] & 0xff) == FIRMWARE_BLOCK) {
            int nr = packet[1] & 0xff;
            if (nr == 0) {
                imageBlocks.clear();
            }
            imageBlockCount = packet[2] & 0xff;
            imageBlocks.put(nr, Arrays.copyOfRange(packet, 3, packet.length));
        }
    }

    /** The staged firmware image when all its blocks came, else null; taking it empties the stage. */
    byte[] takeFirmwareImage() {
        if (imageBlockCount == 0 || imageBlocks.size() != imageBlockCount) {
            return null;
        }
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        for (byte[] block : imageBlocks.values()) {
            image.write(block, 0, block.length);
        }
        imageBlocks.clear();
        imageBlockCount = 0;
        return image.toByteArray();
    }

    List<SmartLampDevice> lampsOn(SmartHubDevice hub) {
        List<SmartLampDevice> list = new ArrayList<>();
        for (SmartLampDevice lamp : lamps()) {
            if (lamp.getHub() == hub) {
                list.add(lamp);
            }
        }
        return list;
    }

    List<SmartLampDevice> lampsInGroup(int meshId, int subId) {
        List<SmartLampDevice> list = new ArrayList<>();
        for (SmartLampDevice lamp : lamps()) {
            if (lamp.isInGroup(meshId, subId)) {
                list.add(lamp);
            }
        }
        return list;
    }

    // The GATT side

    /** connectGatt to the node: the connection gets the mesh service, then comes up. */
    private void onNewGattConnection(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = Shadows.shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(MESH_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic continuationNotify = notifyCharacteristic(CONTINUATION_NOTIFY);
        BluetoothGattCharacteristic completeNotify = notifyCharacteristic(COMPLETE_NOTIFY);
        service.addCharacteristic(continuationNotify);
        service.addCharacteristic(completeNotify);
        for (UUID uuid : new UUID[]{CONTINUATION_WRITE, COMPLETE_WRITE, SERVICE_WRITE}) {
            service.addCharacteristic(new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        shadow.allowCharacteristicNotification(continuationNotify);
        shadow.allowCharacteristicNotification(completeNotify);
        shadow.addDiscoverableService(service);

        Link previous = link;
        if (previous != null) {
            previous.connected = false;
        }
        Link next = new Link(gatt, shadow.getGattCallback(), continuationNotify, completeNotify);
        shadow.setGattCallback(next);
        link = next;
        // The link comes up once connectGatt has returned to the app.
        schedule(() -> {
            next.connected = true;
            shadow.notifyConnection(address);
        }, 20, TimeUnit.MILLISECONDS);
    }

    private static BluetoothGattCharacteristic notifyCharacteristic(UUID uuid) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return characteristic;
    }

    private void linkDown(Link down) {
        if (link != down) {
            return;
        }
        down.connected = false;
        for (MeshDevice device : devices) {
            device.linkLost();
        }
    }

    /**
     * One GATT connection, seen from the node: it sits between the shadow and the app's callback,
     * takes the app's writes and passes every callback on.
     */
    private final class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final BluetoothGattCharacteristic continuationNotify;
        final BluetoothGattCharacteristic completeNotify;
        final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
        private final Map<UUID, Boolean> notifying = Collections.synchronizedMap(new HashMap<>());
        volatile boolean connected;

        Link(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattCharacteristic continuationNotify,
             BluetoothGattCharacteristic completeNotify) {
            this.gatt = gatt;
            this.app = app;
            this.continuationNotify = continuationNotify;
            this.completeNotify = completeNotify;
        }

        boolean isNotifying(UUID characteristic) {
            return Boolean.TRUE.equals(notifying.get(characteristic));
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                run(() -> linkDown(this));
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (CCCD.equals(descriptor.getUuid())) {
                notifying.put(descriptor.getCharacteristic().getUuid(),
                        Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE));
            }
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            UUID uuid = characteristic.getUuid();
            byte[] value = characteristic.getValue() == null ? new byte[0] : characteristic.getValue().clone();
            run(() -> written(uuid, value));
            app.onCharacteristicWrite(g, characteristic, status);
        }

        private void written(UUID uuid, byte[] value) {
            if (!connected) {
                return;
            }
            if (CONTINUATION_WRITE.equals(uuid)) {
                incoming.write(value, 0, value.length);
            } else if (COMPLETE_WRITE.equals(uuid)) {
                incoming.write(value, 0, value.length);
                byte[] packet = incoming.toByteArray();
                incoming.reset();
                schedule(() -> deliver(packet), airTimeMillis, TimeUnit.MILLISECONDS);
            } else if (SERVICE_WRITE.equals(uuid)) {
                onServicePacket(value);
            }
        }
    }
}
