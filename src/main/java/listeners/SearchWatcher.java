package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.cc.documentReader.Pdfreader.activities.file.FolderWiseFileActivity;

/** Skeleton: the file list's search field. */
public class SearchWatcher implements TextWatcher {
    public SearchWatcher(FolderWiseFileActivity activity) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
