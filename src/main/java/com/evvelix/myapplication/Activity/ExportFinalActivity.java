/*
 * Exports stored daily diamond and cash records to a PDF, Excel, .doc or .txt file, for either all
 * stored days or a range picked on a calendar. onCreate reads the EXPORT_TYPE extra, labels the
 * export button, sets up the range picker and starts RangeDataTask or WholeDataTask on click. Each
 * task runs one static export method on a worker thread, passing this activity. That method clears
 * and refills exportedDates and points outputFile at the new file. The task's onPostExecute then
 * reads both fields to pick success (interstitial, MyExportActivity) or failure (delete the file,
 * show a toast). selectedDates must be filled before RangeDataTask starts, and outputFile must be
 * set before onPostExecute reads it.
 */
package com.evvelix.myapplication.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import app.database.entity.SummaryEntity;
import app.database.entity.TransactionEntity;
import app.database.entity.WithDrawalEntity;
import app.database.setup.DatabaseProvider;
import app.database.withdrawal.HiraHistoryDao;
import app.database.withdrawal.WithDrawalDao;
import app.ui.binding.DateRangeLayoutBinding;
import app.ui.listeners.ExportFinalBackClickListener;
import app.ui.listeners.ExportFinalBannerListener;
import app.ui.listeners.ExportFinalInterstitialListener;
import app.ui.listeners.NoDataSaveToastRunnable;
import app.ui.listeners.NoDataToastRunnable;
import app.ui.monthpicker.DateFormats;
import app.util.OutlineUtils;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.evvelix.myapplication.R;
import com.wisnu.datetimerangepickerandroid.CalendarPickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Its fields are public because the static export methods receive this activity as a parameter and
 * read or write them directly, and the two inner task classes share them too.
 */
