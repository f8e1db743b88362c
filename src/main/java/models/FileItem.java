/*
 * Reads a file's absolute path, name, size in bytes and modification time once, at creation; after
 * that, only favourite changes.
 */
package models;

import java.io.File;

/**
 * One document found on storage.
 */
public class FileItem {
    public final String path;
    public final String name;
    public final long size;
    public final long lastModified;
    public boolean favourite;

    public FileItem(File file) {
        path = file.getAbsolutePath();
        name = file.getName();
        size = file.length();
        lastModified = file.lastModified();
    }
}
