/*
 * Checks the radio button whose code matches the stored language, then listens for a new choice.
 * Choosing stores the code with commit, applies it through Lingver and restarts the task at
 * MainActivity. A banner is created on each resume and destroyed on each pause.
 */
package com.evvelix.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import app.ui.listeners.LanguageBannerListener;
import app.ui.monthpicker.PreferenceStore;
import app.util.BannerUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.evvelix.myapplication.R;
import com.yariksoffice.lingver.Lingver;

/**
 * Lists the app's languages with the current one checked. Choosing one stores it, applies it and
 * returns to the main screen in that language.
 */
public class Language extends AppCompatActivity {
    /**
     * Parallel to LANGUAGE_BUTTONS: index i pairs a stored code with its radio button, so both
     * arrays must keep the same order and length.
     */
    public static final String[] LANGUAGE_CODES = {"en", "gu", "hi"};
    public static final int[] LANGUAGE_BUTTONS = {R.id.rbEnglish, R.id.rbGujarati, R.id.rbHindi};

    public PreferenceStore preferenceStore;
    public IronSourceBannerLayout bannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        preferenceStore = new PreferenceStore(this, "Hira_Diary");
        // With nothing stored yet, "en" is assumed and the English button is checked.
        String current = preferenceStore.preferences.getString("LANGUAGE NAME", "en");
        RadioGroup languages = findViewById(R.id.rgLanguage);
        // A stored code missing from the list leaves every button unchecked.
        for (int i = 0; i < LANGUAGE_CODES.length; i++) {
            if (LANGUAGE_CODES[i].equals(current)) {
                languages.check(LANGUAGE_BUTTONS[i]);
            }
        }
        // The listener is attached after the initial check, so showing the stored language does
        // not itself call choose and restart the app.
        languages.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < LANGUAGE_BUTTONS.length; i++) {
                    if (LANGUAGE_BUTTONS[i] == checkedId) {
                        choose(LANGUAGE_CODES[i]);
                    }
                }
            }
        });
    }

    public void choose(String languageCode) {
        // commit writes synchronously, so the code is stored before the task is cleared and
        // restarted.
        preferenceStore.preferences.edit().putString("LANGUAGE NAME", languageCode).commit();
        Lingver.getInstance().setLocale(this, languageCode);
        // The main screen is made again, so its texts are read in the new language.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        bannerLayout = BannerUtils.loadBanner(this, bannerContainer, new LanguageBannerListener(this, bannerContainer));
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.destroyBanner(bannerLayout);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back key, returning without changing the
        // language.
        onBackPressed();
        return true;
    }
}
