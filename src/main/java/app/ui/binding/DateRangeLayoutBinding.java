/*
 * Holds the views of a date-range screen so code can reach them without lookups: root layout,
 * banner frame, apply button, calendar picker, radio group, an option button and toolbar. Each
 * field is final and set once by the constructor.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.wisnu.datetimerangepickerandroid.CalendarPickerView;

public final class DateRangeLayoutBinding {
    public final LinearLayout rootView;

    public final FrameLayout bannerContainer;

    public final AppCompatButton applyButton;

    public final CalendarPickerView calendar;

    public final RadioGroup radioGroup;

    public final RadioButton optionRadioButton;

    public final Toolbar toolbar;

    /**
     * Arguments are taken by position, and two share the RadioButton type, so callers must pass
     * them in the declared order.
     */
    public DateRangeLayoutBinding(final LinearLayout linearLayout, final FrameLayout frameLayout, final AppCompatButton appCompatButton, final CalendarPickerView calendarPickerView, final RadioGroup radioGroup, final RadioButton radioButton, final RadioButton optionRadioButton, final Toolbar toolbar) {
        this.rootView = linearLayout;
        this.bannerContainer = frameLayout;
        this.applyButton = appCompatButton;
        this.calendar = calendarPickerView;
        this.radioGroup = radioGroup;
        this.optionRadioButton = optionRadioButton;
        this.toolbar = toolbar;
    }
}
