/*
 * Shared formatter for slash-separated two-digit day, two-digit month and four-digit year.
 */
package app.ui.monthpicker;

import java.text.SimpleDateFormat;

public class DateFormats {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "dd/MM/yyyy");
}
