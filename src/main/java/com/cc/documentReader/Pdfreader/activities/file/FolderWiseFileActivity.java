/*
 * Shows the documents from the shared FileRepository.files list that belong to one category, one
 * directory or the favourites, and colours the header to match a "title" extra. onCreate themes
 * the screen, then runs setUpRecyclerView, filterFiles, applySavedSort and setUpListeners in that
 * order, because each step reads what the one before it built. filterFiles refills fileList from
 * the FolderData passed under "array". updateEmptyState then switches between the list and a
 * per-title empty view. The back press first closes an open search bar, and only then returns to
 * HomeActivity. The static favouritesMode flag is shared across instances.
 */
package com.cc.documentReader.Pdfreader.activities.file;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.documentReader.Pdfreader.R;
import com.cc.documentReader.Pdfreader.activities.ui.HomeActivity;

import comparators.FileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import listeners.FileClickListener;
import listeners.SearchWatcher;

import adapters.FileAdapter;
import adapters.FileCallback;

import models.FolderData;
import models.FileItem;
import models.SortOption;

import util.StringHelper;

import colors.ColorHelper;
import compat.DrawableHelper;

import repository.FileRepository;

import databinding.ActivityFolderWiseFileBinding;

/**
 * Acts as the adapter's FileCallback and as the selection listener for the sort spinner; the
 * spinner is expected to hold SortOption items.
 */
public class FolderWiseFileActivity extends AppCompatActivity implements FileCallback, AdapterView.OnItemSelectedListener {
    public ActivityFolderWiseFileBinding binding;
    public RecyclerView recyclerView;
    /**
     * Read from the "array" intent extra. Its type string chooses the filter branch in
     * filterFiles, either a category name or a directory path.
     */
    public FolderData folder;
    /**
     * Raw list that the adapter is built with. filterFiles and applySavedSort change it in place
     * and then notify the adapter, so it must not be swapped for a new list after
     * setUpRecyclerView.
     */
    public ArrayList fileList;
    public FileAdapter adapter;
    public FileItem currentItem;
    public Window window;
    /**
     * Only one of these is made visible at a time, chosen by the sort-by key picked in
     * onItemSelected.
     */
    public LinearLayout sortDateGroup, sortNameGroup, sortSizeGroup;
    public Spinner spinner;
    /**
     * Holds the last value read from the "Sort" preferences by applySavedSort, which defaults to
     * "ascending".
     */
    public String sortOrder;
    /**
     * Key of the SortOption last chosen in the spinner.
     */
    public String selectedSort;
    /**
     * Taken from the "title" intent extra. It drives the header colours and which empty view
     * showEmptyView reveals, while the list contents come from folder.type instead.
     */
    public String title;
    /**
     * Static, so it outlives this instance; set only when the favourites category is filtered and
     * cleared on the back path that returns to HomeActivity and when the filter picks a category.
     */
    public static boolean favouritesMode = false;
    /**
     * Gets a copy of the filtered items each time filterFiles runs, in filter order, before
     * applySavedSort reorders fileList.
     */
    public final ArrayList displayList = new ArrayList<>();
    public final ArrayList pendingList = new ArrayList<>();


