/*
 * Reacts to a month tap in the picker. It stores the index and shows that month's name in the
 * header. Unless the picker shows months only, it then swaps to the year list and moves the header
 * highlight to the year.
 */
package app.ui.monthpicker;

import android.util.Log;
import android.view.View;

import com.evvelix.myapplication.utils.MonthPickerView;

public class MonthClickHandler implements MonthAdapter.OnMonthClickListener {
    public final MonthPickerView monthPicker;

    @Override
    public void onMonthClick(int val) {
        Log.d("----------------", "MonthPickerDialogStyle selected month = " + val);
        monthPicker.selectedMonth = val;
        // val indexes monthNames directly, so it must lie within that array.
        monthPicker.monthHeader.setText(monthPicker.monthNames[val]);
        if (!monthPicker.showMonthOnly) {
            monthPicker.monthList.setVisibility(View.GONE);
            monthPicker.yearView.setVisibility(View.VISIBLE);
            monthPicker.monthHeader.setTextColor(monthPicker.unselectedHeaderColor);
            monthPicker.yearHeader.setTextColor(monthPicker.selectedHeaderColor);
        }
        // The listener is null-checked and is called last, after the view has switched.
        if (monthPicker.monthSelectedListener != null) {
            monthPicker.monthSelectedListener.onMonthSelected(val);
        }
    }

    public MonthClickHandler(MonthPickerView monthPicker) {
        this.monthPicker = monthPicker;
    }
}
