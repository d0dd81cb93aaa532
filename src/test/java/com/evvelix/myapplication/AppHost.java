/*
 * These are shared Robolectric helpers for the app tests. Before each test they mount external
 * storage, wait until the application has seeded eight rate rows, and send every AsyncTask to one
 * background thread while counting queued work in PENDING. Database calls made by tests go through
 * onBackground on that same thread, so they run in order with the app's own tasks. settle
 * alternates idling the main looper with checking PENDING until both are quiet. click, type,
 * follow and startApp call it after each action, so assertions see finished work. After each test
 * the database is closed, so the next test opens its file again.
 */
package com.evvelix.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.database.entity.SummaryEntity;
import app.database.entity.TransactionEntity;
import app.database.entity.WithDrawalEntity;
import app.database.setup.DatabaseProvider;
import app.database.withdrawal.WithDrawalDao;

import com.evvelix.myapplication.database.db.AppDataBase;
import com.google.android.play.core.review.ReviewManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The device side of the tests: shared storage, background tasks that can be waited for, and
 * activities followed as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    /**
     * A single thread runs app tasks and test queries strictly one after another, so a test read
     * never overlaps a write still running in the app.
     */
    static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    /**
     * The count rises before a task is queued and falls in a finally block. It therefore covers
     * queued and running tasks, and it still drops if a task throws.
     */
    static final AtomicInteger PENDING = new AtomicInteger();

    @Before
    public void startDevice() throws Exception {
        // Storage is reported as mounted and given a directory, so code that checks the storage
        // state finds it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard0");
        // The application seeds the rates on its own executor as it starts; wait for that.
        for (int i = 0; i < 500 && rates().size() < 8; i++) {
            // The loop polls every 10 ms for at most 500 rounds, about five seconds. If fewer than
            // eight rates appear by then, it goes on without failing.
            Thread.sleep(10);
        }
        // The override is installed only after the wait, because rates() also queues work on
        // BACKGROUND. From here on, every AsyncTask the app starts is counted in PENDING.
        ShadowPausedAsyncTask.overrideExecutor(runnable -> {
            PENDING.incrementAndGet();
            BACKGROUND.execute(() -> {
                try {
                    runnable.run();
                } finally {
                    PENDING.decrementAndGet();
                }
            });
        });
    }

    @After
    public void stopDevice() throws Exception {
        // This clears a static flag so its value does not carry into the next test.
        ReviewManager.setReviewOffered(false);
        // Settling first lets queued tasks finish before their database is closed under them.
        settle();
        closeDatabase();
    }

    /** Closes the database, so the next start of the app opens its file again. */
    static void closeDatabase() throws Exception {
        DatabaseProvider provider = DatabaseProvider.instance;
        // The singleton is cleared before closing, so the next database() call builds a fresh
        // provider that reopens the file.
        DatabaseProvider.instance = null;
        if (provider != null) {
            // The close runs on the background thread, where all other database work happens.
            onBackground(() -> {
                try {
                    provider.database.database().close();
                } catch (IllegalStateException refusedOnOpen) {
                    // Nothing is open.
                }
                return null;
            });
        }
    }

    static AppDataBase database() {
        // Every call goes through getInstance, so after closeDatabase the first call here creates
        // and opens a new provider.
        return DatabaseProvider.getInstance(RuntimeEnvironment.getApplication()).getDatabase();
    }

    /** Runs database work off the main thread, as the app does. */
    static <T> T onBackground(Callable<T> work) throws Exception {
        // The caller blocks until the work is done. An exception from the work comes back wrapped
        // by get. This must not be called from inside BACKGROUND work, because the single thread
        // would wait on itself.
        return BACKGROUND.submit(work).get();
    }

    static List<SummaryEntity> rates() throws Exception {
        // Rows come back in the order getAll gives them. Tests treat index 0 as type A, index 3 as
        // D, and so on.
        return onBackground(() -> database().hiraRateDao().getAll());
    }

    static void setRates(double... values) throws Exception {
        // Values map onto rates by position: setRates(250, 0, 12.5) changes only the first three
        // rows and leaves the rest as they were. Passing more values than there are rows fails on
        // rates.get.
        onBackground(() -> {
            List<SummaryEntity> rates = database().hiraRateDao().getAll();
            for (int i = 0; i < values.length; i++) {
                rates.get(i).amount = values[i];
                database().hiraRateDao().update(rates.get(i));
            }
            return null;
        });
    }

    /** Saves a day's entries as type, count and rate triples. */
    static void saveDay(long time, Object... typeCountRate) throws Exception {
        // The arguments are read in steps of three. saveDay(t, "A", 4, 250) writes one row: name
        // A, category 4, rate 250, amount 1000. A length that is not a multiple of three fails on
        // the missing index.
        onBackground(() -> {
            for (int i = 0; i < typeCountRate.length; i += 3) {
                TransactionEntity row = new TransactionEntity();
                row.name = (String) typeCountRate[i];
                row.category = (Integer) typeCountRate[i + 1];
                row.rate = ((Number) typeCountRate[i + 2]).doubleValue();
                // The amount is derived the same way the row helper in the database test derives
                // it: count times rate.
                row.amount = row.category * row.rate;
                row.timestamp = time;
                database().hiraHistoryDao().insert(row);
            }
            return null;
        });
    }

    static void saveWithdrawal(long time, double amount) throws Exception {
        onBackground(() -> {
            WithDrawalEntity withdrawal = new WithDrawalEntity();
            withdrawal.amount = amount;
            withdrawal.date = time;
            // The insert adapter is called directly and its id is returned, so the callable has a
            // value to give back.
            return ((WithDrawalDao) database().withdrawalDao()).insertAdapter.insertAndReturnId(withdrawal);
        });
    }

    /** The rows of a list. */
    static ViewGroup rows(Activity activity, int listId) {
        // The view with this id holds its rows inside its first child. Callers count and index
        // rows through that child.
        return (ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0);
    }

    /** Lets the main looper and the background tasks run until both are idle. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            // The looper is idled before the check, because main-thread work can start background
            // tasks and finished tasks post back to the main thread. Quiet means both sides are
            // empty at once.
            shadowOf(Looper.getMainLooper()).idle();
            if (PENDING.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            // With 1000 rounds of 2 ms, the wait gives up after roughly two seconds of sleeping
            // plus the work itself.
            Thread.sleep(2);
        }
        throw new AssertionError("the app did not settle");
    }

    /** Starts the activity the given one started, as the system would. */
    static <A extends Activity> A follow(Activity from, Class<A> expected) throws InterruptedException {
        // getNextStartedActivity consumes the intent, so a later follow from the same activity
        // sees the activity started after this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The new activity is built with the started intent, so it receives that intent's extras.
        A activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the app from its launcher and follows it to the first screen a user sees. */
    static Activity startApp() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(com.evvelix.myapplication.Activity.SplashActivity.class).setup().get();
        settle();
        // peek leaves the intent in place for follow to consume.
        Intent next = shadowOf(splash).peekNextStartedActivity();
        assertNotNull("the launcher opened nothing", next);
        try {
            // The class is looked up from the intent, so the result is whichever screen the splash
            // opened. The tests show this is the rate screen when rates are unset and MainActivity
            // once they are set.
            return follow(splash, Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void click(Activity activity, int id) throws InterruptedException {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        // Settling makes sure tasks started by the click have finished and posted their results
        // before the caller asserts.
        settle();
    }

    static void type(Activity activity, int id, String text) throws InterruptedException {
        ((TextView) activity.findViewById(id)).setText(text);
        // Settling lets text-change listeners and any work they start finish, for example
        // recomputed totals.
        settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every visible text under the view, in order. */
    static void collectTexts(View view, List<String> texts) {
        // A view that is invisible or gone hides its whole subtree. Empty texts are skipped, and
        // the walk goes depth first in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
