/*
 * An AlertDialog around a MonthPickerView loaded from month_picker_dialog. The constructor hooks
 * three listener objects onto the picker, each holding this dialog, so the picker's confirm and
 * cancel click handlers can reach applySelectedDate and dismiss. Builder checks the starting month
 * and year, widens the picker's shared year range to cover that year, and then builds and
 * initialises the dialog. applySelectedDate reads the picker's month and year and passes them to
 * the DateSelectionCallback.
 */
package app.ui.monthpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;

import com.evvelix.myapplication.R;
import com.evvelix.myapplication.utils.MonthPickerView;

import java.util.Calendar;

/**
 * Confirming hands the picked month and year to the callback passed in.
 */
public class MonthPickerDialog extends AlertDialog implements
        DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {
    /**
     * Looked up in the inflated layout by the id monthPicker.
     */
    public final MonthPickerView monthPicker;

    /**
     * May be null, in which case confirming only closes the dialog.
     */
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
        setView(contentView);

        monthPicker = contentView
                .findViewById(R.id.monthPicker);
        // The listeners are attached before the year and month are seeded, and each keeps a
        // reference back to this dialog for later clicks.
        monthPicker.setOnDateListener(new MonthPickerDateListener(this));
        monthPicker.setOnCancelListener(new MonthPickerCancelListener(this));
        monthPicker
                .setOnConfigurationChanged(new MonthPickerConfigListener(this));

        monthPicker.selectedYear = selectedYear;
        monthPicker.selectedMonth = selectedMonth;
    }

    /**
     * With a null callback, nothing happens. Otherwise the callback gets the picked month and year.
     */
    public void applySelectedDate() {
        if (callback != null) {
            monthPicker.clearFocus();
            int month = monthPicker.getMonth();
            int year = monthPicker.getYear();
            callback.onDateSelected(this, month, year);
        }
    }

    /**
     * Copies a DatePicker change straight into the picker's selection fields, with the month
     * zero-based as the DatePicker gives it.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int month,
                              int dayOfMonth) {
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
            // In landscape the window is sized to 94% of the screen each way, so 1080 by 432
            // pixels becomes 1015 by 406 after the int cast.
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

                if (getWindow() != null) {
                    layoutParams.copyFrom(getWindow().getAttributes());
                    int dialogWindowWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.94);
                    int dialogWindowHeight = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.94);
                    layoutParams.width = dialogWindowWidth;
                    layoutParams.height = dialogWindowHeight;

                    super.show();

                    // set after show() was called
                    getWindow().setLayout(layoutParams.width, layoutParams.height);
                }
                // Returns here even when there is no window, so in that case the dialog is not
                // shown.
                return;
            } else {
                // In portrait the dialog is dismissed first and then shown below at its default
                // size.
                this.dismiss();
            }
        }

        super.show();
    }

    /**
     * Collects the starting month and year, the month and year ranges and an optional title, and
     * build then makes the dialog from them.
     */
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
            // Months are zero-based: 0 to 11 pass, while 12 or -1 throw before anything is stored.
            if (selectedMonth > 11 || selectedMonth < 0) {
                throw new IllegalArgumentException(
                        "Month range should be between 0 (Calender.JANUARY) to 11 (Calendar.DECEMBER)");
            }
            this.month = selectedMonth;

            if (selectedYear < 1) {
                throw new IllegalArgumentException(
                        "Selected year should be > 1");
            }
            this.year = selectedYear;
            this.context = context;
            this.callback = callback;

            // The year range lives in static fields of MonthPickerView that every builder shares;
            // a year below the shared minimum lowers it, and one above the maximum raises it.
            // Example: with a shared range of 100 to 200 and a selected year of 250, this builder
            // gets 100 to 250 and the shared maximum becomes 250.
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

        /**
         * Unlike the constructor, this does no range check.
         */
        public Builder setActivatedMonth(int activatedMonth) {
            this.month = activatedMonth;
            return this;
        }

        public Builder setActivatedYear(int activatedYear) {
            this.year = activatedYear;
            return this;
        }

        public Builder setMinMonth(int minMonth) {
            this.minMonth = minMonth;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        /**
         * Overrides the value taken from the shared fields without changing those fields.
         */
        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Makes the dialog with the activated month and year selected, showing the months and
         * years in the set ranges.
         */
        public MonthPickerDialog build() {
            // Each call makes a new dialog and replaces the stored one; the picker gets its ranges
            // after the constructor has already set its year and month.
            dialog = new MonthPickerDialog(context, callback, year, month, null);
            dialog.monthPicker.init(minYear, maxYear, minMonth, maxMonth);
            if (title != null) {
                dialog.setTitle(title);
            }
            return dialog;
        }

    }

    /**
     * Told the month and year confirmed in the dialog.
     */
    public interface DateSelectionCallback {
        void onDateSelected(MonthPickerDialog dialog, int month, int year);
    }

    public interface OnValueListener {

        /**
         * Called when the value changes.
         */
        void onValueChanged(int newVal);
    }

    /**
     * Has no methods; MonthPickerConfigListener implements it so it can be passed to the picker.
     */
    public interface OnConfigChangedListener {
    }

    /**
     * Gets the index of the month just chosen.
     */
    public interface OnMonthSelectedListener {
        void onMonthSelected(int newMonth);
    }

}
