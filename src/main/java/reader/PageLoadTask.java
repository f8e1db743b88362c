package reader;

import com.cc.documentReader.Pdfreader.activities.file.DocumentReadActivity;
import com.cc.documentReader.Pdfreader.xs.system.MainControl;

// Opens the activity's file through its controller's control, then shows the given page (0 is the
// first, which opening already shows).
public class PageLoadTask implements Runnable {
    private final DocumentReadActivity activity;
    private final int page;

    public PageLoadTask(DocumentReadActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        MainControl control = activity.documentController.getControl();
        // The file must be open before a page can be shown.
        control.openFile(activity.filePath);
        // Negative pages are skipped too.
        if (page > 0) {
            control.showPage(page);
        }
    }
}
