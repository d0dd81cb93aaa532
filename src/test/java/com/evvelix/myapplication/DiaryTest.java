/*
 * These tests drive the app's screens end to end through AppHost. They cover starting from the
 * splash, entering rates and a day's diamond counts, reading the month's history, picking another
 * month, deleting and editing a day, and adding or editing withdrawals. Data is seeded straight
 * into the database with setRates, saveDay and saveWithdrawal before the app starts. Results are
 * checked on screen and by reading rows back. Dates are built from the current calendar, so seeded
 * days fall in the month the history shows by default.
 */
package com.evvelix.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.database.entity.TransactionEntity;
import app.database.entity.WithDrawalEntity;
import app.database.withdrawal.WithDrawalDao;
import app.diamond.ui.DiamondEditFragment;
import app.ui.monthpicker.DateFormats;
import app.ui.monthpicker.MonthView;

import com.evvelix.myapplication.Activity.MainActivity;
import com.evvelix.myapplication.Activity.SaveDiamondRate;
import com.evvelix.myapplication.Activity.Withdrawal;
import com.evvelix.myapplication.utils.MonthPickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DiaryTest extends AppHost {

    static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes milliseconds and every field not set. The result is therefore the
        // exact start of that minute in local time, with a zero-based Calendar month.
        calendar.clear();
        calendar.set(year, month, day, hour, minute, 0);
        return calendar.getTimeInMillis();
    }

    /** A time on the given day of the current month. */
    static long thisMonth(int day, int hour) {
        Calendar now = Calendar.getInstance();
        // thisMonth(1, 10) is 10:00 on the first day of the current month.
        return at(now.get(Calendar.YEAR), now.get(Calendar.MONTH), day, hour, 0);
    }

    static List<TransactionEntity> savedRows() throws Exception {
        return onBackground(() -> database().hiraHistoryDao().getAll());
    }

    static List<WithDrawalEntity> savedWithdrawals() throws Exception {
        return onBackground(() -> ((WithDrawalDao) database().withdrawalDao()).getAllWithdrawals());
    }

    static MainActivity history() throws Exception {
        // Callers set rates first. With unset rates, startApp opens the rate entry screen, and
        // this cast would fail.
        MainActivity main = (MainActivity) startApp();
        click(main, R.id.navigation_history);
        return main;
    }

    static String rowText(ViewGroup row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    static void press(Dialog dialog, int button) throws InterruptedException {
        ((AlertDialog) dialog).getButton(button).performClick();
        // Settling lets the button's listener finish its background work and close the dialog
        // before the caller checks.
        settle();
    }

    static void pickItem(int position) throws InterruptedException {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The latest dialog is a list of choices. In these tests, position 0 opens the diamond
        // editor and position 1 the withdrawal screen.
        items.performItemClick(items.getChildAt(position), position, position);
        settle();
    }

    @Test
    public void ratesAreSetFromTheFirstStartAndFromSettings() throws Exception {
        Activity rates = startApp();
        // On a fresh start every rate field shows the seeded zero.
        assertEquals("0", text(rates, R.id.etARate));
        type(rates, R.id.etARate, "250");
        type(rates, R.id.etBRate, "");
        type(rates, R.id.etDRate, "80.5");
        click(rates, R.id.btnSave);
        // On the first start, saving finishes the rate screen and opens MainActivity, which follow
        // takes over.
        assertTrue(rates.isFinishing());
        MainActivity main = follow(rates, MainActivity.class);
        assertEquals(250, rates().get(0).amount, 0);
        assertEquals(0, rates().get(1).amount, 0);
        assertEquals(80.5, rates().get(3).amount, 0);

        click(main, R.id.navigation_setting);
        click(main, R.id.llSaveDiamondRate);
        SaveDiamondRate fromSettings = follow(main, SaveDiamondRate.class);
        // The settings screen loads the stored rate, 80.5, into its field.
        assertEquals("80.5", text(fromSettings, R.id.etDRate));
        type(fromSettings, R.id.etDRate, "");
        click(fromSettings, R.id.btnSave);
        assertTrue(fromSettings.isFinishing());
        // From settings, saving only finishes the screen and starts nothing, unlike the first
        // start.
        assertNull(shadowOf(fromSettings).getNextStartedActivity());
        assertEquals(0, rates().get(3).amount, 0);
    }

    @Test
    public void aDaysDiamondsAreTotalledAndSavedOncePerDate() throws Exception {
        // This sets A to 250, B to 0 and C to 12.5. Later rates keep their seeded zero.
        setRates(250, 0, 12.5);
        saveWithdrawal(System.currentTimeMillis(), 500);
        MainActivity main = (MainActivity) startApp();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll0).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll1).getVisibility());
        // The home screen shows this month's withdrawal, seeded just before the app starts.
        assertEquals("₹ 500.0", text(main, R.id.tvCurrentMonthWithdrawal));

        type(main, R.id.etADiamond, "4");
        type(main, R.id.etCDiamond, "3");
        // Totals are worked out as the user types: 4 × 250 = 1000, 3 × 12.5 = 37.5, and the sum is
        // 1037.5. Whole numbers show with no decimal part.
        assertEquals("1000", text(main, R.id.tvATotal));
        assertEquals("37.5", text(main, R.id.tvCTotal));
        assertEquals("1037.5", text(main, R.id.tvAllTotal));
        click(main, R.id.btnSave);
        assertEquals(main.getString(R.string.save_diamond_toast), ShadowToast.getTextOfLatestToast());
        // After a save, the inputs and the running total are cleared, and the month total picks up
        // the 1037.5 just saved.
        assertEquals("", text(main, R.id.etADiamond));
        assertEquals("0", text(main, R.id.tvAllTotal));
        assertEquals("₹ 1037.5", text(main, R.id.tvCurrentMonthTotal));
        List<TransactionEntity> saved = savedRows();
        // Only types with a count are saved, so there are two rows: A, then C.
        assertEquals(2, saved.size());
        assertEquals("A", saved.get(0).name);
        assertEquals(4, saved.get(0).category);
        assertEquals(1000, saved.get(0).amount, 0);
        // Each row keeps the rate it was saved with, 12.5 for C.
        assertEquals(12.5, saved.get(1).rate, 0);

        // The date already has an entry, so even a type not saved yet is refused.
        type(main, R.id.etCDiamond, "2");
        click(main, R.id.btnSave);
        assertEquals(main.getString(R.string.Diamond_for_selected_date_is_already_added), ShadowToast.getTextOfLatestToast());
        // The refused save adds no row.
        assertEquals(2, savedRows().size());

        type(main, R.id.etCDiamond, "");
        assertEquals("0", text(main, R.id.tvAllTotal));
        click(main, R.id.btnSave);
        // With every field empty the total is 0, and saving only shows a prompt.
        assertEquals(main.getString(R.string.pleaser_enter_diamond), ShadowToast.getTextOfLatestToast());

        // The date picker allows no future day; another day takes its own entry.
        click(main, R.id.tvTodayDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's maximum date is not after the present, so no future day can be chosen.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        press(picker, DialogInterface.BUTTON_POSITIVE);
        // The chosen day replaces today in the date label, formatted with the app's DATE_FORMAT.
        assertEquals(DateFormats.DATE_FORMAT.format(yesterday.getTime()), text(main, R.id.tvTodayDate));
        type(main, R.id.etCDiamond, "2");
        click(main, R.id.btnSave);
        // Yesterday has no entry yet, so the save goes through and adds a third row, stamped with
        // yesterday's date.
        assertEquals(3, savedRows().size());
        assertEquals(DateFormats.DATE_FORMAT.format(yesterday.getTime()), DateFormats.DATE_FORMAT.format(new Date(savedRows().get(2).timestamp)));
    }

    @Test
    public void theHistoryShowsTheMonthsDaysCountsAndTotals() throws Exception {
        // This sets A to 250 and B and C to 100.
        setRates(250, 100, 100);
        // Day 1 holds A 4 × 250 = 1000 and B 2 × 100 = 200: 6 diamonds worth 1200. Day 2 holds C
        // 100 and A 250, worth 350.
        saveDay(thisMonth(1, 10), "A", 4, 250, "B", 2, 100);
        saveDay(thisMonth(2, 9), "C", 1, 100, "A", 1, 250);
        // The withdrawal falls on day 2 of the same month, so the month's summary counts it.
        saveWithdrawal(thisMonth(2, 12), 300);
        MainActivity main = history();

        ViewGroup days = rows(main, R.id.rvHistory);
        assertEquals(2, days.getChildCount());
        ViewGroup first = (ViewGroup) days.getChildAt(0);
        assertEquals(DateFormats.DATE_FORMAT.format(new Date(thisMonth(1, 10))), rowText(first, R.id.tvParentDate));
        assertEquals("6", rowText(first, R.id.tvParentTotalDiamond));
        assertEquals("1200.0", rowText(first, R.id.tvParentTotalRs));
        ViewGroup types = (ViewGroup) ((ViewGroup) first.findViewById(R.id.rvHistorySubItem)).getChildAt(0);
        assertEquals(2, types.getChildCount());
        // Within a day, types are listed in the order they were saved, so B is second.
        assertEquals("B", rowText((ViewGroup) types.getChildAt(1), R.id.tvDiamondNumber));
        assertEquals("2", rowText((ViewGroup) types.getChildAt(1), R.id.tvDiamond));
        assertEquals("100.0", rowText((ViewGroup) types.getChildAt(1), R.id.tvDiamondPrice));
        assertEquals("200.0", rowText((ViewGroup) types.getChildAt(1), R.id.tvDiamondTotal));

        // Counts are summed per type across the month (A is 4 + 1 = 5) and shown with a leading
        // space.
        assertEquals(" 5", text(main, R.id.tvATotal));
        assertEquals(" 2", text(main, R.id.tvBTotal));
        assertEquals(" 1", text(main, R.id.tvCTotal));
        assertEquals(" 0", text(main, R.id.tvHTotal));
        // The month total is earnings minus withdrawals: 1200 + 350 − 300 = 1250.
        assertEquals("₹ 1250.0", text(main, R.id.tvTotal));
        assertEquals("₹ 300.0", text(main, R.id.tvTotalWithdrawal));
        assertEquals(View.GONE, main.findViewById(R.id.llEmpty).getVisibility());
    }

    @Test
    public void theMonthFilterKeepsTheMonthsOwnDaysAtItsBoundaries() throws Exception {
        // Only rate A is set, to 100.
        setRates(100);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        // The row at midnight on the 1st belongs to this month. The one a minute earlier falls in
        // the previous month, and the row from a year back is outside too.
        saveDay(at(year, month, 1, 0, 0), "A", 1, 100);
        saveDay(at(year, month, 1, 0, 0) - 60_000, "A", 10, 100);
        saveDay(at(year - 1, month, 15, 12, 0), "A", 100, 100);
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.clear();
        nextMonth.set(year, month + 1, 1);
        // A withdrawal a minute before next month starts still counts, at 40. The one at the exact
        // start of next month, 1000, does not.
        saveWithdrawal(nextMonth.getTimeInMillis() - 60_000, 40);
        saveWithdrawal(nextMonth.getTimeInMillis(), 1000);
        MainActivity main = history();
        assertEquals(1, rows(main, R.id.rvHistory).getChildCount());
        assertEquals(" 1", text(main, R.id.tvATotal));
        assertEquals("₹ 40.0", text(main, R.id.tvTotalWithdrawal));
        // The month is worth 1 × 100 in earnings, minus the 40 withdrawal, which gives 60.
        assertEquals("₹ 60.0", text(main, R.id.tvTotal));
        click(main, R.id.navigation_home);
        // Home shows the month's earnings without subtracting withdrawals, which appear on their
        // own line.
        assertEquals("₹ 100.0", text(main, R.id.tvCurrentMonthTotal));
        assertEquals("₹ 40.0", text(main, R.id.tvCurrentMonthWithdrawal));
    }

    static void tapMonth(MonthView months, int month) throws InterruptedException {
        // The usable width is split evenly among the columns. month % columns picks the column and
        // month / columns the row. Adding 0.5 aims at the centre of the cell.
        int cellWidth = (months.width - 2 * months.horizontalPadding) / months.columns;
        float x = months.horizontalPadding + (month % months.columns + 0.5f) * cellWidth;
        float y = months.topPadding + (month / months.columns + 0.5f) * months.rowHeight;
        long time = SystemClock.uptimeMillis();
        // Only an up event is sent. The check that follows shows that this is enough for the grid
        // to take the month.
        months.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    @Test
    public void aPickedMonthAndYearReloadTheHistoryAndCancelChangesNothing() throws Exception {
        setRates(100);
        Calendar now = Calendar.getInstance();
        int lastYear = now.get(Calendar.YEAR) - 1;
        // The March row is from last year, so the default current-month view leaves it out.
        saveDay(at(lastYear, Calendar.MARCH, 31, 18, 0), "A", 3, 100);
        saveDay(thisMonth(1, 8), "B", 1, 100);
        saveDay(thisMonth(2, 8), "B", 2, 100);
        MainActivity main = history();
        String label = text(main, R.id.tvSelectMonthYear);
        assertEquals(2, rows(main, R.id.rvHistory).getChildCount());

        click(main, R.id.tvSelectMonthYear);
        Dialog dialog = ShadowDialog.getLatestDialog();
        MonthPickerView picker = dialog.findViewById(R.id.monthPicker);
        dialog.findViewById(R.id.btnCancel).performClick();
        settle();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and leaves the shown month unchanged.
        assertEquals(label, text(main, R.id.tvSelectMonthYear));

        click(main, R.id.tvSelectMonthYear);
        dialog = ShadowDialog.getLatestDialog();
        picker = dialog.findViewById(R.id.monthPicker);
        // The month list's first child is the month grid.
        tapMonth((MonthView) picker.monthList.getChildAt(0), Calendar.MARCH);
        assertEquals(View.VISIBLE, picker.yearView.getVisibility());
        // The year list starts at minYear, so a year's position is its offset from that.
        int position = lastYear - picker.yearView.minYear;
        picker.yearView.setSelection(position);
        settle();
        // A null view is passed, with the position both as the position and as the id.
        picker.yearView.performItemClick(null, position, position);
        dialog.findViewById(R.id.btnOk).performClick();
        // While the picked month loads in the background, a shown row still answers for itself.
        while (PENDING.get() > 0) {
            // The loop waits for background work without idling the main looper. Any result that
            // work posts is still queued, so the list still shows this month's two rows when the
            // next line clicks one of them.
            Thread.sleep(2);
        }
        ((ViewGroup) rows(main, R.id.rvHistory).getChildAt(1)).findViewById(R.id.fabDelete).performClick();
        // Declining the delete prompt removes nothing. Settling then delivers the picked month's
        // rows.
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        // The label joins the month name and the year with " - ".
        assertEquals(picker.monthNames[Calendar.MARCH] + " - " + lastYear, text(main, R.id.tvSelectMonthYear));
        assertEquals(1, rows(main, R.id.rvHistory).getChildCount());
        // The picked month shows only March 31, with its 3 diamonds of type A.
        assertEquals(" 3", text(main, R.id.tvATotal));
    }

    @Test
    public void deletingADayAsksFirst() throws Exception {
        setRates(100);
        // This one day holds two rows, so deleting it must remove both.
        saveDay(thisMonth(1, 8), "A", 2, 100, "B", 1, 50);
        MainActivity main = history();
        ViewGroup day = (ViewGroup) rows(main, R.id.rvHistory).getChildAt(0);
        day.findViewById(R.id.fabDelete).performClick();
        settle();
        // The first prompt is declined, and both rows stay.
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, savedRows().size());

        day.findViewById(R.id.fabDelete).performClick();
        settle();
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Confirming deletes every row of the day. The list is emptied, the empty view is shown,
        // and the total is zero.
        assertEquals(0, savedRows().size());
        assertEquals(0, rows(main, R.id.rvHistory).getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llEmpty).getVisibility());
        assertEquals("₹ 0.0", text(main, R.id.tvTotal));
    }

    @Test
    public void editingADayUpdatesAddsAndRemovesTypes() throws Exception {
        // This sets A to 250, B to 100 and C to 50, so a newly added C is priced at 50.
        setRates(250, 100, 50);
        long day = thisMonth(1, 8);
        saveDay(day, "A", 4, 250, "B", 2, 100);
        // A's id is kept to check later that A is updated in place, not replaced.
        int idOfA = savedRows().get(0).id;
        MainActivity main = history();
        ((ViewGroup) rows(main, R.id.rvHistory).getChildAt(0)).findViewById(R.id.fabEdit).performClick();
        settle();
        // Item 0 opens the diamond editor for that day.
        pickItem(0);
        // The screen is recreated, as on rotation, and still edits the same day.
        Bundle state = new Bundle();
        new Instrumentation().callActivityOnSaveInstanceState(main, state);
        // A new MainActivity is built from the same intent with the saved state, so it has to
        // restore the editor and the day it was editing.
        main = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(state).get();
        settle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof DiamondEditFragment);
        assertEquals("4", text(main, R.id.etADiamond));
        assertEquals("2", text(main, R.id.etBDiamond));
        // The restored fields give 4 × 250 = 1000 for A, and 1000 + 2 × 100 = 1200 in all.
        assertEquals("1000", text(main, R.id.tvATotal));
        assertEquals("1200", text(main, R.id.tvAllTotal));

        // A rises to 5, B is cleared and C is added, which covers update, removal and insertion.
        type(main, R.id.etADiamond, "5");
        type(main, R.id.etBDiamond, "");
        type(main, R.id.etCDiamond, "3");
        click(main, R.id.btnSave);
        List<TransactionEntity> saved = savedRows();
        // B's row is deleted and C's is added, so there are still two rows.
        assertEquals(2, saved.size());
        assertEquals(idOfA, saved.get(0).id);
        assertEquals(5, saved.get(0).category);
        // A's amount is recomputed as 5 × 250 = 1250.
        assertEquals(1250, saved.get(0).amount, 0);
        assertEquals("C", saved.get(1).name);
        // The new C row takes the edited day's exact timestamp.
        assertEquals(day, saved.get(1).timestamp);
        assertEquals(150, saved.get(1).amount, 0);
        // The day's total is now 1250 + 3 × 50 = 1400.
        assertEquals("1400.0", rowText((ViewGroup) rows(main, R.id.rvHistory).getChildAt(0), R.id.tvParentTotalRs));
    }

    @Test
    public void aWithdrawalIsAddedOncePerDay() throws Exception {
        setRates(100);
        MainActivity main = (MainActivity) startApp();
        click(main, R.id.navigation_setting);
        click(main, R.id.llAddWithdrawal);
        Withdrawal withdrawal = follow(main, Withdrawal.class);
        // The date field defaults to today in the app's date format.
        assertEquals(DateFormats.DATE_FORMAT.format(new Date()), text(withdrawal, R.id.etWithdrawalDate));
        click(withdrawal, R.id.btnSave);
        // Saving without an amount only shows a prompt.
        assertEquals(main.getString(R.string.Please_insert_amount), ShadowToast.getTextOfLatestToast());
        type(withdrawal, R.id.etWithdrawalAmount, "500.5");
        click(withdrawal, R.id.btnSave);
        assertTrue(withdrawal.isFinishing());
        assertEquals(main.getString(R.string.Withdrawal_added), ShadowToast.getTextOfLatestToast());

        // The second visit opens a new Withdrawal screen for the same date, today.
        click(main, R.id.llAddWithdrawal);
        Withdrawal second = follow(main, Withdrawal.class);
        type(second, R.id.etWithdrawalAmount, "300");
        click(second, R.id.btnSave);
        // A second withdrawal on the same date is refused, and the screen stays open.
        assertFalse(second.isFinishing());
        assertEquals(main.getString(R.string.Withdrawal_for_selected_date_is_already_added_), ShadowToast.getTextOfLatestToast());
        List<WithDrawalEntity> saved = savedWithdrawals();
        assertEquals(1, saved.size());
        assertEquals(500.5, saved.get(0).amount, 0);
    }

    static Withdrawal editWithdrawal(MainActivity main) throws Exception {
        ((ViewGroup) rows(main, R.id.rvHistory).getChildAt(0)).findViewById(R.id.fabEdit).performClick();
        settle();
        // Item 1 opens the withdrawal for the chosen day.
        pickItem(1);
        return follow(main, Withdrawal.class);
    }

    @Test
    public void aDaysWithdrawalIsEditedFromTheHistory() throws Exception {
        setRates(100);
        long day = thisMonth(1, 8);
        saveDay(day, "A", 2, 100);
        // The withdrawal is an hour after the day's entry but on the same date, so it is matched
        // to that day.
        saveWithdrawal(day + 3_600_000, 500);
        MainActivity main = history();
        Withdrawal withdrawal = editWithdrawal(main);
        assertEquals("500.0", text(withdrawal, R.id.etWithdrawalAmount));
        type(withdrawal, R.id.etWithdrawalAmount, "650");
        click(withdrawal, R.id.btnSave);
        assertTrue(withdrawal.isFinishing());
        // The result is not delivered on its own. The next line hands it to MainActivity, which
        // then reloads the month.
        assertEquals(Activity.RESULT_OK, shadowOf(withdrawal).getResultCode());
        shadowOf(main).receiveResult(withdrawal.getIntent(), Activity.RESULT_OK, new Intent());
        settle();
        assertEquals(1, savedWithdrawals().size());
        assertEquals("₹ 650.0", text(main, R.id.tvTotalWithdrawal));
        // The day earned 2 × 100 = 200. After the new 650 withdrawal, the month total is 200 − 650
        // = −450.
        assertEquals("₹ -450.0", text(main, R.id.tvTotal));
    }

    @Test
    public void editingTheWithdrawalOfADayWithoutOneAddsItForThatDay() throws Exception {
        setRates(100);
        long day = thisMonth(1, 8);
        saveDay(day, "A", 2, 100);
        Withdrawal withdrawal = editWithdrawal(history());
        // A day without a withdrawal opens with an empty amount.
        assertEquals("", text(withdrawal, R.id.etWithdrawalAmount));
        type(withdrawal, R.id.etWithdrawalAmount, "100");
        click(withdrawal, R.id.btnSave);
        assertEquals(withdrawal.getString(R.string.Withdrawal_added), ShadowToast.getTextOfLatestToast());
        // The new withdrawal is stored with the edited day's exact timestamp.
        assertEquals(day, savedWithdrawals().get(0).date);
    }
}
