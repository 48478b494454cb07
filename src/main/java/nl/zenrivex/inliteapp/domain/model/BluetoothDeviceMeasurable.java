/*
 * Wraps a Bluetooth device with a growing list of timestamped signal-strength readings.
 * measureRssi appends readings, clearOldMeasures drops those older than two seconds, and
 * getAverageRssi averages whatever remains. Calling clearOldMeasures first therefore restricts the
 * average to recent readings. Equality and hash use only the wrapped device, so one instance per
 * device can be kept in a set or map while its readings change.
 */
package nl.zenrivex.inliteapp.domain.model;

import android.bluetooth.BluetoothDevice;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BluetoothDeviceMeasurable {

    private static final long MAX_RSSI_MEASURE_TIME = 2000;

    private final List<RSSIMeasurement> rssiMeasures;
    private final BluetoothDevice device;

    public BluetoothDeviceMeasurable(BluetoothDevice device){
        this.rssiMeasures = new LinkedList<>();
        this.device = device;
    }

    public void measureRssi(int rssi){
        rssiMeasures.add(new RSSIMeasurement(rssi));
    }

    @Override
    public boolean equals(Object object) {
        if(!(object instanceof BluetoothDeviceMeasurable)) return false;

        BluetoothDeviceMeasurable measurable = (BluetoothDeviceMeasurable) object;
        return this.device.equals(measurable.device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }

    /**
     * Uses the iterator's remove so entries can be dropped while walking the list; the current
     * time is read again for each entry.
     */
    public void clearOldMeasures() {

        Iterator<RSSIMeasurement> iterator = rssiMeasures.iterator();
        while(iterator.hasNext()){
            RSSIMeasurement measurement = iterator.next();
            if((System.currentTimeMillis() - measurement.time) > MAX_RSSI_MEASURE_TIME){
                iterator.remove();
            }
        }
    }

    /**
     * A single RSSI reading together with the time it was taken.
     */
    private class RSSIMeasurement{
        private final long time;
        private final int rssi;

        private RSSIMeasurement(int rssi){
            this.time = System.currentTimeMillis();
            this.rssi = rssi;
        }
    }

    public int getAverageRssi(){

        if(rssiMeasures.isEmpty()) return -100;

        int sum = 0;
        for(RSSIMeasurement measurement : rssiMeasures){
            sum += measurement.rssi;
        }
        // Integer division truncates toward zero: readings -60 and -61 sum to -121, giving -60;
        // with no readings, -100 is returned instead.
        return sum / rssiMeasures.size();
    }

    public String getName(){
        return device.getName();
    }

    public String getAddress() {
        return device.getAddress();
    }

    public BluetoothDevice getDevice(){
        return device;
    }
}
