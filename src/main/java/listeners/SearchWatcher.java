package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.cc.documentReader.Pdfreader.activities.file.FolderWiseFileActivity;

import java.util.Locale;

import models.FileItem;

/**
 * The file list's search field: the list shows the files of the current category or folder whose
 * name holds the query, ignoring case.
 */
public class SearchWatcher implements TextWatcher {
    private final FolderWiseFileActivity activity;

    public SearchWatcher(FolderWiseFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Rebuilt from folder.type, not from displayList, which still holds the categories the
        // filter has left and the favourites since unmarked.
        activity.filterFiles();
        // Sorting first is enough: removeIf keeps the order of what remains.
        activity.applySavedSort();
        // Locale.ROOT keeps case folding the same on every device language. An empty query is
        // contained in every name, so it keeps all files.
        String query = s.toString().toLowerCase(Locale.ROOT);
        activity.fileList.removeIf(item -> !((FileItem) item).name.toLowerCase(Locale.ROOT).contains(query));
        activity.updateEmptyState();
    }
}
