package l3;

import android.view.View;

import com.cc.documentReader.Pdfreader.activities.file.RotateWordAndSlideActivity;

/** Skeleton: the landscape view's actions. */
public class ActionClickListener implements View.OnClickListener {
    public ActionClickListener(RotateWordAndSlideActivity activity, int index) {
    }

    @Override
    public void onClick(View v) {
    }
}
