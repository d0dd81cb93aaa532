/*
 * Lets the user enter counts for up to eight rate rows (A to H), shows each row's total and their
 * sum live, and stores them as transaction rows for one chosen day. onViewCreated binds the views
 * and starts LoadPricesTask, which fills the price labels from the rate table and hides rows whose
 * rate is zero. One TextWatcher per count field recomputes that row's total and then the grand
 * total through recalculateTotal. The save button runs SaveEntriesTask, which refuses a second
 * save on the same calendar day and otherwise inserts one row per filled field. MonthlyTotalsTask
 * then sums the current month's saved amounts and withdrawals into two labels.
 */
package app.diamond.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.evvelix.myapplication.R;

import app.database.entity.SummaryEntity;
import app.database.entity.TransactionEntity;
import app.database.entity.WithDrawalEntity;
import app.database.setup.DatabaseProvider;
import app.database.withdrawal.WithDrawalDao;
import app.model.HiraItem;
import app.ui.monthpicker.DateFormats;
import app.util.NumberUtils;

public class DiamondEntryFragment extends Fragment implements View.OnClickListener {
    /**
     * Count inputs for rows A to H; the save task parses their text with Integer.parseInt, and
     * each one's watcher multiplies it by the matching price label.
     */
    public EditText diamondAInput, diamondBInput, diamondCInput, diamondDInput, diamondEInput, diamondFInput, diamondGInput, diamondHInput;
    /**
     * Per-row total labels that the watchers write and recalculateTotal reads back; the save task
     * also parses them as each stored row's amount, so their text doubles as stored data. The last
     * two labels show the current month's saved total and withdrawals.
     */
    public TextView totalAText, totalBText, totalCText, totalDText, totalEText, totalFText, totalGText, totalHText, grandTotalText,currentMonthTotalText,currentMonthWithdrawalText;

    /**
     * Row labels whose text becomes the name of each stored transaction row.
     */
    public TextView hiraTypeAText, hiraTypeBText, hiraTypeCText, hiraTypeDText, hiraTypeEText, hiraTypeFText, hiraTypeGText, hiraTypeHText;
    public AppCompatButton saveButton;
    /**
     * Price labels filled by LoadPricesTask from rate entries 0 to 7; an empty label makes the
     * watcher show a total of "0" and makes the save task skip that row.
     */
    public TextView priceAText, priceBText, priceCText, priceDText, priceEText, priceFText, priceGText, priceHText;

    /**
     * Captured in onCreateView, which runs before onViewCreated, so the tasks and dialogs started
     * there can use it.
     */
    public Context context;
    /**
     * Rate rows in index order; index 0 feeds row A, and so on up to index 7 for row H.
     */
    public List<SummaryEntity> priceItems = new ArrayList<>();
    public TextView dateText;
    /**
     * Epoch milliseconds of the day entries are saved under; -1 only until onViewCreated sets it
     * to now, after which the date picker replaces it.
     */
    public long selectedDate = -1;
    /**
     * Distinct formatted dates of the current month's saved entries, cleared and rebuilt on each
     * MonthlyTotalsTask run.
     */
    public List<String>addedDates = new ArrayList<>();

    /**
     * Row containers for A to H, hidden by LoadPricesTask when the matching rate is zero.
     */
    public LinearLayout rowLayoutA,rowLayoutB,rowLayoutC,rowLayoutD,rowLayoutE,rowLayoutF,rowLayoutG, rowLayoutH;

