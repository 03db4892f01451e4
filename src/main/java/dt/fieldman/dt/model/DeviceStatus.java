/*
 * Snapshot of a device's latest report: location text and coordinates, time, tag and Dallas ids,
 * speed, odometer, fuel, ignition and harsh-driving alerts. Gson fills it, and it moves between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order and types, because a Parcel stores no field names. That order
 * differs from the declaration order. Booleans travel as single bytes, 1 for true and 0 for false.
 */
package dt.fieldman.dt.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import dt.fieldman.dt.R;

/**
 * Device status
 */

public class DeviceStatus implements Parcelable {
    @Expose
    public String LocationEN;
    @Expose
    public String LocationDisplayDetails;
    @Expose
    public double Latitude;
    @Expose
    public double Longitude;
    @Expose
    public long LocationDateTime;
    @Expose
    public String TagID;
    @Expose
    public String DallasID;
    @Expose
    public String TagData;
    @Expose
    public int Speed;
    @Expose
    public double Odometer;
    @Expose
    public double FuelLevel;
    @Expose
    public double HarshAccBreakSpeedDrop;
    @Expose
    public boolean IgnitionStatus;
    @Expose
    public boolean AlertHarshAcceleration;
    @Expose
    public boolean AlertHarshCornering;
    @Expose
    public boolean AlertHarshBreak;

    /**
     * Maps the ignition flag to display text, On or Off.
     */
    public String getIgnitionStatus(){
        if(IgnitionStatus){
            return "On";
        }
        return "Off";
    }

    /**
     * Returns the drawable id matching the ignition flag, for an icon shown with the text.
     */
    public int getIgnitionStatusImage(){
        if(IgnitionStatus){
            return R.drawable.ignition_on;
        }
        return R.drawable.ignition_off;
    }

    /**
     * Reads in the same sequence writeToParcel writes. A new field must go at the same position in
     * both, or every later value shifts and is read as the wrong type.
     */
    protected DeviceStatus(Parcel in) {
        Speed=in.readInt();
        LocationEN = in.readString();
        LocationDateTime = in.readLong();
        TagID = in.readString();
        DallasID = in.readString();
        TagData = in.readString();
        HarshAccBreakSpeedDrop=in.readDouble();
        FuelLevel=in.readDouble();
        // Any non-zero byte counts as true.
        IgnitionStatus=in.readByte() != 0;
        Latitude=in.readDouble();
        Longitude=in.readDouble();
        Odometer=in.readDouble();
        AlertHarshAcceleration=in.readByte() != 0;
        AlertHarshCornering=in.readByte() != 0;
        AlertHarshBreak=in.readByte() != 0;
        LocationDisplayDetails = in.readString();
    }

    /**
     * No-arg constructor for Gson and for callers that fill the fields directly.
     */
    public DeviceStatus(){}

    public static final Creator<DeviceStatus> CREATOR = new Creator<DeviceStatus>() {
        @Override
        public DeviceStatus createFromParcel(Parcel in) {
            return new DeviceStatus(in);
        }

        @Override
        public DeviceStatus[] newArray(int size) {
            return new DeviceStatus[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(Speed);
        parcel.writeString(LocationEN);
        parcel.writeLong(LocationDateTime);
        parcel.writeString(TagID);
        parcel.writeString(DallasID);
        parcel.writeString(TagData);
        parcel.writeDouble(HarshAccBreakSpeedDrop);
        parcel.writeDouble(FuelLevel);
        parcel.writeByte((byte) (IgnitionStatus ? 1 : 0));
        parcel.writeDouble(Latitude);
        parcel.writeDouble(Longitude);
        parcel.writeDouble(Odometer);
        parcel.writeByte((byte) (AlertHarshAcceleration ? 1 : 0));
        parcel.writeByte((byte) (AlertHarshCornering ? 1 : 0));
        parcel.writeByte((byte) (AlertHarshBreak ? 1 : 0));
        parcel.writeString(LocationDisplayDetails);
    }
}
