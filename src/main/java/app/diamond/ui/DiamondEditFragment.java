/*
 * Shows a form for one day's diamond entries across eight fixed types, A to H, and saves the
 * counts typed into it. When the view is created, two background tasks run. One loads the per-type
 * prices into the price labels and hides rows whose price is zero. The other loads the day's saved
 * rows into the count fields. Each count field has a watcher that rewrites that type's line total
 * as price times count and then recomputes the overall total. The save button runs a background
 * task that inserts, updates or deletes one history row per type for the day, then tells the
 * hosting activity through SaveListener.
 */
package app.diamond.ui;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.evvelix.myapplication.R;

import java.util.ArrayList;
import java.util.List;

import app.database.entity.SummaryEntity;
import app.database.entity.TransactionEntity;
import app.database.setup.DatabaseProvider;
import com.evvelix.myapplication.database.db.AppDataBase;
import app.database.withdrawal.HiraHistoryDao;
import app.database.withdrawal.HiraRateDao;
import app.model.BackupData;
import app.model.HiraItem;
import app.ui.monthpicker.DateFormats;
import app.util.NumberUtils;

/**
 * The eight types are handled by eight parallel sets of fields, suffixed A to H or 0 to 7, and
 * every method repeats its logic once per set. A change to one type's handling must be copied to
 * the other seven.
 */
public class DiamondEditFragment extends Fragment {
    /**
     * Set by the two-argument constructor. After the system recreates the fragment it is rebuilt
     * in onCreateView, holding only the timestamp taken from the arguments.
     */
    public BackupData day;
    /**
     * Filled on a worker thread by LoadPricesTask and read on the main thread in its
     * onPostExecute. Index 0 to 7 lines up with types A to H and with priceRow0 to priceRow7.
     */
    public List<SummaryEntity> prices = new ArrayList<>();
    /**
     * Captured in onCreateView. The background tasks use it to reach the database, so none of them
     * may start before onCreateView has run.
     */
    public Context context;

    /**
     * The price, total and hira type labels double as data holders. The watchers and SaveTask read
     * their text back and parse it as numbers or names.
     */
    public TextView dateText, priceA, priceB, priceC, priceD, priceE, priceF, priceG, priceH, totalAll, totalA, totalB, totalC, totalD, totalE, totalF, totalG, totalH;
    public TextView hiraTypeA, hiraTypeB, hiraTypeC, hiraTypeD, hiraTypeE, hiraTypeF, hiraTypeG, hiraTypeH;
    /**
     * Count inputs, one per type. SaveTask stores the text here through Integer.parseInt, so only
     * whole numbers can be saved.
     */
    public EditText diamondsA, diamondsB, diamondsC, diamondsD, diamondsE, diamondsF, diamondsG, diamondsH;
    public AppCompatButton saveButton;
    /**
     * Stays -1 until onViewCreated copies day.timestamp into it. SaveTask writes it as the
     * timestamp of every row it inserts or updates.
     */
    public long dayId = -1;
    /**
     * Rows of the form in type order. LoadPricesTask hides the row whose price is zero.
     */
    public LinearLayout priceRow0, priceRow1, priceRow2, priceRow3, priceRow4, priceRow5, priceRow6, priceRow7;

    // Sums the per-type totals into the overall total.
    public static void updateTotals(DiamondEditFragment f) {
        // Each label is parsed back from its displayed text. For example, totals of 1200 for A,
        // 300 for B and 0 elsewhere give 1500.
        double total = NumberUtils.parseText(f.totalA) + NumberUtils.parseText(f.totalB) + NumberUtils.parseText(f.totalC) + NumberUtils.parseText(f.totalD) +
                NumberUtils.parseText(f.totalE) + NumberUtils.parseText(f.totalF) + NumberUtils.parseText(f.totalG) + NumberUtils.parseText(f.totalH);

        // Called by every count watcher after it rewrites its own line total, so the overall total
        // follows each keystroke.
        NumberUtils.setAmount(total, "", f.totalAll);
    }

