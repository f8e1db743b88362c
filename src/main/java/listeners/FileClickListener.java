package listeners;

import android.view.View;

import com.cc.documentReader.Pdfreader.activities.file.FolderWiseFileActivity;

/** Skeleton: the file list's header buttons. */
public class FileClickListener implements View.OnClickListener {
    public FileClickListener(FolderWiseFileActivity activity, int index) {
    }

    @Override
    public void onClick(View v) {
    }
}
