package models;

import java.io.Serializable;

/**
 * What a file list shows: a category title, or the full path of a folder.
 */
public class FolderData implements Serializable {
    /**
     * Mutable: the filter dialog rewrites it in place. Serializable so it can be an extra.
     */
    public String type;

    public FolderData(String type) {
        this.type = type;
    }
}
