package comparators;

import java.util.Comparator;

import models.FileItem;

/**
 * Orders files: modes 2 and 3 by last-modified time, newest first; 4 and 7 by size, smallest
 * first; 5 and 6 by name, ignoring case.
 */
public class FileComparator implements Comparator<FileItem> {
    private final int mode;

    public FileComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(FileItem a, FileItem b) {
        // Any mode not listed, 1 included, falls to the name order.
        switch (mode) {
            case 2:
            case 3:
                // Arguments swapped, so larger times come first.
                return Long.compare(b.lastModified, a.lastModified);
            case 4:
            case 7:
                return Long.compare(a.size, b.size);
            default:
                return a.name.compareToIgnoreCase(b.name);
        }
    }
}