    /**
     * Binds every view, sets the date to now, starts LoadPricesTask and MonthlyTotalsTask, and
     * wires the watchers and the save button.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        dateText = view.findViewById(R.id.tvTodayDate);
        priceAText = view.findViewById(R.id.tvAPrice);
        priceBText = view.findViewById(R.id.tvBPrice);
        priceCText = view.findViewById(R.id.tvCPrice);
        priceDText = view.findViewById(R.id.tvDPrice);
        priceEText = view.findViewById(R.id.tvEPrice);
        priceFText = view.findViewById(R.id.tvFPrice);
        priceGText = view.findViewById(R.id.tvGPrice);
        priceHText = view.findViewById(R.id.tvHPrice);
        diamondAInput = view.findViewById(R.id.etADiamond);
        diamondBInput = view.findViewById(R.id.etBDiamond);
        diamondCInput = view.findViewById(R.id.etCDiamond);
        diamondDInput = view.findViewById(R.id.etDDiamond);
        diamondEInput = view.findViewById(R.id.etEDiamond);
        diamondFInput = view.findViewById(R.id.etFDiamond);
        diamondGInput = view.findViewById(R.id.etGDiamond);
        diamondHInput = view.findViewById(R.id.etHDiamond);
        totalAText = view.findViewById(R.id.tvATotal);
        totalBText = view.findViewById(R.id.tvBTotal);
        totalCText = view.findViewById(R.id.tvCTotal);
        totalDText = view.findViewById(R.id.tvDTotal);
        totalEText = view.findViewById(R.id.tvETotal);
        totalFText = view.findViewById(R.id.tvFTotal);
        totalGText = view.findViewById(R.id.tvGTotal);
        totalHText = view.findViewById(R.id.tvHTotal);
        grandTotalText = view.findViewById(R.id.tvAllTotal);
        saveButton = view.findViewById(R.id.btnSave);
        hiraTypeAText = view.findViewById(R.id.tvHiraTypeA);
        hiraTypeBText = view.findViewById(R.id.tvHiraTypeB);
        hiraTypeCText = view.findViewById(R.id.tvHiraTypeC);
        hiraTypeDText = view.findViewById(R.id.tvHiraTypeD);
        hiraTypeEText = view.findViewById(R.id.tvHiraTypeE);
        hiraTypeFText = view.findViewById(R.id.tvHiraTypeF);
        hiraTypeGText = view.findViewById(R.id.tvHiraTypeG);
        hiraTypeHText = view.findViewById(R.id.tvHiraTypeH);
        selectedDate = System.currentTimeMillis();

        rowLayoutA = view.findViewById(R.id.ll0);
        rowLayoutB = view.findViewById(R.id.ll1);
        rowLayoutC = view.findViewById(R.id.ll2);
        rowLayoutD = view.findViewById(R.id.ll3);
        rowLayoutE = view.findViewById(R.id.ll4);
        rowLayoutF = view.findViewById(R.id.ll5);
        rowLayoutG = view.findViewById(R.id.ll6);
        rowLayoutH = view.findViewById(R.id.ll7);
        currentMonthTotalText=view.findViewById(R.id.tvCurrentMonthTotal);
        currentMonthWithdrawalText=view.findViewById(R.id.tvCurrentMonthWithdrawal);

        // Resets the saved-under day to the current instant, which keeps today's time of day; the
        // duplicate check compares only formatted dates, so the time does not matter there.
        selectedDate= Calendar.getInstance().getTimeInMillis();
        dateText.setText(DateFormats.DATE_FORMAT.format(new Date(Calendar.getInstance().getTimeInMillis())));
        dateText.setOnClickListener(this);

        // Prices load in the background, so until onPostExecute runs the price labels are empty
        // and any count typed yields a total of "0".
        new LoadPricesTask().execute();

        // Row A watcher; rows B to H below repeat the same logic with their own input, price and
        // total views.
        diamondAInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A count of zero or less, including an empty field, forces the row total to "0"
                // and skips the multiplication.
                if (NumberUtils.parseCount(diamondAInput)>0) {
                    String priceA = priceAText.getText().toString();
                    String countA = s.toString();
                    // The price label is still empty before LoadPricesTask finishes; parsing it
                    // then would throw, so the total falls back to "0".
                    if (priceAText.getText().toString().length() > 0) {
                        // The total is price times count; for example a price of 250 and a count
                        // of 4 gives 1000.0, which formatAmount writes into the label. The count
                        // is parsed from the raw field text, while the positive check above went
                        // through parseCount.
                        double total = Double.parseDouble(priceA) * Double.parseDouble(countA);
                        NumberUtils.formatAmount(total,"",totalAText);
                    } else {
                        totalAText.setText(String.valueOf("0"));
                    }
                }else{
                    totalAText.setText(String.valueOf("0"));
                }
                // Each row edit rebuilds the grand total from all eight row labels, so the other
                // rows' totals must already be current.
                recalculateTotal(DiamondEntryFragment.this);
            }
        });
        // Same as row A, using the B views.
        diamondBInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NumberUtils.parseCount(diamondBInput)>0) {
                    String priceB = priceBText.getText().toString();
                    String countB = s.toString();
                    if (priceBText.getText().toString().length() > 0) {
                        double total = Double.parseDouble(priceB) * Double.parseDouble(countB);
                        NumberUtils.formatAmount(total,"",totalBText);
                    } else {
                        totalBText.setText(String.valueOf("0"));
                    }
                }else{
                    totalBText.setText(String.valueOf("0"));
                }
                recalculateTotal(DiamondEntryFragment.this);

            }
        });
        // Same as row A, using the C views.
        diamondCInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NumberUtils.parseCount(diamondCInput)>0) {
                    String priceC = priceCText.getText().toString();
                    String countC = s.toString();
                    if (priceCText.getText().toString().length() > 0) {
                        double total = Double.parseDouble(priceC) * Double.parseDouble(countC);
                        NumberUtils.formatAmount(total,"",totalCText);
                    } else {
                        totalCText.setText(String.valueOf("0"));
                    }
                }else{
                    totalCText.setText(String.valueOf("0"));
                }
                recalculateTotal(DiamondEntryFragment.this);
            }
        });
        // Same as row A, using the D views.
        diamondDInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NumberUtils.parseCount(diamondDInput)>0) {
                    String priceD = priceDText.getText().toString();
                    String countD = s.toString();
                    if (priceDText.getText().toString().length() > 0) {
                        double total = Double.parseDouble(priceD) * Double.parseDouble(countD);
                        NumberUtils.formatAmount(total,"",totalDText);
                    } else {
                        totalDText.setText(String.valueOf("0"));
                    }
                }else{
                    totalDText.setText(String.valueOf("0"));
                }
                recalculateTotal(DiamondEntryFragment.this);
            }
        });
        // Same as row A, using the E views.
        diamondEInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NumberUtils.parseCount(diamondEInput)>0) {
                    String priceE = priceEText.getText().toString();
                    String countE = s.toString();
                    if (priceEText.getText().toString().length() > 0) {
                        double total = Double.parseDouble(priceE) * Double.parseDouble(countE);
                        NumberUtils.formatAmount(total,"",totalEText);
                    } else {
                        totalEText.setText(String.valueOf("0"));
                    }
                }else{
                    totalEText.setText(String.valueOf("0"));
                }
                recalculateTotal(DiamondEntryFragment.this);
            }
        });
        // Same as row A, using the F views.
        diamondFInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NumberUtils.parseCount(diamondFInput)>0) {
                    String priceF = priceFText.getText().toString();
                    String countF = s.toString();
                    if (priceFText.getText().toString().length() > 0) {
                        double total = Double.parseDouble(priceF) * Double.parseDouble(countF);
                        NumberUtils.formatAmount(total,"",totalFText);
                    } else {
                        totalFText.setText(String.valueOf("0"));
                    }
                }else{
                    totalFText.setText(String.valueOf("0"));
                }
                recalculateTotal(DiamondEntryFragment.this);
            }
        });
        // Same as row A, using the G views.
        diamondGInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NumberUtils.parseCount(diamondGInput)>0) {
                    String priceG = priceGText.getText().toString();
                    String countG = s.toString();
                    if (priceGText.getText().toString().length() > 0) {
                        double total = Double.parseDouble(priceG) * Double.parseDouble(countG);
                        NumberUtils.formatAmount(total,"",totalGText);
                    } else {
                        totalGText.setText(String.valueOf("0"));
                    }
                }else{
                    totalGText.setText(String.valueOf("0"));
                }
                recalculateTotal(DiamondEntryFragment.this);

            }
        });
        // Same as row A, using the H views.
        diamondHInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NumberUtils.parseCount(diamondHInput)>0) {
                    String priceH = priceHText.getText().toString();
                    String countH = s.toString();
                    if (priceHText.getText().toString().length() > 0) {
                        double total = Double.parseDouble(priceH) * Double.parseDouble(countH);
                        NumberUtils.formatAmount(total,"",totalHText);
                    } else {
                        totalHText.setText(String.valueOf("0"));
                    }
                }else{
                    totalHText.setText(String.valueOf("0"));
                }
                recalculateTotal(DiamondEntryFragment.this);

            }
        });


        // Saving needs at least one positive count; otherwise a prompt appears only if some count
        // field reports VISIBLE.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this handler checks for a positive count; the save task itself inserts any
                // row whose count text is non-empty, so a row holding 0 is stored when another row
                // triggers the save.
                if (NumberUtils.parseCount(diamondAInput)>0 || NumberUtils.parseCount(diamondBInput)>0
                        || NumberUtils.parseCount(diamondCInput)>0 || NumberUtils.parseCount(diamondDInput)>0
                        || NumberUtils.parseCount(diamondEInput)>0 || NumberUtils.parseCount(diamondFInput)>0
                        || NumberUtils.parseCount(diamondGInput)>0 || NumberUtils.parseCount(diamondHInput)>0) {
                   new SaveEntriesTask().execute();
                }else{
                    // The check reads each count field's own visibility, not that of its row
                    // container, which LoadPricesTask is what hides.
                    if(diamondAInput.getVisibility()==View.VISIBLE
                            || diamondBInput.getVisibility()==View.VISIBLE
                            || diamondCInput.getVisibility()==View.VISIBLE
                            || diamondDInput.getVisibility()==View.VISIBLE
                            || diamondEInput.getVisibility()==View.VISIBLE
                            || diamondFInput.getVisibility()==View.VISIBLE
                            || diamondGInput.getVisibility()==View.VISIBLE
                            || diamondHInput.getVisibility()==View.VISIBLE) {
                        Toast.makeText(context, getString(R.string.pleaser_enter_diamond), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Fills the month labels on first display; SaveEntriesTask and the date picker start new
        // runs later.
        new MonthlyTotalsTask().execute();

    }

    /**
     * Runs before onViewCreated and keeps the context that later tasks use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        return inflater.inflate(R.layout.fragment_home, container, false);

    }

    /**
     * Adds the eight row labels as parsed by NumberUtils.parseAmount and writes the sum into the
     * grand total label; for example rows of 1000 and 500 with the rest at "0" give 1500.0. It is
     * static and takes the fragment, so the anonymous watchers pass DiamondEntryFragment.this.
     */
    public static void recalculateTotal(DiamondEntryFragment fragment) {
        double totalAmount = NumberUtils.parseAmount(fragment.totalAText) + NumberUtils.parseAmount(fragment.totalBText) + NumberUtils.parseAmount(fragment.totalCText) +NumberUtils.parseAmount(fragment.totalDText) + NumberUtils.parseAmount(fragment.totalEText)  + NumberUtils.parseAmount(fragment.totalFText)  + NumberUtils.parseAmount(fragment.totalGText)  + NumberUtils.parseAmount(fragment.totalHText) ;
        NumberUtils.formatAmount(totalAmount,"",fragment.grandTotalText);
    }

