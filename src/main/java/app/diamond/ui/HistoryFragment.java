/*
 * Shows one month of stored transaction records, grouped by the label DateFormats.DATE_FORMAT
 * gives each timestamp, with per-type counts and a money footer. onCreateView sets the selected
 * month to the current one and starts SummaryLoader and TotalsLoader. Both read all records in the
 * background, keep those whose month and year match the shared calendar field, and write their
 * results to the views on the main thread. Picking a month through CalendarFragment, or confirming
 * a row delete through DeleteTask, moves the calendar or removes records and then starts both
 * loaders again. The summaries list is shared with HistoryAdapter, and monthLabels is shared by
 * both loaders.
 */
package app.diamond.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.entity.TransactionEntity;
import app.database.entity.WithDrawalEntity;
import app.database.setup.DatabaseProvider;
import app.database.withdrawal.WithDrawalDao;
import app.report.callback.HistoryListener;
import app.model.BackupData;
import app.model.HiraItem;
import app.report.adapter.HistoryAdapter;
import app.ui.monthpicker.DateFormats;
import app.ui.monthpicker.MonthPickerDialog;

import com.evvelix.myapplication.Activity.Withdrawal;
import com.evvelix.myapplication.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The host activity must implement EditListener, because onAttach casts it to that interface.
 */
public class HistoryFragment extends Fragment {

    private RecyclerView recyclerView;
    private HistoryAdapter adapter;
    /**
     * HistoryAdapter holds this same list object, so it is cleared and refilled in place rather
     * than reassigned; this happens only in SummaryLoader.onPostExecute, on the main thread.
     */
    private ArrayList<BackupData> summaries = new ArrayList<>();
    ArrayList<BackupData> data = new ArrayList<>();
    /**
     * Holds the date labels already grouped during a loader run; each loader clears it before
     * grouping, so a label produces at most one group per run.
     */
    ArrayList<String> monthLabels = new ArrayList<>();
    private LinearLayout emptyLayout, loaderLayout;
    private TextView totalA, totalB, totalC, totalD, totalE, totalF, totalG, totalH, totalText, withdrawalTotalText;
    EditListener listener;
    private Context context;
    /**
     * The "MMMM" pattern gives the full month name in the default locale, for example "March".
     */
    SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM");
    private TextView monthYearLabel;
    /**
     * The selected month. The loaders match only the MONTH and YEAR fields of records against it,
     * so its day and time do not matter; it starts at the current moment.
     */
    private Calendar calendar;

