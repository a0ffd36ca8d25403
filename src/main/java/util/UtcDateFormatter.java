package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class UtcDateFormatter {

    /**
     * A UTC timestamp such as "2024-03-05T19:45:00Z" shown in the phone's time zone as
     * "yyyy-MM-dd'T'HH:mm". Seconds, millis and the zone suffix are not read. A value that does
     * not parse comes back unchanged.
     */
    public static String format(String utc) {
        // Locale.US keeps ASCII digits on both parse and print, whatever the default locale is.
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
        // Parsing in UTC and printing in the default zone shifts the clock. For example, 19:45Z
        // prints as 02:15 the next day in Asia/Yangon (UTC+6:30).
        in.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
        out.setTimeZone(TimeZone.getDefault());
        try {
            return out.format(in.parse(utc));
        } catch (ParseException e) {
            return utc;
        }
    }
}