    /**
     * Without a "title" extra the header keeps its layout defaults and the filter button stays
     * visible; the data setup still runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = getWindow();
        binding = ActivityFolderWiseFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Mirror the back arrow for right-to-left languages
        String lang = Locale.getDefault().getLanguage();
        if (Objects.equals(lang, "fa")||Objects.equals(lang, "ar")||Objects.equals(lang, "ur")) {
            binding.folderWiseBack.setScaleX(-1);
        }


        // A known category title gets its own status bar colour and header drawable, and the
        // filter button is then hidden. "All files" gets the theme colour and keeps the filter
        // button. Any other title skips all theming.
        if (getIntent() != null && getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
            binding.fileNameTxt.setText(title);
            if (!StringHelper.matchesResource(this, R.string.all_files, title)) {
                if (StringHelper.matchesResource(this, R.string.pdf_files, title)) {
                    window.setStatusBarColor(ColorHelper.getColor(this, R.color.pdf));
                    binding.folderWiseActionBar.setBackground(DrawableHelper.getDrawable(this, R.drawable.pdf_back));
                }else if (StringHelper.matchesResource(this, R.string.word_files, title)) {
                    window.setStatusBarColor(ColorHelper.getColor(this, R.color.word));
                    binding.folderWiseActionBar.setBackground(DrawableHelper.getDrawable(this, R.drawable.word_back));
                }else if (StringHelper.matchesResource(this, R.string.excel_files, title)) {
                    window.setStatusBarColor(ColorHelper.getColor(this, R.color.excel));
                    binding.folderWiseActionBar.setBackground(DrawableHelper.getDrawable(this, R.drawable.excel_back));
                }else if (StringHelper.matchesResource(this, R.string.ppt_files, title)) {
                    window.setStatusBarColor(ColorHelper.getColor(this, R.color.ppt));
                    binding.folderWiseActionBar.setBackground(DrawableHelper.getDrawable(this, R.drawable.ppt_back));
                }else if (StringHelper.matchesResource(this, R.string.csv_files, title)) {
                    window.setStatusBarColor(ColorHelper.getColor(this, R.color.csv));
                    binding.folderWiseActionBar.setBackground(DrawableHelper.getDrawable(this, R.drawable.csv_back));
                }else if (StringHelper.matchesResource(this, R.string.text_files, title)) {
                    window.setStatusBarColor(ColorHelper.getColor(this, R.color.text_files));
                    binding.folderWiseActionBar.setBackground(DrawableHelper.getDrawable(this, R.drawable.text_files_back));
                }else if (StringHelper.matchesResource(this, R.string.rtf_files, title)) {
                    window.setStatusBarColor(ColorHelper.getColor(this, R.color.rtf));
                    binding.folderWiseActionBar.setBackground(DrawableHelper.getDrawable(this, R.drawable.rtf_back));
                }else if (StringHelper.matchesResource(this, R.string.favourites, title)) {
                    window.setStatusBarColor(ColorHelper.getColor(this, R.color.theme_color));
                    binding.folderWiseActionBar.setBackground(DrawableHelper.getDrawable(this, R.drawable.home_back));
                }
                else {
                    // Unknown title: keep the default header and filter button
                    setUpRecyclerView();
                    filterFiles();
                    applySavedSort();
                    setUpListeners();
                    return;
                }
                // Reached only for the recognised category titles above, not for "All files" or an
                // unknown title.
                binding.filterDocumentsRel.setVisibility(View.GONE);

            }else {
                // "All files" is the one themed title that keeps filterDocumentsRel visible.
                window.setStatusBarColor(ColorHelper.getColor(this, R.color.theme_color));
                binding.folderWiseActionBar.setBackground(DrawableHelper.getDrawable(this, R.drawable.home_back));
            }

        }


        // Order matters: filterFiles needs folder, fileList and adapter from setUpRecyclerView.
        // applySavedSort sorts the list that filterFiles filled, and the listeners are attached
        // last.
        setUpRecyclerView();
        filterFiles();
        applySavedSort();
        setUpListeners();

    }

    /**
     * Reorders fileList by the saved "sort" preference and refreshes the adapter. A stored value
     * matching none of the six cases leaves the list in filter order.
     */
    public void applySavedSort() {
        SharedPreferences saveSort = getApplicationContext().getSharedPreferences("Sort", Context.MODE_PRIVATE);
         sortOrder = saveSort.getString("sort", "ascending"); // Default to "ascending" if no preference is found

        switch (sortOrder) {
            case "atoZ":
                Collections.sort(fileList, new FileComparator(5));
                adapter.notifyDataSetChanged();

                break;
            case "ztoA":
                Collections.sort(fileList, new FileComparator(6));
                // Some cases reverse after sorting, flipping the comparator's order; for example,
                // a sorted [a, b, c] becomes [c, b, a].
                Collections.reverse(fileList);
                adapter.notifyDataSetChanged();

                break;
            case "smallToLarge":
                Collections.sort(fileList, new FileComparator(7));
                adapter.notifyDataSetChanged();
                break;
            case "largeToSmall":
                Collections.sort(fileList, new FileComparator(4));
                Collections.reverse(fileList);
                adapter.notifyDataSetChanged();
                break;
            case "ascending":
                Collections.sort(fileList, new FileComparator(3));
                Collections.reverse(fileList);
                adapter.notifyDataSetChanged();
                break;
            case "descending":
                Collections.sort(fileList, new FileComparator(2));
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Each header view gets a FileClickListener with its own integer code from 0 to 4, and the
     * search field's text changes go to a SearchWatcher bound to this activity.
     */
    private void setUpListeners() {
        binding.folderWiseBack.setOnClickListener(new FileClickListener(this, 0));
        binding.filterDocumentsRel.setOnClickListener(new FileClickListener(this, 1));
        binding.sortingRel.setOnClickListener(new FileClickListener(this, 2));
        binding.searchIcRel.setOnClickListener(new FileClickListener(this, 3));
        binding.crossRel.setOnClickListener(new FileClickListener(this, 4));

        binding.searchEdt.addTextChangedListener(new SearchWatcher(this));
    }


    /**
     * Builds the list view and its adapter from a fresh fileList. The launching intent must carry
     * extras holding a FolderData under "array", since getExtras() is dereferenced directly.
     */
    public final void setUpRecyclerView() {
        folder = (FolderData) getIntent().getExtras().getSerializable("array");
        fileList = new ArrayList();

        recyclerView = findViewById(R.id.folderwise_rec);
        // A vertical list laid out in this activity's context.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new FileAdapter(this, fileList, this);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Shows exactly one of the date, name or size groups by matching the selected SortOption key
     * against the localised sort labels. A key that matches none leaves all three as they were.
     */
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {

        SortOption selectedSortOption = (SortOption) parent.getSelectedItem();
        selectedSort = selectedSortOption.key;
        if (StringHelper.matchesResource(this, R.string.sort_by_date, selectedSort)) {
            sortDateGroup.setVisibility(View.VISIBLE);
            sortNameGroup.setVisibility(View.GONE);
            sortSizeGroup.setVisibility(View.GONE);
        } else if (StringHelper.matchesResource(this, R.string.sort_by_name, selectedSort)) {
            sortDateGroup.setVisibility(View.GONE);
            sortNameGroup.setVisibility(View.VISIBLE);
            sortSizeGroup.setVisibility(View.GONE);

        }else if (StringHelper.matchesResource(this, R.string.sort_by_file_size, selectedSort)) {
            sortDateGroup.setVisibility(View.GONE);
            sortNameGroup.setVisibility(View.GONE);
            sortSizeGroup.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Required by the listener interface; clearing the selection changes nothing.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {

    }

    /**
     * Rebuilds fileList from FileRepository.files using folder.type, then copies the result into
     * displayList and updates the list or empty view. Category types are matched against localised
     * strings, while "Zip" and "Rar" are compared as literal words, ignoring case.
     */
    public final void filterFiles() {
        fileList.clear();
        if (StringHelper.matchesResource(this, R.string.all_files, folder.type)) {
            fileList.addAll(FileRepository.files);

        } else if (StringHelper.matchesResource(this, R.string.word_files, folder.type)) {
            for (int i = 0; i < FileRepository.files.size(); i++) {
                FileItem item = FileRepository.files.get(i);
                // The extension is everything after the last dot. For example,
                // "/sdcard/Docs/Report.DOCX" gives "DOCX", which matches "docx" ignoring case. A
                // path with no dot gives lastIndexOf -1, so +1 is 0 and the whole path is kept,
                // which matches no extension. Every extension branch below uses this same rule.
                String extension = item.path.substring(item.path.lastIndexOf(".") + 1);
                if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) {
                    fileList.add(item);
                }

            }

        } else if (StringHelper.matchesResource(this, R.string.pdf_files, folder.type)) {
            for (int i = 0; i < FileRepository.files.size(); i++) {
                FileItem item = FileRepository.files.get(i);
                String extension = item.path.substring(item.path.lastIndexOf(".") + 1);
                if (extension.equalsIgnoreCase("pdf")) {
                    fileList.add(item);
                }

            }

        } else if (StringHelper.matchesResource(this, R.string.ppt_files, folder.type)) {
            for (int i = 0; i < FileRepository.files.size(); i++) {
                FileItem item = FileRepository.files.get(i);
                String extension = item.path.substring(item.path.lastIndexOf(".") + 1);
                if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
                    fileList.add(item);
                }

            }

        } else if (StringHelper.matchesResource(this, R.string.excel_files, folder.type)) {
            for (int i = 0; i < FileRepository.files.size(); i++) {
                FileItem item = FileRepository.files.get(i);
                String extension = item.path.substring(item.path.lastIndexOf(".") + 1);
                if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
                    fileList.add(item);
                }
            }

        } else if (StringHelper.matchesResource(this, R.string.text_files, folder.type)) {
            for (int i = 0; i < FileRepository.files.size(); i++) {
                FileItem item = FileRepository.files.get(i);
                String extension = item.path.substring(item.path.lastIndexOf(".") + 1);
                if (extension.equalsIgnoreCase("txt")) {
                    fileList.add(item);
                }
            }

        } else if (StringHelper.matchesResource(this, R.string.csv_files, folder.type)) {
            for (int i = 0; i < FileRepository.files.size(); i++) {
                FileItem item = FileRepository.files.get(i);
                String extension = item.path.substring(item.path.lastIndexOf(".") + 1);
                if (extension.equalsIgnoreCase("csv")) {
                    fileList.add(item);
                }
            }

        } else if (StringHelper.matchesResource(this, R.string.rtf_files, folder.type)) {
            for (int i = 0; i < FileRepository.files.size(); i++) {
                FileItem item = FileRepository.files.get(i);
                String extension = item.path.substring(item.path.lastIndexOf(".") + 1);
                if (extension.equalsIgnoreCase("rtf")) {
                    fileList.add(item);
                }
            }

        } else if (folder.type.equalsIgnoreCase("Zip")) {
            for (int i = 0; i < FileRepository.files.size(); i++) {
                FileItem item = FileRepository.files.get(i);
                String extension = item.path.substring(item.path.lastIndexOf(".") + 1);
                if (extension.equalsIgnoreCase("zip")) {
                    fileList.add(item);
                }
            }

        } else if (folder.type.equalsIgnoreCase("Rar")) {
            for (int i = 0; i < FileRepository.files.size(); i++) {
                FileItem item = FileRepository.files.get(i);
                String extension = item.path.substring(item.path.lastIndexOf(".") + 1);
                if (extension.equalsIgnoreCase("rar")) {
                    fileList.add(item);
                }
            }

        } else if (StringHelper.matchesResource(this, R.string.favourites, folder.type)) {
              // This is the only place shown that sets the static flag; it stays set after this
              // screen until the back path to HomeActivity clears it.
              favouritesMode = true;
                for (int i = 0; i < FileRepository.files.size(); i++) {
                    FileItem item = FileRepository.files.get(i);
                    if (item.favourite) {
                        fileList.add(item);
                    }
                }
            }

        else {

            // Any other folder type: match files by their parent directory
            for (int i = 0; i < FileRepository.files.size(); i++) {
                FileItem item = FileRepository.files.get(i);
                // Here folder.type is compared, ignoring case, with the full parent path; for
                // example, "/storage/emulated/0/Download/a.pdf" gives
                // "/storage/emulated/0/Download". A path with no parent gives null, which
                // equalsIgnoreCase treats as no match.
                String parentFolderName = new File(item.path).getParent();
                if (folder.type.equalsIgnoreCase(parentFolderName)){
                    fileList.add(item);
                }
            }


        }

         // displayList is appended to, not cleared, so it holds whatever it had before plus the
         // new matches.
         displayList.addAll(fileList);
        updateEmptyState();

    }




    /**
     * Refreshes the adapter first so the list reflects fileList before its visibility changes. Any
     * item shows the list and hides all eight empty views; zero items hands over to showEmptyView.
     */
    public final void updateEmptyState() {
        adapter.notifyDataSetChanged();

        if (fileList.size() > 0) {
            binding.folderwiseRec.setVisibility(View.VISIBLE);
            binding.noRecordRel.setVisibility(View.GONE);
            binding.noPdf.setVisibility(View.GONE);
            binding.noWord.setVisibility(View.GONE);
            binding.noExcel.setVisibility(View.GONE);
            binding.noPpt.setVisibility(View.GONE);
            binding.noCsv.setVisibility(View.GONE);
            binding.noTextFiles.setVisibility(View.GONE);
            binding.noRtf.setVisibility(View.GONE);
        } else {
            showEmptyView();
        }
    }

    /**
     * Picks the empty view by title, not by folder.type. "All files" and favourites share
     * noRecordRel. A title that matches none of these, such as a directory name, leaves every
     * empty view hidden.
     */
    public final void showEmptyView() {
        binding.folderwiseRec.setVisibility(View.GONE);
        // The empty view of a title the filter has left goes first.
        for (View empty : new View[]{binding.noRecordRel, binding.noPdf, binding.noWord, binding.noExcel, binding.noPpt, binding.noCsv, binding.noTextFiles, binding.noRtf}) {
            empty.setVisibility(View.GONE);
        }
        if (StringHelper.matchesResource(this, R.string.all_files, title)) {
            binding.noRecordRel.setVisibility(View.VISIBLE);
        } else if (StringHelper.matchesResource(this, R.string.pdf_files, title)) {
            binding.noPdf.setVisibility(View.VISIBLE);
        } else if (StringHelper.matchesResource(this, R.string.word_files, title)) {
            binding.noWord.setVisibility(View.VISIBLE);
        } else if (StringHelper.matchesResource(this, R.string.excel_files, title)) {
            binding.noExcel.setVisibility(View.VISIBLE);
        } else if (StringHelper.matchesResource(this, R.string.ppt_files, title)) {
            binding.noPpt.setVisibility(View.VISIBLE);
        } else if (StringHelper.matchesResource(this, R.string.csv_files, title)) {
            binding.noCsv.setVisibility(View.VISIBLE);
        } else if (StringHelper.matchesResource(this, R.string.text_files, title)) {
            binding.noTextFiles.setVisibility(View.VISIBLE);
        } else if (StringHelper.matchesResource(this, R.string.rtf_files, title)) {
            binding.noRtf.setVisibility(View.VISIBLE);
        } else if (StringHelper.matchesResource(this, R.string.favourites, title)) {
            binding.noRecordRel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles back in three steps: a visible search bar with text is cleared and closed, a visible
     * empty search bar is just closed, and otherwise the activity leaves. The keyboard is hidden
     * in both search cases using the cross view's window token.
     */
    @Override
    public final void onBackPressed() {
        // The text is checked only while searchRel is visible; hidden text left in the field falls
        // through to leaving the screen.
        if (binding.searchEdt.getText().toString().length() > 0 && binding.searchRel.getVisibility() == View.VISIBLE) {
            // Clear the query, then close the search bar and keyboard
            binding.searchEdt.setText("");
            binding.searchRel.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.crossRel.getWindowToken(), 0);
        } else if (binding.searchEdt.getText().toString().length() == 0 && binding.searchRel.getVisibility() == View.VISIBLE) {
            binding.searchRel.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.crossRel.getWindowToken(), 0);
        } else {
            // Opens HomeActivity with "booleanValue" set to true and clears favouritesMode. finish
            // then removes this screen, so pressing back from home does not return here.
            Intent intent = new Intent(FolderWiseFileActivity.this, HomeActivity.class);
            intent.putExtra("booleanValue", true);
            favouritesMode = false;
            startActivity(intent);
            finish();

        }
    }

}
