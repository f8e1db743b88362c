package reader;

import android.view.View;

import com.cc.documentReader.Pdfreader.activities.file.DocumentReadActivity;

/** Skeleton: the viewer's toolbar buttons. */
public class ToolbarClickListener implements View.OnClickListener {
    public ToolbarClickListener(DocumentReadActivity activity, int index) {
    }

    @Override
    public void onClick(View v) {
    }
}