    public HistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);

        loaderLayout = view.findViewById(R.id.llLoader);
        totalA = view.findViewById(R.id.tvATotal);
        totalB = view.findViewById(R.id.tvBTotal);
        totalC = view.findViewById(R.id.tvCTotal);
        totalD = view.findViewById(R.id.tvDTotal);
        totalE = view.findViewById(R.id.tvETotal);
        totalF = view.findViewById(R.id.tvFTotal);
        totalG = view.findViewById(R.id.tvGTotal);
        totalH = view.findViewById(R.id.tvHTotal);
        context = getContext();

        recyclerView = view.findViewById(R.id.rvHistory);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        monthYearLabel = view.findViewById(R.id.tvSelectMonthYear);
        withdrawalTotalText = view.findViewById(R.id.tvTotalWithdrawal);
        totalText = view.findViewById(R.id.tvTotal);
        emptyLayout = view.findViewById(R.id.llEmpty);
        calendar = Calendar.getInstance();
        monthYearLabel.setText(monthFormat.format(new Date(calendar.getTimeInMillis())) + " - " + calendar.get(Calendar.YEAR));
        // helper is assigned by a field initializer, which runs before onCreateView, so the
        // adapter receives a non-null callback.
        adapter = new HistoryAdapter(summaries, helper);
        recyclerView.setAdapter(adapter);

        // The loader layout stays visible until this task's onPostExecute hides it.
        new SummaryLoader().execute();

        // Get the calendar instance (using the system's timezone and locale)
        Calendar calendar = Calendar.getInstance();

        // Get the minimum (first) day of the month
        int firstDayOfMonth = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);

        monthYearLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // The picker always opens on today's month and year, not on the month already
                // selected; the chosen value comes back through CalendarFragment.onDateSelected.
                new MonthPickerDialog.Builder(getActivity(),
                        new HistoryFragment.CalendarFragment(HistoryFragment.this),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH))
                        .setActivatedMonth(calendar.get(Calendar.MONTH))
                        .setMinYear(1990)
                        .setActivatedYear(calendar.get(Calendar.YEAR))//to show highlighted year by default
                        .setMaxYear(2050)
                        .setMinMonth(Calendar.FEBRUARY)
                        .setTitle(getString(R.string.Select_month))
                        .setMinMonth(Calendar.JANUARY)
                        .setMaxMonth(Calendar.DECEMBER)
                        .build()
                        .show();
            }
        });

        // Computes the footer amounts on its own, independent of the list load above.
        new TotalsLoader().execute();

        return view;
    }

    /**
     * Row callbacks from HistoryAdapter: editing opens a choice dialog, and deleting asks for
     * confirmation first.
     */
    private HistoryListener helper = new HistoryListener() {
        @Override
        public void OnEdit(BackupData item, ArrayList<HiraItem> breakdown) {
            openEditOption(item, breakdown);
        }

        @Override
        public void OnDelete(BackupData item) {
            AlertDialog.Builder deleteAlert;
            deleteAlert = new AlertDialog.Builder(getActivity());
            deleteAlert.setMessage(getString(R.string.Wish_to_delete_the_entry));
            deleteAlert.setCancelable(false);
            deleteAlert.setPositiveButton(getString(R.string.Yes), (dialog, id) -> {
                // Runs the delete off the main thread, keyed only by the row's timestamp; every
                // record getByDate returns for it is removed.
                new DeleteTask(item.timestamp).execute();
            });
            deleteAlert.setNegativeButton(getString(R.string.No), (dialog, id) -> {

            });
            AlertDialog alert = deleteAlert.create();
            alert.show();

        }
    };

    /**
     * Offers two edit targets. The tapped entry is identified by comparing its label text with the
     * same string resources, so the two labels must stay different.
     */
    private void openEditOption(BackupData item, ArrayList<HiraItem> breakdown) {
        String[] records = {getString(R.string.Edit_Diamonds), getString(R.string.Edit_Withdrawal)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.Edit_Entry));
        builder.setCancelable(false);
        builder.setItems(records, (dialog, which) -> {
            if (records[which].equals(getString(R.string.Edit_Diamonds))) {
                // listener is the host activity assigned in onAttach; the diamond edit is handed
                // to it with the row and its breakdown.
                listener.onEditEntry(item, breakdown);
            } else if (records[which].equals(getString(R.string.Edit_Withdrawal))) {
                Intent intent = new Intent(context, Withdrawal.class);
                intent.putExtra("FROM EDIT", true);
                intent.putExtra("WITHDRAWAL TIME", item.timestamp);
                // Started through the activity, so the result for request code 199 arrives in the
                // activity's onActivityResult, not in this fragment.
                getActivity().startActivityForResult(intent, 199);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) ->
        {

        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds one BackupData per distinct date label in the selected month, and sums the count
     * field per type name into eight counters.
     */
    class SummaryLoader extends AsyncTask<Void, Void, Void> {
        /**
         * These counters hide the TextView fields that share their names, which is why
         * onPostExecute writes to the views through HistoryFragment.this.
         */
        int totalA = 0, totalB = 0, totalC = 0, totalD = 0, totalE = 0, totalF = 0, totalG = 0, totalH = 0;
        // Filled in the background; the adapter's list takes it over on the main thread.
        ArrayList<BackupData> loaded = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {

            // Every record is loaded and then filtered in memory; month and year are read in the
            // device's default time zone.
            List<TransactionEntity> entityData = DatabaseProvider.getInstance(context).database.hiraHistoryDao().getAll();
            List<TransactionEntity> filteredEntityData = new ArrayList<>();

            // Filter the entities to include only those from the selected month
            for (int x = 0; x < entityData.size(); x++) {
                // Calendar to represent the date of the item
                Calendar itemCalendar = Calendar.getInstance();
                itemCalendar.setTimeInMillis(entityData.get(x).timestamp);

                // Check if the item's month and year match the selected month and year
                if (itemCalendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                        itemCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                    filteredEntityData.add(entityData.get(x));
                }
            }
            monthLabels.clear();
            for (TransactionEntity item : filteredEntityData) {
                // Only the first record with a new label starts a group; getByDate is then called
                // with that first record's timestamp to fetch the group's records.
                if (!monthLabels.contains(DateFormats.DATE_FORMAT.format(new Date(item.timestamp)))) {
                    monthLabels.add(DateFormats.DATE_FORMAT.format(new Date(item.timestamp)));
                    BackupData history = new BackupData();
                    history.timestamp = item.timestamp;
                    history.title = DateFormats.DATE_FORMAT.format(new Date(item.timestamp));

                    List<TransactionEntity> entity = DatabaseProvider.getInstance(context).database.hiraHistoryDao().getByDate(item.timestamp);
                    ArrayList<HiraItem> items = new ArrayList<>();
                    int version = 0;
                    double rate = 0;


                    // Example: records A (category 3, amount 150) and B (category 2, amount 80)
                    // give version 5, rate 230, totalA +3 and totalB +2.
                    for (TransactionEntity value : entity) {
                        HiraItem entry = new HiraItem();
                        entry.type = value.name;
                        entry.count = value.category;
                        entry.rate = value.rate;
                        entry.total = value.amount;
                        items.add(entry);
                        version += value.category;
                        rate += value.amount;
                        // Only the exact names "A" through "H" reach a counter; records with other
                        // names still add to version and rate.
                        if (value.name.equals("A"))
                            totalA += value.category;
                        if (value.name.equals("B"))
                            totalB += value.category;
                        if (value.name.equals("C"))
                            totalC += value.category;
                        if (value.name.equals("D"))
                            totalD += value.category;
                        if (value.name.equals("E"))
                            totalE += value.category;
                        if (value.name.equals("F"))
                            totalF += value.category;
                        if (value.name.equals("G"))
                            totalG += value.category;
                        if (value.name.equals("H"))
                            totalH += value.category;
                    }
                    history.version = version;
                    history.rate = rate;
                    history.items = items;
                    loaded.add(history);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Replacing the contents on the main thread right before notifyDataSetChanged keeps
            // the adapter from ever seeing a half-filled list.
            summaries.clear();
            summaries.addAll(loaded);
            adapter.notifyDataSetChanged();
            HistoryFragment.this.totalA.setText(" " + totalA + "");
            HistoryFragment.this.totalB.setText(" " + totalB + "");
            HistoryFragment.this.totalC.setText(" " + totalC + "");
            HistoryFragment.this.totalD.setText(" " + totalD + "");
            HistoryFragment.this.totalE.setText(" " + totalE + "");
            HistoryFragment.this.totalF.setText(" " + totalF + "");
            HistoryFragment.this.totalG.setText(" " + totalG + "");
            HistoryFragment.this.totalH.setText(" " + totalH + "");
            // With no groups for the month, the empty layout replaces the list.
            if (summaries.size() > 0) {
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // Only this task hides the loader, so it disappears once the list is ready, whether or
            // not TotalsLoader has finished.
            loaderLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes every record stored under one timestamp, then refreshes the screen.
     */
    class DeleteTask extends AsyncTask<Void, Void, Void> {
        long timestamp;

        public DeleteTask(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Records are fetched first and then deleted one at a time through the DAO.
            List<TransactionEntity> entity = DatabaseProvider.getInstance(context).database.hiraHistoryDao().getByDate(timestamp);
            for (TransactionEntity value : entity) {
                DatabaseProvider.getInstance(context).database.hiraHistoryDao().delete(value);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Both loaders run again, so the list, the type counts and the footer all reflect the
            // deletion.
            new TotalsLoader().execute();
            new SummaryLoader().execute();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the host activity does not implement
        // EditListener.
        listener = (EditListener) activity;
    }

    public interface EditListener {
        void onEditEntry(BackupData item, ArrayList<HiraItem> breakdown);
    }

    /**
     * Receives the month chosen in the picker. It stores the fragment it was given, but it changes
     * the outer fragment's fields directly.
     */
    private class CalendarFragment implements MonthPickerDialog.DateSelectionCallback {
        HistoryFragment fragment;

        CalendarFragment(HistoryFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDateSelected(MonthPickerDialog dialog, int month, int year) {
            // Update calendar instance to the first day of the selected month and year, so a day
            // past the selected month's end can't roll it into the next month
            calendar = Calendar.getInstance();
            // Only year, month and day are set; the time of day stays at the current time, which
            // the month and year checks ignore.
            calendar.set(year, month, 1);
            monthYearLabel.setText(monthFormat.format(calendar.getTime()) + " - " + year);

            // Load filtered data based on the new calendar instance
            loaderLayout.setVisibility(View.VISIBLE);
            new TotalsLoader().execute();
            new SummaryLoader().execute();
        }
    }



    /**
     * Sums the selected month's record amounts and withdrawals for the footer.
     */
    class TotalsLoader extends AsyncTask<Void, Void, Void> {
        double totalIncome = 0;
        double totalExpense = 0;
        double totalWithdrawn = 0;

        @Override
        protected Void doInBackground(Void... voids) {

            List<TransactionEntity> entityData = DatabaseProvider.getInstance(context).database.hiraHistoryDao().getAll();
            List<TransactionEntity> filteredEntityData = new ArrayList<>();
            // Copy of the selected month, so the whole run uses the same month
            Calendar selectedCalendar = Calendar.getInstance();
            // This copy is taken once, so a month change during the run cannot mix two months in
            // one result.
            selectedCalendar.setTimeInMillis(calendar.getTimeInMillis());

            // Filter the entities to include only those from the selected month
            for (int x = 0; x < entityData.size(); x++) {
                // Calendar to represent the date of the item
                Calendar itemCalendar = Calendar.getInstance();
                itemCalendar.setTimeInMillis(entityData.get(x).timestamp);

                // Check if the item's month and year match the selected month and year
                if (itemCalendar.get(Calendar.MONTH) == selectedCalendar.get(Calendar.MONTH) &&
                        itemCalendar.get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR)) {
                    filteredEntityData.add(entityData.get(x));
                }
            }
            monthLabels.clear();
            for (TransactionEntity entity : filteredEntityData) {
                // Uses the same first-record-per-label grouping as SummaryLoader, so each group's
                // records are summed exactly once per run.
                if (!monthLabels.contains(DateFormats.DATE_FORMAT.format(new Date(entity.timestamp)))) {
                    monthLabels.add(DateFormats.DATE_FORMAT.format(new Date(entity.timestamp)));
                    DateFormats.DATE_FORMAT.format(new Date(entity.timestamp));
                    List<TransactionEntity> entity1 = DatabaseProvider.getInstance(context).database.hiraHistoryDao().getByDate(entity.timestamp);
                    List<HiraItem> items = new ArrayList<>();

                    for (TransactionEntity value : entity1) {
                        HiraItem item = new HiraItem();
                        item.type = value.name;
                        item.count = value.category;
                        item.rate = value.rate;
                        item.total = value.amount;
                        items.add(item);
                        // totalIncome adds the count field and totalExpense adds the amount field
                        // of each record in the group.
                        totalIncome += value.category;
                        totalExpense += value.amount;

                    }
                }
            }
            // Withdrawals are filtered by their date field against the same selected month and
            // year.
            List<WithDrawalEntity> withDrawalEntity = ((WithDrawalDao) DatabaseProvider.getInstance(context).database.withdrawalDao()).getAllWithdrawals();
            List<WithDrawalEntity> filterWithDrawalEntity = new ArrayList<>();
            // Filter the entities to include only those from the selected month
            for (int x = 0; x < withDrawalEntity.size(); x++) {
                // Calendar to represent the date of the item
                Calendar itemCalendar = Calendar.getInstance();
                itemCalendar.setTimeInMillis(withDrawalEntity.get(x).date);

                // Check if the item's month and year match the selected month and year
                if (itemCalendar.get(Calendar.MONTH) == selectedCalendar.get(Calendar.MONTH) &&
                        itemCalendar.get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR)) {
                    filterWithDrawalEntity.add(withDrawalEntity.get(x));
                }
            }

            for (int y = 0;y < filterWithDrawalEntity.size();y++) {
                // Example: withdrawals of 60 and 40 in the month give totalWithdrawn 100.
                totalWithdrawn += filterWithDrawalEntity.get(y).amount;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The footer shows record amounts minus withdrawals; amounts totalling 230 and
            // withdrawals of 100 display "₹ 130.0", since the doubles are concatenated directly.
            totalText.setText("₹ " + (totalExpense - totalWithdrawn));
            withdrawalTotalText.setText("₹ " + totalWithdrawn);
        }
    }

}
