/*
 * Creates its MainControl in the constructor and passes itself in, so the control reports back
 * through these methods. openFileFinish and error hide the activity's loading layout, and
 * changePage writes the page counter. The activity's loadingLayout, appFrame and pageCountView
 * must exist before the control calls back.
 */
package reader;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.cc.documentReader.Pdfreader.R;
import com.cc.documentReader.Pdfreader.activities.file.DocumentReadActivity;
import com.cc.documentReader.Pdfreader.xs.system.IMainFrame;
import com.cc.documentReader.Pdfreader.xs.system.MainControl;

// The frame of DocumentReadActivity's document: it owns the MainControl and answers its calls.
public class DocumentController implements IMainFrame {
    private final DocumentReadActivity activity;
    private final MainControl control;

    public DocumentController(DocumentReadActivity activity) {
        this.activity = activity;
        control = new MainControl(this, false);
    }

    public MainControl getControl() {
        return control;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public String getTXTDefaultEncode() {
        return "UTF-8";
    }

    @Override
    public Object getViewBackground() {
        return Color.WHITE;
    }

    @Override
    public void openFileFinish() {
        activity.loadingLayout.setVisibility(View.GONE);
        // The control's view is added only once opening has finished, so nothing of the document
        // shows before then.
        activity.appFrame.addView(control.getView());
    }

    @Override
    public void changePage(int current, int count) {
        // For example, current 3 and count 12 show "3 / 12".
        activity.pageCountView.setText(current + " / " + count);
    }

    @Override
    public void error(int errorcode) {
        activity.loadingLayout.setVisibility(View.GONE);
        // The error code is not used here, so every error shows the same message.
        Toast.makeText(activity, activity.getString(R.string.unable_to_read), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dispose() {
        control.dispose();
    }
}
