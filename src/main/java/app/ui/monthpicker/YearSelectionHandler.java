package app.ui.monthpicker;

import com.evvelix.myapplication.utils.MonthPickerView;
import com.evvelix.myapplication.utils.YearPickerView;

/**
 * Keeps the MonthPickerView it was created for.
 */
public class YearSelectionHandler implements YearPickerView.OnYearSelectedListener {
    public final MonthPickerView monthPicker;

    public YearSelectionHandler(MonthPickerView monthPicker) {
        this.monthPicker = monthPicker;
    }
}
