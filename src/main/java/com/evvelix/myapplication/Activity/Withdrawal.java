/*
 * Activity screen that adds one withdrawal for a chosen day, or edits the amount of an existing
 * one, through the withdrawal DAO of the Room database. onCreate reads an edit flag and a
 * timestamp from the launching intent, then either looks up the stored record for that day in the
 * background or defaults the date to now. The save button starts one of three AsyncTask
 * subclasses, which all compare records by their DATE_FORMAT strings, so two timestamps count as
 * the same entry when they format equally. SaveWithdrawalTask inserts only when no stored record
 * matches the selected day, and UpdateWithdrawalTask rewrites the amount of the record
 * LoadWithdrawalTask found. An ad banner is created on every resume and destroyed on every pause,
 * and an interstitial is shown after a successful save.
 */
package com.evvelix.myapplication.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import app.database.entity.WithDrawalEntity;
import app.database.setup.DatabaseProvider;
import app.database.withdrawal.BaseDao;
import app.database.withdrawal.WithDrawalDao;
import app.ui.listeners.WithdrawalBannerListener;
import app.ui.listeners.WithdrawalInterstitialListener;
import app.ui.listeners.WithdrawalTextUpdater;
import app.ui.monthpicker.DateFormats;

import androidx.appcompat.app.AppCompatActivity;

