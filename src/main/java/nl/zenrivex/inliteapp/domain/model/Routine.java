/*
 * Abstract base shared by timer and motion-detector routines, built on Device, that leaves the
 * type number, description and name to each subclass. The as- methods cast without checking, so
 * callers test with the matching is- method first or get a ClassCastException. hasUpdate is a
 * boxed Boolean that starts false but can be set to null.
 */
package nl.zenrivex.inliteapp.domain.model;

import android.content.Context;
import android.os.Parcel;

/**
 * Wrapper class for each routine type (accessory/timer)
 *
 */
public abstract class Routine extends Device {
    
    private Boolean hasUpdate = false;
    
    public Routine() {
        super((short) 0);
    }
    
    public Routine(short index) {
        super(index);
    }
    
    public Routine(Parcel in) {
        super(in);
    }
    
    public RTCTimer asRTCTimer() {
        return (RTCTimer) this;
    }
    
    public MotionDetector asAccessory() {
        return (MotionDetector) this;
    }
    
    public boolean isRTCTimer() {
        return this instanceof RTCTimer;
    }
    
    public boolean isAccessory() {
        return this instanceof MotionDetector;
    }
    
    public abstract int resolveRoutineType();
    
    public abstract String getDescription(Context context);
    
    public abstract String getName();
    
    public void setHasUpdate(Boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }
    
    public Boolean getHasUpdate() {
        return hasUpdate;
    }
}
