/*
 * Shows the splash layout while CheckRatesTask reads every rate row, then opens one of two screens
 * and closes itself.
 */
package com.evvelix.myapplication.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import app.database.entity.SummaryEntity;
import app.database.setup.DatabaseProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.evvelix.myapplication.R;

/**
 * The launcher. While no diamond rate is set it opens SaveDiamondRate, otherwise MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new CheckRatesTask().execute();
    }

    /**
     * Reads the rates off the main thread. It runs after MyApplication's first-start seeding, as
     * both use the default serial executor.
     */
    public class CheckRatesTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public Boolean doInBackground(Void... voids) {
            for (SummaryEntity rate : DatabaseProvider.getInstance(SplashActivity.this).getDatabase().hiraRateDao().getAll()) {
                // A single nonzero amount is enough; negative amounts count as set too, since only
                // 0 is tested.
                if (rate.amount != 0) {
                    return true;
                }
            }
            // No rows at all also gives false, sending the user to the rate screen.
            return false;
        }

        @Override
        public void onPostExecute(Boolean ratesSet) {
            super.onPostExecute(ratesSet);
            if (ratesSet) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            } else {
                // The extra makes SaveDiamondRate hide its up arrow and open MainActivity after
                // saving.
                startActivity(new Intent(SplashActivity.this, SaveDiamondRate.class).putExtra("FROM SPLASH", true));
            }
            // Finishing keeps the splash out of the back stack, so back never returns to it.
            finish();
        }
    }
}
