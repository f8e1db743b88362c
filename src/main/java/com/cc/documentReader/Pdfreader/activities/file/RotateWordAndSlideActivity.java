/*
 * Opens the document named by the "path" intent extra in a landscape screen and hosts the viewer
 * that MainControl builds for it. The activity also serves as the frame and picture target that
 * the control calls back into. onCreate creates the control and starts the open. The control then
 * drives openFileFinish to insert its view, changePage to update the page counter, and error or
 * isPopUpErrorDlg to clear the loading state. pageNumber is written by changePage and read by
 * onRestart to return to the last reported page after the user comes back.
 */
package com.cc.documentReader.Pdfreader.activities.file;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import colors.ColorHelper;
import compat.DrawableHelper;

import com.cc.documentReader.Pdfreader.R;
import com.cc.documentReader.Pdfreader.xs.common.IOfficeToPicture;
import com.cc.documentReader.Pdfreader.xs.extensions.ObjectUtil;
import com.cc.documentReader.Pdfreader.xs.pg.control.PGControl;
import com.cc.documentReader.Pdfreader.xs.res.ResKit;
import com.cc.documentReader.Pdfreader.xs.system.IMainFrame;
import com.cc.documentReader.Pdfreader.xs.system.MainControl;
import com.cc.documentReader.Pdfreader.xs.wp.control.WPControl;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.List;

import l3.ActionClickListener;

public class RotateWordAndSlideActivity extends AppCompatActivity implements IMainFrame, IOfficeToPicture {
    /**
     * Not read anywhere in this class; pageNumber starts at 0 on its own.
     */
    public static final int DEFAULT_PAGE_NUMBER = 0;
    /**
     * Single reusable render target handed out by getBitmap; only that method reassigns or
     * recycles it.
     */
    public  Bitmap bitmap;
    public  boolean thumbnail;
    public  boolean writeLog = true;
    /**
     * Light grey colour used both for the divider added in openFileFinish and as the value
     * getViewBackground reports to the control.
     */
    public  final Integer viewBackground = Color.parseColor("#e6e6e6");
    /**
     * Ensures the "go to last viewed location" snackbar appears at most once per activity
     * instance.
     */
    public boolean lastPositionPromptShown = false;
    /**
     * Last current page reported through changePage, kept so onRestart can scroll back to it.
     */
    public int pageNumber=0;
    public String filePath;
    public String fileName;

    public MainControl control;
    @Override
    public final void changePage() {
    }

    public RelativeLayout loadingLayout;
    public View dividerView;
    public LinearLayout mainFrame;
    public  TextView pageCountView;



