/** Replacement (stubs/) for the Lingver library: keeps one app language and applies it to the default Locale and to resources. */
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;

import java.util.Locale;

public final class Lingver {
    private static Lingver instance;

    private final Application application;
    private String language;
    private Locale locale;

    private Lingver(Application application) {
        this.application = application;
    }

    /** Creates (or replaces) the singleton, applies the language, and re-applies it to every activity created afterwards. */
    public static Lingver init(Application app, String language) {
        Lingver lingver = new Lingver(app);
        instance = lingver;
        lingver.setLocale(app, language);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPreCreated(Activity activity, Bundle state) { lingver.apply(activity); }
            @Override public void onActivityCreated(Activity activity, Bundle state) { lingver.apply(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle out) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        app.registerComponentCallbacks(new ComponentCallbacks() {
            @Override public void onConfigurationChanged(Configuration config) {
                if (instance == lingver) lingver.apply(app);
            }
            @Override public void onLowMemory() { }
        });
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) throw new IllegalStateException("Lingver.init(application, language) has not been called");
        return instance;
    }

    /** Makes language ("en", "hi", "pt-BR", ...) the app language for the application and the given context. */
    public void setLocale(Context context, String language) {
        this.language = language;
        String[] parts = language.split("[-_]");
        locale = parts.length > 1 ? new Locale(parts[0], parts[parts.length - 1].replaceFirst("^r", "")) : new Locale(language);
        Locale.setDefault(locale);
        LocaleList.setDefault(new LocaleList(locale));
        apply(application);
        apply(context);
        if (context != null) apply(context.getApplicationContext());
    }

    /** The language code last given to init or setLocale. */
    public String getLanguage() {
        return language;
    }

    private void apply(Context context) {
        if (context == null || locale == null) return;
        Resources res = context.getResources();
        Configuration current = res.getConfiguration();
        if (current.getLocales().size() == 1 && locale.equals(current.getLocales().get(0))) return;
        Configuration config = new Configuration(current);
        config.setLocales(new LocaleList(locale));
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