    /**
     * Opens a date picker when the date label is tapped; every other view reaching this listener
     * is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvTodayDate) {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);

            // The picker opens on today's date rather than on selectedDate.
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Starts from the current instant and replaces only year, month and day, so
                    // the picked day keeps the current time of day.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, monthOfYear);
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    dateText.setText(DateFormats.DATE_FORMAT.format(new Date(cal.getTimeInMillis())));
                    selectedDate = cal.getTimeInMillis();
                    // Refreshes the month labels; that task filters by the current clock month,
                    // not by the picked date's month.
                    new MonthlyTotalsTask().execute();
                }
            }, year, month, dayOfMonth);
            // Capping the picker at now blocks choosing a future day.
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            datePickerDialog.show();
        }
    }

    /**
     * Reads the rate table off the main thread, then fills the eight price labels and hides
     * zero-rate rows on the main thread.
     */
    public class LoadPricesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            // Replaces the shared list; onPostExecute reads it afterwards on the main thread.
            priceItems = DatabaseProvider.getInstance(context).database.hiraRateDao().getAll();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Indexes 0 to 7 are read directly, so the rate list must hold at least eight entries
            // or this throws.
            NumberUtils.appendAmount(new StringBuilder(), priceItems.get(0).amount,"",priceAText);
            NumberUtils.appendAmount(new StringBuilder(), priceItems.get(1).amount,"",priceBText);
            NumberUtils.appendAmount(new StringBuilder(), priceItems.get(2).amount,"",priceCText);
            NumberUtils.appendAmount(new StringBuilder(), priceItems.get(3).amount,"",priceDText);
            NumberUtils.appendAmount(new StringBuilder(), priceItems.get(4).amount,"",priceEText);
            NumberUtils.appendAmount(new StringBuilder(), priceItems.get(5).amount,"",priceFText);
            NumberUtils.appendAmount(new StringBuilder(), priceItems.get(6).amount,"",priceGText);
            NumberUtils.appendAmount(new StringBuilder(), priceItems.get(7).amount,"",priceHText);

