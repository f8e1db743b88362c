package l3;

import android.view.View;

import com.cc.documentReader.Pdfreader.activities.file.RotateWordAndSlideActivity;

// RotateWordAndSlideActivity's clicks: 0 is the prompt's "GO TO", 1 the back button.
public class ActionClickListener implements View.OnClickListener {
    private final RotateWordAndSlideActivity activity;
    private final int index;

    /**
     * Any index other than 0 acts as back.
     */
    public ActionClickListener(RotateWordAndSlideActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // DEFAULT_PAGE_NUMBER is used when the starting intent carries no page.
        if (index == 0) {
            // The page the viewer showed when rotate was pressed, as a 0-based index.
            activity.control.showPage(activity.getIntent().getIntExtra("page", RotateWordAndSlideActivity.DEFAULT_PAGE_NUMBER));
        } else {
            activity.onBackPressed();
        }
    }
}
