/*
 * Holds the dialog and is registered as the picker's configuration-change listener.
 */
package app.ui.monthpicker;

public class MonthPickerConfigListener implements MonthPickerDialog.OnConfigChangedListener {
    public final MonthPickerDialog dialog;

    public MonthPickerConfigListener(final MonthPickerDialog dialog) {
        this.dialog = dialog;
    }
}
