package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cc.documentReader.Pdfreader.R;
import com.cc.documentReader.Pdfreader.activities.file.FolderWiseFileActivity;

import java.io.File;
import java.util.LinkedHashSet;

import models.FileItem;
import models.FolderData;
import repository.FileRepository;

/**
 * The home screen's categories tab: one entry per category, then one per folder holding found
 * files; each entry opens the file list for it.
 */
public class MainFragment extends Fragment {
    /**
     * Display order of the entries. The localized title is also the key the file list matches on,
     * so changing a string changes what matches.
     */
    private static final int[] CATEGORIES = {R.string.all_files, R.string.pdf_files, R.string.word_files,
            R.string.excel_files, R.string.ppt_files, R.string.csv_files, R.string.text_files,
            R.string.rtf_files, R.string.favourites};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, so folders found since the last visit are shown.
        LinearLayout entries = requireView().findViewById(R.id.entries);
        entries.removeAllViews();
        for (int category : CATEGORIES) {
            // A category's title and type are the same string.
            addEntry(entries, getString(category), getString(category));
        }
        // Keeps each folder once, in the order its first file was found.
        LinkedHashSet<String> folders = new LinkedHashSet<>();
        // Read as it stands at this resume; with no files yet, only the categories appear.
        for (FileItem item : FileRepository.files) {
            folders.add(new File(item.path).getParent());
        }
        for (String folder : folders) {
            // Shows only the folder's own name; two folders with the same name get equal titles
            // but carry different paths.
            addEntry(entries, new File(folder).getName(), folder);
        }
    }

    /** The file list matches a category by its title, a folder by its full path. */
    private void addEntry(LinearLayout entries, String title, String type) {
        TextView entry = (TextView) getLayoutInflater().inflate(R.layout.item_entry, entries, false);
        entry.setText(title);
        // FolderData is Serializable, which lets it travel as an extra.
        entry.setOnClickListener(v -> startActivity(new Intent(getContext(), FolderWiseFileActivity.class)
                .putExtra("title", title).putExtra("array", new FolderData(type))));
        entries.addView(entry);
    }
}
