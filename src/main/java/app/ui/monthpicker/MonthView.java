/*
 * Draws the short month names of the default locale as a four-column grid and circles the selected
 * index. Indices outside minIndex..maxIndex use a separate paint. On a touch release the position
 * is mapped back to a zero-based cell index and passed to dayClickListener. Sizes come from
 * density-converted constants in the constructor, but width is known only after onSizeChanged, and
 * the owner must assign the paints before the first draw.
 */
package app.ui.monthpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.evvelix.myapplication.R;

import java.text.DateFormatSymbols;
import java.util.Locale;

 public class MonthView extends ListView {

    public OnDayClickListener dayClickListener;
    public int columns = 4;
    /**
     * Starts equal to columns; MonthAdapter sets it to 12.
     */
    public int itemCount = columns;
    public int rowCount = 3;
    public int selectedIndex = -1;
    public int minIndex;
    public int maxIndex;
    public int textSize;
    public int topPadding;
    public Paint selectedCirclePaint;
    public Paint textPaint;
    public Paint disabledTextPaint;
    public int circleRadius;
    public int horizontalPadding = 40;
    public int rowHeight = 100;
    public int totalWidth;
    public int selectedBackgroundColor;
    public int normalFontColor;
    public int selectedFontColor;
    public int disabledFontColor;
    // Short month names of the default locale.
    public String[] monthNames = new DateFormatSymbols(Locale.getDefault())
            .getShortMonths();

    /**
     * Zero until onSizeChanged runs; onDraw and onTouchEvent both divide it into columns.
     */
    public int width;

     public MonthView(Context context) {
         super(context, null, R.style.MonthPickerDialogStyle);
         DisplayMetrics dm = context.getResources().getDisplayMetrics();
         textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                 16, dm);
         topPadding = (int) TypedValue.applyDimension(
                 TypedValue.COMPLEX_UNIT_DIP, 16, dm);
         int deviceheight = getResources().getConfiguration().orientation;
         circleRadius = (int) TypedValue
                 .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm);
         int moinputheight = (int) TypedValue.applyDimension(
                 TypedValue.COMPLEX_UNIT_DIP, 250, dm);
         totalWidth = moinputheight;
         // Example at density 1: (250 - 16) / 3 gives a row height of 78 pixels.
         rowHeight = (totalWidth - topPadding) / rowCount;
         horizontalPadding = (int) TypedValue.applyDimension(
                 TypedValue.COMPLEX_UNIT_DIP, 16, dm);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Baseline of the first row, centred in the row and pushed down by topPadding; at density
        // 1 it is (78 + 16) / 2 - 1 + 16 = 62.
        int y = (rowHeight + textSize) / 2 - 1 + topPadding;

        // Half a column's width: with width 400 and padding 16, (400 - 32) / 8 = 46, so the column
        // centres fall at 62, 154, 246 and 338.
        int dayWidthHalf = (width - horizontalPadding * 2) / (columns * 2);
        for (int i = 0, c = 0; i < monthNames.length; i++, c++) {
            int x = (2 * c + 1) * dayWidthHalf + horizontalPadding;
            Paint textPaint;
            if (selectedIndex == i) {
                canvas.drawCircle(x, y - textSize / 3, circleRadius,
                        selectedCirclePaint);
                if (selectedFontColor != 0) {
                    // The one textPaint has its color changed per item, so the else branch must
                    // reset it for normal items.
                    this.textPaint.setColor(selectedFontColor);
                }
            } else {
                if (normalFontColor != 0) {
                    this.textPaint.setColor(normalFontColor);
                }
            }
            // Out-of-range indices use disabledTextPaint, even when one of them is selected.
            if (!(i < minIndex) && !(i > maxIndex)) {
                textPaint = this.textPaint;
            } else {
                textPaint = this.disabledTextPaint;
            }
            canvas.drawText(monthNames[i], x, y, textPaint);
            // After the fourth column c becomes -1, which the loop increment turns back to 0 for
            // the next row.
            if (c == columns - 1) {
                c = -1;
                y += rowHeight;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP, so only a release selects a cell; returning true
        // consumes every event.
        if (event.getAction() == 1) {
            float x = event.getX();
            float y = event.getY();
            int day = -1;
            // map the touch point to a month cell
            if (x >= horizontalPadding
                    && x <= width - horizontalPadding) {
                // Example with width 400, padding 16, topPadding 16 and row height 78: a touch at
                // (200, 120) gives row 1 and column 2, so day is 7 and the listener gets index 6.
                int yDay = (int) (y - topPadding) / rowHeight;
                int xDay = (int) ((x - horizontalPadding) * columns / (width - horizontalPadding * 2));
                day = 1 + yDay * columns + xDay;
                // Indices above itemCount are discarded, so with 12 items the largest reported
                // index is 11.
                if (day < 0 || day > itemCount) {
                    day = -1;
                } else {
                    day = day - 1;
                }
            }
            if (day >= 0 && dayClickListener != null) {
                dayClickListener.onDayClick(day);
            }
        }
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int totalRowHeight = rowHeight * rowCount;
        // The height fits all rows plus topPadding above and below; the width is taken from the
        // spec.
        int height = totalRowHeight + 2 * topPadding;
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
    }

     public interface OnDayClickListener {
         void onDayClick(int day);
    }


}
