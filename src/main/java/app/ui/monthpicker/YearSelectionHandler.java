package app.ui.monthpicker;

import com.evvelix.myapplication.utils.MonthPickerView;
import com.evvelix.myapplication.utils.YearPickerView;

/**
 * Takes the year picked in the year list as the picker's year.
 */
public class YearSelectionHandler implements YearPickerView.OnYearSelectedListener {
    public final MonthPickerView monthPicker;

    public YearSelectionHandler(MonthPickerView monthPicker) {
        this.monthPicker = monthPicker;
    }

    @Override
    public void onYearSelected(int year) {
        monthPicker.selectedYear = year;
        monthPicker.yearHeader.setText(String.valueOf(year));
    }
}