    /**
     * Implemented by the hosting activity. onSaved is called on the main thread once SaveTask has
     * processed all eight types.
     */
    public interface SaveListener {
        void onSaved();
    }

    /**
     * Set in onAttach and used only by SaveTask.onPostExecute.
     */
    public SaveListener listener;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // The host activity must implement SaveListener. Otherwise this cast throws
        // ClassCastException when the fragment attaches.
        listener = (SaveListener) activity;
    }


    /**
     * Used when the system recreates the screen; onCreateView takes the day back from the
     * arguments.
     */
    public DiamondEditFragment() {
    }

    /**
     * The songs list is not kept. Only day is stored, and its timestamp is also copied into the
     * arguments.
     */
    public DiamondEditFragment(BackupData day, ArrayList<HiraItem> songs) {
        this.day = day;
        Bundle arguments = new Bundle();
        // The timestamp under key "DAY" is what lets the no-argument constructor path rebuild day
        // after recreation.
        arguments.putLong("DAY", day.timestamp);
        setArguments(arguments);

        new ArrayList<HiraItem>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_edit, container, false);
        // Stored for the tasks started later in onViewCreated, which pass it to
        // DatabaseProvider.getInstance.
        context = getContext();
        // day is null only after recreation through the no-argument constructor. That path needs
        // arguments carrying "DAY", or getArguments() returns null and this throws.
        if (day == null) {
            day = new BackupData();
            day.timestamp = getArguments().getLong("DAY");
        }

        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        dateText = v.findViewById(R.id.tvTodayDate);
        priceA = v.findViewById(R.id.tvAPrice);
        priceB = v.findViewById(R.id.tvBPrice);
        priceC = v.findViewById(R.id.tvCPrice);
        priceD = v.findViewById(R.id.tvDPrice);
        priceE = v.findViewById(R.id.tvEPrice);
        priceF = v.findViewById(R.id.tvFPrice);
        priceG = v.findViewById(R.id.tvGPrice);
        priceH = v.findViewById(R.id.tvHPrice);
        diamondsA = v.findViewById(R.id.etADiamond);
        diamondsB = v.findViewById(R.id.etBDiamond);
        diamondsC = v.findViewById(R.id.etCDiamond);
        diamondsD = v.findViewById(R.id.etDDiamond);
        diamondsE = v.findViewById(R.id.etEDiamond);
        diamondsF = v.findViewById(R.id.etFDiamond);
        diamondsG = v.findViewById(R.id.etGDiamond);
        diamondsH = v.findViewById(R.id.etHDiamond);
        totalA = v.findViewById(R.id.tvATotal);
        totalB = v.findViewById(R.id.tvBTotal);
        totalC = v.findViewById(R.id.tvCTotal);
        totalD = v.findViewById(R.id.tvDTotal);
        totalE = v.findViewById(R.id.tvETotal);
        totalF = v.findViewById(R.id.tvFTotal);
        totalG = v.findViewById(R.id.tvGTotal);
        totalH = v.findViewById(R.id.tvHTotal);
        totalAll = v.findViewById(R.id.tvAllTotal);
        saveButton = v.findViewById(R.id.btnSave);

        hiraTypeA = v.findViewById(R.id.tvHiraTypeA);
        hiraTypeB = v.findViewById(R.id.tvHiraTypeB);
        hiraTypeC = v.findViewById(R.id.tvHiraTypeC);
        hiraTypeD = v.findViewById(R.id.tvHiraTypeD);
        hiraTypeE = v.findViewById(R.id.tvHiraTypeE);
        hiraTypeF = v.findViewById(R.id.tvHiraTypeF);
        hiraTypeG = v.findViewById(R.id.tvHiraTypeG);
        hiraTypeH = v.findViewById(R.id.tvHiraTypeH);

        // Taken after day is guaranteed non-null by onCreateView. Saved rows get this value as
        // their timestamp.
        dayId = day.timestamp;

        priceRow0 = v.findViewById(R.id.ll0);
        priceRow1 = v.findViewById(R.id.ll1);
        priceRow2 = v.findViewById(R.id.ll2);
        priceRow3 = v.findViewById(R.id.ll3);
        priceRow4 = v.findViewById(R.id.ll4);
        priceRow5 = v.findViewById(R.id.ll5);
        priceRow6 = v.findViewById(R.id.ll6);
        priceRow7 = v.findViewById(R.id.ll7);

        // Formats the millisecond timestamp with the shared DateFormats.DATE_FORMAT pattern.
        dateText.setText(DateFormats.DATE_FORMAT.format(day.timestamp));

        // The watcher fires both on typing and on the setText calls from LoadDiamondsTask, so
        // loaded counts produce totals too. Only afterTextChanged does work.
        diamondsA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A count that is empty, zero or not above zero by NumberUtils.parseValue sends
                // the line total to "0".
                if (NumberUtils.parseValue(diamondsA) > 0) {
                    String txt1 = priceA.getText().toString();
                    String txt2 = s.toString();

                    // The price label is empty until LoadPricesTask fills it. A count typed
                    // earlier gives a total of "0" until the count is edited again.
                    if (priceA.getText().toString().length() > 0) {
                        // Both texts must parse with Double.parseDouble, or NumberFormatException
                        // is thrown on the main thread. For example, price 2.5 and count 4 give
                        // 10.0, formatted into totalA.
                        double temp = (Double.parseDouble(txt1) * Double.parseDouble(txt2));
                        NumberUtils.setAmount(temp, "", totalA);
                    } else {
                        totalA.setText("0");
                    }
                } else {
                    totalA.setText("0");
                }
                // Runs on every branch, so totalAll follows a line total dropping to "0" as well
                // as rising.
                updateTotals(DiamondEditFragment.this);
            }
        });


        // Same computation as the A watcher, using priceB and totalB.
        diamondsB.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NumberUtils.parseValue(diamondsB) > 0) {
                    String txt1 = priceB.getText().toString();
                    String txt2 = s.toString();

                    if (priceB.getText().toString().length() > 0) {
                        double temp = (Double.parseDouble(txt1) * Double.parseDouble(txt2));
                        NumberUtils.setAmount(temp, "", totalB);
                    } else {
                        totalB.setText("0");
                    }
                } else {
                    totalB.setText("0");
                }
                updateTotals(DiamondEditFragment.this);
            }
        });

        // Same computation as the A watcher, using priceC and totalC.
        diamondsC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NumberUtils.parseValue(diamondsC) > 0) {
                    String txt1 = priceC.getText().toString();
                    String txt2 = s.toString();

                    if (priceC.getText().toString().length() > 0) {
                        double temp = (Double.parseDouble(txt1) * Double.parseDouble(txt2));
                        NumberUtils.setAmount(temp, "", totalC);
                    } else {
                        totalC.setText("0");
                    }
                } else {
                    totalC.setText("0");
                }
                updateTotals(DiamondEditFragment.this);
            }
        });

        // Same computation as the A watcher, using priceD and totalD.
        diamondsD.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NumberUtils.parseValue(diamondsD) > 0) {
                    String txt1 = priceD.getText().toString();
                    String txt2 = s.toString();

                    if (priceD.getText().toString().length() > 0) {
                        double temp = (Double.parseDouble(txt1) * Double.parseDouble(txt2));
                        NumberUtils.setAmount(temp, "", totalD);
                    } else {
                        totalD.setText("0");
                    }
                } else {
                    totalD.setText("0");
                }
                updateTotals(DiamondEditFragment.this);
            }
        });

        // Same computation as the A watcher, using priceE and totalE.
        diamondsE.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NumberUtils.parseValue(diamondsE) > 0) {
                    String txt1 = priceE.getText().toString();
                    String txt2 = s.toString();

                    if (priceE.getText().toString().length() > 0) {
                        double temp = (Double.parseDouble(txt1) * Double.parseDouble(txt2));
                        NumberUtils.setAmount(temp, "", totalE);
                    } else {
                        totalE.setText("0");
                    }
                } else {
                    totalE.setText("0");
                }
                updateTotals(DiamondEditFragment.this);
            }
        });

        // Same computation as the A watcher, using priceF and totalF.
        diamondsF.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NumberUtils.parseValue(diamondsF) > 0) {
                    String txt1 = priceF.getText().toString();
                    String txt2 = s.toString();

                    if (priceF.getText().toString().length() > 0) {
                        double temp = (Double.parseDouble(txt1) * Double.parseDouble(txt2));
                        NumberUtils.setAmount(temp, "", totalF);
                    } else {
                        totalF.setText("0");
                    }
                } else {
                    totalF.setText("0");
                }
                updateTotals(DiamondEditFragment.this);
            }
        });

        // Same computation as the A watcher, using priceG and totalG.
        diamondsG.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NumberUtils.parseValue(diamondsG) > 0) {
                    String txt1 = priceG.getText().toString();
                    String txt2 = s.toString();

                    if (priceG.getText().toString().length() > 0) {
                        double temp = (Double.parseDouble(txt1) * Double.parseDouble(txt2));
                        NumberUtils.setAmount(temp, "", totalG);
                    } else {
                        totalG.setText("0");
                    }
                } else {
                    totalG.setText("0");
                }
                updateTotals(DiamondEditFragment.this);
            }
        });

        // Same computation as the A watcher, using priceH and totalH.
        diamondsH.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NumberUtils.parseValue(diamondsH) > 0) {
                    String txt1 = priceH.getText().toString();
                    String txt2 = s.toString();

                    if (priceH.getText().toString().length() > 0) {
                        double temp = (Double.parseDouble(txt1) * Double.parseDouble(txt2));
                        NumberUtils.setAmount(temp, "", totalH);
                    } else {
                        totalH.setText("0");
                    }
                } else {
                    totalH.setText("0");
                }
                updateTotals(DiamondEditFragment.this);
            }
        });

        // Started after all eight watchers are attached, so counts set by LoadDiamondsTask trigger
        // total computation. With AsyncTask.execute's default serial executor, prices finish
        // loading before the diamond query starts, so price labels are normally filled before
        // counts arrive.
        new LoadPricesTask().execute();
        new LoadDiamondsTask().execute();

        // Each click starts a new SaveTask, which reads the current field contents and writes them
        // for this day.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SaveTask().execute();
            }
        });

    }

    /**
     * Reads every price row on a worker thread, then writes the price labels and hides zero-price
     * rows on the main thread.
     */
    public class LoadPricesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            // context comes from the fragment field set in onCreateView.
            AppDataBase db = DatabaseProvider.getInstance(context).database;

            HiraRateDao dao = db.hiraRateDao();
            // Replaces the shared prices list wholesale. Row order is whatever dao.getAll returns,
            // and the index-to-type mapping below relies on that order.
            prices = dao.getAll();

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Indices 0 to 7 map in order to types A to H. A list with fewer than eight rows
            // throws IndexOutOfBoundsException here, and rows past the eighth are not shown. The
            // labels are written here, on the main thread.
            NumberUtils.appendAmount(new StringBuilder(), prices.get(0).amount, "", priceA);
            NumberUtils.appendAmount(new StringBuilder(), prices.get(1).amount, "", priceB);
            NumberUtils.appendAmount(new StringBuilder(), prices.get(2).amount, "", priceC);
            NumberUtils.appendAmount(new StringBuilder(), prices.get(3).amount, "", priceD);
            NumberUtils.appendAmount(new StringBuilder(), prices.get(4).amount, "", priceE);
            NumberUtils.appendAmount(new StringBuilder(), prices.get(5).amount, "", priceF);
            NumberUtils.appendAmount(new StringBuilder(), prices.get(6).amount, "", priceG);
            NumberUtils.appendAmount(new StringBuilder(), prices.get(7).amount, "", priceH);

            // Hide the rows of types that have no price.
            for (int i = 0; i < prices.size(); i++) {
                // For example, prices.get(3).amount of 0 hides priceRow3, the D row. Indices past
                // 7 match no branch and change nothing.
                if (prices.get(i).amount == 0) {
                    if (i == 0) {
                        priceRow0.setVisibility(View.GONE);
                    } else if (i == 1) {
                        priceRow1.setVisibility(View.GONE);
                    } else if (i == 2) {
                        priceRow2.setVisibility(View.GONE);
                    } else if (i == 3) {
                        priceRow3.setVisibility(View.GONE);
                    } else if (i == 4) {
                        priceRow4.setVisibility(View.GONE);
                    } else if (i == 5) {
                        priceRow5.setVisibility(View.GONE);
                    } else if (i == 6) {
                        priceRow6.setVisibility(View.GONE);
                    } else if (i == 7) {
                        priceRow7.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Loads the saved history rows for this day and pushes each stored count into its type's input
     * field on the main thread.
     */
    public class LoadDiamondsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Written by doInBackground and read in onPostExecute. The empty initial list means no
         * fields are set if the query step left it unchanged.
         */
        public List<TransactionEntity> diamonds = new ArrayList<>();

        @Override
        public Void doInBackground(Void... voids) {
            AppDataBase db = DatabaseProvider.getInstance(context).database;

            HiraHistoryDao dao = db.hiraHistoryDao();
            // Queries by day.timestamp, the same value SaveTask writes through dayId.
            diamonds = dao.getByDate(day.timestamp);

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Setting a field's text fires its watcher, so each loaded count also recomputes that
            // type's line total and the overall total.
            for (int i = 0; i < diamonds.size(); i++) {
                TransactionEntity entity = diamonds.get(i);

                // Rows are matched by name against the fixed letters "A" to "H". Other names are
                // skipped, and when two rows share a letter the later one's count remains in the
                // field.
                if (entity.name.equals("A"))
                    diamondsA.setText(entity.category + "");
                else if (entity.name.equals("B"))
                    diamondsB.setText(entity.category + "");
                else if (entity.name.equals("C"))
                    diamondsC.setText(entity.category + "");
                else if (entity.name.equals("D"))
                    diamondsD.setText(entity.category + "");
                else if (entity.name.equals("E"))
                    diamondsE.setText(entity.category + "");
                else if (entity.name.equals("F"))
                    diamondsF.setText(entity.category + "");
                else if (entity.name.equals("G"))
                    diamondsG.setText(entity.category + "");
                else if (entity.name.equals("H"))
                    diamondsH.setText(entity.category + "");
            }
        }
    }

    /**
     * Writes the form for this day on a worker thread in type order A to H. For each type the
     * stored name comes from the hira type label, the count from the input, the amount from the
     * line total and the rate from the price label.
     */
    public class SaveTask extends AsyncTask<Void, Void, Void> {

        // For each type: update or insert the entry when a count is given, otherwise delete it.
        @Override
        public Void doInBackground(Void... voids) {
            // A count above zero means the type should have a row. Zero or empty leads to the
            // delete branch below.
            if (NumberUtils.parseValue(diamondsA) > 0) {
                HiraHistoryDao dao = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                // Looks up by the fixed letter "A", whatever text the hira type label holds.
                TransactionEntity existing = dao.getByDateAndType(day.timestamp, "A");
                String temp1 = diamondsA.getText().toString();
                String temp2 = totalA.getText().toString();
                String temp3 = priceA.getText().toString();

                // A filled count with an empty price label writes nothing and leaves any existing
                // row as it was.
                if (temp1.length() > 0 && temp3.length() > 0) {
                    // Reusing the found row keeps its identity, so the day keeps one row for type
                    // A instead of gaining another.
                    if (existing != null) {
                        existing.timestamp = dayId;
                        // LoadDiamondsTask later matches rows to fields by this stored name, so
                        // the label text decides which field the count reloads into.
                        existing.name = hiraTypeA.getText().toString();
                        // Integer.parseInt throws NumberFormatException on a count with a decimal
                        // point, which ends the whole task before any later type is written.
                        existing.category = Integer.parseInt(temp1);
                        // The amount is the displayed line total, as the A watcher computed it
                        // from price times count.
                        existing.amount = Double.parseDouble(temp2);
                        existing.rate = Double.parseDouble(temp3);

                        HiraHistoryDao dao2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                        dao2.update(existing);
                    } else {
                        // No row yet for this day and type, so a new one is built from the same
                        // values as the update branch.
                        TransactionEntity diamond = new TransactionEntity();
                        diamond.timestamp = dayId;
                        diamond.name = hiraTypeA.getText().toString();
                        diamond.category = Integer.parseInt(temp1);
                        diamond.amount = Double.parseDouble(temp2);
                        diamond.rate = Double.parseDouble(temp3);

                        HiraHistoryDao dao2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                        dao2.insert(diamond);
                    }
                }
            } else {
                // Clearing the count removes the day's stored row for the type. If no row exists,
                // nothing is done.
                HiraHistoryDao dao = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                TransactionEntity delete = dao.getByDateAndType(day.timestamp, "A");

                if (delete != null) {
                    HiraHistoryDao hist2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                    hist2.delete(delete);
                }

            }

            // Same insert, update or delete handling as type A, for type B.
            if (NumberUtils.parseValue(diamondsB) > 0) {
                HiraHistoryDao dao = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                TransactionEntity existing = dao.getByDateAndType(day.timestamp, "B");
                String temp1 = diamondsB.getText().toString();
                String temp2 = totalB.getText().toString();
                String temp3 = priceB.getText().toString();

                if (temp1.length() > 0 && temp3.length() > 0) {
                    if (existing != null) {
                        existing.timestamp = dayId;
                        existing.name = hiraTypeB.getText().toString();
                        existing.category = Integer.parseInt(temp1);
                        existing.amount = Double.parseDouble(temp2);
                        existing.rate = Double.parseDouble(temp3);

                        HiraHistoryDao dao2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                        dao2.update(existing);
                    } else {
                        TransactionEntity diamond = new TransactionEntity();
                        diamond.timestamp = dayId;
                        diamond.name = hiraTypeB.getText().toString();
                        diamond.category = Integer.parseInt(temp1);
                        diamond.amount = Double.parseDouble(temp2);
                        diamond.rate = Double.parseDouble(temp3);

                        HiraHistoryDao dao2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                        dao2.insert(diamond);
                    }
                }
            } else {
                HiraHistoryDao dao = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                TransactionEntity delete = dao.getByDateAndType(day.timestamp, "B");

                if (delete != null) {
                    HiraHistoryDao hist2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                    hist2.delete(delete);
                }

            }

            // For C onward the label text is read once into temp4 and used by both branches. The
            // stored values match those of A and B.
            if (NumberUtils.parseValue(diamondsC) > 0) {
                HiraHistoryDao dao = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                TransactionEntity existing = dao.getByDateAndType(day.timestamp, "C");
                String temp1 = diamondsC.getText().toString();
                String temp2 = totalC.getText().toString();
                String temp3 = priceC.getText().toString();
                // temp4 becomes the stored name, so reloading depends on this label's text as it
                // does for A.
                String temp4 = hiraTypeC.getText().toString();

                if (temp1.length() > 0 && temp3.length() > 0) {
                    if (existing != null) {
                        existing.timestamp = dayId;
                        existing.name = temp4;
                        existing.category = Integer.parseInt(temp1);
                        existing.amount = Double.parseDouble(temp2);
                        existing.rate = Double.parseDouble(temp3);

                        HiraHistoryDao dao2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                        dao2.update(existing);
                    } else {
                        TransactionEntity diamond = new TransactionEntity();
                        diamond.timestamp = dayId;
                        diamond.name = temp4;
                        diamond.category = Integer.parseInt(temp1);
                        diamond.amount = Double.parseDouble(temp2);
                        diamond.rate = Double.parseDouble(temp3);

                        HiraHistoryDao dao2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                        dao2.insert(diamond);
                    }
                }
            } else {
                HiraHistoryDao dao = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                TransactionEntity delete = dao.getByDateAndType(day.timestamp, "C");

                if (delete != null) {
                    HiraHistoryDao hist2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                    hist2.delete(delete);
                }

            }

            // Same handling as type C, for type D.
            if (NumberUtils.parseValue(diamondsD) > 0) {
                HiraHistoryDao dao = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                TransactionEntity existing = dao.getByDateAndType(day.timestamp, "D");
                String temp1 = diamondsD.getText().toString();
                String temp2 = totalD.getText().toString();
                String temp3 = priceD.getText().toString();
                String temp4 = hiraTypeD.getText().toString();

                if (temp1.length() > 0 && temp3.length() > 0) {
                    if (existing != null) {
                        existing.timestamp = dayId;
                        existing.name = temp4;
                        existing.category = Integer.parseInt(temp1);
                        existing.amount = Double.parseDouble(temp2);
                        existing.rate = Double.parseDouble(temp3);

                        HiraHistoryDao dao2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                        dao2.update(existing);
                    } else {
                        TransactionEntity diamond = new TransactionEntity();
                        diamond.timestamp = dayId;
                        diamond.name = temp4;
                        diamond.category = Integer.parseInt(temp1);
                        diamond.amount = Double.parseDouble(temp2);
                        diamond.rate = Double.parseDouble(temp3);

                        HiraHistoryDao dao2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                        dao2.insert(diamond);
                    }
                }
            } else {
                HiraHistoryDao dao = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                TransactionEntity delete = dao.getByDateAndType(day.timestamp, "D");

                if (delete != null) {
                    HiraHistoryDao hist2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                    hist2.delete(delete);
                }

            }

            // Same handling as type C, for type E.
            if (NumberUtils.parseValue(diamondsE) > 0) {
                HiraHistoryDao dao = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                TransactionEntity existing = dao.getByDateAndType(day.timestamp, "E");
                String temp1 = diamondsE.getText().toString();
                String temp2 = totalE.getText().toString();
                String temp3 = priceE.getText().toString();
                String temp4 = hiraTypeE.getText().toString();

                if (temp1.length() > 0 && temp3.length() > 0) {
                    if (existing != null) {
                        existing.timestamp = dayId;
                        existing.name = temp4;
                        existing.category = Integer.parseInt(temp1);
                        existing.amount = Double.parseDouble(temp2);
                        existing.rate = Double.parseDouble(temp3);

                        HiraHistoryDao dao2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                        dao2.update(existing);
                    } else {
                        TransactionEntity diamond = new TransactionEntity();
                        diamond.timestamp = dayId;
                        diamond.name = temp4;
                        diamond.category = Integer.parseInt(temp1);
                        diamond.amount = Double.parseDouble(temp2);
                        diamond.rate = Double.parseDouble(temp3);

                        HiraHistoryDao dao2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                        dao2.insert(diamond);
                    }
                }
            } else {
                HiraHistoryDao dao = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                TransactionEntity delete = dao.getByDateAndType(day.timestamp, "E");

                if (delete != null) {
                    HiraHistoryDao hist2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                    hist2.delete(delete);
                }

            }

            // Same handling as type C, for type F.
            if (NumberUtils.parseValue(diamondsF) > 0) {
                HiraHistoryDao dao = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                TransactionEntity existing = dao.getByDateAndType(day.timestamp, "F");
                String temp1 = diamondsF.getText().toString();
                String temp2 = totalF.getText().toString();
                String temp3 = priceF.getText().toString();
                String temp4 = hiraTypeF.getText().toString();

                if (temp1.length() > 0 && temp3.length() > 0) {
                    if (existing != null) {
                        existing.timestamp = dayId;
                        existing.name = temp4;
                        existing.category = Integer.parseInt(temp1);
                        existing.amount = Double.parseDouble(temp2);
                        existing.rate = Double.parseDouble(temp3);

                        HiraHistoryDao dao2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                        dao2.update(existing);
                    } else {
                        TransactionEntity diamond = new TransactionEntity();
                        diamond.timestamp = dayId;
                        diamond.name = temp4;
                        diamond.category = Integer.parseInt(temp1);
                        diamond.amount = Double.parseDouble(temp2);
                        diamond.rate = Double.parseDouble(temp3);

                        HiraHistoryDao dao2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                        dao2.insert(diamond);
                    }
                }
            } else {
                HiraHistoryDao dao = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                TransactionEntity delete = dao.getByDateAndType(day.timestamp, "F");

                if (delete != null) {
                    HiraHistoryDao hist2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                    hist2.delete(delete);
                }

            }

            // Same handling as type C, for type G.
            if (NumberUtils.parseValue(diamondsG) > 0) {
                HiraHistoryDao dao = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                TransactionEntity existing = dao.getByDateAndType(day.timestamp, "G");
                String temp1 = diamondsG.getText().toString();
                String temp2 = totalG.getText().toString();
                String temp3 = priceG.getText().toString();
                String temp4 = hiraTypeG.getText().toString();

                if (temp1.length() > 0 && temp3.length() > 0) {
                    if (existing != null) {
                        existing.timestamp = dayId;
                        existing.name = temp4;
                        existing.category = Integer.parseInt(temp1);
                        existing.amount = Double.parseDouble(temp2);
                        existing.rate = Double.parseDouble(temp3);

                        HiraHistoryDao dao2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                        dao2.update(existing);
                    } else {
                        TransactionEntity diamond = new TransactionEntity();
                        diamond.timestamp = dayId;
                        diamond.name = temp4;
                        diamond.category = Integer.parseInt(temp1);
                        diamond.amount = Double.parseDouble(temp2);
                        diamond.rate = Double.parseDouble(temp3);

                        HiraHistoryDao dao2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                        dao2.insert(diamond);
                    }
                }
            } else {
                HiraHistoryDao dao = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                TransactionEntity delete = dao.getByDateAndType(day.timestamp, "G");

                if (delete != null) {
                    HiraHistoryDao hist2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                    hist2.delete(delete);
                }

            }

            // Same handling as type C, for type H, the last type processed.
            if (NumberUtils.parseValue(diamondsH) > 0) {
                HiraHistoryDao dao = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                TransactionEntity existing = dao.getByDateAndType(day.timestamp, "H");
                String temp1 = diamondsH.getText().toString();
                String temp2 = totalH.getText().toString();
                String temp3 = priceH.getText().toString();
                String temp4 = hiraTypeH.getText().toString();

                if (temp1.length() > 0 && temp3.length() > 0) {
                    if (existing != null) {
                        existing.timestamp = dayId;
                        existing.name = temp4;
                        existing.category = Integer.parseInt(temp1);
                        existing.amount = Double.parseDouble(temp2);
                        existing.rate = Double.parseDouble(temp3);

                        HiraHistoryDao dao2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                        dao2.update(existing);
                    } else {
                        TransactionEntity diamond = new TransactionEntity();
                        diamond.timestamp = dayId;
                        diamond.name = temp4;
                        diamond.category = Integer.parseInt(temp1);
                        diamond.amount = Double.parseDouble(temp2);
                        diamond.rate = Double.parseDouble(temp3);

                        HiraHistoryDao dao2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                        dao2.insert(diamond);
                    }
                }
            } else {
                HiraHistoryDao dao = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                TransactionEntity delete = dao.getByDateAndType(day.timestamp, "H");

                if (delete != null) {
                    HiraHistoryDao hist2 = DatabaseProvider.getInstance(context).database.hiraHistoryDao();
                    hist2.delete(delete);
                }

            }

            // Reached only if none of the eight parses threw. Rows for types before a failing one
            // are already written.
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the main thread after doInBackground finishes, so the host learns of the
            // save once all database writes for the eight types are done.
            listener.onSaved();
        }
    }
}
