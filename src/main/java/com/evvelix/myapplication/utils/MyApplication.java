/*
 * Runs at application start. On first launch only, it seeds the database with eight zero-amount
 * summary rows on a background task and schedules a daily wake-up alarm that broadcasts to
 * ReminderBroadcastReceiver. A "FIRST TIME" boolean in the "Hira_Diary" preferences tracks first
 * launch. On every launch it applies the saved language code, which defaults to "en", through
 * Lingver. The preference store must be built first because both the first-run check and the
 * language lookup read from it.
 */
package com.evvelix.myapplication.utils;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;

import app.database.entity.SummaryEntity;
import app.database.setup.DatabaseProvider;
import app.ui.monthpicker.PreferenceStore;

import com.evvelix.myapplication.receiver.ReminderBroadcastReceiver;
import com.yariksoffice.lingver.Lingver;

import java.util.Calendar;

public class MyApplication extends Application {

    /**
     * Assigned in onCreate, so it stays null until the application has been created.
     */
    public PreferenceStore preferenceStore;


    @Override
    public void onCreate() {
        super.onCreate();

        preferenceStore = new PreferenceStore(this, "Hira_Diary");


        // --- Load initial data in database --- //

        if(preferenceStore.preferences.getBoolean("FIRST TIME", true)) {

            new InitialDataLoader().execute();

            // The flag is cleared right after the loader starts, without waiting for it to finish.
            SharedPreferences.Editor editor = preferenceStore.preferences.edit();
            editor.putBoolean("FIRST TIME", false);
            editor.commit();
            editor.apply();

            // --- Alarm Manager --- //

            Intent alarm_intent = new Intent(MyApplication.this, ReminderBroadcastReceiver.class);

            PendingIntent pIntent;

            // The FLAG_IMMUTABLE constant exists only from API 23 (M), so older versions pass
            // FLAG_UPDATE_CURRENT alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pIntent = PendingIntent.getBroadcast(this, 0, alarm_intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pIntent = PendingIntent.getBroadcast(this, 0, alarm_intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            AlarmManager alarms = (AlarmManager)getSystemService(ALARM_SERVICE);

            // ---> Set Time

            long firstAlarmTime;

            // Only the time fields are replaced, so the date stays today in the default time zone.
            // If the app starts after 20:00, the trigger time is already past, and AlarmManager
            // delivers such an alarm promptly before it starts repeating.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MINUTE, 0);
            // HOUR is the 12-hour field, so 8 with PM gives 20:00:00 today. firstAlarmTime is an
            // absolute epoch time.
            c.set(Calendar.HOUR, 8);
            c.set(Calendar.AM_PM, Calendar.PM);
            firstAlarmTime = c.getTimeInMillis();

            long secInMilli = 1000;
            long minInMilli = secInMilli * 60;
            long hrInMilli = minInMilli * 60;
            // Works out to 1000 × 60 × 60 × 24 = 86,400,000 ms.
            long dayInMilli = hrInMilli * 24;

            // RTC_WAKEUP reads wall-clock time and wakes the device. Because the alarm is inexact,
            // the system may shift it to batch it with other alarms.
            alarms.setInexactRepeating(AlarmManager.RTC_WAKEUP, firstAlarmTime, dayInMilli, pIntent);

        }

        // === Language Manager === //

        String languageName = preferenceStore.preferences.getString("LANGUAGE NAME", "en");

        Lingver.init(this, languageName);
    }

    /**
     * Declared as an inner class so it can pass MyApplication.this as the context to
     * DatabaseProvider.
     */
    public class InitialDataLoader extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            String[] drCategory = {"A", "B", "C", "D", "E", "F", "G", "H"};
            int[] drAmount = {0, 0, 0, 0, 0, 0, 0, 0};
            // The two arrays are paired by index and the loop runs over drCategory's length. The
            // result is one inserted row per category, such as name "A" with amount 0.
            for(int i = 0; i < drCategory.length; i++) {
                SummaryEntity entity = new SummaryEntity();

                entity.amount = drAmount[i];
                entity.name = drCategory[i];

                DatabaseProvider.getInstance(MyApplication.this).getDatabase().hiraRateDao().insert(entity);

            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
