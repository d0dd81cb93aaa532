/*
 * Checks what the settings rows lead to, along with app-wide behaviour: language choice and its
 * persistence, sharing, rating, more apps, the daily reminder and back on the main screen. Most
 * tests open the main screen with one rate saved and the settings tab shown, tap a row and then
 * check the intent, dialog or screen that follows. Where an outside app is involved, activity
 * checks are turned on and answer() makes one URI resolvable, so the app's fallback branch can be
 * observed.
 */
package com.evvelix.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import com.evvelix.myapplication.Activity.ExportActivity;
import com.evvelix.myapplication.Activity.ExportFinalActivity;
import com.evvelix.myapplication.Activity.Language;
import com.evvelix.myapplication.Activity.MainActivity;
import com.evvelix.myapplication.Activity.MyExportActivity;
import com.evvelix.myapplication.Activity.SaveDiamondRate;
import com.evvelix.myapplication.Activity.SplashActivity;
import com.evvelix.myapplication.Activity.Withdrawal;
import com.evvelix.myapplication.receiver.ReminderBroadcastReceiver;
import com.google.android.play.core.review.ReviewManager;
import com.evvelix.myapplication.utils.MyApplication;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SettingsTest extends AppHost {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app on its main screen and shows the settings. */
    static Activity settings() throws Exception {
        setRates(250);
        Activity main = startApp();
        click(main, R.id.navigation_setting);
        return main;
    }

    /**
     * Takes the next started intent off the queue and fails if nothing was started.
     */
    static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent;
    }

    static void answer(String uri) {
        // Makes a view intent for exactly this URI resolvable, so with activity checks on only
        // this URI can be started.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), new ResolveInfo());
    }

    static Set<String> stringNames(String folder) throws Exception {
        // A regex over the raw strings.xml finds the string names; it does not parse the XML.
        Matcher names = Pattern.compile("<string name=\"([^\"]+)\"")
                .matcher(new String(Files.readAllBytes(Paths.get("src/main/res", folder, "strings.xml")), "UTF-8"));
        Set<String> found = new TreeSet<>();
        while (names.find()) {
            found.add(names.group(1));
        }
        return found;
    }

    @Test
    public void chosenLanguageIsStoredAppliedAndKeptForTheNextStart() throws Exception {
        // Every string in the default set has Gujarati and Hindi versions, and neither has extras.
        assertEquals(stringNames("values"), stringNames("values-gu"));
        assertEquals(stringNames("values"), stringNames("values-hi"));

        Activity main = settings();
        click(main, R.id.llLanguage);
        Language language = follow(main, Language.class);
        assertEquals("English", text(language, R.id.rbEnglish));
        assertEquals("ગુજરાતી", text(language, R.id.rbGujarati));
        assertEquals("हिंदी", text(language, R.id.rbHindi));
        assertTrue(((RadioButton) language.findViewById(R.id.rbEnglish)).isChecked());

        click(language, R.id.rbHindi);
        // The choice is stored as the code "hi" in the app's preferences.
        assertEquals("hi", app().getSharedPreferences("Hira_Diary", Context.MODE_PRIVATE).getString("LANGUAGE NAME", null));
        assertTrue(language.isFinishing());
        // The language screen closes and the main screen restarts, now showing Hindi texts.
        Activity hindi = follow(language, MainActivity.class);
        assertEquals("होम", text(hindi, R.id.navigation_home));
        assertEquals("सेटिंग", text(hindi, R.id.navigation_setting));

        // The next start, from an English device, opens in Hindi with Hindi checked.
        RuntimeEnvironment.setQualifiers("en");
        ((MyApplication) app()).onCreate();
        // Although the device is in English, the stored choice wins on the rebuilt application.
        Activity next = settings();
        assertEquals("इतिहास", text(next, R.id.navigation_history));
        click(next, R.id.llLanguage);
        assertTrue(((RadioButton) follow(next, Language.class).findViewById(R.id.rbHindi)).isChecked());
    }

    @Test
    public void shareOffersAChooserForThePlainTextShare() throws Exception {
        Activity main = settings();
        click(main, R.id.llShareHiraDiary);
        Intent chooser = started(main);
        // The share is wrapped in a chooser, so the user picks the target app.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("💎 હીરા ડાયરી 💎\n"));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=com.evvelix.myapplication\n"));
    }

    @Test
    public void rateUsOpensTheStorePageOrTheWebPageAndRemindMeCloses() throws Exception {
        Activity main = settings();
        click(main, R.id.llRateUs);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.rate_now));
        dialog.findViewById(R.id.rate_now).performClick();
        settle();
        // With checks off, the store URI is started even though no store app exists.
        assertEquals("market://details?id=com.evvelix.myapplication", started(main).getDataString());
        assertFalse(dialog.isShowing());

        // No store app: the web page, as a browser answers it.
        shadowOf(app()).checkActivities(true);
        // Only the web URI can be answered, so the store intent fails and the app falls back to
        // the web page.
        answer("http://play.google.com/store/apps/details?id=com.evvelix.myapplication");
        click(main, R.id.llRateUs);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate_now).performClick();
        settle();
        assertEquals("http://play.google.com/store/apps/details?id=com.evvelix.myapplication", started(main).getDataString());
        assertFalse(dialog.isShowing());

        click(main, R.id.llRateUs);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // "Remind me" closes the dialog without starting anything.
        dialog.findViewById(R.id.remindme).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void moreAppsOpensThePublishersStoreSearchOrItsWebPage() throws Exception {
        Activity main = settings();
        click(main, R.id.llMoreApps);
        Intent store = started(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());
        assertTrue(store.getDataString(), store.getDataString().startsWith("market://search?q=pub:"));

        shadowOf(app()).checkActivities(true);
        // The publisher id is taken from the store URI, so the web fallback is checked against the
        // same id.
        String publisher = store.getDataString().substring("market://search?q=pub:".length());
        answer("https://play.google.com/store/apps/developer?id=" + publisher);
        click(main, R.id.llMoreApps);
        assertEquals("https://play.google.com/store/apps/developer?id=" + publisher, started(main).getDataString());
    }

    @Test
    public void firstStartSchedulesTheDailyReminderWhichPostsANotificationOpeningTheApp() throws Exception {
        // The test starts no activity, so this alarm is one that exists as soon as the application
        // does.
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        // 20:00 today; the comparison is in whole seconds because the milliseconds of this
        // calendar are not cleared.
        Calendar eight = Calendar.getInstance();
        eight.set(Calendar.HOUR_OF_DAY, 20);
        eight.set(Calendar.MINUTE, 0);
        eight.set(Calendar.SECOND, 0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(eight.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Sending the alarm's saved intent as a broadcast stands in for the alarm firing.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ReminderBroadcastReceiver.class.getName(), fired.getComponent().getClassName());

        app().sendBroadcast(fired);
        settle();
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app().getString(R.string.notification_string), reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app().getString(R.string.notification_string_1), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("10001", reminder.getChannelId());
        // The notification is posted on a channel that has actually been created.
        assertNotNull(notifications.getNotificationChannel("10001"));
        // Tapping the notification starts the splash screen.
        reminder.contentIntent.send();
        assertEquals(SplashActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheAppUnlessAReviewIsOffered() throws Exception {
        setRates(250);
        Activity main = startApp();
        main.onBackPressed();
        settle();
        assertTrue(main.isFinishing());

        // With a review offered, back shows the review dialog activity instead of closing the main
        // screen.
        ReviewManager.setReviewOffered(true);
        Activity again = startApp();
        again.onBackPressed();
        settle();
        follow(again, PlayCoreDialogWrapperActivity.class);
        assertFalse(again.isFinishing());
    }

    @Test
    public void everyBannerScreenLeavesItsContainerEmptyAndWorks() throws Exception {
        Activity main = settings();
        // Pairs of a settings row id and the screen that row opens.
        Object[][] screens = {{R.id.llSaveDiamondRate, SaveDiamondRate.class}, {R.id.llAddWithdrawal, Withdrawal.class},
                {R.id.llLanguage, Language.class}, {R.id.llExport, ExportActivity.class}, {R.id.llMyExport, MyExportActivity.class}};
        for (Object[] screen : screens) {
            click(main, (Integer) screen[0]);
            @SuppressWarnings("unchecked")
            Activity opened = follow(main, (Class<Activity>) screen[1]);
            assertEmptyBanner(opened);
            if (opened instanceof ExportActivity) {
                // The first format row (PDF) opens the export screen.
                ((View) opened.findViewById(R.id.tvName).getParent()).performClick();
                settle();
                Activity export = follow(opened, ExportFinalActivity.class);
                assertEquals("Export to PDF", text(export, R.id.btnExport));
                assertEmptyBanner(export);
            }
        }
    }

    static void assertEmptyBanner(Activity screen) {
        ViewGroup banner = screen.findViewById(R.id.bannerContainer);
        // The message names the screen whose banner container was not empty.
        assertEquals(screen.getClass().getSimpleName(), 0, banner.getChildCount());
        assertFalse(screen.isFinishing());
    }
}
