/*
 * Switches the picker from the year list back to the month grid and swaps which header gets the
 * highlighted color.
 */
package app.ui.monthpicker;

import android.view.View;

import com.evvelix.myapplication.utils.MonthPickerView;

public class ShowMonthsClickListener implements View.OnClickListener {
    public final MonthPickerView monthPicker;

    @Override
    public void onClick(View v) {
        // Does nothing when the month grid is already visible.
        if (monthPicker.monthList.getVisibility() == View.GONE) {
            monthPicker.yearView.setVisibility(View.GONE);
            monthPicker.monthList.setVisibility(View.VISIBLE);
            monthPicker.yearHeader.setTextColor(monthPicker.unselectedHeaderColor);
            monthPicker.monthHeader.setTextColor(monthPicker.selectedHeaderColor);
        }
    }

    public ShowMonthsClickListener(MonthPickerView view) {
        this.monthPicker = view;
    }
}
