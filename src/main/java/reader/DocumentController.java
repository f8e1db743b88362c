package reader;

import com.cc.documentReader.Pdfreader.activities.file.DocumentReadActivity;
import com.cc.documentReader.Pdfreader.xs.system.MainControl;

/** Skeleton: the viewer's frame for the engine. */
public class DocumentController {
    public DocumentController(DocumentReadActivity activity) {
    }

    public MainControl getControl() {
        return null;
    }

    public void dispose() {
    }
}
