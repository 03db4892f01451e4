/*
 * Event object carrying a typed message between app components. Each constructor sets the
 * MessageType and one payload, such as text, a flag, a file, a push message or a location, and
 * leaves the rest at their defaults. Receivers must read the field that matches the type, since
 * nothing records which payload was filled. The two constructors taking a Location and a String
 * differ only in argument order, and each stores into a different pair of fields.
 */
package dt.fieldman.dt.model;

import android.location.Location;

import dt.fieldman.dt.enums.MessageType;

import java.io.File;

public class MessageEvent {


    public MessageType messageType;
    /**
     * Defaults to empty, so an event built without a location name yields "" rather than null.
     */
    public String locationName = "";
    public Location locationCordinates;
    public String message;
    public boolean boolValue;
    public File file = null;
    public String bookingPushData;

    private PushMessage pushMessage;

    public String selNearByLocationName;
    public Location selNearByLocation;


    /**
     * Leaves messageType null, so receivers that switch on the type must handle null.
     */
    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(MessageType messageType) {
        this.messageType = messageType;
    }

    public MessageEvent(MessageType messageType, String message) {
        this.messageType = messageType;
        this.message = message;
    }

    public MessageEvent(MessageType messageType, PushMessage pushMessage) {
        this.messageType = messageType;
        this.pushMessage = pushMessage;
    }

    public MessageEvent(MessageType messageType, String message, boolean boolValue) {
        this.messageType = messageType;
        this.message = message;
        this.boolValue = boolValue;
    }

    public MessageEvent(MessageType messageType, Location location, int value) {
        this.messageType = messageType;
        this.locationCordinates = location;
    }

    public MessageEvent(MessageType messageType, File file, boolean boolValue) {
        this.messageType = messageType;
        this.file = file;
        this.boolValue = boolValue;
    }

    /**
     * Fills selNearByLocation and selNearByLocationName, not locationCordinates and locationName;
     * putting the String before the Location selects the other constructor.
     */
    public MessageEvent(MessageType messageType, Location location, String locationName) {
        this.messageType = messageType;
        this.selNearByLocationName = locationName;
        this.selNearByLocation = location;
    }


    /**
     * With the name before the Location, this order stores into locationName and
     * locationCordinates.
     */
    public MessageEvent(MessageType messageType, String locationName, Location locationCordinates) {
        this.messageType = messageType;
        this.locationName = locationName;
        this.locationCordinates = locationCordinates;
    }


    public MessageEvent(MessageType messageType, String message, int value, double distance, boolean boolValue) {
        this.messageType = messageType;
        this.message = message;
        this.boolValue = boolValue;
    }

}
