/*
 * Robolectric tests of app start-up. On a fresh start the application seeds eight rates, the first
 * named A and the last with amount 0, and schedules exactly one alarm; the first activity is then
 * SaveDiamondRate, flagged as coming from the splash. Once rates exist, MainActivity opens first
 * and shows the stored A price.
 */
package com.evvelix.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.evvelix.myapplication.Activity.MainActivity;
import com.evvelix.myapplication.Activity.SaveDiamondRate;
import com.evvelix.myapplication.utils.MyApplication;

import org.junit.Test;

public class StartTest extends AppHost {

    @Test
    public void firstStartSeedsRatesSchedulesTheReminderAndAsksForRates() throws Exception {
        assertEquals(8, rates().size());
        assertEquals("A", rates().get(0).name);
        assertEquals(0, rates().get(7).amount, 0);
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // One scheduled alarm is expected: the reminder set up when the application starts.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        Activity first = startApp();
        assertTrue(first instanceof SaveDiamondRate);
        assertTrue(first.getIntent().getBooleanExtra("FROM SPLASH", false));

        // A second start of the app adds no rates.
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        // Running onCreate again and then waiting lets any seeding it starts finish, so a second
        // insert would show in the count of eight.
        settle();
        Thread.sleep(100);
        assertEquals(8, rates().size());
    }

    @Test
    public void onceRatesAreSetTheAppOpensTheDailyEntry() throws Exception {
        setRates(250, 200);
        Activity first = startApp();
        assertTrue(first instanceof MainActivity);
        assertEquals("250", text(first, R.id.tvAPrice));
    }
}
