package adapters;

/**
 * What FileAdapter calls on the list's owner.
 */
public interface FileCallback {
    /** The list has lost an item: refresh it and show the empty view when nothing is left. */
    void updateEmptyState();
}
