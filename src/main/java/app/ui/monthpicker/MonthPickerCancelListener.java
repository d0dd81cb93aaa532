/*
 * Holds the dialog so CancelClickListener can dismiss it through the picker's cancel listener.
 */
package app.ui.monthpicker;

import com.evvelix.myapplication.utils.MonthPickerView;

public class MonthPickerCancelListener implements MonthPickerView.OnCancelListener {
    public final MonthPickerDialog dialog;

    public MonthPickerCancelListener(final MonthPickerDialog dialog) {
        this.dialog = dialog;
    }
}
