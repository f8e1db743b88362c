/*
 * Robolectric tests of the storage-access flow: SplashScreenActivity scans external storage for
 * documents and opens HomeActivity, or asks for all-files access when it is refused, and
 * BaseActivity handles the result of its permission launcher. Each test sets the
 * MANAGE_EXTERNAL_STORAGE app-op mode through the AppOpsManager shadow before it starts an
 * activity, because the activities read that mode when they decide what to do. The scan results
 * are read back from the static FileRepository.files.
 */
package com.cc.documentReader.Pdfreader.activities.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

import com.cc.documentReader.Pdfreader.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import models.FileItem;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import repository.FileRepository;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void knowStorage() {
        ShadowEnvironment.addExternalDir("sdcard");
        // Maps this process uid to the app's package, so the uid and package pair passed to
        // setStorageAccess matches the app.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
    }

    /**
     * Sets the all-files-access app-op that the activities read; MODE_IGNORED means refused and
     * MODE_ALLOWED means granted.
     */
    private void setStorageAccess(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void scansStorageThenOpensHome() throws Exception {
        storage.newFile("a.pdf");
        storage.newFile("x.png");
        storage.newFolder("docs");
        storage.newFile("docs/b.DOCX");
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // Runs main-looper tasks that fall within 2.5 s of fake time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        ArrayList<String> names = new ArrayList<>();
        for (FileItem item : FileRepository.files) {
            names.add(item.name);
        }
        assertEquals(Arrays.asList("a.pdf", "b.DOCX"), names);
    }

    @Test
    public void refusedAccessOpensSettingsThenToasts() {
        // With no mode set, the first test expects the scan to go ahead. Here MODE_IGNORED makes
        // the splash ask for access instead.
        setStorageAccess(AppOpsManager.MODE_IGNORED);
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.getAction());
        assertEquals(2296, request.requestCode);
        // Cancelling the settings screen leads to the toast, because the mode is still ignored.
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.please_give_permission_of_storage), ShadowToast.getTextOfLatestToast());
        // Below API 30 the answer comes as runtime permissions with code 100.
        ShadowToast.reset();
        int denied = PackageManager.PERMISSION_DENIED;
        // The grant array has one denied entry for each of the two requested permissions.
        splash.onRequestPermissionsResult(100, splash.storagePermissions, new int[]{denied, denied});
        assertEquals(app.getString(R.string.please_give_permission_of_storage), ShadowToast.getTextOfLatestToast());
    }

    /** The launcher's result is answered as code 112 from the access held when it returns. */
    private void answerLauncher(BaseActivity activity, int mode) {
        // The mode is set before the result arrives, so the handler reads it when the launcher
        // returns.
        setStorageAccess(mode);
        activity.permissionLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void baseActivityAnswersStorageRequests() {
        BaseActivity activity = Robolectric.setupActivity(BaseActivity.class);
        answerLauncher(activity, AppOpsManager.MODE_IGNORED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.open_settings).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        answerLauncher(activity, AppOpsManager.MODE_ALLOWED);
        assertEquals(app.getString(R.string.permission_granted), ShadowToast.getTextOfLatestToast());

        // A non-null pendingIntent, even an empty one, makes a granted result restart
        // SplashScreenActivity and finish, instead of showing the toast.
        activity.pendingIntent = new Intent();
        answerLauncher(activity, AppOpsManager.MODE_ALLOWED);
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
