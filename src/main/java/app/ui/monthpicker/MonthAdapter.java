/*
 * Feeds a ListView with exactly one MonthView that shows the twelve months as a grid. The adapter
 * owns the selected index and the enabled range, and each getView copies them onto the view; a new
 * view is also styled once from the styles map. A tap travels from the view to dayClickHandler. It
 * ignores indices outside minMonth..maxMonth, records the selection, triggers a redraw through
 * notifyDataSetChanged and then tells the OnMonthClickListener.
 */
package app.ui.monthpicker;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.Calendar;
import java.util.HashMap;

public class MonthAdapter extends BaseAdapter {

    /**
     * Example: with minMonth 2 and maxMonth 5, a tap on index 6 is logged and dropped, while index
     * 3 is selected and reported.
     */
    public final MonthView.OnDayClickListener dayClickHandler = new MonthView.OnDayClickListener() {
        @Override
        public void onDayClick(int day) {
            Log.d("MonthViewAdapter", "onDayClick " + day);
            if (day >= minMonth && day <= maxMonth) {
                Log.d("MonthViewAdapter", "day not null && Calender in range " + day);
                setSelectedMonth(day);
                if (listener != null) {
                    listener.onMonthClick(day);
                }
            }
        }
    };
    public OnMonthClickListener listener;
    public Context context;
    public int maxMonth;
    public int minMonth;
    public int selectedMonth;
    /**
     * Color values keyed by name; they must be set before the first getView, which reads them when
     * it creates the view.
     */
    public HashMap<String, Integer> styles;


     /**
      * Starts with all twelve months enabled and index 7 selected.
      */
     public MonthAdapter(Context context) {
        this.context = context;
        this.minMonth = Calendar.JANUARY;
        this.maxMonth = Calendar.DECEMBER;
        this.selectedMonth = 7;
        this.notifyDataSetInvalidated();
    }


    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        MonthView monthView = null;
        // A recycled view keeps its paints and listener, so only the selection fields below are
        // refreshed for it.
        if (convertView != null) {
            monthView = (MonthView) convertView;
        } else {
            monthView = new MonthView(context);
            HashMap<String, Integer> styles = this.styles;
            if (styles.containsKey("monthBgSelectedColor")) {
                monthView.selectedBackgroundColor = styles.get("monthBgSelectedColor");
            }
            if (styles.containsKey("monthFontColorNormal")) {
                monthView.normalFontColor = styles.get("monthFontColorNormal");
            }
            if (styles.containsKey("monthFontColorSelected")) {
                monthView.selectedFontColor = styles.get("monthFontColorSelected");
            }
            if (styles.containsKey("monthFontColorDisabled")) {
                monthView.disabledFontColor = styles.get("monthFontColorDisabled");
            }

            monthView.selectedCirclePaint = new Paint();
            monthView.selectedCirclePaint.setAntiAlias(true);
            // A color of 0 counts as unset and leaves the paint's default color.
            if (monthView.selectedBackgroundColor != 0) {
                monthView.selectedCirclePaint.setColor(monthView.selectedBackgroundColor);
            }
            monthView.selectedCirclePaint.setTextAlign(Paint.Align.CENTER);
            monthView.selectedCirclePaint.setStyle(Paint.Style.FILL);
            monthView.selectedCirclePaint.setFakeBoldText(true);

            monthView.textPaint = new Paint();
            monthView.textPaint.setAntiAlias(true);
            if (monthView.normalFontColor != 0) {
                monthView.textPaint.setColor(monthView.normalFontColor);
            }
            // textSize comes from the MonthView constructor, which converts 16sp to pixels.
            monthView.textPaint.setTextSize(monthView.textSize);
            monthView.textPaint.setTextAlign(Paint.Align.CENTER);
            monthView.textPaint.setStyle(Paint.Style.FILL);
            monthView.textPaint.setFakeBoldText(false);

            monthView.disabledTextPaint = new Paint();
            monthView.disabledTextPaint.setAntiAlias(true);
            if (monthView.disabledFontColor != 0) {
                monthView.disabledTextPaint.setColor(monthView.disabledFontColor);
            }
            monthView.disabledTextPaint.setTextSize(monthView.textSize);
            monthView.disabledTextPaint.setTextAlign(Paint.Align.CENTER);
            monthView.disabledTextPaint.setStyle(Paint.Style.FILL);
            monthView.disabledTextPaint.setFakeBoldText(false);
            monthView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            monthView.setClickable(true);
            // Routes taps on this view into the range check in dayClickHandler.
            monthView.dayClickListener = dayClickHandler;
        }
        int selectedDay = selectedMonth;
        int minDay = minMonth;
        int maxDay = maxMonth;

        // These are copied on every call, so a changed selection or range reaches the view after
        // notifyDataSetChanged.
        monthView.selectedIndex = selectedDay;
        monthView.minIndex = minDay;
        monthView.maxIndex = maxDay;
        // Twelve items laid out in three rows; MonthView supplies the four columns.
        monthView.itemCount = 12;
        monthView.rowCount = 3;

        monthView.invalidate();
        return monthView;
    }

    @Override
    public int getCount() {
        // Always one row, because the whole grid is a single view.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedMonth(int day) {
        Log.d("MonthViewAdapter", "setSelectedMonth : " + day);
        this.selectedMonth = day;
        // Makes the list call getView again, which pushes the new index to the view.
        this.notifyDataSetChanged();
    }

    /**
     * Receives the index of an in-range month after it has become selected.
     */
    public interface OnMonthClickListener {

        void onMonthClick(int val);
    }
}
