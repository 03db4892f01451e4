/*
 * Holds four image strings that Gson maps from JSON, and that Android can pass between components
 * as a Parcel.
 */
package dt.fieldman.dt.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class VehicleImages implements Parcelable
{
    @Expose
    public String TopImage;
    @Expose
    public String LeftImage;
    @Expose
    public String RightImage;
    @Expose
    public String BottomImage;

    public VehicleImages()
    {
    }

    /**
     * Reads the strings in the order writeToParcel writes them: Top, Left, Right, Bottom. Changing
     * only one of the two orders swaps the images.
     */
    public VehicleImages(Parcel in)
    {
        TopImage = in.readString();
        LeftImage = in.readString();
        RightImage = in.readString();
        BottomImage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(TopImage);
        dest.writeString(LeftImage);
        dest.writeString(RightImage);
        dest.writeString(BottomImage);
    }

    @Override
    public int describeContents()
    {
        // Returns zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR and uses it to rebuild instances from a
     * Parcel.
     */
    public static final Creator<VehicleImages> CREATOR = new Creator<VehicleImages>()
    {
        @Override
        public VehicleImages createFromParcel(Parcel in)
        {
            return new VehicleImages(in);
        }

        @Override
        public VehicleImages[] newArray(int size)
        {
            return new VehicleImages[size];
        }
    };
}