import app.util.NumberUtils;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.evvelix.myapplication.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Withdrawal extends AppCompatActivity {

    public Context context;
    public EditText dateInput;
    public EditText amountInput;
    public AppCompatButton saveButton;
    /**
     * Epoch milliseconds of the selected day; the -1 is always replaced in onCreate, by the intent
     * value in edit mode or the current time otherwise.
     */
    public long withdrawalTime = -1;
    /**
     * When true, the date field cannot be changed and the screen tries to update rather than
     * insert.
     */
    public boolean editMode;
    /**
     * Written by LoadWithdrawalTask on its background thread; it stays null when no stored record
     * falls on the passed day, and the save button then inserts instead of updating.
     */
    public WithDrawalEntity selectedWithdrawal;
    public Intent intent;
    public IronSourceBannerLayout bannerLayout;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.add_withdrawal));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = this;
        dateInput = findViewById(R.id.etWithdrawalDate);
        amountInput = findViewById(R.id.etWithdrawalAmount);
        saveButton = findViewById(R.id.btnSave);
        intent = getIntent();
        // The launching intent must carry extras, because getExtras() is dereferenced directly; a
        // missing flag reads as false and a missing time as 0.
        editMode = intent.getExtras().getBoolean("FROM EDIT");
        withdrawalTime = intent.getExtras().getLong("WITHDRAWAL TIME");
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        IronSource.setMetaData("Facebook_IS_CacheFlag","ALL");
        // Loading the interstitial here lets the save and update tasks call showInterstitial once
        // their write succeeds.
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new WithdrawalInterstitialListener(this));

        // Edit mode shows the passed day and fetches its record asynchronously, so the amount
        // arrives after the screen is already visible.
        if (editMode) {
            dateInput.setText(DateFormats.DATE_FORMAT.format(new Date(withdrawalTime)));
            new LoadWithdrawalTask().execute();
        } else {
            withdrawalTime = Calendar.getInstance().getTimeInMillis();
            dateInput.setText(DateFormats.DATE_FORMAT.format(new Date(withdrawalTime)));
        }
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both fields must be non-empty. In edit mode an update happens only if a record
                // was found; otherwise, as in add mode, an insert is tried, and SaveWithdrawalTask
                // rejects it if the day already has a record.
                if ((NumberUtils.textLength(dateInput) > 0) && (NumberUtils.textLength(amountInput) > 0)) {
                    if (editMode) {
                        if (selectedWithdrawal != null) {
                            new UpdateWithdrawalTask().execute();
                        } else {
                            new SaveWithdrawalTask().execute();
                        }
                    } else {
                        new SaveWithdrawalTask().execute();
                    }
                } else {
                    Toast.makeText(context, getString(R.string.Please_insert_amount), Toast.LENGTH_SHORT).show();
                }
            }
        });

        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The day stays fixed in edit mode because the record being edited was located by
                // that day.
                if (!editMode) {
                    Calendar c = Calendar.getInstance();
                    int mYear = c.get(Calendar.YEAR); // current year
                    int mMonth = c.get(Calendar.MONTH); // current month
                    int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                    DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // The calendar starts at the current moment and only its date fields
                            // change, so the stored time keeps the current time of day; picking 3
                            // March at 14:05 stores 3 March, 14:05.
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, month);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            dateInput.setText(DateFormats.DATE_FORMAT.format(new Date(calendar.getTimeInMillis())));
                            withdrawalTime = calendar.getTimeInMillis();
                        }
                    }, mYear, mMonth, mDay);
                    // Days after today cannot be picked.
                    datePickerDialog.getDatePicker().setMaxDate((new Date()).getTime());
                    datePickerDialog.show();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Destroys the banner built in onResume, so each pause and resume cycle replaces it with a
        // fresh one.
        IronSource.destroyBanner(bannerLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
         bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);

        FrameLayout.LayoutParams layoutParams = new
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Index 0 places the new banner first in the container.
        bannerContainer.addView(bannerLayout, 0, layoutParams);

        bannerLayout.setBannerListener(new WithdrawalBannerListener(this,bannerContainer));

        IronSource.loadBanner(bannerLayout);

    }

    /**
     * Finds the record for withdrawalTime by a linear scan over all stored withdrawals.
     */
    public class LoadWithdrawalTask extends AsyncTask<Void, Void, Void> {
        public final Withdrawal withdrawal = Withdrawal.this;

        @Override
        public Void doInBackground(Void... voids) {
            List<WithDrawalEntity> allWithdrawals = ((WithDrawalDao) DatabaseProvider.getInstance(context).database.withdrawalDao()).getAllWithdrawals();
            int i = 0;
            for (i = 0; i < allWithdrawals.size(); i++) {
                // A match means the two timestamps give the same DATE_FORMAT string, whatever
                // their times of day.
                if (DateFormats.DATE_FORMAT.format(new Date(withdrawalTime)).equals(DateFormats.DATE_FORMAT.format(new Date(allWithdrawals.get(i).date)))) {
                    break;
                }
            }
            // If the loop ran out without a break, i equals the list size and selectedWithdrawal
            // stays null.
            if (i != allWithdrawals.size()) {
                selectedWithdrawal = allWithdrawals.get(i);
                // doInBackground runs off the main thread, so the view update is handed to the UI
                // thread together with this task, whose withdrawal field points at the activity.
                Withdrawal.this.runOnUiThread(new WithdrawalTextUpdater(this));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Inserts a new record unless one already exists for the same formatted day.
     */
    public class SaveWithdrawalTask extends AsyncTask<Void, Void, Void> {

        /**
         * Set in doInBackground and read in onPostExecute, which AsyncTask runs afterwards on the
         * main thread.
         */
        public boolean alreadyExists;

        @Override
        public Void doInBackground(Void... voids) {
            List<WithDrawalEntity> allWithdrawals = ((WithDrawalDao) DatabaseProvider.getInstance(context).database.withdrawalDao()).getAllWithdrawals();
            int i = 0;
            for (; i < allWithdrawals.size(); i++) {
                if (DateFormats.DATE_FORMAT.format(new Date(withdrawalTime)).equals(DateFormats.DATE_FORMAT.format(new Date(allWithdrawals.get(i).date)))) {
                    break;
                }
            }
            // With three stored records and none on the selected day, the loop ends at i = 3,
            // equal to the size, so alreadyExists becomes false.
            if (i == allWithdrawals.size()) {
                alreadyExists = false;
            } else {
                alreadyExists = true;
            }

            if (!alreadyExists) {
                WithDrawalEntity withdrawal = new WithDrawalEntity();
                // Decimals are accepted, as in the update, e.g. "250.5".
                withdrawal.amount = Double.parseDouble(amountInput.getText().toString());
                withdrawal.date = withdrawalTime;
                WithDrawalDao dao = (WithDrawalDao) DatabaseProvider.getInstance(context).database.withdrawalDao();
                // insert inside a transaction
                dao.database.assertNotMainThread();
                dao.database.beginTransaction();
                try {
                    dao.insertAdapter.insertAndReturnId(withdrawal);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            String msg;
            // A duplicate only shows a message and leaves the screen open for another date.
            if (alreadyExists) {
                msg = getString(R.string.Withdrawal_for_selected_date_is_already_added_);
            } else {
                // On success the caller receives RESULT_OK and the screen closes; the toast is
                // still shown through the stored context.
                IronSource.showInterstitial();
                setResult(Activity.RESULT_OK);
                finish();
                msg=getString(R.string.Withdrawal_added);
            }
            Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Changes the amount on the loaded record object itself and writes that row back by its id.
     */
    public class UpdateWithdrawalTask extends AsyncTask<Void, Void, Void> {

        /**
         * Holds the number of rows the update changed, not a row id.
         */
        public long insertedId;

        @Override
        public Void doInBackground(Void... voids) {
            selectedWithdrawal.amount = Double.parseDouble(amountInput.getText().toString());
            BaseDao baseDao = DatabaseProvider.getInstance(context).database.withdrawalDao();
            WithDrawalEntity entity = selectedWithdrawal;
            WithDrawalDao dao = (WithDrawalDao) baseDao;
            int updatedRows;
            // update inside a transaction
            dao.database.assertNotMainThread();
            dao.database.beginTransaction();
            try {
                updatedRows = dao.updateAdapter.handle(entity);
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
            // A count of 0 means no stored row had the entity's id.
            insertedId = updatedRows;
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Only a changed row closes the screen; otherwise the user stays on it with a message.
            if (insertedId > 0) {
                setResult(Activity.RESULT_OK);
                IronSource.showInterstitial();
                finish();
            } else {
                Toast.makeText(context, "First add withdrawal from setting", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button.
        onBackPressed();
        return true;
    }
}
