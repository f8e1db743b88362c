package repository;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import models.FileItem;

/**
 * The documents found by the startup scan, read by every screen, and the favourites and recently
 * opened files that are kept across starts.
 */
public final class FileRepository {
    /**
     * Not synchronized. StartupTask replaces its contents on the main thread, and the tests fill
     * it directly, so read and change it on the main thread only.
     */
    public static final ArrayList<FileItem> files = new ArrayList<>();

    private FileRepository() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("Files", Context.MODE_PRIVATE);
    }

    public static Set<String> favouritePaths(Context context) {
        return preferences(context).getStringSet("favourites", new HashSet<>());
    }

    public static void setFavourite(Context context, FileItem item, boolean favourite) {
        item.favourite = favourite;
        // The set from getStringSet must not be modified in place, so a copy is edited and stored
        // back.
        Set<String> paths = new HashSet<>(favouritePaths(context));
        if (favourite) {
            paths.add(item.path);
        } else {
            paths.remove(item.path);
        }
        preferences(context).edit().putStringSet("favourites", paths).apply();
    }

    /** Paths of the opened files, the most recently opened first. */
    private static ArrayList<String> recentPaths(Context context) {
        // The paths are one string joined with "\n", so a path holding a newline would come back
        // as two entries.
        String saved = preferences(context).getString("recent", "");
        ArrayList<String> paths = new ArrayList<>();
        // "".split("\n") gives one empty entry, so an empty save has to mean no history.
        if (!saved.isEmpty()) {
            paths.addAll(Arrays.asList(saved.split("\n")));
        }
        return paths;
    }

    public static void recordOpened(Context context, String path) {
        ArrayList<String> paths = recentPaths(context);
        // Removing first makes a reopened path move to the front instead of appearing twice.
        paths.remove(path);
        paths.add(0, path);
        preferences(context).edit().putString("recent", String.join("\n", paths)).apply();
    }

    /** The found files that were opened, the most recently opened first. */
    public static ArrayList<FileItem> recentFiles(Context context) {
        ArrayList<FileItem> recent = new ArrayList<>();
        // The outer loop over the saved paths keeps the recency order. Paths no longer among the
        // found files are dropped, and a path found twice is added twice.
        for (String path : recentPaths(context)) {
            for (FileItem item : files) {
                if (item.path.equals(path)) {
                    recent.add(item);
                }
            }
        }
        return recent;
    }
}
