/*
 * Runs as one test in a fixed order: seed the emulated storage, launch the package's launcher
 * activity, poll the main looper until that activity starts another, then build the started one
 * and read its views. Polling waits on real time as well as looper time, since the scan behind the
 * next screen may run on its own thread.
 */
package com.cc.documentReader.Pdfreader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric: `mvn test -Dtest=RunApp -Dfolder=DIR`. The files of DIR
 * are copied into a folder of the same name on the emulated shared storage, all-files access is
 * granted, and the launcher activity runs until it opens the next screen. That screen's class and
 * the texts its views show are printed, and a picture of it is written to target/app-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        // Maps the test process uid to the app's package, so package lookups by the calling uid
        // find the app.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        File source = new File(System.getProperty("folder", "."));
        File target = new File(Environment.getExternalStorageDirectory(), source.getAbsoluteFile().getName());
        target.mkdirs();
        File[] files = source.listFiles();
        // listFiles gives null when the folder cannot be listed, and then nothing is copied.
        // Subfolders are skipped, and Files.copy without options throws if the target file already
        // exists.
        for (File file : files == null ? new File[0] : files) {
            if (file.isFile()) {
                Files.copy(file.toPath(), new File(target, file.getName()).toPath());
            }
        }

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs every main-looper task due within the first 2.5 seconds of emulated time before the
        // polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = null;
        // Up to 100 rounds of 50 ms, about 5 seconds in all. Each sleep lets a background thread
        // finish, and each idle runs anything it posted to the main looper.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("The splash screen opened no other screen.");
            return;
        }
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Activity: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);

        // Both sides are at least 1, since a bitmap cannot be created with a zero width or height,
        // as a view that was never laid out would have.
        Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target/app-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    /**
     * Walks depth first. A view that is invisible or gone is skipped with all its descendants, and
     * every visible TextView, buttons included, prints its text when it is not empty.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
