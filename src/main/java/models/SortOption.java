package models;

/**
 * A sort spinner entry; its key is the label it shows.
 */
public class SortOption {
    public final String key;

    public SortOption(String key) {
        this.key = key;
    }

    /**
     * ArrayAdapter shows toString(), so the spinner displays the key.
     */
    @Override
    public String toString() {
        return key;
    }
}
