/*
 * Builds the picker from its own layout and connects the headers, the month list, the year list
 * and both buttons to handler classes that are given this view. The picked month and year live in
 * public fields. init copies them into the month adapter, the year list and the headers, so they
 * must be set before init is called. The listener fields are only stored here, through the
 * setters.
 */
package com.evvelix.myapplication.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.monthpicker.CancelClickListener;
import app.ui.monthpicker.ConfirmClickListener;
import app.ui.monthpicker.MonthAdapter;
import app.ui.monthpicker.MonthClickHandler;
import app.ui.monthpicker.MonthPickerDialog;
import app.ui.monthpicker.ShowMonthsClickListener;
import app.ui.monthpicker.ShowYearsClickListener;
import app.ui.monthpicker.YearSelectionHandler;

import com.evvelix.myapplication.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * The month picker dialog's view: a header with the picked month and year, the month grid, the
 * year list and the OK and Cancel buttons. Picking a month moves on to the years.
 */
public class MonthPickerView extends LinearLayout {
    /**
     * The year range every picker offers; MonthPickerDialog.Builder widens it to a selected year
     * outside it.
     */
    public static int minYear = 1900;
    /**
     * Read once when the class loads, so it stays at the year of first use for as long as the
     * process lives.
     */
    public static int maxYear = Calendar.getInstance().get(Calendar.YEAR);

    public int selectedMonth;
    public int selectedYear;
    /**
     * When true, picking a month does not move on to the years.
     */
    public boolean showMonthOnly;
    public int selectedHeaderColor;
    public int unselectedHeaderColor;
    /**
     * Names come from the default locale at construction; selectedMonth indexes this array, so 0
     * is the first month.
     */
    public String[] monthNames = new DateFormatSymbols(Locale.getDefault()).getMonths();

    public TextView monthHeader;
    public TextView yearHeader;
    public ListView monthList;
    public YearPickerView yearView;
    public MonthAdapter monthAdapter;

    public OnDateListener dateListener;
    public OnCancelListener cancelListener;
    public MonthPickerDialog.OnConfigChangedListener configChangedListener;
    public MonthPickerDialog.OnMonthSelectedListener monthSelectedListener;

    public MonthPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.month_picker_view, this);
        selectedHeaderColor = getResources().getColor(R.color.white, null);
        unselectedHeaderColor = 0x99FFFFFF;
        monthHeader = findViewById(R.id.tvMonth);
        yearHeader = findViewById(R.id.tvYear);
        monthList = findViewById(R.id.lvMonths);
        yearView = findViewById(R.id.yearView);

        monthAdapter = new MonthAdapter(context);
        // The adapter gets a new map holding these four colours under fixed string keys.
        monthAdapter.styles = new HashMap<>();
        monthAdapter.styles.put("monthBgSelectedColor", getResources().getColor(R.color.colorPrimary, null));
        monthAdapter.styles.put("monthFontColorSelected", getResources().getColor(R.color.white, null));
        monthAdapter.styles.put("monthFontColorNormal", getResources().getColor(R.color.textPrimary, null));
        monthAdapter.styles.put("monthFontColorDisabled", getResources().getColor(R.color.disabledGrey, null));
        monthAdapter.listener = new MonthClickHandler(this);
        monthList.setAdapter(monthAdapter);
        yearView.listener = new YearSelectionHandler(this);

        monthHeader.setOnClickListener(new ShowMonthsClickListener(this));
        yearHeader.setOnClickListener(new ShowYearsClickListener(this));
        findViewById(R.id.btnOk).setOnClickListener(new ConfirmClickListener(this));
        findViewById(R.id.btnCancel).setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Shows the selected month and year within the given ranges, starting on the months.
     */
    public void init(int minYear, int maxYear, int minMonth, int maxMonth) {
        // init's parameters shadow the static minYear and maxYear; the year list uses the values
        // passed in, not the statics.
        monthAdapter.minMonth = minMonth;
        monthAdapter.maxMonth = maxMonth;
        monthAdapter.setSelectedMonth(selectedMonth);
        // The year list gets its own range and scrolls to selectedYear.
        yearView.setYears(minYear, maxYear, selectedYear);
        // selectedMonth must lie within monthNames, or this index throws.
        monthHeader.setText(monthNames[selectedMonth]);
        // The month header gets the selected colour and the year header the other, matching the
        // months being shown first.
        monthHeader.setTextColor(selectedHeaderColor);
        yearHeader.setText(String.valueOf(selectedYear));
        yearHeader.setTextColor(unselectedHeaderColor);
    }

    public int getMonth() {
        return selectedMonth;
    }

    public int getYear() {
        return selectedYear;
    }

    public void setOnDateListener(OnDateListener dateListener) {
        this.dateListener = dateListener;
    }

    public void setOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOnConfigurationChanged(MonthPickerDialog.OnConfigChangedListener configChangedListener) {
        this.configChangedListener = configChangedListener;
    }

    /**
     * Confirms the picked date; ConfirmClickListener reaches the dialog through it.
     */
    public interface OnDateListener {
    }

    /**
     * Cancels the picker; CancelClickListener reaches the dialog through it.
     */
    public interface OnCancelListener {
    }
}
