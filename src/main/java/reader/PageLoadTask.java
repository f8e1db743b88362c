package reader;

import com.cc.documentReader.Pdfreader.activities.file.DocumentReadActivity;

/** Skeleton: opens the viewer's file. */
public class PageLoadTask implements Runnable {
    public PageLoadTask(DocumentReadActivity activity, int page) {
    }

    @Override
    public void run() {
    }
}
