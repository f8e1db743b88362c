/*
 * Tests of the home screen, run against four made-up paths put in the shared repository before
 * each test; the files need not exist. Categories and folders are checked through the intents the
 * screen starts, and the recent tab through its list rows across a stop and restart of the
 * activity.
 */
package com.cc.documentReader.Pdfreader.activities.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.documentReader.Pdfreader.R;
import com.cc.documentReader.Pdfreader.activities.file.FolderWiseFileActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

import fragments.MainFragment;
import fragments.RecentFragment;
import models.FileItem;
import models.FolderData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import repository.FileRepository;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fillRepository() {
        // The list is static and outlives each test, so it is cleared before refilling.
        FileRepository.files.clear();
        for (String path : new String[]{"/s/a.pdf", "/s/docs/b.docx", "/s/docs/c.docx", "/s/notes/d.txt"}) {
            FileRepository.files.add(new FileItem(new File(path)));
        }
    }

    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Taps one entry, checks that it opened the folder list with this title, and returns the
     * FolderData the intent carries.
     */
    private static FolderData opened(HomeActivity home, LinearLayout entries, int index, String title) {
        entries.getChildAt(index).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FolderWiseFileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        return (FolderData) intent.getSerializableExtra("array");
    }

    @Test
    public void homeListsCategoriesThenFolders() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertTrue(shown(home) instanceof MainFragment);
        LinearLayout entries = home.findViewById(R.id.entries);
        // The files lie in three folders, /s, /s/docs and /s/notes, so three folder entries follow
        // the nine expected before them. The last one, index 11, is notes.
        assertEquals(9 + 3, entries.getChildCount());
        assertEquals("notes", ((TextView) entries.getChildAt(11)).getText().toString());
        String word = app.getString(R.string.word_files);
        // A category entry carries its name as the type, and a folder entry carries its path.
        assertEquals(word, opened(home, entries, 2, word).type);
        assertEquals("/s/docs", opened(home, entries, 10, "docs").type);
    }

    private static View recentRow(HomeActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.recent_rec);
        // Gives null for a position that is not bound, so the list must be laid out first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String recentName(HomeActivity home, int position) {
        return ((TextView) recentRow(home, position).findViewById(R.id.item_name)).getText().toString();
    }

    @Test
    public void recentTabComesBackAfterOpeningAFile() {
        // d.txt is recorded last, so it is row 0 and a.pdf is row 1. Tapping a.pdf records it
        // again and moves it to the front.
        FileRepository.recordOpened(app, "/s/a.pdf");
        FileRepository.recordOpened(app, "/s/notes/d.txt");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.nav_recent);
        shadowOf(getMainLooper()).idle();
        Fragment recent = shown(home);
        assertTrue(recent instanceof RecentFragment);
        assertEquals("d.txt", recentName(home, 0));
        recentRow(home, 1).performClick();
        assertEquals("/s/a.pdf", shadowOf(home).getNextStartedActivity().getStringExtra("path"));

        // After a stop and restart, a new RecentFragment must replace the old one and show a.pdf
        // first, and pendingScreen must have been cleared.
        controller.pause().stop().restart().start().resume();
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(home) instanceof RecentFragment);
        assertNotSame(recent, shown(home));
        assertEquals("", RecentFragment.pendingScreen);
        assertEquals("a.pdf", recentName(home, 0));

        // Leaving the recent tab must keep pendingScreen cleared.
        navigation.setSelectedItemId(R.id.nav_home);
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(home) instanceof MainFragment);
        assertEquals("", RecentFragment.pendingScreen);
    }

    @Test
    public void backAsksBeforeExit() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The first back opens an exit dialog, and cancel dismisses it while the screen stays. The
        // second back is confirmed through exit_dialog and finishes the screen.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_dialog).performClick();
        assertTrue(home.isFinishing());
    }
}
