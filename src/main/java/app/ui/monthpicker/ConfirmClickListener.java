/*
 * On click, hands the picker's month and year to the dialog's callback and then closes the dialog.
 */
package app.ui.monthpicker;

import android.view.View;

import com.evvelix.myapplication.utils.MonthPickerView;

public class ConfirmClickListener implements View.OnClickListener {
    public final MonthPickerView monthPicker;

    @Override
    public void onClick(View v) {
        // The date listener must be a MonthPickerDateListener, or the cast throws.
        MonthPickerDateListener listener = (MonthPickerDateListener) monthPicker.dateListener;
        listener.dialog.applySelectedDate();
        listener.dialog.dismiss();
    }

    public ConfirmClickListener(MonthPickerView monthPicker) {
        this.monthPicker = monthPicker;
    }
}
