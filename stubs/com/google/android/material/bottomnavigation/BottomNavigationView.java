package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Replacement (stubs/) for Material's BottomNavigationView: a horizontal bar of tappable menu
 * items, one selected at a time.
 *
 * inflateMenu builds one item view per visible menu item (view id = menu item id, text = title,
 * icon above). A tap, or setSelectedItemId, reports the item to the listener; unless the listener
 * returns false the item becomes the selected one (setSelected(true), accent colour, checked).
 * After inflateMenu the first item is selected without telling the listener.
 */
public class BottomNavigationView extends LinearLayout {

    /** Told about every item chosen; return true to show it as selected. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        // Material attributes such as app:menu and itemIconTint are not read, so the bar stays
        // empty until inflateMenu, whereas Material's view inflates app:menu itself.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
    }

    /** Adds the menu resource's items to the menu and rebuilds the bar from it. */
    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        removeAllViews();
        ColorStateList colors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{themeColor(android.R.attr.colorAccent, 0xFF009688), Color.GRAY});
        // No cap on the item count, unlike Material, which throws past five items.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setCheckable(true);
            if (!item.isVisible()) {
                continue;
            }
            TextView view = new TextView(getContext());
            if (item.getItemId() != NO_ID) {
                view.setId(item.getItemId());
            }
            view.setTag(item);
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setTextColor(colors);
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setCompoundDrawableTintList(colors);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    getResources().getDisplayMetrics());
            view.setPadding(pad, pad, pad, pad);
            view.setClickable(true);
            view.setEnabled(item.isEnabled());
            view.setOnClickListener(v -> choose(item));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (menu.size() > 0) {
            markSelected(menu.getItem(0).getItemId());
        }
    }

    /** Sets the listener told about every item chosen; null selects every item chosen. */
    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener l) {
        listener = l;
    }

    /** Chooses the item with this id as if tapped; unknown ids are ignored. */
    public void setSelectedItemId(int id) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            choose(item);
        }
    }

    private void choose(MenuItem item) {
        // There is no reselection listener, so choosing the selected item again calls this
        // listener, whereas Material sends it to the reselected listener when one is set.
        if (listener == null || listener.onNavigationItemSelected(item)) {
            markSelected(item.getItemId());
        }
    }

    private void markSelected(int id) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setChecked(item.getItemId() == id);
        }
        for (int i = 0; i < getChildCount(); i++) {
            Object item = getChildAt(i).getTag();
            getChildAt(i).setSelected(item instanceof MenuItem && ((MenuItem) item).getItemId() == id);
        }
    }

    private int themeColor(int attr, int fallback) {
        TypedArray a = getContext().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
    }
}
