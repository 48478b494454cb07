/*
 * Describes one kind of routine the user can choose: an id, an icon resource, a name, a
 * description, two int title values and whether it is a timer. Everything has a getter and setter
 * except the two title values, which are fixed at construction. writeToParcel and the Parcel
 * constructor must use the same order, with the timer flag stored as one byte. The id checks at
 * the end test 0, 1 and 2; these do not share values with the 3 to 7 that
 * RTCTimer.resolveRoutineType returns.
 */
package nl.zenrivex.inliteapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RoutineType implements Parcelable {
    
    private int routineId;
    private int routineDrawable;
    private String routineName;
    private String routineDescription;
    private final int timeTitleId;
    private final int timeTitleDescription;
    private boolean timer;
    
    public RoutineType(int routineId, int routineDrawable, String routineName, String routineDescription, int timeTitleId, int timeTitleDescription,
                       boolean isTimer) {
        this.routineId = routineId;
        this.routineDrawable = routineDrawable;
        this.routineName = routineName;
        this.routineDescription = routineDescription;
        this.timeTitleId = timeTitleId;
        this.timeTitleDescription = timeTitleDescription;
        this.timer = isTimer;
    }
    
    public int getRoutineId() {
        return routineId;
    }
    
    public void setRoutineId(int routineId) {
        this.routineId = routineId;
    }
    
    public int getRoutineDrawable() {
        return routineDrawable;
    }
    
    public void setRoutineDrawable(int routineDrawable) {
        this.routineDrawable = routineDrawable;
    }
    
    public String getRoutineName() {
        return routineName;
    }
    
    public void setRoutineName(String routineName) {
        this.routineName = routineName;
    }
    
    public String getRoutineDescription() {
        return routineDescription;
    }
    
    public void setRoutineDescription(String routineDescription) {
        this.routineDescription = routineDescription;
    }
    
    public int getTimeTitleId() {
        return timeTitleId;
    }
    
    public int getTimeTitleDescription() {
        return timeTitleDescription;
    }
    
    public boolean isTimer() {
        return timer;
    }
    
    public void setTimer(boolean timer) {
        this.timer = timer;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.routineId);
        dest.writeInt(this.routineDrawable);
        dest.writeString(this.routineName);
        dest.writeString(this.routineDescription);
        dest.writeInt(this.timeTitleId);
        dest.writeInt(this.timeTitleDescription);
        // The boolean goes out as byte 1 or 0; the constructor reads any nonzero byte as true.
        dest.writeByte((byte) (this.timer ? 1 : 0));
    }
    
    /**
     * Reads in write order; a field added on one side must go at the same place on the other.
     */
    protected RoutineType(Parcel in) {
        this.routineId = in.readInt();
        this.routineDrawable = in.readInt();
        this.routineName = in.readString();
        this.routineDescription = in.readString();
        this.timeTitleId = in.readInt();
        this.timeTitleDescription = in.readInt();
        this.timer = in.readByte() != 0;
    }
    
    public static final Parcelable.Creator<RoutineType> CREATOR = new Parcelable.Creator<RoutineType>() {
        @Override
        public RoutineType createFromParcel(Parcel source) {
            return new RoutineType(source);
        }
        
        @Override
        public RoutineType[] newArray(int size) {
            return new RoutineType[size];
        }
    };
    
    public boolean isDuskToDawn() {
        return routineId == 1;
    }
    
    public boolean isTimerRoutine() {
        return routineId == 2;
    }
    
    public boolean isMotionSensor() {
        return routineId == 0;
    }
}
