package adapters;

/** Skeleton: what FileAdapter calls on the list's owner. */
public interface FileCallback {
}
