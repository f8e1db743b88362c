/*
 * A background thread runs the scan and hands the result back through a handler bound to the main
 * looper. This way the shared list is replaced, and the next screen started, only on the main
 * thread.
 */
package tasks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cc.documentReader.Pdfreader.activities.ui.HomeActivity;
import com.cc.documentReader.Pdfreader.activities.ui.SplashScreenActivity;

import java.util.ArrayList;

import loader.FileLoader;
import models.FileItem;
import repository.FileRepository;

/**
 * Scans storage off the main thread, fills FileRepository.files, then opens the home screen and
 * closes the splash.
 */
public class StartupTask {
    private final SplashScreenActivity activity;

    public StartupTask(SplashScreenActivity activity) {
        this.activity = activity;
    }

    public void execute() {
        activity.loader = new FileLoader(activity, activity.supportedExtensions);
        // The lambda captures this local copy, so it uses the loader made here even if the
        // activity's field is later replaced.
        final FileLoader loader = activity.loader;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final ArrayList<FileItem> found = loader.load();
            mainHandler.post(() -> {
                FileRepository.files.clear();
                FileRepository.files.addAll(found);
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.finish();
            });
        }).start();
    }
}
