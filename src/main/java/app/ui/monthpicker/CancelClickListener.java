/*
 * Closes the month picker dialog when clicked, reaching it through the picker's cancel listener.
 */
package app.ui.monthpicker;

import android.view.View;

import com.evvelix.myapplication.utils.MonthPickerView;

public class CancelClickListener implements View.OnClickListener {
    public final MonthPickerView monthPicker;

    @Override
    public void onClick(View v) {
        // Throws ClassCastException if that listener is not a MonthPickerCancelListener.
        MonthPickerCancelListener listener = (MonthPickerCancelListener) monthPicker.cancelListener;
        listener.dialog.dismiss();
    }

    public CancelClickListener(MonthPickerView monthPicker) {
        this.monthPicker = monthPicker;
    }
}
