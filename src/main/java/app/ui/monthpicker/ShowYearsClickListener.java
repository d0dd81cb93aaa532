package app.ui.monthpicker;

import android.view.View;

import com.evvelix.myapplication.utils.MonthPickerView;

/**
 * Switches the picker from the month grid to the year list and swaps which header gets the
 * highlighted color.
 */
public class ShowYearsClickListener implements View.OnClickListener {
    public final MonthPickerView monthPicker;

    @Override
    public void onClick(View v) {
        // Does nothing when the year list is already visible.
        if (monthPicker.yearView.getVisibility() == View.GONE) {
            monthPicker.monthList.setVisibility(View.GONE);
            monthPicker.yearView.setVisibility(View.VISIBLE);
            monthPicker.yearHeader.setTextColor(monthPicker.selectedHeaderColor);
            monthPicker.monthHeader.setTextColor(monthPicker.unselectedHeaderColor);
        }
    }

    public ShowYearsClickListener(MonthPickerView monthPicker) {
        this.monthPicker = monthPicker;
    }
}
