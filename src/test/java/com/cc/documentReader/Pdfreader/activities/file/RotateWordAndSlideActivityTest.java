/*
 * Tests of the landscape viewer, which takes a "path" extra and an optional "page" extra. Each
 * test builds the screen and idles the main looper before checking the counter, the overlay, the
 * orientation or whether the screen is finishing.
 */
package com.cc.documentReader.Pdfreader.activities.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import com.cc.documentReader.Pdfreader.xs.system.MainControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RotateWordAndSlideActivityTest {

    // A text file of three pages.
    private String threePageFile(String name) throws IOException {
        StringBuilder text = new StringBuilder();
        // Lines run from 1 to 3 * LINES_PER_PAGE inclusive, exactly three full pages. The name
        // parameter lets one test use a csv extension.
        for (int i = 1; i <= 3 * MainControl.LINES_PER_PAGE; i++) {
            text.append("row ").append(i).append('\n');
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), text.toString().getBytes("UTF-8"));
        return file.getPath();
    }

    private RotateWordAndSlideActivity open(Intent intent) {
        RotateWordAndSlideActivity activity = Robolectric.buildActivity(RotateWordAndSlideActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent intentFor(String path) {
        return new Intent(RuntimeEnvironment.getApplication(), RotateWordAndSlideActivity.class).putExtra("path", path);
    }

    @Test
    public void textFileOpensInLandscape() throws IOException {
        RotateWordAndSlideActivity activity = open(intentFor(threePageFile("notes.txt")));

        // The loading overlay must be gone once the file has been read.
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        assertEquals("1 / 3", activity.pageCountView.getText().toString());
        assertEquals(2, activity.mainFrame.getChildCount());
        // This is the orientation the activity asked for, not the emulated display's.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void csvOffersTheLastViewedPageOnce() throws IOException {
        // A page extra of 2 is expected to end at 3 / 3 after the prompt's action, so the extra
        // counts pages from zero.
        RotateWordAndSlideActivity activity = open(intentFor(threePageFile("table.csv")).putExtra("page", 2));
        View decor = activity.getWindow().getDecorView();

        // Clicking the snackbar action needs the snackbar to be shown at startup; the lookup gives
        // null and the click throws if it is absent.
        decor.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("3 / 3", activity.pageCountView.getText().toString());
        // The page change made by "GO TO" does not bring the prompt back.
        assertNull(decor.findViewById(com.google.android.material.R.id.snackbar_action));
    }

    @Test
    public void missingFileHidesCounterAndOverlay() {
        // gone.pptx is never written.
        RotateWordAndSlideActivity activity = open(intentFor(
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.pptx").getPath()));

        assertEquals(View.GONE, activity.pageCountView.getVisibility());
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
    }

    @Test
    public void noPathClosesTheScreen() {
        // An intent with no path extra.
        RotateWordAndSlideActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), RotateWordAndSlideActivity.class));

        assertTrue(activity.isFinishing());
    }

    @Test
    public void backButtonFinishes() throws IOException {
        RotateWordAndSlideActivity activity = open(intentFor(threePageFile("notes.txt")));

        // backButton is the screen's own button, not the system back.
        activity.backButton.performClick();

        assertTrue(activity.isFinishing());
    }
}
