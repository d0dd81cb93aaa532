/*
 * Drives the export features end to end from the settings screen. Each test seeds days and
 * withdrawals, opens the format list and runs the four formats, always indexed 0 PDF, 1 Excel, 2
 * Word, 3 Text. It then reads each written file back in its own format and compares the text with
 * what the seeded entries should give. The format index lines up across EXTENSIONS, the row order
 * of the list and the EXPORT_TYPE extra. All tests share one export folder, emptied before and
 * after each test, so exported().size() and newest() only ever see files the running test wrote.
 * Expected and actual text are both stripped of white space, so layout does not affect the
 * comparison.
 */
package com.evvelix.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.ui.monthpicker.DateFormats;

import com.evvelix.myapplication.Activity.ExportActivity;
import com.evvelix.myapplication.Activity.ExportFinalActivity;
import com.evvelix.myapplication.Activity.MyExportActivity;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.SimpleTextExtractionStrategy;
import com.wisnu.datetimerangepickerandroid.CalendarPickerView;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ExportTest extends AppHost {
    /**
     * File suffixes by format index, used to check which kind of file an export produced.
     */
    static final String[] EXTENSIONS = {".pdf", ".xls", ".doc", ".txt"};
    /**
     * Header cells in column order; a row from row() must hold exactly as many cells. The
     * bracketed values follow the rates given to setRates in setUp, so changing those rates means
     * changing these labels too.
     */
    static final String[] LABELS = {"Date", "A(250.0)", "B(200.0)", "C(0.0)", "D(0.0)", "E(0.0)", "F(0.0)",
            "G(0.0)", "H(0.0)", "Total Diamond", "Total Rs.", "Withdrawal"};
    /**
     * Registered only when a test needs an ACTION_VIEW intent to resolve for a given type; until
     * then no activity answers the file types.
     */
    static final ComponentName VIEWER = new ComponentName("com.example.viewer", "com.example.viewer.View");

    @Before
    public void setUp() throws Exception {
        // Every expected total is computed from these rates, e.g. 5 of A at 250 plus 2 of B at 200
        // gives 1650.0.
        setRates(250, 200);
        // Emptying here as well as in @After covers files left in the folder before the first test
        // runs.
        clearExports();
    }

    /** The export folder is shared by the tests: each starts and leaves it empty. */
    @After
    public void clearExports() {
        // exported() yields an empty list when the folder does not exist yet, so this also works
        // on a fresh run.
        for (File file : exported()) {
            // A file that cannot be removed fails the test at once, so no later test counts a
            // stale file.
            assertTrue(file.delete());
        }
    }

    // ---- Job 1: choose a format ----

    @Test
    public void eachFormatRowOpensItsExportAndASuccessfulExportClosesTheList() throws Exception {
        // One saved day so that the Text export on the last pass has something to write; with no
        // data it would be refused and the list would stay open.
        saveDay(time(2024, 3, 5, 10), "A", 5, 250);
        ExportActivity formats = follow(settings(R.id.llExport), ExportActivity.class);
        String[] labels = {"PDF", "Excel", "Word", "Text"};
        int[] icons = {R.drawable.ic_pdf, R.drawable.ic_xls, R.drawable.ic_doc, R.drawable.ic_txt};
        // The list always shows exactly the four formats, in index order.
        assertEquals(4, rows(formats, R.id.rvExport).getChildCount());
        for (int format = 0; format < 4; format++) {
            View row = rows(formats, R.id.rvExport).getChildAt(format);
            assertEquals(labels[format], ((TextView) row.findViewById(R.id.tvName)).getText().toString());
            // Icons are compared by the resource id the drawable was created from, not by pixels.
            assertEquals(icons[format], iconOf(row));
            row.performClick();
            settle();
            // Peeking, rather than taking, leaves the started intent queued, so follow() below
            // still finds it.
            ShadowActivity.IntentForResult started = shadowOf(formats).peekNextStartedActivityForResult();
            // Request code 100, plus the format index as EXPORT_TYPE, is how the export screen
            // learns which writer to use.
            assertEquals(100, started.requestCode);
            assertEquals(format, started.intent.getIntExtra("EXPORT_TYPE", -1));
            ExportFinalActivity export = follow(formats, ExportFinalActivity.class);
            // The button repeats the row label in upper case, e.g. "Text" gives "Export to TEXT".
            assertEquals("Export to " + labels[format].toUpperCase(), text(export, R.id.btnExport));
            // Leaving an export without exporting keeps the list; a successful export closes it.
            if (format < 3) {
                back(export);
            } else {
                click(export, R.id.btnExport);
            }
            assertTrue(export.isFinishing());
            // Robolectric does not deliver results by itself; this hands the export screen's
            // result code and intent to the list, which then decides whether to finish.
            shadowOf(formats).receiveResult(started.intent, shadowOf(export).getResultCode(), shadowOf(export).getResultIntent());
            // True only on the last pass, the one that exported successfully.
            assertEquals(format == 3, formats.isFinishing());
        }
    }

    // ---- Job 2: export all data ----

    @Test
    public void exportingAllDataWritesEveryDayInEachFormatAndOpensMyExports() throws Exception {
        // Two days in different months: 5 March 2024 at 10:00 and 1 April 2024 at 18:00, since
        // time() takes a 1-based month.
        long first = time(2024, 3, 5, 10), second = time(2024, 4, 1, 18);
        saveDay(first, "A", 5, 250);
        saveDay(first, "B", 2, 200);
        saveDay(second, "A", 3, 250);
        // One minute after the first day's entry, so it lands in that day's Withdrawal column and
        // leaves 0.0 on the second day.
        saveWithdrawal(first + 60_000, 100);
        ExportActivity formats = follow(settings(R.id.llExport), ExportActivity.class);
        for (int format = 0; format < 4; format++) {
            // Each pass opens a fresh export screen from the same list.
            ExportFinalActivity export = choose(formats, format);
            // Whole data is the default choice, so no radio tap is needed here.
            assertTrue(((RadioButton) export.findViewById(R.id.rbWholeData)).isChecked());
            click(export, R.id.btnExport);
            File file = newest();
            // One more file per pass shows that each export adds its own file and overwrites none,
            // since the folder is only emptied between tests.
            assertEquals(format + 1, exported().size());
            assertTrue(file.getName().endsWith(EXTENSIONS[format]));
            // Worked totals: the first day has 5 A and 2 B, which gives 7 diamonds, 5×250 + 2×200
            // = 1650.0 and a withdrawal of 100.0. The second day has 3 A, which gives 750.0. Rows
            // appear in date order.
            assertEquals(expected(format, row(first, "5 2 0 0 0 0 0 0 7 1650.0 100.0"),
                    row(second, "3 0 0 0 0 0 0 0 3 750.0 0.0")), flat(file));
            // A successful export closes the export screen.
            assertTrue(export.isFinishing());
            // My Exports opens next, and the file just written is its first row because the list
            // is newest first.
            assertEquals(file.getName(), names(follow(export, MyExportActivity.class)).get(0));
        }
    }

    // ---- Job 3: export a date range ----

    @Test
    public void exportingARangeWritesOnlyTheDaysFromTheFirstThroughTheLastTappedDay() throws Exception {
        // Midnights two days and one day ago; the range covers both whole days and ends just
        // before today's midnight.
        long first = day(-2), last = day(-1);
        saveDay(first - 1, "A", 1, 250);             // the evening before the range
        saveDay(first, "A", 2, 250);                 // the range's first moment
        saveDay(day(0) - 1, "B", 3, 200);            // the range's last moment
        saveDay(day(0), "A", 4, 250);                // the morning after the range
        // An hour into the range's first day, so it appears on that day's row.
        saveWithdrawal(first + 3_600_000, 20);
        ExportActivity formats = follow(settings(R.id.llExport), ExportActivity.class);
        for (int format = 0; format < 4; format++) {
            ExportFinalActivity export = choose(formats, format);
            click(export, R.id.rbRangeData);
            // Choosing a range reveals the calendar.
            assertEquals(View.VISIBLE, export.findViewById(R.id.calendar_view).getVisibility());
            // The calendar opens on the current month; cell() only finds days of months that are
            // currently rendered.
            assertNotNull("the current month is shown", cell(export, day(0)));
            // tap() scrolls first when the day falls in an earlier month, for example when the
            // test runs on the 1st.
            tap(export, first);
            tap(export, last);
            click(export, R.id.btnExport);
            // Only the two inner entries count: 2 A = 500.0 with the 20.0 withdrawal on the first
            // day, and 3 B = 600.0 on the last. The last row is built from midnight, while the
            // entry sits one millisecond before the next midnight; both format to the same date.
            assertEquals(expected(format, row(first, "2 0 0 0 0 0 0 0 2 500.0 20.0"),
                    row(last, "0 3 0 0 0 0 0 0 3 600.0 0.0")), flat(newest()));
            // Consumes the My Exports start, which also checks that every format opens it after
            // exporting.
            follow(export, MyExportActivity.class);
        }
    }

    // ---- Job 4: my exports ----

    @Test
    public void myExportsListsTheFilesNewestFirstAndOpensOneInAViewer() throws Exception {
        // The digits in the names run 1 to 4, but the modification times order the files
        // differently, so the list order checks modification time, not the names.
        file("PDF_1.pdf", 1_000);
        file("Excel_2.xls", 4_000);
        file("WORD_3.doc", 2_000);
        file("TEXT_4.txt", 3_000);
        // With activity checks on, starting an intent that nothing resolves fails, which is what
        // drives the screen's "no viewer" branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MyExportActivity screen = follow(settings(R.id.llMyExport), MyExportActivity.class);
        // Newest modification first: 4000 Excel, 3000 Text, 2000 Word, 1000 PDF.
        assertEquals(Arrays.asList("Excel_2.xls", "TEXT_4.txt", "WORD_3.doc", "PDF_1.pdf"), names(screen));
        // Icons and MIME types follow the listed order, not the order of creation above.
        int[] icons = {R.drawable.ic_xls, R.drawable.ic_txt, R.drawable.ic_doc, R.drawable.ic_pdf};
        String[] types = {"application/vnd.ms-excel", "text/plain", "application/msword", "application/pdf"};
        for (int i = 0; i < 4; i++) {
            View row = rows(screen, R.id.rvFiles).getChildAt(i);
            assertEquals(icons[i], iconOf(row));
            // No viewer for the type: the user is told so.
            row.performClick();
            settle();
            assertEquals("No Application available to open this file", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
            // With a viewer, the file goes to it as a readable content URI.
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType(types[i]);
            // The viewer component is added once; each pass only adds a filter for one more type,
            // so the type in the earlier, viewer-less click has no viewer yet.
            shadowOf(screen.getPackageManager()).addActivityIfNotPresent(VIEWER);
            shadowOf(screen.getPackageManager()).addIntentFilterForActivity(VIEWER, filter);
            row.performClick();
            settle();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(types[i], opened.getType());
            assertEquals("content", opened.getData().getScheme());
            assertEquals("com.evvelix.myapplication.provider", opened.getData().getAuthority());
            // Without the read grant the viewer could not open the content URI.
            assertTrue((opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // Querying the URI back through the provider proves it points at the clicked row's
            // file and not just at some file.
            try (Cursor file = screen.getContentResolver().query(opened.getData(), null, null, null, null)) {
                assertTrue(file.moveToFirst());
                assertEquals(names(screen).get(i), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            }
        }
    }

    // ---- The rules the jobs rest on ----

    @Test
    public void aDaysRowShowsTheLastEntryOfEachTypeTheTotalsOfAllItsEntriesAndThatDaysWithdrawals() throws Exception {
        // Three entries on one day: 5 A, 2 B, then 3 A again.
        long day = time(2024, 3, 5, 10);
        saveDay(day, "A", 5, 250);
        saveDay(day, "B", 2, 200);
        saveDay(day, "A", 3, 250);
        // The day's first millisecond and, below, its last millisecond both count: 100 + 50 =
        // 150.0.
        saveWithdrawal(time(2024, 3, 5, 0), 100);
        saveWithdrawal(time(2024, 3, 6, 0) - 1, 50);
        saveWithdrawal(time(2024, 3, 5, 0) - 1, 7);            // the evening before
        // Matches the day and the hour but not the month, so a check on day of month alone would
        // wrongly count it.
        saveWithdrawal(time(2024, 2, 5, 10), 8);               // same day of the previous month
        saveWithdrawal(time(2023, 3, 5, 10), 9);               // same date of the previous year
        ExportActivity formats = follow(settings(R.id.llExport), ExportActivity.class);
        for (int format = 0; format < 4; format++) {
            ExportFinalActivity export = choose(formats, format);
            click(export, R.id.btnExport);
            // The A cell shows the last A entry, 3, not 5 or 8. Total Diamond sums every entry, 5
            // + 2 + 3 = 10, and Total Rs. is 1250 + 400 + 750 = 2400.0.
            assertEquals(expected(format, row(day, "3 2 0 0 0 0 0 0 10 2400.0 150.0")), flat(newest()));
        }
    }

    @Test
    public void anExportWithNothingToWriteSaysWhyAndLeavesNoFile() throws Exception {
        // Nothing is saved yet, so every whole-data export must be refused.
        ExportActivity formats = follow(settings(R.id.llExport), ExportActivity.class);
        for (int format = 0; format < 4; format++) {
            ExportFinalActivity export = choose(formats, format);
            click(export, R.id.btnExport);
            // Refused means a toast, the screen left open and no file.
            assertRefused(export, "No data found");
        }
        // One entry today, which lies outside the range of the two previous days tried below.
        saveDay(day(0), "A", 1, 250);
        for (int format = 0; format < 4; format++) {
            ExportFinalActivity export = choose(formats, format);
            click(export, R.id.rbRangeData);
            // Incomplete ranges are only checked on the first pass; later passes go straight to a
            // complete range.
            if (format == 0) {
                // A range needs a first and a last day.
                click(export, R.id.btnExport);
                assertRefused(export, "Select date range");
                // A single tapped day is still not a range.
                tap(export, day(-1));
                click(export, R.id.btnExport);
                assertRefused(export, "Select date range");
            }
            tap(export, day(-2));
            tap(export, day(-1));
            click(export, R.id.btnExport);
            // The range day(-2) to day(-1) ends before today's entry, so there is again nothing to
            // write.
            assertRefused(export, "No data found");
        }
    }

    @Test
    public void myExportsSelectsTogglesSelectsAllAndDeletesTheSelectedFiles() throws Exception {
        // By modification time the list shows WORD_3, Excel_2, PDF_1, so rows 0, 1 and 2 are those
        // files in that order.
        file("PDF_1.pdf", 1_000);
        file("Excel_2.xls", 2_000);
        file("WORD_3.doc", 3_000);
        MyExportActivity screen = follow(settings(R.id.llMyExport), MyExportActivity.class);
        // ivSelectAll on the screen is the select-all toggle; the same id inside each row is that
        // row's check mark, which selection() reads.
        View selectAll = screen.findViewById(R.id.ivSelectAll), delete = screen.findViewById(R.id.ivDelete);
        // The delete icon only appears in selection mode.
        assertEquals(View.GONE, delete.getVisibility());
        // A long press starts selection with that file; taps then toggle files.
        assertTrue(rows(screen, R.id.rvFiles).getChildAt(0).performLongClick());
        settle();
        assertEquals(View.VISIBLE, delete.getVisibility());
        // The long press both starts selection mode and selects the pressed row.
        assertEquals("100", selection(screen));
        rows(screen, R.id.rvFiles).getChildAt(2).performClick();
        rows(screen, R.id.rvFiles).getChildAt(0).performClick();
        settle();
        // Tapping row 2 selects it and tapping row 0 deselects it.
        assertEquals("001", selection(screen));
        // Select all, then clear all.
        click(screen, R.id.ivSelectAll);
        assertEquals("111", selection(screen));
        assertTrue(selectAll.isSelected());
        click(screen, R.id.ivSelectAll);
        assertEquals("000", selection(screen));
        assertFalse(selectAll.isSelected());
        // With nothing selected, deleting shows a toast and no dialog.
        click(screen, R.id.ivDelete);
        assertEquals("Select at least one file", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // One file: asked in the singular; "No" keeps it.
        rows(screen, R.id.rvFiles).getChildAt(1).performClick();
        click(screen, R.id.ivDelete);
        assertEquals("Do you want to delete file?", confirm(DialogInterface.BUTTON_NEGATIVE));
        // "No" deletes nothing and keeps the selection, so the next tap adds a second file.
        assertEquals(3, exported().size());
        // Two files: asked in the plural; "Yes" deletes them and lists what is left.
        rows(screen, R.id.rvFiles).getChildAt(2).performClick();
        click(screen, R.id.ivDelete);
        assertEquals("Do you want to delete files?", confirm(DialogInterface.BUTTON_POSITIVE));
        // Excel_2 and PDF_1 are gone, and the list is rebuilt from the folder.
        assertEquals(Arrays.asList("WORD_3.doc"), names(screen));
        assertEquals(1, exported().size());
        // A completed delete ends selection mode.
        assertEquals(View.GONE, delete.getVisibility());
        // The back key leaves selection first, then the screen.
        rows(screen, R.id.rvFiles).getChildAt(0).performLongClick();
        back(screen);
        // Only one row is left, now shown unselected.
        assertEquals("0", selection(screen));
        assertEquals(View.GONE, delete.getVisibility());
        // The first back only leaves selection mode.
        assertFalse(screen.isFinishing());
        back(screen);
        assertTrue(screen.isFinishing());
    }

    // ---- Helpers ----

    /** Starts the app, opens the settings and taps the given row. */
    static Activity settings(int row) throws Exception {
        // Taps the settings tab first, because the rows passed in belong to the settings screen.
        Activity main = startApp();
        click(main, R.id.navigation_setting);
        click(main, row);
        return main;
    }

    /**
     * Reads the resource id that the row's icon drawable was created from.
     */
    static int iconOf(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId();
    }

    /** Presses and releases the back key. */
    static void back(Activity activity) throws Exception {
        // Both halves of the press are sent, because the back action runs on the key up that
        // follows a tracked key down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /**
     * Taps the format row at the given index and returns the export screen that tap started.
     */
    static ExportFinalActivity choose(ExportActivity formats, int format) throws Exception {
        rows(formats, R.id.rvExport).getChildAt(format).performClick();
        settle();
        return follow(formats, ExportFinalActivity.class);
    }

    /** Taps the calendar's cell of the given day, scrolling to its month when it is not shown. */
    static void tap(ExportFinalActivity export, long day) throws Exception {
        CalendarPickerView picker = export.findViewById(R.id.calendar_view);
        // A null cell means the day's month is not rendered, so the picker is scrolled to that
        // month's position in its months list.
        if (cell(export, day) == null) {
            // Scroll, as a user would, to the day's month.
            for (int i = 0; i < picker.months.size(); i++) {
                if (CalendarPickerView.sameMonth(calendar(day), picker.months.get(i))) {
                    picker.setSelection(i);
                }
            }
            settle();
        }
        TextView cell = cell(export, day);
        // Checking the cell shows that day's number guards against tapping a cell of the wrong
        // day.
        assertEquals(String.valueOf(calendar(day).get(Calendar.DAY_OF_MONTH)), cell.getText().toString());
        cell.performClick();
        settle();
    }

    /** The shown day cell (its tag the day's midnight), or null. */
    static TextView cell(ExportFinalActivity export, long day) {
        List<View> cells = new ArrayList<>();
        collectCells(export.findViewById(R.id.calendar_view), cells);
        for (View cell : cells) {
            // Cells are tagged with the Date of their midnight, so any time within the day matches
            // after midnight() rounds it down.
            if (new Date(midnight(day)).equals(cell.getTag())) {
                return (TextView) cell;
            }
        }
        return null;
    }

    /**
     * Walks the whole view tree; only leaf views with a Date tag count as day cells, and group
     * views are never collected themselves.
     */
    static void collectCells(View view, List<View> cells) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectCells(((ViewGroup) view).getChildAt(i), cells);
            }
        } else if (view.getTag() instanceof Date) {
            cells.add(view);
        }
    }

    /**
     * Resetting the toasts makes sure the next check reads a toast raised after this one.
     */
    static void assertRefused(ExportFinalActivity export, String toast) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(export.isFinishing());
        assertEquals(0, exported().size());
        ShadowToast.reset();
    }

    /** Answers the latest dialog and returns its message. */
    static String confirm(int button) throws Exception {
        // The dialog is answered through its real button, so the screen's own click handler runs.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(button).performClick();
        settle();
        // Resetting means a later call cannot pick up this already answered dialog.
        ShadowAlertDialog.reset();
        return message;
    }

    /** Which files are selected, one digit per row. */
    static String selection(MyExportActivity screen) {
        StringBuilder selected = new StringBuilder();
        ViewGroup rows = rows(screen, R.id.rvFiles);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View check = rows.getChildAt(i).findViewById(R.id.ivSelectAll);
            // A hidden check mark counts as unselected, so a row reads 0 whenever selection mode
            // is off.
            selected.append(check.getVisibility() == View.VISIBLE && check.isSelected() ? "1" : "0");
        }
        return selected.toString();
    }

    static List<String> names(MyExportActivity screen) {
        List<String> names = new ArrayList<>();
        ViewGroup rows = rows(screen, R.id.rvFiles);
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    static File folder() {
        // The first external media directory holds the export folder.
        return new File(RuntimeEnvironment.getApplication().getExternalMediaDirs()[0], "Hira Diary");
    }

    static List<File> exported() {
        File[] files = folder().listFiles();
        // listFiles gives null while the folder does not exist, which is treated as no files.
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }

    static File newest() {
        File newest = null;
        for (File file : exported()) {
            // Compares the timestamps in the names; on a tie the file listed first is kept.
            if (newest == null || stamp(file) > stamp(newest)) {
                newest = file;
            }
        }
        assertNotNull("no file was exported", newest);
        return newest;
    }

    /** The time an export put into the file's name. */
    static long stamp(File file) {
        // Strips every non-digit and parses the rest, e.g. "PDF_1.pdf" gives 1. A name without
        // digits would make parseLong throw.
        return Long.parseLong(file.getName().replaceAll("\\D", ""));
    }

    /** A file in the export folder holding its own name. */
    static void file(String name, long modified) throws Exception {
        // The folder may not exist before the first export, so it is created here.
        folder().mkdirs();
        File file = new File(folder(), name);
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        // The modification time is what My Exports orders by, so each test sets it explicitly.
        assertTrue(file.setLastModified(modified));
    }

    static long time(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, seconds and milliseconds included. The month is 1-based
        // here, so time(2024, 3, 5, 10) is 5 March 2024 at 10:00 local time.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 0);
        return calendar.getTimeInMillis();
    }

    static long midnight(long time) {
        Calendar calendar = calendar(time);
        // Rebuilds the date at hour 0, adding back the 1 that time() takes off the month.
        return time(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0);
    }

    /** Midnight of the day the given number of days from today. */
    static long day(int days) {
        Calendar calendar = calendar(midnight(System.currentTimeMillis()));
        // Adding days through Calendar carries over month and year ends, so day(-1) on the 1st
        // gives the last day of the previous month.
        calendar.add(Calendar.DATE, days);
        return calendar.getTimeInMillis();
    }

    static Calendar calendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    /** A day's twelve cells: its date, then the given space-separated values. */
    static String[] row(long day, String values) {
        // The formatted date has to contain no spaces, or the split would shift every value one
        // cell to the right.
        return (DateFormats.DATE_FORMAT.format(new Date(day)) + " " + values).split(" ");
    }

    /** The file's expected text without white space: a table (PDF, Excel) or "label => value" blocks. */
    static String expected(int format, String[]... rows) {
        // Formats 0 and 1 write a header once and then bare values; formats 2 and 3 put each value
        // after its label and "=>", e.g. "A(250.0)=>5".
        boolean table = format < 2;
        StringBuilder text = new StringBuilder(table ? String.join("", LABELS) : "");
        for (String[] row : rows) {
            for (int i = 0; i < LABELS.length; i++) {
                text.append(table ? "" : LABELS[i] + "=>").append(row[i]);
            }
        }
        // Stripping white space also joins labels such as "Total Diamond", matching the stripped
        // file text.
        return text.toString().replaceAll("\\s", "");
    }

    /** The file's text, read back in its format, without white space. */
    static String flat(File file) throws Exception {
        StringBuilder text = new StringBuilder();
        if (file.getName().endsWith(".pdf")) {
            PdfReader reader = new PdfReader(file.getPath());
            // PDF pages are numbered from 1.
            for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                text.append(PdfTextExtractor.getTextFromPage(reader, page, new SimpleTextExtractionStrategy()));
            }
            reader.close();
        } else if (file.getName().endsWith(".xls")) {
            Workbook workbook = Workbook.getWorkbook(file);
            Sheet sheet = workbook.getSheet(0);
            for (int row = 0; row < sheet.getRows(); row++) {
                for (int column = 0; column < sheet.getColumns(); column++) {
                    // Cells are read row by row, left to right, the same order expected() builds
                    // its text in.
                    text.append(sheet.getCell(column, row).getContents());
                }
            }
            workbook.close();
        } else {
            // Word and Text exports are read back as plain UTF-8 text.
            text.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        return text.toString().replaceAll("\\s", "");
    }
}