            // Hide the rows whose rate is zero
            for (int i = 0; i < priceItems.size(); i++) {
                // A rate of exactly zero hides the whole row; indexes above 7 have no row and
                // match no branch.
                if (priceItems.get(i).amount == 0) {
                    if (i==0) {
                        rowLayoutA.setVisibility(View.GONE);
                    }else if (i==1) {
                        rowLayoutB.setVisibility(View.GONE);
                    }else if (i==2) {
                        rowLayoutC.setVisibility(View.GONE);
                    }else if (i==3) {
                        rowLayoutD.setVisibility(View.GONE);
                    }else if (i==4) {
                        rowLayoutE.setVisibility(View.GONE);
                    }else if (i==5) {
                        rowLayoutF.setVisibility(View.GONE);
                    }else if (i==6) {
                        rowLayoutG.setVisibility(View.GONE);
                    }else if (i==7) {
                        rowLayoutH.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Checks whether anything is already stored for the selected calendar day and, if not, inserts
     * one transaction row per filled field, then reports the result and refreshes the month
     * labels.
     */
    public class SaveEntriesTask extends AsyncTask<Void, Void, Void> {
        /**
         * Not read by the task's methods.
         */
        List<TransactionEntity>hiraHistoryEntities = new ArrayList<>();
        /**
         * Set in doInBackground and read in onPostExecute to pick between the duplicate message
         * and the cleared form.
         */
        public boolean alreadySaved;
        @Override
        public Void doInBackground(Void... voids) {
            // Loads every stored transaction row so the selected day can be matched against each
            // one.
            List<TransactionEntity> all = DatabaseProvider.getInstance(context).database.hiraHistoryDao().getAll();
            int i;
            // Look for an entry already saved on the selected date
            for (i = 0; i < all.size(); i++) {
                // Days are compared as formatted strings, so two timestamps on the same day with
                // different times count as a match.
                if (DateFormats.DATE_FORMAT.format(new Date(selectedDate)).equals(DateFormats.DATE_FORMAT.format(new Date(all.get(i).timestamp)))){
                    break;
                }

            }
            // The loop ends at all.size() only when no row matched; an empty table therefore
            // counts as not yet saved.
            if (i==all.size()){
                alreadySaved = false;
            }else{
                alreadySaved = true;
            }

            // When a row for that day exists, nothing is inserted for any row.
            if (!alreadySaved) {
                String onGramVal = diamondAInput.getText().toString();
                String totalValA = totalAText.getText().toString();
                String priceValueA = priceAText.getText().toString();
                // A row is stored only when its count text and price label are both non-empty;
                // parseCount is not consulted here.
                if (onGramVal.length() > 0 && priceValueA.length() > 0) {
                    TransactionEntity hiraHistoryEntity = new TransactionEntity();
                    hiraHistoryEntity.timestamp = selectedDate;
                    hiraHistoryEntity.name = hiraTypeAText.getText().toString();
                    // The count goes into the entity's category field and must parse as an int, so
                    // a decimal count would throw here.
                    hiraHistoryEntity.category = Integer.parseInt(onGramVal);
                    // The stored amount is the total label parsed back, so it depends on the text
                    // formatAmount wrote.
                    hiraHistoryEntity.amount = Double.parseDouble(totalValA);
                    hiraHistoryEntity.rate = Double.parseDouble(priceValueA);
                    DatabaseProvider.getInstance(context).database.hiraHistoryDao().insert(hiraHistoryEntity);
                }
                // Rows B to H repeat the row A insert with their own views.
                String onGramValB = diamondBInput.getText().toString();
                String totalValB = totalBText.getText().toString();
                String priceValueB = priceBText.getText().toString();
                if (onGramValB.length() > 0 && priceValueB.length() > 0) {
                    TransactionEntity hiraHistoryEntity = new TransactionEntity();
                    hiraHistoryEntity.timestamp = selectedDate;
                    hiraHistoryEntity.name = hiraTypeBText.getText().toString();
                    hiraHistoryEntity.category = Integer.parseInt(onGramValB);
                    hiraHistoryEntity.amount = Double.parseDouble(totalValB);
                    hiraHistoryEntity.rate = Double.parseDouble(priceValueB);
                    DatabaseProvider.getInstance(context).database.hiraHistoryDao().insert(hiraHistoryEntity);
                }
                String onGramValC = diamondCInput.getText().toString();
                String totalValC = totalCText.getText().toString();
                String priceValueC = priceCText.getText().toString();
                String typeValC = hiraTypeCText.getText().toString();
                if (onGramValC.length() > 0 && priceValueC.length() > 0) {
                    TransactionEntity hiraHistoryEntity = new TransactionEntity();
                    hiraHistoryEntity.timestamp = selectedDate;
                    hiraHistoryEntity.name = typeValC;
                    hiraHistoryEntity.category = Integer.parseInt(onGramValC);
                    hiraHistoryEntity.amount = Double.parseDouble(totalValC);
                    hiraHistoryEntity.rate = Double.parseDouble(priceValueC);
                    DatabaseProvider.getInstance(context).database.hiraHistoryDao().insert(hiraHistoryEntity);
                }
                String onGramValD = diamondDInput.getText().toString();
                String totalValD = totalDText.getText().toString();
                String priceValueD = priceDText.getText().toString();
                String typeValD = hiraTypeDText.getText().toString();
                if (onGramValD.length() > 0 && priceValueD.length() > 0) {
                    TransactionEntity hiraHistoryEntity = new TransactionEntity();
                    hiraHistoryEntity.timestamp = selectedDate;
                    hiraHistoryEntity.name = typeValD;
                    hiraHistoryEntity.category = Integer.parseInt(onGramValD);
                    hiraHistoryEntity.amount = Double.parseDouble(totalValD);
                    hiraHistoryEntity.rate = Double.parseDouble(priceValueD);
                    DatabaseProvider.getInstance(context).database.hiraHistoryDao().insert(hiraHistoryEntity);
                }
                String onGramValE = diamondEInput.getText().toString();
                String totalValE = totalEText.getText().toString();
                String priceValueE = priceEText.getText().toString();
                String typeValE = hiraTypeEText.getText().toString();
                if (onGramValE.length() > 0 && priceValueE.length() > 0) {
                    TransactionEntity hiraHistoryEntity = new TransactionEntity();
                    hiraHistoryEntity.timestamp = selectedDate;
                    hiraHistoryEntity.name = typeValE;
                    hiraHistoryEntity.category = Integer.parseInt(onGramValE);
                    hiraHistoryEntity.amount = Double.parseDouble(totalValE);
                    hiraHistoryEntity.rate = Double.parseDouble(priceValueE);
                    DatabaseProvider.getInstance(context).database.hiraHistoryDao().insert(hiraHistoryEntity);
                }
                String onGramValF = diamondFInput.getText().toString();
                String totalValF = totalFText.getText().toString();
                String priceValueF = priceFText.getText().toString();
                String typeValF = hiraTypeFText.getText().toString();
                if (onGramValF.length() > 0 && priceValueF.length() > 0) {
                    TransactionEntity hiraHistoryEntity = new TransactionEntity();
                    hiraHistoryEntity.timestamp = selectedDate;
                    hiraHistoryEntity.name = typeValF;
                    hiraHistoryEntity.category = Integer.parseInt(onGramValF);
                    hiraHistoryEntity.amount = Double.parseDouble(totalValF);
                    hiraHistoryEntity.rate = Double.parseDouble(priceValueF);
                    DatabaseProvider.getInstance(context).database.hiraHistoryDao().insert(hiraHistoryEntity);
                }
                String onGramValG = diamondGInput.getText().toString();
                String totalValG = totalGText.getText().toString();
                String priceValueG = priceGText.getText().toString();
                String typeValG = hiraTypeGText.getText().toString();
                if (onGramValG.length() > 0 && priceValueG.length() > 0) {
                    TransactionEntity hiraHistoryEntity = new TransactionEntity();
                    hiraHistoryEntity.timestamp = selectedDate;
                    hiraHistoryEntity.name = typeValG;
                    hiraHistoryEntity.category = Integer.parseInt(onGramValG);
                    hiraHistoryEntity.amount = Double.parseDouble(totalValG);
                    hiraHistoryEntity.rate = Double.parseDouble(priceValueG);
                    DatabaseProvider.getInstance(context).database.hiraHistoryDao().insert(hiraHistoryEntity);
                }
                String onGramValH = diamondHInput.getText().toString();
                String totalValH = totalHText.getText().toString();
                String priceValueH = priceHText.getText().toString();
                String typeValH = hiraTypeHText.getText().toString();
                if (onGramValH.length() > 0 && priceValueH.length() > 0) {
                    TransactionEntity hiraHistoryEntity = new TransactionEntity();
                    hiraHistoryEntity.timestamp = selectedDate;
                    hiraHistoryEntity.name = typeValH;
                    hiraHistoryEntity.category = Integer.parseInt(onGramValH);
                    hiraHistoryEntity.amount = Double.parseDouble(totalValH);
                    hiraHistoryEntity.rate = Double.parseDouble(priceValueH);
                    DatabaseProvider.getInstance(context).database.hiraHistoryDao().insert(hiraHistoryEntity);
                }
            }
            return null;
        }

        /**
         * On the main thread, shows the duplicate message or clears the form, and in both cases
         * starts a fresh monthly total.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The entered counts stay in place when the day was already saved, so the user can
            // pick another date and retry.
            if (alreadySaved) {
                Toast.makeText(context, getResources().getString(R.string.Diamond_for_selected_date_is_already_added), Toast.LENGTH_SHORT).show();

            } else {
                // Clearing each field fires its watcher, which also resets that row's total and
                // the grand total.
                diamondAInput.setText("");
                diamondBInput.setText("");
                diamondCInput.setText("");
                diamondDInput.setText("");
                diamondEInput.setText("");
                diamondFInput.setText("");
                diamondGInput.setText("");
                diamondHInput.setText("");

                // Sets the totals to "0" directly as well, matching the watcher's reset text.
                totalAText.setText("0");
                totalBText.setText("0");
                totalCText.setText("0");
                totalDText.setText("0");
                totalEText.setText("0");
                totalFText.setText("0");
                totalGText.setText("0");
                totalHText.setText("0");
                grandTotalText.setText("0");
                Toast.makeText(context, getResources().getString(R.string.save_diamond_toast), Toast.LENGTH_SHORT).show();

            }
            // Refreshed after both outcomes, so the month labels reflect anything just inserted.
            new MonthlyTotalsTask().execute();
        }
    }




    /**
     * Sums the saved amounts and the withdrawals whose timestamps fall in the current month and
     * year of the device clock, then shows both sums.
     */
    public class MonthlyTotalsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Accumulators that start at zero for each task instance; a new instance runs every time,
         * so earlier runs do not add up. The count sum is not shown.
         */
        public double diamondCount = 0, monthlyTotal = 0,monthlyWithdrawal=0;
        @Override
        public Void doInBackground(Void... voids) {
            // Each run reads the full transaction table and filters by month in memory.
            List<TransactionEntity> all = DatabaseProvider.getInstance(context).database.hiraHistoryDao().getAll();
            List<TransactionEntity>allDiamonds = new ArrayList<>();
            // The reference month comes from the clock, not from selectedDate, so picking an older
            // date does not change which month is summed.
            Calendar now = Calendar.getInstance();
            for (int i = 0; i < all.size(); i++) {
                Calendar now1 = Calendar.getInstance();
                now1.setTimeInMillis(all.get(i).timestamp);
                // Month and year must both match, so the same month of another year is excluded.
                if ((now1.get(Calendar.MONTH) == now.get(Calendar.MONTH)) && (now1.get(Calendar.YEAR) == now.get(Calendar.YEAR))) {
                    allDiamonds.add(all.get(i));
                }
            }
            // Written from this background thread; the list is shared with the fragment.
            addedDates.clear();
            for (TransactionEntity item : allDiamonds) {
                // Each calendar day is handled once: the first row seen for a day triggers a
                // getByDate query, and later rows of that day are skipped, so amounts are taken
                // from the query result rather than from the filtered list.
                if (!addedDates.contains(DateFormats.DATE_FORMAT.format(new Date(item.timestamp)))) {
                    addedDates.add(DateFormats.DATE_FORMAT.format(new Date(item.timestamp)));
                    String date = DateFormats.DATE_FORMAT.format(new Date(item.timestamp));
                    List<TransactionEntity> dayDiamond =
                            DatabaseProvider.getInstance(context).database.hiraHistoryDao().getByDate(item.timestamp);
                    List<HiraItem> items = new ArrayList<>();
                    // Every row getByDate returns for the day adds its count and amount to the
                    // running sums.
                    for (TransactionEntity summary : dayDiamond) {
                        HiraItem hiraItem = new HiraItem();
                        hiraItem.type = summary.name;
                        hiraItem.count = summary.category;
                        hiraItem.rate = summary.rate;
                        hiraItem.total = summary.amount;
                        items.add(hiraItem);
                        diamondCount += hiraItem.count;
                        monthlyTotal += hiraItem.total;
                    }
                }
            }

            // The DAO result is cast to WithDrawalDao before fetching all withdrawal rows.
            List<WithDrawalEntity> allWithdrawals = ((WithDrawalDao) DatabaseProvider.getInstance(context).database.withdrawalDao()).getAllWithdrawals();
            List<WithDrawalEntity>monthlyWithdrawals = new ArrayList<>();
            for (int i = 0 ; i < allWithdrawals.size() ; i++) {
                Calendar withdrawalCalender = Calendar.getInstance();
                withdrawalCalender.setTimeInMillis(allWithdrawals.get(i).date);
                // Uses the same month and year test as the transaction filter above.
                if ((withdrawalCalender.get(Calendar.MONTH) == now.get(Calendar.MONTH)) && (withdrawalCalender.get(Calendar.YEAR) == now.get(Calendar.YEAR))) {
                    monthlyWithdrawals.add(allWithdrawals.get(i));
                }
            }
            // Adds the amounts of this month's withdrawals; with none the sum stays 0.
            for (int j = 0 ; j < monthlyWithdrawals.size() ; j++) {
                monthlyWithdrawal = monthlyWithdrawal + monthlyWithdrawals.get(j).amount;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Both labels show the raw double appended after the prefix, so 1500 appears as 1500.0
            // rather than going through formatAmount.
            currentMonthTotalText.setText(NumberUtils.currencyBuilder("\u20b9 ").append(monthlyTotal).toString());
            currentMonthWithdrawalText.setText(NumberUtils.currencyBuilder("\u20b9 ").append(monthlyWithdrawal).toString());
        }
    }
}
