/*
 * Serves one toolbar button per instance, chosen by the index, and any index outside 0 to 6 does
 * nothing. On each click it reads the MainControl from the activity's document controller. Rotate
 * passes the path and current page to the landscape screen, and share hands the path to the
 * activity. Search wires the search bar's buttons to the control each time search is opened. Go to
 * page asks for a 1-based number and turns it into the 0-based index that showPage takes.
 */
package reader;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cc.documentReader.Pdfreader.R;
import com.cc.documentReader.Pdfreader.activities.file.DocumentReadActivity;
import com.cc.documentReader.Pdfreader.activities.file.RotateWordAndSlideActivity;
import com.cc.documentReader.Pdfreader.xs.system.MainControl;

// One listener for the viewer's toolbar buttons: 0 and 5 rotate, 1 back, 2 and 6 share, 3 search,
// 4 go to page.
public class ToolbarClickListener implements View.OnClickListener {
    private final DocumentReadActivity activity;
    private final int index;

    public ToolbarClickListener(DocumentReadActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Fetched on each click, so it is always the control of the document open at that moment.
        MainControl control = activity.documentController.getControl();
        switch (index) {
            case 0:
            case 5:
                // The landscape view opens the same file at the page shown now.
                Intent intent = new Intent(activity, RotateWordAndSlideActivity.class);
                intent.putExtra("path", activity.filePath);
                // RotateWordAndSlideActivity's listener reads this extra back as a 0-based index
                // for showPage.
                intent.putExtra("page", control.getCurrentPage());
                activity.startActivity(intent);
                break;
            case 1:
                activity.onBackPressed();
                break;
            case 2:
            case 6:
                activity.shareDocument(activity.filePath);
                break;
            case 3:
                showSearch(control);
                break;
            case 4:
                askPage(control);
                break;
        }
    }

    private void showSearch(MainControl control) {
        activity.binding.searchView.setVisibility(View.VISIBLE);
        EditText field = activity.binding.edtFind;
        field.requestFocus();
        // setOnClickListener replaces the earlier listener, so opening search again does not stack
        // handlers.
        activity.binding.btnOk.setOnClickListener(v -> {
            String text = field.getText().toString();
            if (text.isEmpty()) {
                toast(R.string.enter_text_to_find);
            } else if (!control.find(text)) {
                toast(R.string.text_not_found);
            }
        });
        // The flag is true for the forward button and false for the backward one, and each search
        // uses whatever text is in the field then.
        activity.binding.btnForeward.setOnClickListener(v -> control.findNext(field.getText().toString(), true));
        activity.binding.btnBackward.setOnClickListener(v -> control.findNext(field.getText().toString(), false));
        // Clearing empties only the field and leaves the search bar open.
        activity.binding.btnClear.setOnClickListener(v -> field.setText(""));
    }

    private void askPage(MainControl control) {
        // Inflated with no parent because the dialog's builder holds the view.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_go_to_page, null);
        EditText field = view.findViewById(R.id.page_number);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.go_to_page)
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int page;
                    try {
                        // parseInt accepts a leading minus, so "-2" parses and is then refused by
                        // the range check below.
                        page = Integer.parseInt(field.getText().toString());
                    } catch (NumberFormatException e) {
                        // An empty field (or a number past int) counts as no page.
                        page = 0;
                    }
                    // With 12 pages, "12" shows index 11, while "0", "13" and an empty field are
                    // refused.
                    if (page < 1 || page > control.getPageCount()) {
                        toast(R.string.invalid_page_number);
                    } else {
                        control.showPage(page - 1);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Shows a short toast for a string resource.
     */
    private void toast(int resId) {
        Toast.makeText(activity, activity.getString(resId), Toast.LENGTH_SHORT).show();
    }
}
