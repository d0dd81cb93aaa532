/*
 * Holds the dialog so ConfirmClickListener can apply the picked date and then dismiss it.
 */
package app.ui.monthpicker;

import com.evvelix.myapplication.utils.MonthPickerView;

public class MonthPickerDateListener implements MonthPickerView.OnDateListener {

    public final MonthPickerDialog dialog;

    public MonthPickerDateListener(final MonthPickerDialog dialog) {
        this.dialog = dialog;
    }

}
