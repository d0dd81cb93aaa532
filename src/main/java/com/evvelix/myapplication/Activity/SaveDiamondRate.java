/*
 * Loads the rate rows in LoadRatesTask and writes each amount into the matching field, A to H.
 * Saving copies the fields into numbers on the main thread, updates the same rows in the
 * background, then shows an interstitial and leaves. Both tasks use AsyncTask's serial executor,
 * so a save's background step always runs after the load has filled rates.
 */
package com.evvelix.myapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import app.database.entity.SummaryEntity;
import app.database.setup.DatabaseProvider;
import app.ui.listeners.SaveRateBannerListener;
import app.ui.listeners.SaveRateInterstitialListener;
import app.util.BannerUtils;
import app.util.NumberUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.evvelix.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows and saves the rates of types A to H. Opened from the first start ("FROM SPLASH" true) it
 * then opens the main screen; opened from the settings it returns there.
 */
public class SaveDiamondRate extends AppCompatActivity {

    public Context context;
    public boolean fromSplash;
    public EditText[] rateInputs;
    /**
     * The stored rate rows, in order A to H.
     */
    public List<SummaryEntity> rates = new ArrayList<>();
    public IronSourceBannerLayout bannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_diamond_rate);
        context = this;
        // Without the extra, the screen counts as opened from the settings.
        fromSplash = getIntent().getBooleanExtra("FROM SPLASH", false);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // From the first start there is no screen to go back to.
        if (!fromSplash) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Field order must match the rows' order in rates, since both are indexed by the same i.
        rateInputs = new EditText[]{findViewById(R.id.etARate), findViewById(R.id.etBRate), findViewById(R.id.etCRate),
                findViewById(R.id.etDRate), findViewById(R.id.etERate), findViewById(R.id.etFRate),
                findViewById(R.id.etGRate), findViewById(R.id.etHRate)};
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new SaveRateInterstitialListener(this));
        AppCompatButton saveButton = findViewById(R.id.btnSave);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task is made per click, because an AsyncTask instance can be executed only
                // once.
                new SaveRatesTask().execute();
            }
        });
        new LoadRatesTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        bannerLayout = BannerUtils.loadBanner(this, bannerContainer, new SaveRateBannerListener(this, bannerContainer));
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.destroyBanner(bannerLayout);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public class LoadRatesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            rates = DatabaseProvider.getInstance(context).getDatabase().hiraRateDao().getAll();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Stops at the shorter of the two: with fewer than eight rows the remaining fields
            // stay empty.
            for (int i = 0; i < rateInputs.length && i < rates.size(); i++) {
                // An empty prefix leaves just the plain number; 250.0 shows as "250" and 12.345 as
                // "12.35".
                NumberUtils.appendAmount(new StringBuilder(), rates.get(i).amount, "", rateInputs[i]);
            }
        }
    }

    /**
     * Stores all eight rates; a field left empty is stored as 0.
     */
    public class SaveRatesTask extends AsyncTask<Void, Void, Void> {
        /**
         * Sized when the task is created on the main thread, so rateInputs must already be set by
         * onCreate.
         */
        public double[] values = new double[rateInputs.length];

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            for (int i = 0; i < values.length; i++) {
                // Views may only be read on the main thread, so the text is turned into numbers
                // here before the background step; "abc" becomes 0.
                values[i] = NumberUtils.parseValue(rateInputs[i]);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Only rows that exist are updated; no new row is inserted for a field beyond rates'
            // size.
            for (int i = 0; i < values.length && i < rates.size(); i++) {
                SummaryEntity rate = rates.get(i);
                // The loaded entity itself is changed and passed to update, so the list stays in
                // step with what was saved.
                rate.amount = values[i];
                DatabaseProvider.getInstance(context).getDatabase().hiraRateDao().update(rate);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IronSource.showInterstitial();
            // From the first start, the main screen is opened next; from the settings, finish
            // alone returns there.
            if (fromSplash) {
                startActivity(new Intent(context, MainActivity.class));
            }
            finish();
        }
    }
}
