/*
 * Walks the primary external storage tree depth-first and returns one FileItem per matching file,
 * in the order they are found. The favourite paths are read once, in the constructor, so a loader
 * made before a favourite changes marks files by the older set.
 */
package loader;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

import models.FileItem;
import repository.FileRepository;

/**
 * Walks shared storage through every sub-folder and collects the files whose names end, ignoring
 * case, with one of the given extensions. Saved favourites are marked.
 */
public class FileLoader {
    private final String[] extensions;
    private final Set<String> favourites;

    public FileLoader(Context context, String[] extensions) {
        this.extensions = extensions;
        this.favourites = FileRepository.favouritePaths(context);
    }

    public ArrayList<FileItem> load() {
        ArrayList<FileItem> found = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), found);
        return found;
    }

    private void collect(File folder, ArrayList<FileItem> found) {
        // listFiles gives null for a folder that cannot be read, so such a folder is skipped
        // instead of failing.
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        // Sorting by path makes each folder's entries come in a stable lexicographic order, with
        // sub-folders walked at their sorted place.
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, found);
            } else if (isSupported(child.getName())) {
                FileItem item = new FileItem(child);
                item.favourite = favourites.contains(item.path);
                found.add(item);
            }
        }
    }

    private boolean isSupported(String name) {
        // Both sides are upper-cased with Locale.ROOT, so matching does not depend on the device
        // language; with ".pdf", "Report.PDF" matches.
        String upper = name.toUpperCase(Locale.ROOT);
        for (String extension : extensions) {
            if (upper.endsWith(extension.toUpperCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
