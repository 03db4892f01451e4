// Stand-in for the maker's dt.commons library: epoch-seconds and display date helpers (Joda).
package dt.commons.utils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TimeUtils {
    public static DateTimeFormatter dateTimeSecFmt = DateTimeFormat.forPattern("MMM dd , yyyy hh:mm:ss a");
    private static final DateTimeFormatter dateTimeFmt = DateTimeFormat.forPattern("MMM dd , yyyy hh:mm a");

    /** The device's UTC offset, e.g. "+04:00". */
    public static String getTimeZoneOffset() {
        return new DateTime().toString("ZZ");
    }

    public static DateTime ToDateTimeFromEpoch(long epochSeconds) {
        return new DateTime(epochSeconds * 1000L);
    }

    public static String ToDateTimeString(long epochSeconds) {
        return dateTimeFmt.print(epochSeconds * 1000L);
    }

    public static String ToDateTimeSecondString(long epochSeconds) {
        return dateTimeSecFmt.print(epochSeconds * 1000L);
    }
}
