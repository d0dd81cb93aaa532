/*
 * Steps in app.input are applied in order, each on the screen the previous step led to, and the
 * final screen is the one printed and drawn. Each step is a view id name, with "=value" when text
 * is to be typed.
 */
package com.evvelix.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app in its host: launches SplashActivity, follows the activities it starts to the
 * screen a user sees, prints that screen's visible texts and saves a screenshot of it. Optional
 * input, as a user would give it: -Dapp.input="etARate=250;btnSave" types into or taps views by id.
 * Run with: mvn test -Dtest=LaunchApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppHost {

    @Test
    public void launch() throws Exception {
        Activity screen = startApp();
        // With no property there are no steps: splitting the empty string gives one empty step,
        // which is skipped.
        String input = System.getProperty("app.input", "");
        for (String step : input.split(";")) {
            if (step.isEmpty()) {
                continue;
            }
            // The limit of 2 keeps any further "=" as part of the typed text.
            String[] parts = step.split("=", 2);
            // Resolves the id name against the app's resources; an unknown name gives 0.
            int id = screen.getResources().getIdentifier(parts[0], "id", screen.getPackageName());
            if (parts.length == 2) {
                type(screen, id, parts[1]);
            } else {
                click(screen, id);
            }
            // After each step the run moves on to whatever activity that step started.
            screen = followStarted(screen);
        }
        View decor = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        // The native graphics mode makes drawing the decor view produce real pixels; the bitmap
        // takes the size the layout gave it.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    static Activity followStarted(Activity screen) throws Exception {
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            // Builds each started activity with its own intent so its extras reach it, and keeps
            // going until nothing more is started, so a chain of starts ends on its last screen.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
        }
        return screen;
    }
}
