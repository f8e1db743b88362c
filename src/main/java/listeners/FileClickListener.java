/*
 * Handles taps on the file list's header, and the index given at construction picks the action; an
 * index outside 0 to 4 does nothing. It works directly on FolderWiseFileActivity's public state:
 * the binding for the search bar and header, title and folder for the filter, and the sort views
 * and spinner. After any change it calls filterFiles and applySavedSort to rebuild the list. A
 * sort choice is saved, as its view's tag, under the key "sort" in the "Sort" preferences before
 * applySavedSort runs.
 */
package listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.documentReader.Pdfreader.R;
import com.cc.documentReader.Pdfreader.activities.file.FolderWiseFileActivity;

import models.SortOption;

/**
 * The file list's header buttons, by index: 0 back, 1 filter, 2 sort, 3 search icon, 4 clear.
 */
public class FileClickListener implements View.OnClickListener {
    private final FolderWiseFileActivity activity;
    private final int index;

    public FileClickListener(FolderWiseFileActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Fetched on every tap but used only by cases 3 and 4.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (index) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                showFilterDialog();
                break;
            case 2:
                showSortDialog();
                break;
            case 3:
                activity.binding.searchRel.setVisibility(View.VISIBLE);
                activity.binding.searchEdt.requestFocus();
                // The field is focused first because showSoftInput acts on a focused view;
                // SHOW_IMPLICIT lets the system decline to show the keyboard.
                imm.showSoftInput(activity.binding.searchEdt, InputMethodManager.SHOW_IMPLICIT);
                break;
            case 4:
                // Two-step close: the first tap empties a non-empty query, and a tap on the empty
                // field hides the bar and the keyboard.
                if (activity.binding.searchEdt.length() > 0) {
                    activity.binding.searchEdt.setText("");
                } else {
                    activity.binding.searchRel.setVisibility(View.GONE);
                    // The tapped view's window token works here because it lives in the same
                    // window as the search field.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                break;
        }
    }

    /** One choice a category; the chosen title becomes the list's type, title and header. */
    private void showFilterDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup choices = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.dialog_filter, null);
        dialog.setContentView(choices);
        // Every direct child of dialog_filter's root is cast to TextView and becomes one choice; a
        // child of another type makes this loop throw.
        for (int i = 0; i < choices.getChildCount(); i++) {
            TextView choice = (TextView) choices.getChildAt(i);
            choice.setOnClickListener(view -> {
                // The shown text becomes the type, so each label must equal a category title the
                // list matches on, as MainFragment passes the same string as both title and type.
                activity.title = choice.getText().toString();
                activity.folder.type = activity.title;
                activity.binding.fileNameTxt.setText(activity.title);
                // filterFiles sets it again when the choice is the favourites list.
                FolderWiseFileActivity.favouritesMode = false;
                // The list is filtered first and then sorted, so the new list follows the saved
                // order.
                activity.filterFiles();
                activity.applySavedSort();
                dialog.dismiss();
            });
        }
        dialog.show();
    }

    /** The spinner shows one group of two orders at a time; a choice is saved and applied at once. */
    private void showSortDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sort);
        // Kept on the activity, which is the spinner's listener below, so that it can reach the
        // three groups.
        activity.spinner = dialog.findViewById(R.id.sort_spinner);
        activity.sortDateGroup = dialog.findViewById(R.id.sort_date);
        activity.sortNameGroup = dialog.findViewById(R.id.sort_name);
        activity.sortSizeGroup = dialog.findViewById(R.id.sort_size);
        // The array order sets the spinner positions: 0 is date, 1 is name, 2 is size.
        activity.spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, new SortOption[]{
                new SortOption(activity.getString(R.string.sort_by_date)),
                new SortOption(activity.getString(R.string.sort_by_name)),
                new SortOption(activity.getString(R.string.sort_by_file_size))}));
        activity.spinner.setOnItemSelectedListener(activity);
        for (LinearLayout group : new LinearLayout[]{activity.sortDateGroup, activity.sortNameGroup, activity.sortSizeGroup}) {
            for (int i = 0; i < group.getChildCount(); i++) {
                // Every child of every group is a choice, and its tag must be a String for the
                // cast in the listener.
                group.getChildAt(i).setOnClickListener(choice -> {
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // applySavedSort on the next line already sees the new value.
                    activity.getApplicationContext().getSharedPreferences("Sort", Context.MODE_PRIVATE)
                            .edit().putString("sort", (String) choice.getTag()).apply();
                    activity.applySavedSort();
                    dialog.dismiss();
                });
            }
        }
        dialog.show();
    }
}
