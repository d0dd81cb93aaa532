/** Replacement (stubs/) for the Lingver library: keeps one app language and applies it to the default Locale and to resources. */
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;

import java.util.Locale;

public final class Lingver {
    private static Lingver instance;

    private final Application application;
    private Locale locale;

    private Lingver(Application application) {
        this.application = application;
    }

    /** Creates (or replaces) the singleton, applies the language, and applies it to every activity created afterwards. */
    public static Lingver init(Application app, String language) {
        Lingver lingver = new Lingver(app);
        instance = lingver;
        // The passed language is applied on every init; Lingver itself saves the chosen locale and
        // uses this argument only as the default when nothing is saved.
        lingver.setLocale(app, language);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle state) {
                if (instance == lingver) {
                    lingver.apply(activity);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle out) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver.init(application, language) has not been called");
        }
        return instance;
    }

    /** Makes the language ("en", "gu", "hi") the app's, for the application and the given context. */
    public void setLocale(Context context, String language) {
        // Nothing is saved here, unlike Lingver's setLocale, so a language chosen at run time is
        // lost when the process ends unless init is given it again.
        locale = new Locale(language);
        Locale.setDefault(locale);
        LocaleList.setDefault(new LocaleList(locale));
        apply(application);
        apply(context);
    }

    private void apply(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocales(new LocaleList(locale));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
