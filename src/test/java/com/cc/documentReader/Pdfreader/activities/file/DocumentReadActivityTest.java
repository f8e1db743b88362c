/*
 * Tests of the reading screen, each opening it through an intent with a "path" and a "filename"
 * extra, then idling the main looper so work posted there is done before any assertion. The page
 * counter reads "current / total", and toasts and dialogs are read back through Robolectric
 * shadows.
 */
package com.cc.documentReader.Pdfreader.activities.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cc.documentReader.Pdfreader.R;
import com.cc.documentReader.Pdfreader.xs.system.MainControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DocumentReadActivityTest {

    // A txt of three pages whose lines are "line 1", "line 2", ...; "needle" ends the third page.
    private File threePageText() throws IOException {
        // Numbered lines run from 1 to 3 * LINES_PER_PAGE - 1, so with the needle line the file
        // has exactly 3 * LINES_PER_PAGE lines. At 40 lines a page that is 119 numbered lines plus
        // one.
        StringBuilder text = new StringBuilder();
        for (int i = 1; i < 3 * MainControl.LINES_PER_PAGE; i++) {
            text.append("line ").append(i).append('\n');
        }
        text.append("needle\n");
        // Every call writes the same cache path, and Files.write replaces any earlier content.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(file.toPath(), text.toString().getBytes("UTF-8"));
        return file;
    }

    private DocumentReadActivity open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentReadActivity.class)
                .putExtra("path", path).putExtra("filename", new File(path).getName());
        DocumentReadActivity activity = Robolectric.buildActivity(DocumentReadActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String shownText(DocumentReadActivity activity) {
        // Expects the page's text to be the first child of appFrame and a TextView; the cast fails
        // otherwise.
        return ((TextView) activity.appFrame.getChildAt(0)).getText().toString();
    }

    private void goToPage(DocumentReadActivity activity, String page) {
        activity.binding.goToPage.performClick();
        // The dialog opened by the click must be the latest one shown, or the page field is looked
        // up in the wrong dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.page_number)).setText(page);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textFileOpensAtItsFirstPage() throws IOException {
        DocumentReadActivity activity = open(threePageText().getPath());

        assertEquals("notes.txt", activity.binding.docNameTxt.getText().toString());
        assertEquals("1 / 3", activity.pageCountView.getText().toString());
        assertTrue(shownText(activity).startsWith("line 1\n"));
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
    }

    @Test
    public void goToPageShowsThatPageAndRejectsPagesOutOfRange() throws IOException {
        DocumentReadActivity activity = open(threePageText().getPath());

        goToPage(activity, "3");
        assertEquals("3 / 3", activity.pageCountView.getText().toString());
        // The shown page is expected to end with the word itself, with no trailing line break.
        assertTrue(shownText(activity).endsWith("needle"));

        String invalid = activity.getString(R.string.invalid_page_number);
        // Pages 0 and 4 lie just outside 1 to 3. The toast record is reset between them so the
        // second check cannot pass on the first toast, and the counter must still read 3 / 3
        // afterwards.
        goToPage(activity, "0");
        assertEquals(invalid, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        goToPage(activity, "4");
        assertEquals(invalid, ShadowToast.getTextOfLatestToast());
        assertEquals("3 / 3", activity.pageCountView.getText().toString());
    }

    @Test
    public void searchShowsThePageHoldingTheWord() throws IOException {
        DocumentReadActivity activity = open(threePageText().getPath());

        activity.binding.docSearch.performClick();
        activity.binding.edtFind.setText("needle");
        // No looper idle follows, so the search is expected to move to the third page within the
        // click itself.
        activity.binding.btnOk.performClick();

        assertEquals("3 / 3", activity.pageCountView.getText().toString());
    }

    @Test
    public void rotateOpensTheLandscapeViewOnTheSameFile() throws IOException {
        DocumentReadActivity activity = open(threePageText().getPath());

        activity.binding.rotate.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RotateWordAndSlideActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.filePath, started.getStringExtra("path"));
    }

    @Test
    public void unreadableOrMissingPathShowsTheUnableToReadToast() {
        // gone.docx is never written, so the path names a missing file.
        DocumentReadActivity activity = open(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.docx").getPath());

        assertEquals(activity.getString(R.string.unable_to_read), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Built without extras, so the activity gets no path. It must toast and finish.
        DocumentReadActivity noPath = Robolectric.buildActivity(DocumentReadActivity.class).setup().get();
        assertEquals(activity.getString(R.string.unable_to_read), ShadowToast.getTextOfLatestToast());
        assertTrue(noPath.isFinishing());
    }

    @Test
    public void backWithTheSearchBarOpenOnlyClosesIt() throws IOException {
        DocumentReadActivity activity = open(threePageText().getPath());
        activity.binding.docSearch.performClick();

        // Back is expected to close the open search bar instead of leaving the screen.
        activity.onBackPressed();

        assertEquals(View.GONE, activity.binding.searchView.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