public class ExportFinalActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate; the export methods pass it to
     * DatabaseProvider.getInstance, and the tasks use it for Intents and toasts.
     */
    public Context context;
    /**
     * Created once in onCreate, shown by each task's onPreExecute and dismissed at the end of
     * onPostExecute, whether or not the export produced rows.
     */
    public ProgressDialog progressDialog;

    /**
     * Built by hand in onCreate from the inflated views. Every later UI access (button, radio
     * group, calendar, toolbar, banner container) goes through it.
     */
    public DateRangeLayoutBinding binding;
    /**
     * Recreated on every onResume and handed to IronSource.destroyBanner on every onPause, so it
     * only refers to a live banner between those two callbacks.
     */
    public IronSourceBannerLayout bannerLayout;
    /**
     * Reassigned by each export method to a fresh file named with System.currentTimeMillis(). The
     * task reads it afterwards to delete the file when no day was exported.
     */
    public File outputFile;
    /**
     * These three PDF fields are written and read only inside exportPdf; they live on the activity
     * rather than as locals, and each PDF export replaces them.
     */
    public Document pdfDocument;
    public PdfPTable pdfTable;
    public PdfWriter pdfWriter;

    /**
     * Read from the EXPORT_TYPE extra, with -1 when the extra is absent. 0 means PDF, 1 Excel, 2
     * Word, 3 Text. Any other value leaves the button text unchanged and makes both tasks'
     * switches do nothing.
     */
    public int exportType;
    /**
     * The export code reads the first element as the start of the range and the last element as
     * its end. The click handler only fills it when the picker reports more than one date, so
     * index 1 exists whenever a range export runs.
     */
    public List<Date> selectedDates = new ArrayList<>();

    /**
     * Formats with the pattern "dd_MM_yyyy"; in the code here it only feeds CHECK_DATA log lines,
     * not file contents.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd_MM_yyyy");

    /**
     * Holds one DateFormats.DATE_FORMAT string per day already written to the current export. It
     * stops a second transaction on the same day from adding a second row. Its size after the
     * export is also how the tasks tell success from "no data".
     */
    public ArrayList<String> exportedDates = new ArrayList<>();


    /**
     * Order matters here: views are bound, the content view is set, the ad SDK is initialised and
     * listeners are attached before the picker is configured. The click handler is attached last
     * and depends on everything before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent and attachToRoot false returns the layout's own root view,
        // which becomes the content view and the binding's root below.
        LayoutInflater layoutInflater = getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.activity_export_final, null, false);
        FrameLayout bannerContainer = rootView.findViewById(R.id.bannerContainer);
        AppCompatButton btnExport = rootView.findViewById(R.id.btnExport);
        CalendarPickerView calendarView = rootView.findViewById(R.id.calendar_view);
        RadioGroup rbGroup = rootView.findViewById(R.id.rbGroup);
        RadioButton rbRangeData = rootView.findViewById(R.id.rbRangeData);
        RadioButton rbWholeData = rootView.findViewById(R.id.rbWholeData);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        // The first view missing from the layout is reported
        int missingId = 0;
        // The else-if chain checks views in a fixed order, so when several views are missing only
        // the first in this order is named in the exception.
        if (bannerContainer == null) {
            missingId = R.id.bannerContainer;
        } else if (btnExport == null) {
            missingId = R.id.btnExport;
        } else if (calendarView == null) {
            missingId = R.id.calendar_view;
        } else if (rbGroup == null) {
            missingId = R.id.rbGroup;
        } else if (rbRangeData == null) {
            missingId = R.id.rbRangeData;
        } else if (rbWholeData == null) {
            missingId = R.id.rbWholeData;
        } else if (toolbar == null) {
            missingId = R.id.toolbar;
        }
        if (missingId != 0) {
            // getResourceName turns the numeric id into its full resource name, so the message
            // names the view rather than giving a raw integer.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        // The cast requires the root of activity_export_final to be a LinearLayout; any other root
        // type throws ClassCastException here. The binding's applyButton, radioGroup,
        // optionRadioButton, calendar, toolbar and bannerContainer fields used below come from
        // this constructor's arguments.
        binding = new DateRangeLayoutBinding((LinearLayout) rootView, bannerContainer, btnExport, calendarView, rbGroup, rbRangeData, rbWholeData, toolbar);
        // The content view is set only after every required view is found, so a broken layout
        // fails before anything is shown.
        setContentView(rootView);
        // IronSource must be initialised before the interstitial load below and the banner
        // creation in onResume; both rely on this call having run first.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        binding.toolbar.setTitle(getString(R.string.export));
        // setSupportActionBar must run before the two getSupportActionBar calls; otherwise those
        // calls would return null and the next two lines would throw.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow goes to ExportFinalBackClickListener, which receives this
        // activity so it can act on it.
        binding.toolbar.setNavigationOnClickListener(new ExportFinalBackClickListener(this));
        context = this;
        // Not cancelable and not dismissed by outside touches, so the user cannot close the dialog
        // while a background export is still writing the file.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Exporting...");
        context.getSharedPreferences("Hira_Diary", MODE_MULTI_PROCESS);
        // The intent must carry EXPORT_TYPE as an int extra; the value drives both the button
        // label here and the export method chosen in the tasks.
        exportType = getIntent().getIntExtra("EXPORT_TYPE", -1);
        // Case 3 has no break; it is the last case, so nothing falls through.
        switch (exportType) {
            case 0:
                binding.applyButton.setText("Export to PDF");
                break;
            case 1:
                binding.applyButton.setText("Export to EXCEL");
                break;
            case 2:
                binding.applyButton.setText("Export to WORD");
                break;
            case 3:
                binding.applyButton.setText("Export to TEXT");
        }
        // Sets a mediation metadata key before loading, so the interstitial request below carries
        // it.
        IronSource.setMetaData("Facebook_IS_CacheFlag", "ALL");
        // The interstitial is requested here, well before any export finishes, so it has time to
        // load before onPostExecute calls showInterstitial.
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new ExportFinalInterstitialListener(this));
        // The range option shows the calendar and the whole-data option hides it; any other
        // checked id leaves the visibility as it is.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbRangeData:
                        binding.calendar.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rbWholeData:
                        binding.calendar.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Builds the picker's earliest selectable day from fixed YEAR, MONTH and DAY_OF_MONTH
        // fields. Calendar.MONTH is zero-based, so 6 is the seventh month. The time of day stays
        // at the current clock time because only the date fields are set.
        Calendar nextYear = Calendar.getInstance();
        nextYear.set(Calendar.YEAR, 2021);
        nextYear.set(Calendar.MONTH, 6);
        nextYear.set(Calendar.DAY_OF_MONTH, 12);
        // The upper bound is the current time plus 24*60*60*1000 = 86,400,000 ms, exactly one day
        // ahead. The int product fits easily, since 86,400,000 is far below Integer.MAX_VALUE.
        binding.calendar.init(nextYear.getTime(), new Date(Calendar.getInstance().getTimeInMillis() + (24 * 60 * 60 * 1000)));
        // The initializer returned by init() belongs to this picker, so the range mode is set on the picker itself
        binding.calendar.selectionMode = CalendarPickerView.SelectionMode.RANGE;
        // Called after the selection mode is set, so the picker works with the range mode rather
        // than its initial mode.
        binding.calendar.validateAndUpdate();
        // Scroll the picker to the month that holds today
        Date date = Calendar.getInstance().getTime();
        // The picker's own time zone and locale are used, so the month comparison below agrees
        // with how the picker built its months list.
        Calendar calendar = Calendar.getInstance(binding.calendar.timeZone, binding.calendar.locale);
        calendar.setTime(date);
        // Stays null when today's month is not in the picker's months list; the scroll is then
        // skipped and the picker keeps its default position.
        Integer integer = null;
        // Stops at the first month that matches today's year and month. Its index in months is the
        // position passed to scrollToSelectedMonth.
        for (int i = 0; i < binding.calendar.months.size(); i++) {
            if (CalendarPickerView.sameMonth(calendar, binding.calendar.months.get(i))) {
                integer = i;
                break;
            }
        }
        if (integer != null) {
            binding.calendar.scrollToSelectedMonth(integer.intValue());
        }
        // Runs on the UI thread: it chooses between the two tasks and, for a range, snapshots the
        // picker's selection before the worker thread starts.
        binding.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole-data path ignores the calendar entirely, so any leftover range
                // selection has no effect on it.
                if (binding.optionRadioButton.isChecked()) {
                    new WholeDataTask().execute();
                } else {
                    // A single tapped day returns one date and asks the user for a range. Two or
                    // more dates mean a range, whose first and last elements the exporters use as
                    // its bounds.
                    if (binding.calendar.getSelectedDates().size() > 1) {
                        // Cleared first so dates from an earlier export in this activity cannot
                        // mix with the new selection.
                        selectedDates.clear();
                        selectedDates.addAll(binding.calendar.getSelectedDates());
                        // The task starts only after selectedDates is filled; the background
                        // export reads the list, not the picker.
                        new RangeDataTask().execute();
                    } else {
                        Toast.makeText(context, "Select date range", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Creates a large banner, adds it at index 0 of the container with full width and wrapped
     * height, sets its listener and loads it. This happens on every resume, paired with the
     * destroy in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        bannerLayout = IronSource.createBanner(this, ISBannerSize.LARGE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Index 0 puts the banner before any existing children of the container.
        binding.bannerContainer.addView(bannerLayout, 0, layoutParams);
        bannerLayout.setBannerListener(new ExportFinalBannerListener(this));
        // The listener is set before loadBanner, so load callbacks reach
        // ExportFinalBannerListener.
        IronSource.loadBanner(bannerLayout);
    }

    /**
     * Destroys the banner created in the matching onResume; the next onResume builds a new one
     * rather than reusing it.
     */
    @Override
    public void onPause() {
        super.onPause();
        IronSource.destroyBanner(bannerLayout);
    }

    /**
     * Exports only the days inside selectedDates. Each export method is called with isWholeData
     * false, which sends every transaction through inSelectedRange before it can add a row.
     */
    public class RangeDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * A final reference to the enclosing activity instance, taken when the task is
         * constructed.
         */
        public final ExportFinalActivity exportFinalActivity = ExportFinalActivity.this;

        /**
         * Runs on the UI thread before doInBackground, so the progress dialog is visible for the
         * whole export.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        /**
         * Runs on a worker thread. The export methods are static, so the activity is passed in
         * explicitly; they write outputFile and exportedDates back onto it.
         */
        @Override
        public Void doInBackground(Void... voids) {
            switch (exportType) {
                case 0:
                    exportPdf(ExportFinalActivity.this, false);
                    break;
                case 1:
                    exportExcel(ExportFinalActivity.this, false);
                    break;
                case 2:
                    exportWord(ExportFinalActivity.this, false);
                    break;
                case 3:
                    exportText(ExportFinalActivity.this, false);
            }
            return null;
        }

        /**
         * Runs on the UI thread after the export returns. Its decision rests entirely on
         * exportedDates, which the chosen export method cleared and refilled.
         */
        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // A non-empty list means at least one day row was written, so the file is kept: the
            // interstitial is shown, RESULT_OK is returned to the caller, MyExportActivity is
            // opened and this screen finishes.
            if (exportedDates.size() > 0) {
                IronSource.showInterstitial();
                setResult(RESULT_OK);
                startActivity(new Intent(context, MyExportActivity.class));
                finish();
            } else {
                // With no day exported, the file holds at most headers, so it is deleted when it
                // exists before the user is told there was nothing to export.
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                // onPostExecute is already on the UI thread, so runOnUiThread runs the runnable at
                // once; the runnable receives this task.
                runOnUiThread(new NoDataToastRunnable(this));
            }
            // The dialog is dismissed in both branches, including after finish() has been
            // requested.
            progressDialog.dismiss();
        }


    }

    /**
     * Same flow as RangeDataTask, but every export method is called with isWholeData true, so no
     * date filtering is done and selectedDates is not read.
     */
    public class WholeDataTask extends AsyncTask<Void, Void, Void> {
        public final ExportFinalActivity exportFinalActivity = ExportFinalActivity.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        /**
         * Runs on a worker thread; the switch on exportType matches the labels set in onCreate, so
         * case 0 is the PDF button, 1 Excel, 2 Word, 3 Text.
         */
        @Override
        public Void doInBackground(Void... voids) {
            switch (exportType) {
                case 0:
                    exportPdf(ExportFinalActivity.this, true);
                    break;
                case 1:
                    exportExcel(ExportFinalActivity.this, true);
                    break;
                case 2:
                    exportWord(ExportFinalActivity.this, true);
                    break;
                case 3:
                    exportText(ExportFinalActivity.this, true);
            }
            return null;
        }

        /**
         * Same success test as RangeDataTask: a non-empty exportedDates keeps the file and leaves
         * this screen; an empty one deletes the file.
         */
        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            if (exportedDates.size() > 0) {
                IronSource.showInterstitial();
                setResult(RESULT_OK);
                startActivity(new Intent(context, MyExportActivity.class));
                finish();
            } else {
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                // Uses NoDataSaveToastRunnable instead of the range task's NoDataToastRunnable; it
                // runs immediately because this method is already on the UI thread.
                runOnUiThread(new NoDataSaveToastRunnable(this));
            }
            progressDialog.dismiss();
        }
    }

    /**
     * Whether the time falls on a day from the first through the last selected date, whatever its
     * time of day. The picker's dates are at the start of their days.
     */
    public boolean inSelectedRange(long time) {
        // Requires selectedDates to be non-empty; an empty list throws IndexOutOfBoundsException
        // at the get below.
        Calendar dayAfterLast = Calendar.getInstance();
        dayAfterLast.setTime(selectedDates.get(selectedDates.size() - 1));
        // Calendar.add(DATE, 1) moves to the same clock time on the next calendar day, which stays
        // correct across daylight-saving changes where adding 86,400,000 ms would not.
        dayAfterLast.add(Calendar.DATE, 1);
        // Half-open interval [first, day after last). Worked example: with first at T and last at
        // T + 2 days, the end bound is T + 3 days. A record at T + 2 days + 23 h passes, and a
        // record at exactly T + 3 days is excluded.
        return selectedDates.get(0).getTime() <= time && time < dayAfterLast.getTimeInMillis();
    }

    /*----------------------------------------EXPORT EXCEL --------------------------------------*/

    public static void exportExcel(ExportFinalActivity finalActivity, boolean isWholeData) {
        // Cleared at the start of every export, so the task's success check counts only days
        // written by this run.
        finalActivity.exportedDates.clear();
        // Files go into a "Hira Diary" folder under the first external media directory. mkdirs
        // creates missing parents, and its boolean result is not checked.
        File folder = new File(finalActivity.getExternalMediaDirs()[0] + File.separator + "Hira Diary");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The millisecond timestamp in the name gives each export its own file, so older exports
        // in the folder are not overwritten.
        finalActivity.outputFile = new File(folder, "Excel_" + System.currentTimeMillis() + ".xls");
        try {
            // The workbook locale is fixed rather than taken from the device, so the workbook is
            // not set up differently from one device locale to another.
            WorkbookSettings ws = new WorkbookSettings();
            ws.setLocale(new Locale("en", "EN"));
            // Creates the workbook bound to outputFile; nothing is stored in the file until
            // write() is called at the end of this try block.
            WritableWorkbook workbook = Workbook.createWorkbook(finalActivity.outputFile, ws);
            WritableSheet sheet = workbook.createSheet("Hira Diary", 0);
            // The header reads rates at indexes 0 to 7, so at least eight summary rows are
            // required. With fewer, get() throws, the catch below ends the method before write(),
            // and exportedDates stays empty.
            List<SummaryEntity> summaryEntities = DatabaseProvider.getInstance(finalActivity.context).getDatabase().hiraRateDao().getAll();
            // jxl column widths are given in characters; every one of the twelve columns gets a
            // width of 20.
            sheet.setColumnView(0, 20);
            sheet.addCell(new Label(0, 0, "Date"));
            sheet.setColumnView(1, 20);
            // Each type header shows its letter with the rate in parentheses, for example a rate
            // of 2.5 for the first summary row gives "A(2.5)".
            sheet.addCell(new Label(1, 0, "A(" + (summaryEntities.get(0).getRate()) + ")"));

            sheet.setColumnView(2, 20);
            sheet.addCell(new Label(2, 0, "B(" + (summaryEntities.get(1).getRate()) + ")"));

            sheet.setColumnView(3, 20);
            sheet.addCell(new Label(3, 0, "C(" + (summaryEntities.get(2).getRate()) + ")"));

            sheet.setColumnView(4, 20);
            sheet.addCell(new Label(4, 0, "D(" + (summaryEntities.get(3).getRate()) + ")"));

            sheet.setColumnView(5, 20);
            sheet.addCell(new Label(5, 0, "E(" + (summaryEntities.get(4).getRate()) + ")"));

            sheet.setColumnView(6, 20);
            sheet.addCell(new Label(6, 0, "F(" + (summaryEntities.get(5).getRate()) + ")"));

            sheet.setColumnView(7, 20);
            sheet.addCell(new Label(7, 0, "G(" + (summaryEntities.get(6).getRate()) + ")"));

            sheet.setColumnView(8, 20);
            sheet.addCell(new Label(8, 0, "H(" + (summaryEntities.get(7).getRate()) + ")"));

            sheet.setColumnView(9, 20);
            // Columns 9, 10 and 11 hold per-day totals computed below rather than one type's
            // value, so 12 columns (0 to 11) make up each row.
            sheet.addCell(new Label(9, 0, "Total Diamond"));

            sheet.setColumnView(10, 20);
            sheet.addCell(new Label(10, 0, "Total Rs."));

            sheet.setColumnView(11, 20);
            sheet.addCell(new Label(11, 0, "Withdrawal"));
            // The DAO's getAll order decides the order of the day rows, because each day's row is
            // written when its first transaction in this list is reached.
            List<TransactionEntity> hiraHistoryEntities = DatabaseProvider.getInstance(finalActivity.context).getDatabase().hiraHistoryDao().getAll();
            // Row 0 is the header; ++row below increments before use, so the first day lands on
            // row 1 and each new day on the next row.
            int row = 0;
            for (int i = 0; i < hiraHistoryEntities.size(); i++) {
                TransactionEntity transactionEntity = hiraHistoryEntities.get(i);
                // Whole-data mode writes every distinct day; the else branch first filters by
                // inSelectedRange.
                if (isWholeData) {
                    // Deduplicates by formatted day string. Only the first transaction of each day
                    // builds a row, and later transactions for that day are skipped because the
                    // day's figures come from getByDate below.
                    if (!finalActivity.exportedDates.contains(DateFormats.DATE_FORMAT.format(new Date(transactionEntity.getTimestamp())))) {
                        finalActivity.exportedDates.add(DateFormats.DATE_FORMAT.format(new Date(transactionEntity.getTimestamp())));
                        // Column 0 of the new row holds the day string, which is the same value
                        // just added to exportedDates.
                        sheet.addCell(new Label(0, ++row, DateFormats.DATE_FORMAT.format(new Date(transactionEntity.getTimestamp()))));
                        HiraHistoryDao historyDao = DatabaseProvider.getInstance(finalActivity.context).getDatabase().hiraHistoryDao();
                        // The row's figures come from the list getByDate returns for this
                        // transaction's timestamp, not from the outer loop's single entity.
                        List<TransactionEntity> transactionEntities = historyDao.getByDate(transactionEntity.getTimestamp());
                        TransactionEntity aEntry = null;
                        TransactionEntity bEntry = null;
                        TransactionEntity cEntry = null;
                        TransactionEntity dEntry = null;
                        TransactionEntity eEntry = null;
                        TransactionEntity fEntry = null;
                        TransactionEntity gEntry = null;
                        TransactionEntity hEntry = null;
                        int totalDiamondIncome = 0;
                        double totalCash = 0;
                        // For each type letter the last matching entity in the list wins, so
                        // duplicates of a type show only the final one's diamonds. The two totals
                        // sum every entity in the list, whatever its type.
                        for (TransactionEntity entity : transactionEntities) {
                            if (entity.getType().equals("A")) {
                                aEntry = entity;
                            }
                            if (entity.getType().equals("B")) {
                                bEntry = entity;
                            }
                            if (entity.getType().equals("C")) {
                                cEntry = entity;
                            }
                            if (entity.getType().equals("D")) {
                                dEntry = entity;
                            }
                            if (entity.getType().equals("E")) {
                                eEntry = entity;
                            }
                            if (entity.getType().equals("F")) {
                                fEntry = entity;
                            }
                            if (entity.getType().equals("G")) {
                                gEntry = entity;
                            }
                            if (entity.getType().equals("H")) {
                                hEntry = entity;
                            }
                            // Worked example: entities A (5 diamonds, amount 10.0) and C (3
                            // diamonds, amount 6.0) give column A = 5, C = 3, other types 0, total
                            // diamonds 8 and total cash 16.0.
                            totalDiamondIncome = totalDiamondIncome + entity.getDiamonds();
                            totalCash = totalCash + entity.getAmount();
                        }
                        // A type with no entity for the day is written as "0", so every row has
                        // all twelve cells filled.
                        if (aEntry != null) {
                            // Values are written as text Labels built by string concatenation, so
                            // spreadsheet formulas see them as text rather than numbers.
                            sheet.addCell(new Label(1, row, aEntry.getDiamonds() + ""));
                        } else {
                            sheet.addCell(new Label(1, row, 0 + ""));
                        }
                        if (bEntry != null) {
                            sheet.addCell(new Label(2, row, bEntry.getDiamonds() + ""));
                        } else {
                            sheet.addCell(new Label(2, row, 0 + ""));
                        }
                        if (cEntry != null) {
                            sheet.addCell(new Label(3, row, cEntry.getDiamonds() + ""));
                        } else {
                            sheet.addCell(new Label(3, row, 0 + ""));
                        }
                        if (dEntry != null) {
                            sheet.addCell(new Label(4, row, dEntry.getDiamonds() + ""));
                        } else {
                            sheet.addCell(new Label(4, row, 0 + ""));
                        }
                        if (eEntry != null) {
                            sheet.addCell(new Label(5, row, eEntry.getDiamonds() + ""));
                        } else {
                            sheet.addCell(new Label(5, row, 0 + ""));
                        }
                        if (fEntry != null) {
                            sheet.addCell(new Label(6, row, fEntry.getDiamonds() + ""));
                        } else {
                            sheet.addCell(new Label(6, row, 0 + ""));
                        }
                        if (gEntry != null) {
                            sheet.addCell(new Label(7, row, gEntry.getDiamonds() + ""));
                        } else {
                            sheet.addCell(new Label(7, row, 0 + ""));
                        }
                        if (hEntry != null) {
                            sheet.addCell(new Label(8, row, hEntry.getDiamonds() + ""));
                        } else {
                            sheet.addCell(new Label(8, row, 0 + ""));
                        }
                        sheet.addCell(new Label(9, row, totalDiamondIncome + ""));
                        // totalCash is a double, so the cell shows Java's double text, for example
                        // 16.0 rather than 16.
                        sheet.addCell(new Label(10, row, totalCash + ""));
                        double total = 0;
                        // All withdrawals are loaded again for every day row and then filtered
                        // here in memory.
                        WithDrawalDao withDrawalDao = (WithDrawalDao) DatabaseProvider.getInstance(finalActivity.context).getDatabase().withdrawalDao();
                        List<WithDrawalEntity> withDrawalEntityList = withDrawalDao.getAllWithdrawals();
                        Calendar today = Calendar.getInstance();
                        // The reference day is taken from the transaction's timestamp in the
                        // default time zone.
                        today.setTimeInMillis(transactionEntity.getTimestamp());
                        List<WithDrawalEntity> entities = new ArrayList<>();
                        for (int j = 0; j < withDrawalEntityList.size(); j++) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(withDrawalEntityList.get(j).getTimestamp());
                            // A withdrawal counts for this row when its year, month and day of
                            // month equal the transaction's. The comparison uses Calendar fields,
                            // not a millisecond window.
                            if (calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.DATE) == today.get(Calendar.DATE)) {
                                entities.add(withDrawalEntityList.get(j));
                            }
                        }
                        // Worked example: two matching withdrawals of 100.0 and 50.5 sum to 150.5,
                        // written as "150.5" in column 11.
                        for (int j = 0; j < entities.size(); j++) {
                            total = total + entities.get(j).getAmount();
                        }
                        sheet.addCell(new Label(11, row, total + ""));
                    }
                } else {
                    // Debug log only; it writes the range start and the transaction's day (twice)
                    // in the dd_MM_yyyy pattern.
                    Log.d("CHECK_DATA", finalActivity.dateFormat.format(new Date(finalActivity.selectedDates.get(0).getTime())) + "==" + finalActivity.dateFormat.format(new Date(transactionEntity.getTimestamp())) + "==" + finalActivity.dateFormat.format(new Date(transactionEntity.getTimestamp())));
                    Range.create(finalActivity.selectedDates.get(0).getTime(), finalActivity.selectedDates.get(finalActivity.selectedDates.size() - 1).getTime());
                    // Transactions outside [first selected day, day after last) are skipped; the
                    // rest of this branch repeats the whole-data row building.
                    if (finalActivity.inSelectedRange(transactionEntity.getTimestamp())) {
                        Log.d("CHECK_DATA", "IF");
                        // Deduplication by day string works the same way as in the whole-data
                        // branch, so a day inside the range still produces one row.
                        if (!finalActivity.exportedDates.contains(DateFormats.DATE_FORMAT.format(new Date(transactionEntity.getTimestamp())))) {
                            finalActivity.exportedDates.add(DateFormats.DATE_FORMAT.format(new Date(transactionEntity.getTimestamp())));
                            // Rows stay consecutive because row only advances when a day inside
                            // the range is written; skipped transactions do not leave gaps.
                            sheet.addCell(new Label(0, ++row, DateFormats.DATE_FORMAT.format(new Date(transactionEntity.getTimestamp()))));
                            HiraHistoryDao historyDao = DatabaseProvider.getInstance(finalActivity.context).getDatabase().hiraHistoryDao();
                            // getByDate is queried with this in-range transaction's timestamp, and
                            // its result gives the day's per-type and total figures.
                            List<TransactionEntity> transactionEntities = historyDao.getByDate(transactionEntity.getTimestamp());
                            TransactionEntity aEntry = null;
                            TransactionEntity bEntry = null;
                            TransactionEntity cEntry = null;
                            TransactionEntity dEntry = null;
                            TransactionEntity eEntry = null;
                            TransactionEntity fEntry = null;
                            TransactionEntity gEntry = null;
                            TransactionEntity hEntry = null;
                            int totalDiamondIncome = 0;
                            double totalCash = 0;
                            // As in the whole-data branch, the last entity of each type wins, and
                            // totals include every entity returned.
                            for (TransactionEntity entity : transactionEntities) {
                                if (entity.getType().equals("A")) {
                                    aEntry = entity;
                                }
                                if (entity.getType().equals("B")) {
                                    bEntry = entity;
                                }
                                if (entity.getType().equals("C")) {
                                    cEntry = entity;
                                }
                                if (entity.getType().equals("D")) {
                                    dEntry = entity;
                                }
                                if (entity.getType().equals("E")) {
                                    eEntry = entity;
                                }
                                if (entity.getType().equals("F")) {
                                    fEntry = entity;
                                }
                                if (entity.getType().equals("G")) {
                                    gEntry = entity;
                                }
                                if (entity.getType().equals("H")) {
                                    hEntry = entity;
                                }
                                totalDiamondIncome = totalDiamondIncome + entity.getDiamonds();
                                totalCash = totalCash + entity.getAmount();
                            }
                            if (aEntry != null) {
                                sheet.addCell(new Label(1, row, aEntry.getDiamonds() + ""));
                            } else {
                                sheet.addCell(new Label(1, row, 0 + ""));
                            }
                            if (bEntry != null) {
                                sheet.addCell(new Label(2, row, bEntry.getDiamonds() + ""));
                            } else {
                                sheet.addCell(new Label(2, row, 0 + ""));
                            }
                            if (cEntry != null) {
                                sheet.addCell(new Label(3, row, cEntry.getDiamonds() + ""));
                            } else {
                                sheet.addCell(new Label(3, row, 0 + ""));
                            }
                            if (dEntry != null) {
                                sheet.addCell(new Label(4, row, dEntry.getDiamonds() + ""));
                            } else {
                                sheet.addCell(new Label(4, row, 0 + ""));
                            }
                            if (eEntry != null) {
                                sheet.addCell(new Label(5, row, eEntry.getDiamonds() + ""));
                            } else {
                                sheet.addCell(new Label(5, row, 0 + ""));
                            }
                            if (fEntry != null) {
                                sheet.addCell(new Label(6, row, fEntry.getDiamonds() + ""));
                            } else {
                                sheet.addCell(new Label(6, row, 0 + ""));
                            }
                            if (gEntry != null) {
                                sheet.addCell(new Label(7, row, gEntry.getDiamonds() + ""));
                            } else {
                                sheet.addCell(new Label(7, row, 0 + ""));
                            }
                            if (hEntry != null) {
                                sheet.addCell(new Label(8, row, hEntry.getDiamonds() + ""));
                            } else {
                                sheet.addCell(new Label(8, row, 0 + ""));
                            }
                            // Totals fill columns 9 and 10, followed by the day's withdrawal sum
                            // in column 11.
                            sheet.addCell(new Label(9, row, totalDiamondIncome + ""));
                            sheet.addCell(new Label(10, row, totalCash + ""));
                            double total = 0;
                            // Withdrawals are matched by calendar year, month and day in the
                            // default time zone, the same as above.
                            WithDrawalDao withDrawalDao = (WithDrawalDao) DatabaseProvider.getInstance(finalActivity.context).getDatabase().withdrawalDao();
                            List<WithDrawalEntity> withDrawalEntityList = withDrawalDao.getAllWithdrawals();
                            Calendar today = Calendar.getInstance();
                            today.setTimeInMillis(transactionEntity.getTimestamp());
                            List<WithDrawalEntity> entities = new ArrayList<>();
                            for (int j = 0; j < withDrawalEntityList.size(); j++) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(withDrawalEntityList.get(j).getTimestamp());
                                if (calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.DATE) == today.get(Calendar.DATE)) {
                                    entities.add(withDrawalEntityList.get(j));
                                }
                            }
                            for (int j = 0; j < entities.size(); j++) {
                                total = total + entities.get(j).getAmount();
                            }
                            // Column 11 closes the day's twelve-cell row.
                            sheet.addCell(new Label(11, row, total + ""));
                        }
                    } else {
                        Log.d("CHECK_DATA", "ELSE");
                        continue;
                    }
                }
            }
            // write() stores all added cells in outputFile and close() releases the file; both
            // happen only when no exception was thrown above.
            workbook.write();
            workbook.close();


        } catch (Exception e) {

        }
    }

    /*----------------------------------------EXPORT WORD --------------------------------------*/

    public static void exportWord(ExportFinalActivity finalActivity, boolean isWholeData) {
        // Resets the shared list so the task's success check only sees days this run writes.
        finalActivity.exportedDates.clear();
        File folder = new File(finalActivity.getExternalMediaDirs()[0] + File.separator + "Hira Diary");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The file gets a .doc extension, but the content is the plain text built by the
        // StringBuilder below, written through a FileWriter.
        finalActivity.outputFile = new File(folder, "WORD_" + System.currentTimeMillis() + ".doc");
        // Both lists are loaded before the try, so a database exception here is not caught by the
        // IOException handler below and leaves the method.
        List<SummaryEntity> summaryEntities = DatabaseProvider.getInstance(finalActivity.context).database.hiraRateDao().getAll();
        List<TransactionEntity> transactionEntities = DatabaseProvider.getInstance(finalActivity.context).database.hiraHistoryDao().getAll();
        try {
            // Opened in append mode; each export uses a fresh timestamped name, so the file starts
            // empty unless two exports share a millisecond.
            FileWriter fileWriter = new FileWriter(finalActivity.outputFile, true);
            // The whole report is assembled in memory and written in a single write call after the
            // loop.
            StringBuilder builder = new StringBuilder();
            // The for-each order follows getAll, and each day's block appears where its first
            // transaction occurs.
            for (TransactionEntity transactionEntity : transactionEntities) {
                if (isWholeData) {
                    // One text block per distinct formatted day; later transactions of an
                    // already-listed day are skipped.
                    if (!finalActivity.exportedDates.contains(DateFormats.DATE_FORMAT.format(new Date(transactionEntity.getTimestamp())))) {
                        finalActivity.exportedDates.add(DateFormats.DATE_FORMAT.format(new Date(transactionEntity.getTimestamp())));
                        HiraHistoryDao historyDao = DatabaseProvider.getInstance(finalActivity.context).database.hiraHistoryDao();
                        // The block's figures come from getByDate for this timestamp, not from the
                        // outer loop's entity alone.
                        List<TransactionEntity> entities = historyDao.getByDate(transactionEntity.getTimestamp());
                        // Each of these locals keeps the last entity whose type equals its own
                        // letter, from A through H, and stays null when the day has none of that
                        // type.
                        TransactionEntity a = null, b = null, c = null, d = null, e = null, f = null, g = null, h = null;
                        int totalDiamondIncome = 0;
                        double totalCash = 0;
                        for (TransactionEntity entity : entities) {
                            if (entity.getType().equals("A")) {
                                a = entity;
                            }
                            if (entity.getType().equals("B")) {
                                b = entity;
                            }
                            if (entity.getType().equals("C")) {
                                c = entity;
                            }
                            if (entity.getType().equals("D")) {
                                d = entity;
                            }
                            if (entity.getType().equals("E")) {
                                e = entity;
                            }
                            if (entity.getType().equals("F")) {
                                f = entity;
                            }
                            if (entity.getType().equals("G")) {
                                g = entity;
                            }
                            if (entity.getType().equals("H")) {
                                h = entity;
                            }
                            // Totals sum every entity getByDate returned, including any whose type
                            // is not one of the eight letters.
                            totalDiamondIncome = totalDiamondIncome + entity.getDiamonds();
                            totalCash = totalCash + entity.getAmount();
                        }
                        // Here the long timestamp is passed to format directly;
                        // DateFormat.format(Object) accepts a Number and treats it as
                        // milliseconds, giving the same text as formatting a Date.
                        builder.append("Date => " + DateFormats.DATE_FORMAT.format(transactionEntity.getTimestamp()));
                        builder.append("\n");
                        // Each line has the form "letter(rate) => diamonds", for example "A(2.5)
                        // => 5", or "=> 0" when that type is absent that day.
                        builder.append("A(" + summaryEntities.get(0).getRate() + ")" + " => " + ((a != null) ? a.getDiamonds() : 0));
                        builder.append("\n");
                        builder.append("B(" + summaryEntities.get(1).getRate() + ")" + " => " + ((b != null) ? b.getDiamonds() : 0));
                        builder.append("\n");
                        builder.append("C(" + summaryEntities.get(2).getRate() + ")" + " => " + ((c != null) ? c.getDiamonds() : 0));
                        builder.append("\n");
                        builder.append("D(" + summaryEntities.get(3).getRate() + ")" + " => " + ((d != null) ? d.getDiamonds() : 0));
                        builder.append("\n");
                        builder.append("E(" + summaryEntities.get(4).getRate() + ")" + " => " + ((e != null) ? e.getDiamonds() : 0));
                        builder.append("\n");
                        builder.append("F(" + summaryEntities.get(5).getRate() + ")" + " => " + ((f != null) ? f.getDiamonds() : 0));
                        builder.append("\n");
                        builder.append("G(" + summaryEntities.get(6).getRate() + ")" + " => " + ((g != null) ? g.getDiamonds() : 0));
                        builder.append("\n");
                        builder.append("H(" + summaryEntities.get(7).getRate() + ")" + " => " + ((h != null) ? h.getDiamonds() : 0));
                        builder.append("\n");
                        // With the example entities A = 5 and C = 3, this line reads "Total
                        // Diamond => 8" and the next "Total Rs. => 16.0".
                        builder.append("Total Diamond => " + totalDiamondIncome);
                        builder.append("\n");
                        builder.append("Total Rs. => " + totalCash);
                        builder.append("\n");
                        double total = 0;
                        // All withdrawals are read again for every day block; the matching below
                        // is done in memory.
                        WithDrawalDao withDrawalDao = (WithDrawalDao) DatabaseProvider.getInstance(finalActivity.context).database.withdrawalDao();
                        List<WithDrawalEntity> withDrawalEntityList = withDrawalDao.getAllWithdrawals();
                        Calendar today = Calendar.getInstance();
                        // The day is taken from the transaction's timestamp field, read directly
                        // here rather than through the getter.
                        today.setTimeInMillis(transactionEntity.timestamp);
                        List<WithDrawalEntity> entities2 = new ArrayList<>();
                        for (int j = 0; j < withDrawalEntityList.size(); j++) {
                            Calendar calendar = Calendar.getInstance();
                            // Day matching here uses the withdrawal's date field, while
                            // exportExcel and exportPdf use getTimestamp().
                            calendar.setTimeInMillis(withDrawalEntityList.get(j).date);
                            if (calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.DATE) == today.get(Calendar.DATE)) {
                                entities2.add(withDrawalEntityList.get(j));
                            }
                        }
                        for (int j = 0; j < entities2.size(); j++) {
                            // The sum is a double, so matching withdrawals of 100.0 and 50.5 print
                            // as "Withdrawal => 150.5".
                            total = total + entities2.get(j).amount;
                        }
                        // After this line's newline come two more, so blocks are separated by two
                        // blank lines.
                        builder.append("Withdrawal => " + total);
                        builder.append("\n");
                        builder.append("\n");
                        builder.append("\n");
                    }
                } else {
                    // Logs the range start and this transaction's raw millisecond values. Reading
                    // index 1 below relies on the click handler having required more than one
                    // selected date.
                    Log.d("CHECK_DATA", finalActivity.selectedDates.get(0).getTime() + "==" + transactionEntity.timestamp);
                    Log.d("CHECK_DATA", transactionEntity.timestamp + "==" + finalActivity.selectedDates.get(1).getTime());
                    Range.create(finalActivity.selectedDates.get(0).getTime(), finalActivity.selectedDates.get(finalActivity.selectedDates.size() - 1).getTime());
                    // Only transactions in [first selected day, day after last) reach the
                    // block-building code; others go to the else branch.
                    if (finalActivity.inSelectedRange(transactionEntity.timestamp)) {
                        Log.d("CHECK_DATA", "IF");
                        // Range mode also writes one block per distinct day string.
                        if (!finalActivity.exportedDates.contains(DateFormats.DATE_FORMAT.format(new Date(transactionEntity.getTimestamp())))) {
                            finalActivity.exportedDates.add(DateFormats.DATE_FORMAT.format(new Date(transactionEntity.getTimestamp())));
                            HiraHistoryDao historyDao = DatabaseProvider.getInstance(finalActivity.context).database.hiraHistoryDao();
                            // Day figures come from getByDate for this in-range timestamp, just as
                            // in the whole-data branch.
                            List<TransactionEntity> entities = historyDao.getByDate(transactionEntity.getTimestamp());
                            TransactionEntity a = null, b = null, c = null, d = null, e = null, f = null, g = null, h = null;
                            int totalDiamondIncome = 0;
                            double totalCash = 0;
                            // Last entity of each type wins and totals include all entities,
                            // exactly as in the whole-data branch.
                            for (TransactionEntity entity : entities) {
                                if (entity.getType().equals("A")) {
                                    a = entity;
                                }
                                if (entity.getType().equals("B")) {
                                    b = entity;
                                }
                                if (entity.getType().equals("C")) {
                                    c = entity;
                                }
                                if (entity.getType().equals("D")) {
                                    d = entity;
                                }
                                if (entity.getType().equals("E")) {
                                    e = entity;
                                }
                                if (entity.getType().equals("F")) {
                                    f = entity;
                                }
                                if (entity.getType().equals("G")) {
                                    g = entity;
                                }
                                if (entity.getType().equals("H")) {
                                    h = entity;
                                }
                                totalDiamondIncome = totalDiamondIncome + entity.getDiamonds();
                                totalCash = totalCash + entity.getAmount();
                            }
                            // Same block layout as whole-data mode: a date line, eight type lines,
                            // two total lines, a withdrawal line and blank separators.
                            builder.append("Date => " + DateFormats.DATE_FORMAT.format(transactionEntity.getTimestamp()));
                            builder.append("\n");
                            builder.append("A(" + summaryEntities.get(0).getRate() + ")" + " => " + ((a != null) ? a.getDiamonds() : 0));
                            builder.append("\n");
                            builder.append("B(" + summaryEntities.get(1).getRate() + ")" + " => " + ((b != null) ? b.getDiamonds() : 0));
                            builder.append("\n");
                            builder.append("C(" + summaryEntities.get(2).getRate() + ")" + " => " + ((c != null) ? c.getDiamonds() : 0));
                            builder.append("\n");
                            builder.append("D(" + summaryEntities.get(3).getRate() + ")" + " => " + ((d != null) ? d.getDiamonds() : 0));
                            builder.append("\n");
                            builder.append("E(" + summaryEntities.get(4).getRate() + ")" + " => " + ((e != null) ? e.getDiamonds() : 0));
                            builder.append("\n");
                            builder.append("F(" + summaryEntities.get(5).getRate() + ")" + " => " + ((f != null) ? f.getDiamonds() : 0));
                            builder.append("\n");
                            builder.append("G(" + summaryEntities.get(6).getRate() + ")" + " => " + ((g != null) ? g.getDiamonds() : 0));
                            builder.append("\n");
                            builder.append("H(" + summaryEntities.get(7).getRate() + ")" + " => " + ((h != null) ? h.getDiamonds() : 0));
                            builder.append("\n");
                            builder.append("Total Diamond => " + totalDiamondIncome);
                            builder.append("\n");
                            builder.append("Total Rs. => " + totalCash);
                            builder.append("\n");
                            double total = 0;
                            // The day's withdrawal total is computed by the same calendar-day
                            // match on the withdrawal's date field.
                            WithDrawalDao withDrawalDao = (WithDrawalDao) DatabaseProvider.getInstance(finalActivity.context).database.withdrawalDao();
                            List<WithDrawalEntity> withDrawalEntityList = withDrawalDao.getAllWithdrawals();
                            Calendar today = Calendar.getInstance();
                            today.setTimeInMillis(transactionEntity.timestamp);
                            List<WithDrawalEntity> entities2 = new ArrayList<>();
                            for (int j = 0; j < withDrawalEntityList.size(); j++) {
                                Calendar calendar = Calendar.getInstance();
                                // A withdrawal joins this day only when year, month and day of
                                // month all match the transaction's.
                                calendar.setTimeInMillis(withDrawalEntityList.get(j).date);
                                if (calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.DATE) == today.get(Calendar.DATE)) {
                                    entities2.add(withDrawalEntityList.get(j));
                                }
                            }
                            for (int j = 0; j < entities2.size(); j++) {
                                total = total + entities2.get(j).amount;
                            }
                            // Ends the block; two extra newlines follow as the separator.
                            builder.append("Withdrawal => " + total);
                            builder.append("\n");
                            builder.append("\n");
                            builder.append("\n");
                        }
                    } else {
                        Log.d("CHECK_DATA", "ELSE");
                        continue;
                    }
                }

            }
            // The whole report goes to disk here at once. If an IOException occurred earlier in
            // the try, nothing is written.
            fileWriter.write(builder.toString());
            fileWriter.flush();
            // close() releases the file handle after the explicit flush.
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*----------------------------------------EXPORT TEXT --------------------------------------*/

    public static void exportText(ExportFinalActivity finalActivity, boolean isWholeData) {
        // Same reset as the other exporters; the text export produces the same block format as
        // exportWord, in a .txt file.
        finalActivity.exportedDates.clear();
        File folder = new File(finalActivity.getExternalMediaDirs()[0] + File.separator + "Hira Diary");
        if (!folder.exists()) {
            folder.mkdirs();

        }
        // Timestamped .txt name in the shared export folder, so repeated exports do not overwrite
        // each other.
        finalActivity.outputFile = new File(folder, "TEXT_" + System.currentTimeMillis() + ".txt");
        // Loaded outside the try, so database exceptions are not handled by the IOException catch.
        // At least eight summary rows are needed for the rate lines.
        List<SummaryEntity> summaryEntities = DatabaseProvider.getInstance(finalActivity.context).database.hiraRateDao().getAll();
        List<TransactionEntity> transactionEntities = DatabaseProvider.getInstance(finalActivity.context).database.hiraHistoryDao().getAll();
        try {
            // Append mode on a freshly named file; the report is written once after the loop.
            FileWriter fileWriter = new FileWriter(finalActivity.outputFile, true);
            // Collects every day block in memory before the single write below.
            StringBuilder builder = new StringBuilder();
            // Indexed loop over getAll's order; the first transaction of each day places that
            // day's block.
            for (int i = 0; i < transactionEntities.size(); i++) {
                TransactionEntity transactionEntity = transactionEntities.get(i);
                // Whole-data mode writes every distinct day; the else branch filters with
                // inSelectedRange first.
                if (isWholeData) {
                    // The day string both deduplicates blocks and marks the export as non-empty
                    // for the task's success check.
                    if (!finalActivity.exportedDates.contains(DateFormats.DATE_FORMAT.format(new Date(transactionEntity.getTimestamp())))) {
                        finalActivity.exportedDates.add(DateFormats.DATE_FORMAT.format(new Date(transactionEntity.getTimestamp())));
                        HiraHistoryDao historyDao = DatabaseProvider.getInstance(finalActivity.context).database.hiraHistoryDao();
                        // getByDate for this timestamp supplies the day's per-type entities and
                        // totals.
                        List<TransactionEntity> entities = historyDao.getByDate(transactionEntity.getTimestamp());
                        TransactionEntity a = null, b = null, c = null, d = null, e = null, f = null, g = null, h = null;
                        int totalDiamondIncome = 0;
                        double totalCash = 0;
                        // The last entity of each letter A to H wins; both totals include every
                        // returned entity.
                        for (TransactionEntity entity : entities) {
                            if (entity.getType().equals("A")) {
                                a = entity;
                            }
                            if (entity.getType().equals("B")) {
                                b = entity;
                            }
                            if (entity.getType().equals("C")) {
                                c = entity;
                            }
                            if (entity.getType().equals("D")) {
                                d = entity;
                            }
                            if (entity.getType().equals("E")) {
                                e = entity;
                            }
                            if (entity.getType().equals("F")) {
                                f = entity;
                            }
                            if (entity.getType().equals("G")) {
                                g = entity;
                            }
                            if (entity.getType().equals("H")) {
                                h = entity;
                            }
                            totalDiamondIncome = totalDiamondIncome + entity.getDiamonds();
                            totalCash = totalCash + entity.getAmount();
                        }
                        // Block lines are identical to exportWord's, so the .txt and .doc exports
                        // contain the same text for the same data.
                        builder.append("Date => " + DateFormats.DATE_FORMAT.format(transactionEntity.getTimestamp()));
                        builder.append("\n");
                        // Rates come from summary rows 0 to 7, in order A to H; a missing type
                        // prints 0.
                        builder.append("A(" + summaryEntities.get(0).getRate() + ")" + " => " + ((a != null) ? a.getDiamonds() : 0));
                        builder.append("\n");
                        builder.append("B(" + summaryEntities.get(1).getRate() + ")" + " => " + ((b != null) ? b.getDiamonds() : 0));
                        builder.append("\n");
                        builder.append("C(" + summaryEntities.get(2).getRate() + ")" + " => " + ((c != null) ? c.getDiamonds() : 0));
                        builder.append("\n");
                        builder.append("D(" + summaryEntities.get(3).getRate() + ")" + " => " + ((d != null) ? d.getDiamonds() : 0));
                        builder.append("\n");
                        builder.append("E(" + summaryEntities.get(4).getRate() + ")" + " => " + ((e != null) ? e.getDiamonds() : 0));
                        builder.append("\n");
                        builder.append("F(" + summaryEntities.get(5).getRate() + ")" + " => " + ((f != null) ? f.getDiamonds() : 0));
                        builder.append("\n");
                        builder.append("G(" + summaryEntities.get(6).getRate() + ")" + " => " + ((g != null) ? g.getDiamonds() : 0));
                        builder.append("\n");
                        builder.append("H(" + summaryEntities.get(7).getRate() + ")" + " => " + ((h != null) ? h.getDiamonds() : 0));
                        builder.append("\n");
                        builder.append("Total Diamond => " + totalDiamondIncome);
                        builder.append("\n");
                        builder.append("Total Rs. => " + totalCash);
                        builder.append("\n");
                        double total = 0;
                        // Withdrawals are reloaded per day block and filtered in memory.
                        WithDrawalDao withDrawalDao = (WithDrawalDao) DatabaseProvider.getInstance(finalActivity.context).database.withdrawalDao();
                        List<WithDrawalEntity> withDrawalEntityList = withDrawalDao.getAllWithdrawals();
                        Calendar today = Calendar.getInstance();
                        today.setTimeInMillis(transactionEntity.timestamp);
                        List<WithDrawalEntity> entities2 = new ArrayList<>();
                        for (int j = 0; j < withDrawalEntityList.size(); j++) {
                            Calendar calendar = Calendar.getInstance();
                            // Matching uses the withdrawal's date field and compares year, month
                            // and day in the default time zone.
                            calendar.setTimeInMillis(withDrawalEntityList.get(j).date);
                            if (calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.DATE) == today.get(Calendar.DATE)) {
                                entities2.add(withDrawalEntityList.get(j));
                            }
                        }
                        for (int j = 0; j < entities2.size(); j++) {
                            // For example, withdrawals of 20.0 and 30.0 on the same day give
                            // "Withdrawal => 50.0".
                            total = total + entities2.get(j).amount;
                        }
                        // Followed by the newline plus two separator newlines, as in exportWord.
                        builder.append("Withdrawal => " + total);
                        builder.append("\n");
                        builder.append("\n");
                        builder.append("\n");
                    }
                } else {
                    // Raw millisecond log of the range start and the transaction; index 1 exists
                    // because the click handler required more than one date.
                    Log.d("CHECK_DATA", finalActivity.selectedDates.get(0).getTime() + "==" + transactionEntity.timestamp);
                    Log.d("CHECK_DATA", transactionEntity.timestamp + "==" + finalActivity.selectedDates.get(1).getTime());
                    Range.create(finalActivity.selectedDates.get(0).getTime(), finalActivity.selectedDates.get(finalActivity.selectedDates.size() - 1).getTime());
                    // Only transactions in the half-open selected range build blocks.
                    if (finalActivity.inSelectedRange(transactionEntity.timestamp)) {
                        Log.d("CHECK_DATA", "IF");
                        // Range mode still writes at most one block per day string.
                        if (!finalActivity.exportedDates.contains(DateFormats.DATE_FORMAT.format(new Date(transactionEntity.getTimestamp())))) {
                            finalActivity.exportedDates.add(DateFormats.DATE_FORMAT.format(new Date(transactionEntity.getTimestamp())));
                            HiraHistoryDao historyDao = DatabaseProvider.getInstance(finalActivity.context).database.hiraHistoryDao();
                            // Figures for the in-range day come from getByDate for this timestamp.
                            List<TransactionEntity> entities = historyDao.getByDate(transactionEntity.getTimestamp());
                            TransactionEntity a = null, b = null, c = null, d = null, e = null, f = null, g = null, h = null;
                            int totalDiamondIncome = 0;
                            double totalCash = 0;
                            for (TransactionEntity entity : entities) {
                                if (entity.getType().equals("A")) {
                                    a = entity;
                                }
                                if (entity.getType().equals("B")) {
                                    b = entity;
                                }
                                if (entity.getType().equals("C")) {
                                    c = entity;
                                }
                                if (entity.getType().equals("D")) {
                                    d = entity;
                                }
                                if (entity.getType().equals("E")) {
                                    e = entity;
                                }
                                if (entity.getType().equals("F")) {
                                    f = entity;
                                }
                                if (entity.getType().equals("G")) {
                                    g = entity;
                                }
                                if (entity.getType().equals("H")) {
                                    h = entity;
                                }
                                totalDiamondIncome = totalDiamondIncome + entity.getDiamonds();
                                totalCash = totalCash + entity.getAmount();
                            }
                            // Same block layout as the whole-data branch above.
                            builder.append("Date => " + DateFormats.DATE_FORMAT.format(transactionEntity.getTimestamp()));
                            builder.append("\n");
                            builder.append("A(" + summaryEntities.get(0).getRate() + ")" + " => " + ((a != null) ? a.getDiamonds() : 0));
                            builder.append("\n");
                            builder.append("B(" + summaryEntities.get(1).getRate() + ")" + " => " + ((b != null) ? b.getDiamonds() : 0));
                            builder.append("\n");
                            builder.append("C(" + summaryEntities.get(2).getRate() + ")" + " => " + ((c != null) ? c.getDiamonds() : 0));
                            builder.append("\n");
                            builder.append("D(" + summaryEntities.get(3).getRate() + ")" + " => " + ((d != null) ? d.getDiamonds() : 0));
                            builder.append("\n");
                            builder.append("E(" + summaryEntities.get(4).getRate() + ")" + " => " + ((e != null) ? e.getDiamonds() : 0));
                            builder.append("\n");
                            builder.append("F(" + summaryEntities.get(5).getRate() + ")" + " => " + ((f != null) ? f.getDiamonds() : 0));
                            builder.append("\n");
                            builder.append("G(" + summaryEntities.get(6).getRate() + ")" + " => " + ((g != null) ? g.getDiamonds() : 0));
                            builder.append("\n");
                            builder.append("H(" + summaryEntities.get(7).getRate() + ")" + " => " + ((h != null) ? h.getDiamonds() : 0));
                            builder.append("\n");
                            builder.append("Total Diamond => " + totalDiamondIncome);
                            builder.append("\n");
                            builder.append("Total Rs. => " + totalCash);
                            builder.append("\n");
                            double total = 0;
                            // Per-day withdrawal total, computed the same way as in the whole-data
                            // branch.
                            WithDrawalDao withDrawalDao = (WithDrawalDao) DatabaseProvider.getInstance(finalActivity.context).database.withdrawalDao();
                            List<WithDrawalEntity> withDrawalEntityList = withDrawalDao.getAllWithdrawals();
                            Calendar today = Calendar.getInstance();
                            today.setTimeInMillis(transactionEntity.timestamp);
                            List<WithDrawalEntity> entities2 = new ArrayList<>();
                            for (int j = 0; j < withDrawalEntityList.size(); j++) {
                                Calendar calendar = Calendar.getInstance();
                                // Same calendar-day match on the withdrawal's date field.
                                calendar.setTimeInMillis(withDrawalEntityList.get(j).date);
                                if (calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.DATE) == today.get(Calendar.DATE)) {
                                    entities2.add(withDrawalEntityList.get(j));
                                }
                            }
                            for (int j = 0; j < entities2.size(); j++) {
                                total = total + entities2.get(j).amount;
                            }
                            // Closes the block before the separator newlines.
                            builder.append("Withdrawal => " + total);
                            builder.append("\n");
                            builder.append("\n");
                            builder.append("\n");
                        }
                    } else {
                        Log.d("CHECK_DATA", "ELSE");
                        continue;
                    }
                }

            }
            // Single write of the assembled text, then flush and close.
            fileWriter.write(builder.toString());
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            // Only printed; days already added to exportedDates still count as exported for the
            // task.
            e.printStackTrace();
        }
    }

    /**
     * Builds a landscape A4 PDF holding one 12-column table: a header row with type rates, then
     * one row per distinct day with eight type values, total diamonds, total cash and withdrawals.
     * All rows are added to the table in memory, and the table is added to the document once
     * before it is closed and media-scanned.
     */
    public static void exportPdf(ExportFinalActivity finalActivity, boolean isWholeData) {
        // Reset so only days this run adds to the table count toward the task's success check.
        finalActivity.exportedDates.clear();
        // Same "Hira Diary" folder under the first external media directory as the other
        // exporters.
        String directory_path = finalActivity.getExternalMediaDirs()[0] + File.separator + "Hira Diary";
        File mFolder = new File(directory_path);
        if (!mFolder.exists()) {
            mFolder.mkdirs();
        }
        // The timestamped name keeps each PDF export in its own file.
        finalActivity.outputFile = new File(mFolder, "PDF_" + System.currentTimeMillis() + ".pdf");
        // rotate() swaps A4's width and height, giving a landscape page that is wider for twelve
        // columns.
        Rectangle rotatedPageSize = PageSize.A4.rotate();
        // The document is bound to the rotated page size; this replaces any document from an
        // earlier PDF export.
        finalActivity.pdfDocument = new Document(rotatedPageSize);
        try {
            // getInstance attaches the document to a FileOutputStream on outputFile; content added
            // after open() is written to that stream.
            finalActivity.pdfWriter = PdfWriter.getInstance(finalActivity.pdfDocument, new FileOutputStream(finalActivity.outputFile));
        } catch (Exception e) {
            e.printStackTrace();
            // Failures here are printed and logged with the "FIRST" prefix, and the method then
            // carries on.
            Log.e("CHECK_ERROR", "FIRST " + e.getMessage());
        }
        // Twelve columns match the twelve header cells and the twelve cells added per day; a table
        // row completes after every twelfth cell.
        finalActivity.pdfTable = new PdfPTable(12);
        // The table spans the full width between the page margins.
        finalActivity.pdfTable.setWidthPercentage(100);
        try {
            finalActivity.pdfTable.setWidths(new int[]{3, 1});
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        // Opening the document opens its writer too; calling PdfWriter.open() as well would write
        // the PDF header a second time.
        finalActivity.pdfDocument.open();
        // Header cells use a 14-point Times Roman font coloured from the parsed hex value; data
        // cells below use the default font.
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.NORMAL, new BaseColor(Color.parseColor("#1976D2")));
        // Header rates are read from indexes 0 to 7, so at least eight summary rows are required.
        List<SummaryEntity> summaryEntities = DatabaseProvider.getInstance(finalActivity.context).database.hiraRateDao().getAll();

        // Each header cell is built by OutlineUtils.createCell from a phrase and 10.0F, then
        // centred horizontally and vertically.
        PdfPCell titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "Date", font), 10.0F);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        // Cells are added left to right; this first cell fills column 0 of the header row.
        finalActivity.pdfTable.addCell(titleCell);

        // Type headers show the letter with its rate, for example "A(2.5)" for a rate of 2.5.
        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "A(" + (summaryEntities.get(0).getRate()) + ")", font), 10.0F);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        finalActivity.pdfTable.addCell(titleCell);

        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "B(" + (summaryEntities.get(1).getRate()) + ")", font), 10.0F);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        finalActivity.pdfTable.addCell(titleCell);

        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "C(" + (summaryEntities.get(2).getRate()) + ")", font), 10.0F);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        finalActivity.pdfTable.addCell(titleCell);

        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "D(" + (summaryEntities.get(3).getRate()) + ")", font), 10.0F);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        finalActivity.pdfTable.addCell(titleCell);

        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "E(" + (summaryEntities.get(4).getRate()) + ")", font), 10.0F);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        finalActivity.pdfTable.addCell(titleCell);

        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "F(" + (summaryEntities.get(5).getRate()) + ")", font), 10.0F);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        finalActivity.pdfTable.addCell(titleCell);

        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "G(" + (summaryEntities.get(6).getRate()) + ")", font), 10.0F);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        finalActivity.pdfTable.addCell(titleCell);

        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "H(" + (summaryEntities.get(7).getRate()) + ")", font), 10.0F);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        finalActivity.pdfTable.addCell(titleCell);

        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "Total Diamond", font), 10.0F);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        finalActivity.pdfTable.addCell(titleCell);

        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "Total Rs.", font), 10.0F);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        finalActivity.pdfTable.addCell(titleCell);

        // The twelfth header cell completes the header row.
        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "Withdrawal", font), 10.0F);
        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        finalActivity.pdfTable.addCell(titleCell);

        // Debug log marking the end of the header.
        Log.e("CHECK_ERROR", "TOTAL ");
        // getAll's order sets the order of day rows in the table.
        List<TransactionEntity> hiraHistoryEntities = DatabaseProvider.getInstance(finalActivity.context).database.hiraHistoryDao().getAll();
        // For each transaction, whole-data mode adds a row for its day the first time that day is
        // seen; range mode also requires inSelectedRange.
        for (TransactionEntity entity : hiraHistoryEntities) {
            if (isWholeData) {
                // Deduplicates by the formatted day string, so each day gets one row of twelve
                // cells.
                if (!finalActivity.exportedDates.contains(DateFormats.DATE_FORMAT.format(new Date(entity.getTimestamp())))) {
                    finalActivity.exportedDates.add(DateFormats.DATE_FORMAT.format(new Date(entity.getTimestamp())));
                    Log.e("CHECK_ERROR", entity.getType() + "");
                    // Column 0 shows the day string in the default font.
                    titleCell = OutlineUtils.createCell(new Phrase(DateFormats.DATE_FORMAT.format(new Date(entity.getTimestamp()))), 10.0F);
                    titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    finalActivity.pdfTable.addCell(titleCell);

                    HiraHistoryDao historyDao = DatabaseProvider.getInstance(finalActivity.context).database.hiraHistoryDao();
                    // The row's figures come from getByDate for this entity's timestamp.
                    List<TransactionEntity> transactionEntities = historyDao.getByDate(entity.getTimestamp());
                    TransactionEntity aEntry = null;
                    TransactionEntity bEntry = null;
                    TransactionEntity cEntry = null;
                    TransactionEntity dEntry = null;
                    TransactionEntity eEntry = null;
                    TransactionEntity fEntry = null;
                    TransactionEntity gEntry = null;
                    TransactionEntity hEntry = null;
                    // The last entity of each letter wins; unlike the other exporters, totals are
                    // summed in a separate loop below.
                    for (TransactionEntity transactionEntity : transactionEntities) {
                        if (transactionEntity.getType().equals("A")) {
                            aEntry = transactionEntity;
                        }
                        if (transactionEntity.getType().equals("B")) {
                            bEntry = transactionEntity;
                        }
                        if (transactionEntity.getType().equals("C")) {
                            cEntry = transactionEntity;
                        }
                        if (transactionEntity.getType().equals("D")) {
                            dEntry = transactionEntity;
                        }
                        if (transactionEntity.getType().equals("E")) {
                            eEntry = transactionEntity;
                        }
                        if (transactionEntity.getType().equals("F")) {
                            fEntry = transactionEntity;
                        }
                        if (transactionEntity.getType().equals("G")) {
                            gEntry = transactionEntity;
                        }
                        if (transactionEntity.getType().equals("H")) {
                            hEntry = transactionEntity;
                        }
                    }
                    // Each of the eight type columns gets the entity's diamonds, or "0" when that
                    // type is absent, so every row stays exactly twelve cells.
                    if (aEntry != null) {
                        titleCell = OutlineUtils.createCell(new Phrase(aEntry.getDiamonds() + ""), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);
                    } else {
                        // Zero cells use an explicit default Font inside the phrase, while
                        // non-zero cells use the phrase's default font.
                        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "0", new Font()), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);
                    }
                    if (bEntry != null) {
                        titleCell = OutlineUtils.createCell(new Phrase(bEntry.getDiamonds() + ""), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);
                    } else {
                        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "0", new Font()), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);
                    }
                    if (cEntry != null) {
                        titleCell = OutlineUtils.createCell(new Phrase(cEntry.getDiamonds() + ""), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);
                    } else {
                        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "0", new Font()), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);
                    }
                    if (dEntry != null) {
                        titleCell = OutlineUtils.createCell(new Phrase(dEntry.getDiamonds() + ""), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);
                    } else {
                        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "0", new Font()), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);
                    }
                    if (eEntry != null) {
                        titleCell = OutlineUtils.createCell(new Phrase(eEntry.getDiamonds() + ""), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);
                    } else {
                        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "0", new Font()), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);
                    }
                    if (fEntry != null) {
                        titleCell = OutlineUtils.createCell(new Phrase(fEntry.getDiamonds() + ""), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);
                    } else {
                        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "0", new Font()), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);
                    }
                    if (gEntry != null) {
                        titleCell = OutlineUtils.createCell(new Phrase(gEntry.getDiamonds() + ""), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);
                    } else {
                        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "0", new Font()), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);
                    }
                    if (hEntry != null) {
                        titleCell = OutlineUtils.createCell(new Phrase(hEntry.getDiamonds() + ""), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);
                    } else {
                        titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "0", new Font()), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);
                    }
                    // Second pass over the same list: total diamonds and cash include every entity
                    // getByDate returned, for example A = 5 with amount 10.0 and C = 3 with amount
                    // 6.0 give 8 and 16.0.
                    int totalDiamondIncome = 0;
                    double totalCash = 0;
                    for (TransactionEntity transactionEntity : transactionEntities) {
                        totalDiamondIncome = totalDiamondIncome + transactionEntity.getDiamonds();
                        totalCash = totalCash + transactionEntity.getAmount();
                    }
                    // Column 9 shows the integer diamond total.
                    titleCell = OutlineUtils.createCell(new Phrase(totalDiamondIncome + ""), 10.0F);
                    titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    finalActivity.pdfTable.addCell(titleCell);

                    // Column 10 shows the cash total as Java's double text, such as 16.0.
                    titleCell = OutlineUtils.createCell(new Phrase(totalCash + ""), 10.0F);
                    titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    finalActivity.pdfTable.addCell(titleCell);

                    double total = 0;
                    // All withdrawals are reloaded for every day row and filtered in memory.
                    WithDrawalDao dao = (WithDrawalDao) DatabaseProvider.getInstance(finalActivity.context).database.withdrawalDao();
                    List<WithDrawalEntity> entities = dao.getAllWithdrawals();
                    // The reference day comes from the row's transaction timestamp in the default
                    // time zone.
                    Calendar today = Calendar.getInstance();
                    today.setTimeInMillis(entity.getTimestamp());
                    List<WithDrawalEntity> withDrawalEntities = new ArrayList<>();
                    for (int i = 0; i < entities.size(); i++) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(entities.get(i).getTimestamp());
                        // A withdrawal belongs to the row when year, month and day of month all
                        // match.
                        if (calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.DATE) == today.get(Calendar.DATE)) {
                            withDrawalEntities.add(entities.get(i));
                        }
                    }
                    for (int i = 0; i < withDrawalEntities.size(); i++) {
                        total = total + withDrawalEntities.get(i).getAmount();
                    }
                    // Column 11 holds the withdrawal sum, for example 150.5 for 100.0 and 50.5,
                    // and completes the row.
                    titleCell = OutlineUtils.createCell(new Phrase(total + ""), 10.0F);
                    titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    finalActivity.pdfTable.addCell(titleCell);
                }
            } else {
                // Debug logs of the selected range's first and last day in the dd_MM_yyyy pattern.
                Log.d("CHECK_DATA", finalActivity.dateFormat.format(finalActivity.selectedDates.get(0).getTime()));
                Log.d("CHECK_DATA", finalActivity.dateFormat.format(finalActivity.selectedDates.get(finalActivity.selectedDates.size() - 1).getTime()));
                Range.create(finalActivity.selectedDates.get(0).getTime(), finalActivity.selectedDates.get(finalActivity.selectedDates.size() - 1).getTime());
                // Only transactions inside [first selected day, day after last) add rows; the rest
                // reach the else branch.
                if (finalActivity.inSelectedRange(entity.getTimestamp())) {
                    Log.d("CHECK_DATA", "IF");
                    // Range rows are also one per distinct day string, added in getAll order.
                    if (!finalActivity.exportedDates.contains(DateFormats.DATE_FORMAT.format(new Date(entity.getTimestamp())))) {
                        finalActivity.exportedDates.add(DateFormats.DATE_FORMAT.format(new Date(entity.getTimestamp())));
                        Log.e("CHECK_ERROR", entity.getType() + "");
                        // Column 0 of the range row holds the day string.
                        titleCell = OutlineUtils.createCell(new Phrase(DateFormats.DATE_FORMAT.format(new Date(entity.getTimestamp()))), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);

                        HiraHistoryDao historyDao = DatabaseProvider.getInstance(finalActivity.context).database.hiraHistoryDao();
                        // getByDate for this in-range timestamp supplies the row's figures.
                        List<TransactionEntity> transactionEntities = historyDao.getByDate(entity.getTimestamp());
                        TransactionEntity aEntry = null;
                        TransactionEntity bEntry = null;
                        TransactionEntity cEntry = null;
                        TransactionEntity dEntry = null;
                        TransactionEntity eEntry = null;
                        TransactionEntity fEntry = null;
                        TransactionEntity gEntry = null;
                        TransactionEntity hEntry = null;
                        // The last entity of each letter wins, as in the whole-data branch.
                        for (TransactionEntity transactionEntity : transactionEntities) {
                            if (transactionEntity.getType().equals("A")) {
                                aEntry = transactionEntity;
                            }
                            if (transactionEntity.getType().equals("B")) {
                                bEntry = transactionEntity;
                            }
                            if (transactionEntity.getType().equals("C")) {
                                cEntry = transactionEntity;
                            }
                            if (transactionEntity.getType().equals("D")) {
                                dEntry = transactionEntity;
                            }
                            if (transactionEntity.getType().equals("E")) {
                                eEntry = transactionEntity;
                            }
                            if (transactionEntity.getType().equals("F")) {
                                fEntry = transactionEntity;
                            }
                            if (transactionEntity.getType().equals("G")) {
                                gEntry = transactionEntity;
                            }
                            if (transactionEntity.getType().equals("H")) {
                                hEntry = transactionEntity;
                            }
                        }
                        // Type columns 1 to 8 get diamonds or "0", keeping the row at twelve
                        // cells.
                        if (aEntry != null) {
                            titleCell = OutlineUtils.createCell(new Phrase(aEntry.getDiamonds() + ""), 10.0F);
                            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            finalActivity.pdfTable.addCell(titleCell);
                        } else {
                            titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "0", new Font()), 10.0F);
                            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            finalActivity.pdfTable.addCell(titleCell);
                        }
                        if (bEntry != null) {
                            titleCell = OutlineUtils.createCell(new Phrase(bEntry.getDiamonds() + ""), 10.0F);
                            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            finalActivity.pdfTable.addCell(titleCell);
                        } else {
                            titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "0", new Font()), 10.0F);
                            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            finalActivity.pdfTable.addCell(titleCell);
                        }
                        if (cEntry != null) {
                            titleCell = OutlineUtils.createCell(new Phrase(cEntry.getDiamonds() + ""), 10.0F);
                            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            finalActivity.pdfTable.addCell(titleCell);
                        } else {
                            titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "0", new Font()), 10.0F);
                            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            finalActivity.pdfTable.addCell(titleCell);
                        }
                        if (dEntry != null) {
                            titleCell = OutlineUtils.createCell(new Phrase(dEntry.getDiamonds() + ""), 10.0F);
                            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            finalActivity.pdfTable.addCell(titleCell);
                        } else {
                            titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "0", new Font()), 10.0F);
                            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            finalActivity.pdfTable.addCell(titleCell);
                        }
                        if (eEntry != null) {
                            titleCell = OutlineUtils.createCell(new Phrase(eEntry.getDiamonds() + ""), 10.0F);
                            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            finalActivity.pdfTable.addCell(titleCell);
                        } else {
                            titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "0", new Font()), 10.0F);
                            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            finalActivity.pdfTable.addCell(titleCell);
                        }
                        if (fEntry != null) {
                            titleCell = OutlineUtils.createCell(new Phrase(fEntry.getDiamonds() + ""), 10.0F);
                            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            finalActivity.pdfTable.addCell(titleCell);
                        } else {
                            titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "0", new Font()), 10.0F);
                            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            finalActivity.pdfTable.addCell(titleCell);
                        }
                        if (gEntry != null) {
                            titleCell = OutlineUtils.createCell(new Phrase(gEntry.getDiamonds() + ""), 10.0F);
                            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            finalActivity.pdfTable.addCell(titleCell);
                        } else {
                            titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "0", new Font()), 10.0F);
                            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            finalActivity.pdfTable.addCell(titleCell);
                        }
                        if (hEntry != null) {
                            titleCell = OutlineUtils.createCell(new Phrase(hEntry.getDiamonds() + ""), 10.0F);
                            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            finalActivity.pdfTable.addCell(titleCell);
                        } else {
                            titleCell = OutlineUtils.createCell(new Phrase(Float.NaN, "0", new Font()), 10.0F);
                            titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            finalActivity.pdfTable.addCell(titleCell);
                        }
                        // Totals sum every returned entity, whatever its type.
                        int totalDiamondIncome = 0;
                        double totalCash = 0;
                        for (TransactionEntity transactionEntity : transactionEntities) {
                            totalDiamondIncome = totalDiamondIncome + transactionEntity.getDiamonds();
                            totalCash = totalCash + transactionEntity.getAmount();
                        }
                        titleCell = OutlineUtils.createCell(new Phrase(totalDiamondIncome + ""), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);

                        titleCell = OutlineUtils.createCell(new Phrase(totalCash + ""), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);

                        double total = 0;
                        // Withdrawals are reloaded per row, as in the whole-data branch.
                        WithDrawalDao dao = (WithDrawalDao) DatabaseProvider.getInstance(finalActivity.context).database.withdrawalDao();
                        List<WithDrawalEntity> entities = dao.getAllWithdrawals();
                        Calendar today = Calendar.getInstance();
                        today.setTimeInMillis(entity.getTimestamp());
                        List<WithDrawalEntity> withDrawalEntities = new ArrayList<>();
                        for (int i = 0; i < entities.size(); i++) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(entities.get(i).getTimestamp());
                            // Same year, month and day match against the transaction's day.
                            if (calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.DATE) == today.get(Calendar.DATE)) {
                                withDrawalEntities.add(entities.get(i));
                            }
                        }
                        for (int i = 0; i < withDrawalEntities.size(); i++) {
                            total = total + withDrawalEntities.get(i).getAmount();
                        }
                        // Column 11 completes the range row.
                        titleCell = OutlineUtils.createCell(new Phrase(total + ""), 10.0F);
                        titleCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        finalActivity.pdfTable.addCell(titleCell);
                    }
                } else {
                    Log.d("CHECK_DATA", "ELSE");
                    continue;
                }
            }
        }
        try {
            // The table, with all its rows, is added to the document in one call here, after the
            // loop.
            finalActivity.pdfDocument.add(finalActivity.pdfTable);
            Log.e("CHECK_ERROR", "DOCUMENT ADD");
        } catch (DocumentException e) {
            e.printStackTrace();
            Log.e("CHECK_ERROR", "FINAL " + e.getMessage());
        }
        // Closing the document finishes the PDF in outputFile; the file is complete only after
        // this call.
        finalActivity.pdfDocument.close();
        finalActivity.pdfWriter.close();
        // The scan registers the finished file with the media store, so other apps can list it.
        MediaScannerConnection.scanFile(finalActivity.context, new String[]{finalActivity.outputFile.getAbsolutePath()}, null, null);
    }

}
