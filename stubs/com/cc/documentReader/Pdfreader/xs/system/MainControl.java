// Plain stand-in for the office engine (a document renderer, not rebuilt here).
package com.cc.documentReader.Pdfreader.xs.system;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cc.documentReader.Pdfreader.xs.common.IOfficeToPicture;
import com.cc.documentReader.Pdfreader.xs.pg.control.PGControl;
import com.cc.documentReader.Pdfreader.xs.wp.control.WPControl;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Opens a file into plain text pages, shows one page at a time in a TextView and reports each
// shown page to its frame.
public class MainControl {
    // Lines of a text file (txt, csv) that make one page.
    public static final int LINES_PER_PAGE = 20;
    private static final int ERROR_UNREADABLE = 1;

    private final IMainFrame frame;
    private final TextView view;
    private final List<String> pages = new ArrayList<>();
    private Object appControl;
    private IOfficeToPicture officeToPicture;
    private int currentPage;

    // The second argument is taken as the engine takes it; the stand-in has no use for it.
    public MainControl(IMainFrame frame, boolean unused) {
        this.frame = frame;
        view = new TextView(frame.getActivity());
        view.setBackgroundColor((Integer) frame.getViewBackground());
    }

    public void openFile(String path) {
        File file = new File(path);
        String name = file.getName();
        String type = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
        } catch (IOException e) {
            frame.error(ERROR_UNREADABLE);
            return;
        }
        pages.clear();
        if (type.equals("txt") || type.equals("csv")) {
            List<String> lines = Arrays.asList(
                    new String(data, Charset.forName(frame.getTXTDefaultEncode())).split("\r?\n"));
            for (int i = 0; i < lines.size(); i += LINES_PER_PAGE) {
                pages.add(TextUtils.join("\n", lines.subList(i, Math.min(i + LINES_PER_PAGE, lines.size()))));
            }
        } else {
            pages.add(name + "\n" + data.length + " bytes");
        }
        if (type.equals("txt") || Arrays.asList("doc", "docx", "dot", "dotx", "dotm").contains(type)) {
            appControl = new WPControl(this);
        } else if (Arrays.asList("ppt", "pptx", "pot", "pptm", "potx", "potm").contains(type)) {
            appControl = new PGControl(this);
        }
        currentPage = 0;
        view.setText(pages.get(0));
        frame.openFileFinish();
        frame.changePage(1, pages.size());
    }

    public View getView() {
        return view;
    }

    // WPControl for word and text files, PGControl for presentations, null for other types.
    public Object getAppControl() {
        return appControl;
    }

    // The stand-in has no dialogs of its own.
    public Dialog getDialog(Activity activity, int id) {
        return null;
    }

    public void setOffictToPicture(IOfficeToPicture officeToPicture) {
        this.officeToPicture = officeToPicture;
    }

    public void dispose() {
        officeToPicture = null;
        pages.clear();
    }

    public int getPageCount() {
        return pages.size();
    }

    // The 0-based index of the page shown.
    public int getCurrentPage() {
        return currentPage;
    }

    // Shows the page at this 0-based index and reports it to the frame counting from 1.
    public void showPage(int index) {
        currentPage = index;
        view.setText(pages.get(index));
        frame.changePage(index + 1, pages.size());
    }

    // Shows the first page holding text; false when no page does.
    public boolean find(String text) {
        return findFrom(text, 0, 1);
    }

    // Shows the next (forward) or previous page after the shown one holding text; false when none
    // does.
    public boolean findNext(String text, boolean forward) {
        return forward ? findFrom(text, currentPage + 1, 1) : findFrom(text, currentPage - 1, -1);
    }

    private boolean findFrom(String text, int index, int step) {
        for (int i = index; i >= 0 && i < pages.size(); i += step) {
            if (pages.get(i).contains(text)) {
                showPage(i);
                return true;
            }
        }
        return false;
    }
}
