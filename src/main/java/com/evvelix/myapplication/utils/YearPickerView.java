/*
 * A ListView whose rows are the years from minYear to maxYear, built by an adapter that setYears
 * creates anew on each call. A tap turns its position back into a year, redraws so the highlight
 * moves, and reports the year to the listener if one is set.
 */
package com.evvelix.myapplication.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvelix.myapplication.R;

/**
 * The month picker's year list; the selected year is shown bold in the accent colour.
 */
public class YearPickerView extends ListView {
    public int minYear;
    public int maxYear;
    public int selectedYear;
    public OnYearSelectedListener listener;

    public YearPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row position counts from minYear: with minYear 1900, the row at position 3 is
                // 1903.
                selectedYear = minYear + position;
                ((BaseAdapter) getAdapter()).notifyDataSetChanged();
                // The listener is optional; without one the highlight still moves.
                if (listener != null) {
                    listener.onYearSelected(selectedYear);
                }
            }
        });
    }

    public void setYears(int minYear, int maxYear, int selectedYear) {
        this.minYear = minYear;
        this.maxYear = maxYear;
        this.selectedYear = selectedYear;
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Both ends are included: 1900 to 1905 gives 6 rows.
                return YearPickerView.this.maxYear - YearPickerView.this.minYear + 1;
            }

            @Override
            public Object getItem(int position) {
                return YearPickerView.this.minYear + position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reused rows are TextViews, as this adapter creates no other view type.
                TextView yearText = convertView != null ? (TextView) convertView : new TextView(getContext());
                int year = YearPickerView.this.minYear + position;
                boolean selected = year == YearPickerView.this.selectedYear;
                yearText.setText(String.valueOf(year));
                yearText.setGravity(Gravity.CENTER);
                yearText.setPadding(0, 24, 0, 24);
                // Size, weight and colour are set on every bind, so a recycled row never keeps the
                // previous year's highlight.
                yearText.setTextSize(selected ? 24 : 18);
                yearText.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
                yearText.setTextColor(getResources().getColor(selected ? R.color.colorPrimary : R.color.textPrimary, null));
                return yearText;
            }
        });
        // Scrolls to the selected year's row: selecting 1903 with minYear 1900 shows position 3.
        setSelection(selectedYear - minYear);
    }

    public interface OnYearSelectedListener {
        void onYearSelected(int year);
    }
}
