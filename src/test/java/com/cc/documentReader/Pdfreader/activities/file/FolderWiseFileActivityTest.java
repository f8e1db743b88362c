/*
 * Tests of the file list screen, fed by FileRepository.files, which setUp fills with five real
 * files in two temporary folders. Each test opens the screen with a title and a FolderData type,
 * either a category name or a folder path, and reads the names the laid-out rows show. The
 * repository list and favouritesMode are static, so tearDown resets both.
 */
package com.cc.documentReader.Pdfreader.activities.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.documentReader.Pdfreader.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import models.FileItem;
import models.FolderData;
import repository.FileRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // room for every row
public class FolderWiseFileActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private File docs;

    /** Word files whose name, size and date orders all differ; a pdf and a txt in another folder. */
    @Before
    public void setUp() throws Exception {
        docs = temp.newFolder("docs");
        File other = temp.newFolder("other");
        // The call order fixes repository indexes: B.docx 0, x.pdf 1, c.docx 2, notes.txt 3, a.doc
        // 4. Among the word files, name order is a, B, c; size order is a (100), c (200), B (300);
        // and day order is c (1), a (2), B (3).
        add(docs, "B.docx", 300, 3);
        add(other, "x.pdf", 50, 4);
        add(docs, "c.docx", 200, 1);
        add(other, "notes.txt", 10, 5);
        add(docs, "a.doc", 100, 2);
    }

    @After
    public void tearDown() {
        FileRepository.files.clear();
        FolderWiseFileActivity.favouritesMode = false;
    }

    private void add(File folder, String name, int size, long day) throws Exception {
        File file = new File(folder, name);
        Files.write(file.toPath(), new byte[size]);
        // Each day is 86,400,000 ms after the epoch, so day 3 sets 259,200,000 ms. The date is set
        // before the FileItem is made.
        file.setLastModified(day * 86_400_000L);
        FileRepository.files.add(new FileItem(file));
    }

    private FolderWiseFileActivity open(String title, String type) {
        Intent intent = new Intent(app, FolderWiseFileActivity.class)
                .putExtra("title", title).putExtra("array", new FolderData(type));
        return Robolectric.buildActivity(FolderWiseFileActivity.class, intent).setup().get();
    }

    private FolderWiseFileActivity open(int title) {
        // Category screens get the same string as both title and type.
        return open(app.getString(title), app.getString(title));
    }

    /** The names the list's rows show, top to bottom; none while the list is hidden. */
    private String rows(FolderWiseFileActivity activity) {
        // Idling first lets pending adapter and layout work run. Only laid-out children are
        // counted, which is why the tall screen qualifier is set.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.binding.folderwiseRec;
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return String.join(" ", names);
    }

    @Test
    public void categoryListShowsItsFilesInTheSavedOrder() {
        // Saved before the screen opens, so atoZ is in place at start. B.docx sorting between
        // a.doc and c.docx shows that the name order ignores case.
        app.getSharedPreferences("Sort", Context.MODE_PRIVATE).edit().putString("sort", "atoZ").apply();
        FolderWiseFileActivity activity = open(R.string.word_files);
        assertEquals("a.doc B.docx c.docx", rows(activity));
        assertEquals(View.GONE, activity.binding.filterDocumentsRel.getVisibility());
    }

    @Test
    public void eachSortChoiceGivesTheOrderItsNameSays() {
        FolderWiseFileActivity activity = open(R.string.word_files);
        assertEquals("c.docx a.doc B.docx", rows(activity)); // default: oldest first
        // Each row gives the spinner position choosing the date, name or size group, the child
        // index within it choosing the direction, and the expected order. The last row checks that
        // going back to date restores the default.
        Object[][] choices = {
                {0, 1, "B.docx a.doc c.docx"}, // newest first
                {1, 0, "a.doc B.docx c.docx"}, // A to Z
                {1, 1, "c.docx B.docx a.doc"}, // Z to A
                {2, 0, "a.doc c.docx B.docx"}, // smallest first
                {2, 1, "B.docx c.docx a.doc"}, // largest first
                {0, 0, "c.docx a.doc B.docx"}, // oldest first
        };
        for (Object[] choice : choices) {
            activity.binding.sortingRel.performClick();
            ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.sort_spinner)).setSelection((int) choice[0]);
            ShadowLooper.idleMainLooper();
            LinearLayout group = new LinearLayout[]{activity.sortDateGroup, activity.sortNameGroup, activity.sortSizeGroup}[(int) choice[0]];
            assertEquals(View.VISIBLE, group.getVisibility());
            group.getChildAt((int) choice[1]).performClick();
            assertEquals(choice[2], rows(activity));
        }
    }

    @Test
    public void searchNarrowsAndClears() {
        // All files keep the default oldest-first order: c (1), a (2), B (3), x.pdf (4), notes.txt
        // (5).
        FolderWiseFileActivity activity = open(R.string.all_files);
        activity.binding.searchIcRel.performClick();
        assertEquals(View.VISIBLE, activity.binding.searchRel.getVisibility());
        // The query matches regardless of case: DOCX picks c.docx and B.docx but not a.doc, still
        // in day order.
        activity.binding.searchEdt.setText("DOCX");
        assertEquals("c.docx B.docx", rows(activity));
        activity.binding.searchEdt.setText("zip");
        assertEquals(View.VISIBLE, activity.binding.noRecordRel.getVisibility());
        // The first cross clears the query and brings every file back; the second closes the bar.
        activity.binding.crossRel.performClick();
        assertEquals("c.docx a.doc B.docx x.pdf notes.txt", rows(activity));
        activity.binding.crossRel.performClick();
        assertEquals(View.GONE, activity.binding.searchRel.getVisibility());
        // Back clears a query, even of one letter, as the bar closes.
        activity.binding.searchIcRel.performClick();
        // A single letter that matches only x.pdf.
        activity.binding.searchEdt.setText("p");
        activity.onBackPressed();
        assertEquals(View.GONE, activity.binding.searchRel.getVisibility());
        assertEquals("c.docx a.doc B.docx x.pdf notes.txt", rows(activity));
    }

    private void filter(int category) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the string, ignoring case. The first
        // match in the latest dialog is clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(found, app.getString(category), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void filterShowsTheChosenCategoryOnly() {
        FolderWiseFileActivity activity = open(R.string.all_files);
        activity.binding.filterDocumentsRel.performClick();
        // None of the five files is an rtf or a ppt, so each of these choices shows its empty
        // notice, and the next choice hides it again.
        filter(R.string.rtf_files);
        assertEquals(View.VISIBLE, activity.binding.noRtf.getVisibility());
        activity.binding.filterDocumentsRel.performClick();
        filter(R.string.ppt_files);
        assertEquals(View.GONE, activity.binding.noRtf.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.noPpt.getVisibility());
        activity.binding.filterDocumentsRel.performClick();
        filter(R.string.word_files);
        assertEquals(View.GONE, activity.binding.noPpt.getVisibility());
        assertEquals(app.getString(R.string.word_files), activity.binding.fileNameTxt.getText().toString());
        // The search keeps to the chosen category, not the ones the filter left.
        activity.binding.searchEdt.setText(".");
        assertEquals("c.docx a.doc B.docx", rows(activity));
    }

    @Test
    public void folderListShowsThatFolderOnly() {
        // x.pdf and notes.txt sit in the other folder, so only the three word files show, in
        // default day order.
        FolderWiseFileActivity activity = open("docs", docs.getPath());
        assertEquals("c.docx a.doc B.docx", rows(activity));
    }

    @Test
    public void unmarkedFavouriteLeavesTheFavouritesList() {
        // Index 0 is B.docx, the only favourite.
        FileRepository.setFavourite(app, FileRepository.files.get(0), true);
        FolderWiseFileActivity activity = open(R.string.favourites);
        assertEquals("B.docx", rows(activity));
        // Unmarking in the favourites list drops the row at once and removes the path from the
        // saved set.
        activity.binding.folderwiseRec.getChildAt(0).findViewById(R.id.item_favourite).performClick();
        assertEquals(View.VISIBLE, activity.binding.noRecordRel.getVisibility());
        assertEquals(View.GONE, activity.binding.folderwiseRec.getVisibility());
        assertTrue(FileRepository.favouritePaths(app).isEmpty());
    }

    @Test
    public void tappingARowOpensTheFile() {
        FolderWiseFileActivity activity = open(R.string.pdf_files);
        // Called for its idle, so the rows are laid out before the first one is tapped.
        rows(activity);
        activity.binding.folderwiseRec.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentReadActivity.class.getName(), started.getComponent().getClassName());
        // The pdf category holds only x.pdf, repository index 1. The tap also records it as the
        // most recently opened file.
        assertEquals(FileRepository.files.get(1).path, started.getStringExtra("path"));
        assertEquals("x.pdf", started.getStringExtra("filename"));
        assertEquals(FileRepository.files.get(1), FileRepository.recentFiles(app).get(0));
    }
}