    public ImageView backButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is captured before the status bar colour is set further down, since that code
        // goes through this field.
        window=getWindow();
        setContentView(R.layout.activity_rotate_word_and_slide);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        pageCountView = findViewById(R.id.mPageCountView);
        loadingLayout = findViewById(R.id.RRloading);
        backButton = findViewById(R.id.ic_back);
        loadingLayout.setVisibility(View.VISIBLE);
        // The control is created and bound to this activity as its frame before any file is
        // opened, because its callbacks land on this object.
        control = new MainControl(this,true);
        // Registers this activity as the control's picture target, so getBitmap is the source of
        // its drawing surface.
        control.setOffictToPicture(this);
        mainFrame = findViewById(R.id.llmainframe);
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("path")) {
            filePath = getIntent().getExtras().getString("path");
            // Opening starts here; the loading layout made visible above stays until
            // openFileFinish, error or isPopUpErrorDlg hides it.
            control.openFile(filePath);
        }

        // The back button and the snackbar action both use ActionClickListener, told apart by the
        // second argument (1 here, 0 in changePage).
        backButton.setOnClickListener(new ActionClickListener(this,1));

        // Without a "path" extra there is nothing to show: the user is told and the screen closes.
        if (filePath == null) {
            Toast.makeText(this, getResources().getString(R.string.unable_to_read), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The extension only picks the status bar and back-button tint, and an unlisted
        // extension keeps the default colours.
        String fn = filePath.toLowerCase();

        // Matching is on the plain suffix with no dot. "report.docx" fails endsWith("doc") but
        // passes endsWith("docx"), so it takes the Word colour.
        if (fn.endsWith("doc") || fn.endsWith("docx") || fn.endsWith("dot") || fn.endsWith("dotx") || fn.endsWith("dotm")) {
            window.setStatusBarColor(ColorHelper.getColor(RotateWordAndSlideActivity.this, R.color.word));
            backButton.setColorFilter(ColorHelper.getColor(RotateWordAndSlideActivity.this, R.color.word));

        }else if ( fn.endsWith("xls") || fn.endsWith("xlsx") || fn.endsWith("xlt") || fn.endsWith("xltx") ||
                fn.endsWith("xltm") || fn.endsWith("xlsm")) {
            window.setStatusBarColor(ColorHelper.getColor(RotateWordAndSlideActivity.this, R.color.excel));
            backButton.setColorFilter(ColorHelper.getColor(RotateWordAndSlideActivity.this, R.color.excel));
        }
        else if (fn.endsWith("ppt") || fn.endsWith("pptx") || fn.endsWith("pot") || fn.endsWith("pptm") || fn.endsWith("potx") || fn.endsWith("potm")) {
            window.setStatusBarColor(ColorHelper.getColor(RotateWordAndSlideActivity.this, R.color.ppt));
            backButton.setColorFilter(ColorHelper.getColor(RotateWordAndSlideActivity.this, R.color.ppt));
        }
        else if (fn.endsWith("txt")) {
            window.setStatusBarColor(ColorHelper.getColor(RotateWordAndSlideActivity.this, R.color.text_files));
            backButton.setColorFilter(ColorHelper.getColor(RotateWordAndSlideActivity.this, R.color.text_files));
        }
    }

    public Window window;
    @Override
    public void changePage(int current, int count) {

        // The counter text is built as "current / count", for example "3 / 12". The background
        // drawable is picked by the same suffix tests as in onCreate, and a suffix with no branch
        // keeps the existing background.
        if (pageCountView != null) {
            String pageCount = current + " / " + count;

            if (pageCountView.getVisibility() != View.VISIBLE) {
                pageCountView.setVisibility(View.VISIBLE);
            }

            String fn = filePath.toLowerCase();
            if (fn.endsWith("doc") || fn.endsWith("docx") || fn.endsWith("dot") || fn.endsWith("dotx") || fn.endsWith("dotm")) {
                pageCountView.setBackgroundDrawable(DrawableHelper.getDrawable(RotateWordAndSlideActivity.this, R.drawable.word_page_count));
            }
           else if (fn.endsWith("ppt") || fn.endsWith("pptx") || fn.endsWith("pot") || fn.endsWith("pptm") || fn.endsWith("potx") || fn.endsWith("potm")) {
                pageCountView.setBackgroundDrawable(DrawableHelper.getDrawable(RotateWordAndSlideActivity.this, R.drawable.ppt__page_count));
            }
            else if (fn.endsWith("txt")) {
                pageCountView.setBackgroundDrawable(DrawableHelper.getDrawable(RotateWordAndSlideActivity.this, R.drawable.text_page_count));
            }
            pageCountView.setText(pageCount);
            // Stored even when no snackbar is shown, so onRestart always has the latest reported
            // page.
            pageNumber = current;
        }


        if(count>0){
            // The prompt needs a non-empty document, must not have been shown yet, and the app
            // control must be neither a WPControl nor a PGControl.
            if ((!lastPositionPromptShown && !(control.getAppControl() instanceof WPControl) && !(control.getAppControl() instanceof PGControl))) {
                lastPositionPromptShown = true;

                // The snackbar is anchored to the page counter view, which is non-null here
                // because the guard above only skips the counter update, not this block.
                Snackbar prompt = Snackbar.make(pageCountView,
                        getResources().getString(R.string.go_to_the_last_viewed_location), Snackbar.LENGTH_SHORT);
                prompt.setAction("GO TO", new ActionClickListener(this,0));
                prompt.show();
            }
        }


    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public byte getPageListViewMovingPosition() {
        return 0;
    }

    @Override
    public void callBack(Bitmap bitmap) {

    }

    @Override
    public int getTopBarHeight() {
        return 0;
    }

    @Override
    public int getBottomBarHeight() {
        return 0;
    }

    @Override
    public void updateViewImages(List<Integer> indexs) {

    }

    @Override
    public void changeZoom() {

    }

    /**
     * The error code is not inspected; any error just removes the counter and the spinner so the
     * screen stops looking busy.
     */
    @Override
    public void error(int errorcode) {
        pageCountView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
    }

    /***
     * error screen
     */
    @Override
    public boolean isPopUpErrorDlg() {
        // Same cleanup as error, and returning true lets the control go on to show its error
        // dialog.
        pageCountView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean isChangePage() {
        return true;
    }

    @Override
    public boolean isZoom() {
        return false;
    }

    @Override
    public boolean isTouchZoom() {
        return true;
    }

    @Override
    public boolean isShowZoomingMsg() {
        return true;
    }

    @Override
    public boolean isDrawPageNumber() {
        return true;
    }

    @Override
    public boolean isThumbnail() {
        return thumbnail;
    }

    @Override
    public void setThumbnail(boolean v) {
        thumbnail = v;
    }

    @Override
    public boolean isWriteLog() {
        return writeLog;
    }

    @Override
    public void setWriteLog(boolean writeLog) {
        this.writeLog = writeLog;
    }

    @Override
    public String getTXTDefaultEncode() {
        // The standard Chinese charset name, returned as the default encoding for plain-text
        // files.
        return "GBK";
    }

    @Override
    public void openFileFinish() {
        // The spinner is hidden first, then the views are appended to mainFrame in order: the 1px
        // divider, then the control's document view filling the remaining space.
        loadingLayout.setVisibility(View.GONE);
        dividerView = new View(getApplicationContext());
        dividerView.setBackgroundColor(viewBackground);
        // 1px divider line
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1
        );
        mainFrame.addView(dividerView, layoutParams);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mainFrame.addView(control.getView(), layoutParams2);


    }

    @Override
    public boolean isShowTXTEncodeDlg() {
        return true;
    }

    @Override
    public boolean isShowPasswordDlg() {
        return true;
    }

    @Override
    public boolean isShowFindDlg() {
        return true;
    }

    @Override
    public Object getViewBackground() {
        return viewBackground;
    }

    @Override
    public boolean isShowProgressBar() {
        return false;
    }

    @Override
    public void fullScreen(boolean fullscreen) {

    }

    @Override
    public boolean doActionEvent(int actionID, Object obj) {
        // Returns true only for the listed action IDs, which this frame accepts, and false for
        // every other ID.
        switch (actionID) {
            case 0:
            case 15:
            case 20:
            case 25:
            case 268435464:
            case 1073741828:
            case 536870912:
            case 536870913:
            case 536870937:
            case 536870938:
            case 536870939:
            case 536870940:
            case 536870941:
            case 788529152:
            case 788529153:
            case 788529154:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void completeLayout() {

    }

    @Override
    public void setFindBackForwardState(boolean state) {

    }

    @Override
    public String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    public String getLocalString(String key) {
        return ResKit.instance().getLocalString(key);
    }

    @Override
    public File getTemporaryDirectory() {
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead and the result is never null.
        File file =  getExternalFilesDir(null);
        if(file==null){
            file = this.getFilesDir();
        }
        return file;
    }

    @Override
    public byte getWordDefaultView() {
        return 0;
    }

    @Override
    public void showProgressBar(boolean b) {
        // The argument is ignored and the indeterminate progress indicator is always turned off,
        // consistent with isShowProgressBar returning false.
        this.setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public boolean isIgnoreOriginalSize() {
        return false;
    }

    @Override
    public void setIgnoreOriginalSize(boolean ignoreOriginalSize) {

    }

    @Override
    public boolean isZoomAfterLayoutForWord() {
        return true;
    }

    @Override
    public void setModeType(byte typeID) {

    }

    @Override
    public byte getModeType() {
        return 1;
    }

    @Override
    public void dispose() {
        // Nothing is released here, so onDestroy's call to dispose has no effect beyond the
        // superclass teardown.
        return;
    }

    @Override
    public void updateToolsbarStatus() {

    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Dialog creation is delegated so the control can build its own dialogs, such as password,
        // text encoding or find, by id.
        return control.getDialog(this, id);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Only Word and slide controls give a page count. For any other control, page stays 0, so
        // only pageNumber 0 passes the check and then the itemID <= 0 test returns.
        int page = 0;
        if (control.getAppControl() instanceof WPControl) {
            page = ((WPControl) control.getAppControl()).getPageCount();
        }
        if (control.getAppControl() instanceof PGControl) {
            page = ((PGControl) control.getAppControl()).getPageCount();
        }
        int itemID = pageNumber;
        // The jump happens only if the saved page still fits the document. With pageNumber 5 and
        // 12 pages it goes ahead; with 3 pages it does nothing.
        if (page >= pageNumber && !ObjectUtil.isEmpty("" + itemID)) {
            try {
                itemID = pageNumber;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Zero means no page was ever reported, so there is nowhere to return to.
            if (itemID <= 0) {
                return;
            }
            if (!ObjectUtil.isNull(control)) {
                // The show calls take a zero-based index while pageNumber is one-based as
                // displayed, so page 5 becomes showPageView(4) or showSlidePage(4).
                if (control.getAppControl() instanceof WPControl) {
                    ((WPControl) control.getAppControl()).showPageView((itemID) - 1);
                }
                if (control.getAppControl() instanceof PGControl) {
                    ((PGControl) control.getAppControl()).showSlidePage((itemID) - 1);
                }
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater menuInflater = getMenuInflater();
        // Inflates the jump-page menu into the action bar; returning true keeps the menu
        // displayed.
        menuInflater.inflate(R.menu.menu_jump_page, menu);
        menu.findItem(R.id.other_app_file_opener);
        menu.findItem(R.id.share_file);
        menu.findItem(R.id.rotate_file);

        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onEventMethod(View view, MotionEvent event, MotionEvent event2, float arg3, float arg4,
                                 byte arg5) {
        return false;
    }

    @Override
    public void onDestroy() {
        dispose();
        super.onDestroy();
    }

    @Override
    public Bitmap getBitmap(int w, int h) {
        // A zero width or height returns null and leaves the cached bitmap unchanged.
        if (w == 0 || h == 0) {
            return null;
        }

        // The bitmap is reused while the size stays the same and replaced when it changes. A call
        // with 800x600 followed by 1024x768 recycles the first bitmap and allocates a new one.
        // Callers therefore share one buffer and must not keep a bitmap across calls with a
        // different size.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } else if (bitmap.getWidth() != w || bitmap.getHeight() != h) {
            bitmap.recycle();
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
