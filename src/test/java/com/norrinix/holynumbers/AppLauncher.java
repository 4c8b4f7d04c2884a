/*
 * Launches the app under Robolectric with native graphics in two steps. The launcher activity is
 * resolved from the package manager and set up, then the intent it starts is polled through
 * AppTest.waitFor, and that second activity is built from the same intent. Once laid out, the
 * second activity's decor view is drawn into an ARGB bitmap, and printTexts walks its view tree
 * depth first.
 */
package com.norrinix.holynumbers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app as Android does, from its launcher intent, lets the splash run its
 * course, then saves the screen it opens as target/screen.png and prints the texts shown on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the intent's component name, so whichever activity the manifest
        // marks as launcher is used. setup() runs create, start, resume and makes the activity
        // visible.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Intent[] next = new Intent[1];
        // The intent is kept in a one-element array so the lambda can assign it. waitFor gives the
        // splash up to 20 seconds to start the next activity.
        AppTest.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        Activity screen = Robolectric.buildActivity(
                Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        View root = screen.getWindow().getDecorView();
        // Width stays 0 until the first layout pass, and Bitmap.createBitmap rejects a size of 0.
        AppTest.waitFor(() -> root.getWidth() > 0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Views with empty text are skipped, and so are hidden views. isShown also checks the
        // visibility of every ancestor.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Children are visited in index order, so texts print depth first, parents before
        // children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
