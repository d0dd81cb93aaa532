package app.ui.monthpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import app.ui.main.MonthSelectedCallback;

import com.evvelix.myapplication.R;
import com.evvelix.myapplication.utils.MonthPickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * The callback passed in must also be a MonthSelectedCallback, because applySelectedDate casts it.
 * Any other type throws ClassCastException on confirm.
 */
public class MonthPickerDialog extends b.b.c.g implements
        DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {
    public final MonthPickerView monthPicker;

    public final DateSelectionCallback callback;

    public View contentView;

    public MonthPickerDialog(Context context,
                             DateSelectionCallback callback, int selectedYear, int selectedMonth,
                             MonthPickerDateListener listener) {
        super(context, 0);
        this.callback = callback;


        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.month_picker_dialog, null);


        // use the inflated picker as the dialog's custom view
        c.h = contentView;
        c.i = 0;
        c.n = false;

        monthPicker = contentView
                .findViewById(R.id.monthPicker);
        // Confirm and cancel handlers cast these listeners back to these exact types. Registering
        // others breaks them.
        monthPicker.setOnDateListener(new MonthPickerDateListener(this));
        monthPicker.setOnCancelListener(new MonthPickerCancelListener(this));
        monthPicker
                .setOnConfigurationChanged(new MonthPickerConfigListener(this));

        // The initial selection is written straight into the picker fields. Nothing is applied
        // until confirm.
        monthPicker.selectedYear = selectedYear;
        monthPicker.selectedMonth = selectedMonth;
    }

    /**
     * With a null callback, nothing happens. Year is set before month. The label reads as the
     * formatted month, " - ", then the year. Both load tasks start only after the calendar holds
     * the new month.
     */
    public void applySelectedDate() {
        if (callback != null) {
            monthPicker.clearFocus();
            int month = monthPicker.getMonth();
            int year = monthPicker.getYear();
            MonthSelectedCallback monthCallback = (MonthSelectedCallback) callback;
            monthCallback.owner.calendar.set(Calendar.YEAR, year);
            monthCallback.owner.calendar.set(Calendar.MONTH, month);
            monthCallback.owner.monthLabel.setText(monthCallback.owner.monthFormat.format(new Date(monthCallback.owner.calendar.getTimeInMillis())) + " - " + monthCallback.owner.calendar.get(Calendar.YEAR));
            monthCallback.owner.new LoadEntriesTask(null).execute(new Void[0]);
            monthCallback.owner.new LoadTotalsTask(null).execute(new Void[0]);
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month,
                              int dayOfMonth) {
        // This only records the choice. applySelectedDate applies it.
        monthPicker.selectedYear = year;
        monthPicker.selectedMonth = month;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        applySelectedDate();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void show() {
        if (contentView != null) {
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

                if (getWindow() != null) {
                    layoutParams.copyFrom(getWindow().getAttributes());
                    // The window is sized to 94% of the screen each way. Example: 1920x1080 gives
                    // 1804x1015, because the cast truncates.
                    int dialogWindowWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.94);
                    int dialogWindowHeight = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.94);
                    layoutParams.width = dialogWindowWidth;
                    layoutParams.height = dialogWindowHeight;

                    super.show();

                    // set after show() was called
                    getWindow().setLayout(layoutParams.width, layoutParams.height);
                }
                return;
            } else {
                this.dismiss();
            }
        }

        super.show();
    }

    public static class Builder {
        public Context context;
        public int month;
        public int year;
        public MonthPickerDialog.DateSelectionCallback callback;
        public int minMonth = Calendar.JANUARY;
        public int maxMonth = Calendar.DECEMBER;
        public String title = null;
        public int minYear;
        public int maxYear;

        public MonthPickerDialog dialog;

        public Builder(Context context,
                       MonthPickerDialog.DateSelectionCallback callback,
                       int selectedYear, int selectedMonth) {
            // Months are 0-based Calendar values, so 0 through 11 are accepted.
            if (selectedMonth > 11 || selectedMonth < 0) {
                throw new IllegalArgumentException(
                        "Month range should be between 0 (Calender.JANUARY) to 11 (Calendar.DECEMBER)");
            }
            this.month = selectedMonth;

            // Years below 1 are rejected.
            if (selectedYear < 1) {
                throw new IllegalArgumentException(
                        "Selected year should be > 1");
            }
            this.year = selectedYear;
            this.context = context;
            this.callback = callback;

            // MonthPickerView.minYear and maxYear are shared statics. A year outside them widens
            // the range for every later picker. Example: with a minimum of 100, a selected year of
            // 90 makes both 90.
            if (selectedYear > MonthPickerView.minYear) {
                minYear = MonthPickerView.minYear;
            } else {
                minYear = selectedYear;
                MonthPickerView.minYear = selectedYear;
            }

            if (selectedYear > MonthPickerView.maxYear) {
                maxYear = selectedYear;
                MonthPickerView.maxYear = selectedYear;
            } else {
                maxYear = MonthPickerView.maxYear;
            }
        }

    }

    /**
     * Has no methods. applySelectedDate needs implementations to also be MonthSelectedCallback.
     */
    public interface DateSelectionCallback {
    }

    public interface OnValueListener {

        /**
         * Called when the value changes.
         */
        void onValueChanged(int newVal);
    }

    public interface OnConfigChangedListener {
    }

    /**
     * newMonth is the 0-based index that MonthClickHandler passes on.
     */
    public interface OnMonthSelectedListener {
        void onMonthSelected(int newMonth);
    }

}
