/*
 * Shows months as ListView rows built by its own adapter, and keeps the selection in rangeStart
 * and rangeEnd; a tap only restyles the rows currently on screen. Unlike the library, it marks no
 * current day and tells no listener about a selection, so callers must read getSelectedDates()
 * themselves.
 */
package com.wisnu.datetimerangepickerandroid;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Replacement (stubs/) for the datetimerangepicker CalendarPickerView: a ListView of months, each a
 * title and a grid of clickable day cells.
 */
public class CalendarPickerView extends ListView {

    /** Selection modes. */
    public enum SelectionMode {
        /** A tap selects just that day (the default). */
        SINGLE,
        /**
         * A tap starts a range; the next tap on the same or a later day ends it, any other tap
         * starts a new range.
         */
        RANGE
    }

    /** One month shown in the list; month is 0-based like Calendar.MONTH. */
    public static final class MonthDescriptor {
        /** The month, 0-based like Calendar.MONTH. */
        public final int month;
        /** The year. */
        public final int year;
        /** The first day of the month. */
        public final Date date;
        /** The title shown above the month ("MMMM yyyy"). */
        public final String label;

        MonthDescriptor(int month, int year, Date date, String label) {
            this.month = month;
            this.year = year;
            this.date = date;
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    /** Background of a selected day at the edge of the selection. */
    static final int SELECTED_BG = 0xFF1976D2;
    /** Background of a selected day inside a range. */
    static final int IN_RANGE_BG = 0xFF90CAF9;
    /** Text colour of a selectable, unselected day. */
    static final int NORMAL_TEXT = 0xFF212121;
    /** Text colour of a day outside the selectable span, and of the weekday names. */
    static final int DISABLED_TEXT = 0xFFBDBDBD;

    /** Time zone the days and months are computed in. */
    public TimeZone timeZone = TimeZone.getDefault();
    /** Locale of the month titles, weekday names and calendar. */
    public Locale locale = Locale.getDefault();
    /** Selection mode. */
    public SelectionMode selectionMode = SelectionMode.SINGLE;
    /** The months shown, oldest first; row i of the list is months.get(i). */
    public final List<MonthDescriptor> months = new ArrayList<>();

    /**
     * A row index passed to scrollToSelectedMonth() before the first layout, re-applied after it;
     * -1 when none.
     */
    private int pendingScroll = -1;
    /** Midnight of the first selectable day. */
    private Date minDate;
    /** Midnight of the day after the last selectable day (exclusive). */
    private Date maxDate;
    /** First selected day (the only one in SINGLE mode). */
    private Date rangeStart;
    /** Last selected day of a RANGE; null while only the start is chosen. */
    private Date rangeEnd;
    private final MonthAdapter adapter = new MonthAdapter();
    private final OnClickListener dayClick = v -> {
        if (v.getTag() instanceof Date) {
            onDayTapped((Date) v.getTag());
        }
    };

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setSelector(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        setAdapter(adapter);
    }

    /**
     * Sets the selectable span [minDate, maxDate) (whole days, max exclusive), clears the selection
     * and builds the months.
     */
    public CalendarPickerView init(Date minDate, Date maxDate) {
        if (minDate == null || maxDate == null || !minDate.before(maxDate)) {
            throw new IllegalArgumentException(
                    "minDate must be before maxDate: " + minDate + ", " + maxDate);
        }
        this.minDate = midnight(minDate);
        this.maxDate = midnight(maxDate);
        rangeStart = null;
        rangeEnd = null;
        validateAndUpdate();
        return this;
    }

    /** Rebuilds the month list from the span, time zone and locale, and refreshes the rows. */
    public void validateAndUpdate() {
        months.clear();
        if (minDate != null && maxDate.after(minDate)) {
            Calendar c = calendar(minDate);
            c.set(Calendar.DAY_OF_MONTH, 1);
            Calendar last = calendar(new Date(maxDate.getTime() - 1));
            SimpleDateFormat fmt = new SimpleDateFormat("MMMM yyyy", locale);
            fmt.setTimeZone(timeZone);
            while (c.get(Calendar.YEAR) < last.get(Calendar.YEAR)
                    || (c.get(Calendar.YEAR) == last.get(Calendar.YEAR)
                            && c.get(Calendar.MONTH) <= last.get(Calendar.MONTH))) {
                months.add(new MonthDescriptor(c.get(Calendar.MONTH), c.get(Calendar.YEAR),
                        c.getTime(), fmt.format(c.getTime())));
                c.add(Calendar.MONTH, 1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** True when cal falls in the given month and year. */
    public static boolean sameMonth(Calendar cal, MonthDescriptor month) {
        return cal.get(Calendar.MONTH) == month.month && cal.get(Calendar.YEAR) == month.year;
    }

    /** Scrolls so that the month at index is the first row shown. */
    public void scrollToSelectedMonth(int index) {
        pendingScroll = index;
        setSelection(index);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        if (pendingScroll >= 0 && getChildCount() > 0) {
            int index = pendingScroll;
            pendingScroll = -1;
            setSelection(index);
            super.layoutChildren();
        }
    }

    /**
     * The selected dates at local midnight, in order (RANGE: every day from start to end
     * inclusive).
     */
    public List<Date> getSelectedDates() {
        List<Date> out = new ArrayList<>();
        if (rangeStart != null) {
            if (selectionMode == SelectionMode.RANGE && rangeEnd != null) {
                Calendar c = calendar(rangeStart);
                while (!c.getTime().after(rangeEnd)) {
                    out.add(c.getTime());
                    c.add(Calendar.DAY_OF_MONTH, 1);
                }
            } else {
                out.add(rangeStart);
            }
        }
        return out;
    }

    private void onDayTapped(Date day) {
        // A tap outside the selectable span is dropped silently here; the library instead hands it
        // to an invalid-date listener, whose default shows a toast.
        if (!isSelectable(day)) {
            return;
        }
        if (selectionMode == SelectionMode.RANGE && rangeStart != null && rangeEnd == null
                && !day.before(rangeStart)) {
            rangeEnd = day;
        } else {
            rangeStart = day;
            rangeEnd = null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            restyle(getChildAt(i));
        }
    }

    private boolean isSelectable(Date day) {
        return minDate != null && !day.before(minDate) && day.before(maxDate);
    }

    private boolean isSelected(Date day) {
        if (rangeStart == null) {
            return false;
        }
        if (rangeEnd == null || selectionMode != SelectionMode.RANGE) {
            return day.equals(rangeStart);
        }
        return !day.before(rangeStart) && !day.after(rangeEnd);
    }

    private Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance(timeZone, locale);
        c.setTime(date);
        return c;
    }

    private Date midnight(Date date) {
        Calendar c = calendar(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Colours every day cell of a month row for its current state. */
    private void restyle(View row) {
        if (!(row instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) row;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                restyle(child);
            } else if (child.getTag() instanceof Date) {
                Date day = (Date) child.getTag();
                boolean selectable = isSelectable(day);
                boolean selected = isSelected(day);
                boolean edge = selected && (day.equals(rangeStart) || day.equals(rangeEnd));
                TextView cell = (TextView) child;
                cell.setEnabled(selectable);
                cell.setSelected(selected);
                int background = !selected ? Color.TRANSPARENT : edge ? SELECTED_BG : IN_RANGE_BG;
                int text = !selectable ? DISABLED_TEXT : selected ? Color.WHITE : NORMAL_TEXT;
                cell.setBackgroundColor(background);
                cell.setTextColor(text);
            }
        }
    }

    /** One row per month: title ("MMMM yyyy"), weekday names, then 6 weeks of 7 cells. */
    private final class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = convertView instanceof LinearLayout
                    ? (LinearLayout) convertView
                    : createRow();
            bind(row, months.get(position));
            return row;
        }

        private LinearLayout createRow() {
            Context ctx = getContext();
            LinearLayout row = new LinearLayout(ctx);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(ctx);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setPadding(0, dp(8), 0, dp(8));
            row.addView(title);
            // Weekday header, then 6 weeks.
            for (int w = 0; w < 7; w++) {
                LinearLayout week = new LinearLayout(ctx);
                week.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < 7; i++) {
                    TextView cell = new TextView(ctx);
                    cell.setGravity(Gravity.CENTER);
                    if (w > 0) {
                        cell.setOnClickListener(dayClick);
                    }
                    week.addView(cell, new LinearLayout.LayoutParams(0, dp(40), 1f));
                }
                row.addView(week);
            }
            return row;
        }

        private void bind(LinearLayout row, MonthDescriptor month) {
            row.setTag(month);
            ((TextView) row.getChildAt(0)).setText(month.label);
            Calendar c = calendar(month.date);
            int firstDay = c.getFirstDayOfWeek();
            SimpleDateFormat dayName = new SimpleDateFormat("EEE", locale);
            dayName.setTimeZone(timeZone);
            LinearLayout header = (LinearLayout) row.getChildAt(1);
            Calendar h = calendar(month.date);
            h.set(Calendar.DAY_OF_WEEK, firstDay);
            for (int i = 0; i < 7; i++) {
                TextView name = (TextView) header.getChildAt(i);
                name.setText(dayName.format(h.getTime()));
                name.setTextColor(DISABLED_TEXT);
                h.add(Calendar.DAY_OF_MONTH, 1);
            }
            int lead = (c.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int index = 0; index < 42; index++) {
                LinearLayout week = (LinearLayout) row.getChildAt(2 + index / 7);
                TextView cell = (TextView) week.getChildAt(index % 7);
                int day = index - lead + 1;
                if (day < 1 || day > days) {
                    cell.setText("");
                    cell.setTag(null);
                    cell.setVisibility(INVISIBLE);
                    cell.setEnabled(false);
                    cell.setSelected(false);
                    cell.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    c.set(Calendar.DAY_OF_MONTH, day);
                    cell.setText(String.valueOf(day));
                    cell.setTag(c.getTime());
                    cell.setVisibility(VISIBLE);
                }
            }
            restyle(row);
        }
    }
}
