/*
 * Shows an office or text document whose location arrives in the launching intent, with a toolbar
 * styled by file type. onCreate runs in a fixed order. It looks up each required child view one by
 * one, builds the binding and reads the "filename" and "path" extras. It then embeds an AppFrame
 * and posts a PageLoadTask for the first page. It creates the DocumentController and, once the
 * path is known, uses its extension to pick colors and which bottom bar appears. onCreateDialog,
 * onRestart and onDestroy all go through documentController, so they depend on onCreate having
 * reached that assignment.
 */
package com.cc.documentReader.Pdfreader.activities.file;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import colors.ColorHelper;
import compat.DrawableHelper;

import com.cc.documentReader.Pdfreader.R;
import com.cc.documentReader.Pdfreader.xs.extensions.ObjectUtil;
import com.cc.documentReader.Pdfreader.xs.officereader.AppFrame;
import com.cc.documentReader.Pdfreader.xs.pg.control.PGControl;
import com.cc.documentReader.Pdfreader.xs.wp.control.WPControl;

import com.cc.documentReader.Pdfreader.activities.ui.BaseActivity;

import java.util.Locale;
import java.util.Objects;

import reader.DocumentController;
import reader.PageLoadTask;
import reader.ToolbarClickListener;

import viewbinding.ViewBindingHelper;

import databinding.ActivityViewBinding;

/**
 * Full-screen reader activity; every UI reference below is filled in during onCreate, and the
 * toolbar buttons hand their clicks to ToolbarClickListener instances that hold this activity.
 */
public class DocumentReadActivity extends BaseActivity {

    /**
     * Built in onCreate only after every looked-up view was found; onBackPressed reads
     * binding.searchView, so it assumes onCreate completed without throwing.
     */
    public ActivityViewBinding binding;
    /**
     * The activity's own window, captured first thing in onCreate; the file-type branches set its
     * status bar color to match the toolbar background.
     */
    public Window statusBarWindow;

    /**
     * Page index handed to PageLoadTask when loading is first queued, so the reader opens at the
     * first page.
     */
    public static final int INITIAL_PAGE = 0;
    /**
     * Loading overlay, fetched again by id after setContentView and hidden straight away in
     * onCreate.
     */
    public RelativeLayout loadingLayout;
    /**
     * Created with the application context and added as a child of mainFrame; PageLoadTask is
     * posted to it, so its message queue drives the first load.
     */
    public AppFrame appFrame;
    public FrameLayout mainFrame;
    /**
     * Same view as the mPageCountView checked during lookup, fetched again with findViewById once
     * the content view is set.
     */
    public TextView pageCountView;
    public EditText searchEditText;
    /**
     * Created in onCreate before the null-path check, so it exists even when the screen closes at
     * once; onDestroy, onRestart and onCreateDialog all call into it.
     */
    public DocumentController documentController;
    /**
     * filePath and documentPath are both read from the same "path" extra; lowerCaseFileName is
     * filePath lowercased, used only for the extension tests.
     */
    public String filePath, documentPath, lowerCaseFileName, pendingName;

    /**
     * Manual view binding: each nested level first stores the id it is about to look up in i, then
     * checks the result. If any lookup returns null, control falls out of the nesting to the throw
     * at the end, and i names the first missing view. Only the innermost branch builds the binding
     * and wires the UI, then returns. Some ids, such as RRloading, loading, mPageCountView, main
     * and progress_bar, are only checked for presence and are not passed into ActivityViewBinding.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBarWindow=getWindow();
        // Inflated with no parent and without attaching, because the result itself becomes the
        // content view; its root must be a RelativeLayout or the cast below fails with a
        // ClassCastException.
        final View inflate = getLayoutInflater().inflate(R.layout.activity_document_read, null, false);
        // i holds the id of the view being looked up, reported if it is missing
        int i = R.id.RRloading;
        // First presence check; if RRloading is missing, the throw at the bottom reports it,
        // because i was set just above.
        RelativeLayout rRloading = (RelativeLayout) ViewBindingHelper.findChildViewById(inflate,R.id.RRloading);
        if (rRloading != null) {
            // The cast is done only after the first child is found, so a missing RRloading is
            // reported as a missing view, not as a cast error.
            RelativeLayout rootView = (RelativeLayout) inflate;
            i = R.id.bottom_rel;
            LinearLayout bottomRel = (LinearLayout) ViewBindingHelper.findChildViewById(inflate,R.id.bottom_rel);
            if (bottomRel != null) {
                i = R.id.btnBackward;
                ImageView btnBackward = (ImageView) ViewBindingHelper.findChildViewById(inflate,R.id.btnBackward);
                if (btnBackward != null) {
                    i = R.id.btnClear;
                    ImageView btnClear = (ImageView) ViewBindingHelper.findChildViewById(inflate,R.id.btnClear);
                    if (btnClear != null) {
                        i = R.id.btnForeward;
                        ImageView btnForeward = (ImageView) ViewBindingHelper.findChildViewById(inflate,R.id.btnForeward);
                        if (btnForeward != null) {
                            i = R.id.btnOk;
                            ImageView btnOk = (ImageView) ViewBindingHelper.findChildViewById(inflate,R.id.btnOk);
                            if (btnOk != null) {
                                i = R.id.doc_back;
                                ImageView docBack = (ImageView) ViewBindingHelper.findChildViewById(inflate,R.id.doc_back);
                                if (docBack != null) {
                                    i = R.id.doc_name_txt;
                                    TextView docNameTxt = (TextView) ViewBindingHelper.findChildViewById(inflate,R.id.doc_name_txt);
                                    if (docNameTxt != null) {
                                        i = R.id.docRead_ActionBar;
                                        RelativeLayout docReadActionBar = (RelativeLayout) ViewBindingHelper.findChildViewById(inflate,R.id.docRead_ActionBar);
                                        if (docReadActionBar != null) {
                                            i = R.id.doc_search;
                                            ImageView docSearch = (ImageView) ViewBindingHelper.findChildViewById(inflate,R.id.doc_search);
                                            if (docSearch != null) {
                                                i = R.id.edtFind;
                                                EditText edtFind = (EditText) ViewBindingHelper.findChildViewById(inflate,R.id.edtFind);
                                                if (edtFind != null) {
                                                    i = R.id.excel_bottom;
                                                    LinearLayout excelBottom = (LinearLayout) ViewBindingHelper.findChildViewById(inflate,R.id.excel_bottom);
                                                    if (excelBottom != null) {
                                                        i = R.id.excel_rotate;
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindingHelper.findChildViewById(inflate,R.id.excel_rotate);
                                                        if (linearLayout != null) {
                                                            i = R.id.excel_share;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindingHelper.findChildViewById(inflate,R.id.excel_share);
                                                            if (linearLayout2 != null) {
                                                                i = R.id.go_To_Page;
                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindingHelper.findChildViewById(inflate,R.id.go_To_Page);
                                                                if (linearLayout3 != null) {
                                                                    i = R.id.llmainframe;
                                                                    FrameLayout frameLayout = (FrameLayout) ViewBindingHelper.findChildViewById(inflate,R.id.llmainframe);
                                                                    if (frameLayout != null) {
                                                                        i = R.id.loading;
                                                                        TextView textView = (TextView) ViewBindingHelper.findChildViewById(inflate,R.id.loading);
                                                                        if (textView != null) {
                                                                            i = R.id.mPageCountView;
                                                                            TextView textView2 = (TextView) ViewBindingHelper.findChildViewById(inflate,R.id.mPageCountView);
                                                                            if (textView2 != null) {
                                                                                i = R.id.main;
                                                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindingHelper.findChildViewById(inflate,R.id.main);
                                                                                if (relativeLayout != null) {
                                                                                    i = R.id.progress_bar;
                                                                                    ProgressBar progressBar = (ProgressBar) ViewBindingHelper.findChildViewById(inflate,R.id.progress_bar);
                                                                                    if (progressBar != null) {
                                                                                        i = R.id.rotate;
                                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindingHelper.findChildViewById(inflate,R.id.rotate);
                                                                                        if (linearLayout4 != null) {
                                                                                            i = R.id.search_view;
                                                                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindingHelper.findChildViewById(inflate,R.id.search_view);
                                                                                            if (relativeLayout2 != null) {
                                                                                                i = R.id.share;
                                                                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindingHelper.findChildViewById(inflate,R.id.share);
                                                                                                if (linearLayout5 != null) {
                                                                                                    // Arguments are positional and must follow the
                                                                                                    // ActivityViewBinding constructor's parameter order;
                                                                                                    // swapping two views of the same type would compile
                                                                                                    // but bind the wrong widgets.
                                                                                                    binding = new ActivityViewBinding(rootView, bottomRel, btnBackward, btnClear, btnForeward, btnOk, docBack, docNameTxt, docReadActionBar, docSearch, edtFind, excelBottom, linearLayout, linearLayout2, linearLayout3, frameLayout, linearLayout4, relativeLayout2, linearLayout5);
                                                                                                    // The content view is set only here, after all
                                                                                                    // checks pass, so the findViewById calls below
                                                                                                    // resolve against this same inflated tree.
                                                                                                    setContentView(rootView);
                                                                                                    // Objects.equals tolerates a null language string,
                                                                                                    // which just fails all three comparisons.
                                                                                                    String currentLanguage = Locale.getDefault().getLanguage();
                                                                                                    // For Persian, Arabic and Urdu the back arrow is
                                                                                                    // mirrored with a negative horizontal scale and the
                                                                                                    // title text is aligned to the end edge, so the
                                                                                                    // header reads right to left.
                                                                                                    if (Objects.equals(currentLanguage, "fa") ||
                                                                                                            Objects.equals(currentLanguage, "ar") ||
                                                                                                            Objects.equals(currentLanguage, "ur")) {
                                                                                                        binding.docBack.setScaleX(-1);
                                                                                                        binding.docNameTxt.setGravity(Gravity.END);
                                                                                                    }
                                                                                                    // The title is set only when a "filename" extra
                                                                                                    // exists; otherwise the text from the layout stays.
                                                                                                    if (getIntent().getStringExtra("filename") != null) {
                                                                                                        String filename = getIntent().getStringExtra("filename");
                                                                                                        binding.docNameTxt.setText(filename);
                                                                                                    }
                                                                                                    // getExtras() can be null when the intent carries no
                                                                                                    // extras at all, so it is checked before
                                                                                                    // containsKey.
                                                                                                    if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("path")) {
                                                                                                        documentPath = getIntent().getExtras().getString("path");
                                                                                                    }
                                                                                                    // These lookups repeat ids already checked above, so
                                                                                                    // they cannot return null here; they fill the public
                                                                                                    // fields that other classes receive through this
                                                                                                    // activity.
                                                                                                    pageCountView = findViewById(R.id.mPageCountView);
                                                                                                    loadingLayout = findViewById(R.id.RRloading);
                                                                                                    // The loading overlay starts hidden; nothing in this
                                                                                                    // class shows it again.
                                                                                                    loadingLayout.setVisibility(RelativeLayout.GONE);
                                                                                                    mainFrame = findViewById(R.id.llmainframe);
                                                                                                    // Built from the application context rather than the
                                                                                                    // activity, then placed inside the main frame so
                                                                                                    // document pages render in that area.
                                                                                                    appFrame = new AppFrame(getApplicationContext());
                                                                                                    mainFrame.addView(appFrame);
                                                                                                    // filePath is set only in this branch; if there is
                                                                                                    // no "path" extra it stays null and the check below
                                                                                                    // closes the screen.
                                                                                                    if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("path")) {
                                                                                                        filePath = getIntent().getExtras().getString("path");
                                                                                                        try {
                                                                                                            // post only queues the task to run later on the UI
                                                                                                            // thread, after onCreate returns; the catch covers
                                                                                                            // failures while queuing, not exceptions thrown when
                                                                                                            // PageLoadTask itself runs.
                                                                                                            appFrame.post(new PageLoadTask(this, INITIAL_PAGE));
                                                                                                        } catch (Exception e) {
                                                                                                            Toast.makeText(DocumentReadActivity.this
                                                                                                                    , getResources().getString(R.string.unable_to_read), Toast.LENGTH_SHORT).show();
                                                                                                        }
                                                                                                    }
                                                                                                    // Created before the null-path check so that
                                                                                                    // finish() leading to onDestroy still finds a
                                                                                                    // controller to dispose.
                                                                                                    documentController = new DocumentController(DocumentReadActivity.this);
                                                                                                    // With no path there is nothing to show: the user is
                                                                                                    // told and the screen closes.
                                                                                                    if (filePath == null) {
                                                                                                        Toast.makeText(this, getResources().getString(R.string.unable_to_read), Toast.LENGTH_SHORT).show();
                                                                                                        // finish() with return stops the setup here, so no
                                                                                                        // colors or click listeners are applied for a
                                                                                                        // missing path.
                                                                                                        finish();
                                                                                                        return;
                                                                                                    }
                                                                                                    // Matching uses endsWith with no dot, so
                                                                                                    // "/sdcard/Report.DOCX" becomes
                                                                                                    // "/sdcard/report.docx" and takes the first branch.
                                                                                                    // A name ending in "doc" without a dot would match
                                                                                                    // as well. A path that fits no branch keeps the
                                                                                                    // layout's default colors and bars.
                                                                                                    lowerCaseFileName = filePath.toLowerCase();
                                                                                                    if (lowerCaseFileName.endsWith("doc")
                                                                                                            || lowerCaseFileName.endsWith("docx")
                                                                                                            || lowerCaseFileName.endsWith("dot")
                                                                                                            || lowerCaseFileName.endsWith("dotx")
                                                                                                            || lowerCaseFileName.endsWith("dotm")) {
                                                                                                        // Word-family files get the word color and
                                                                                                        // background and keep the standard bottom bar, with
                                                                                                        // the spreadsheet bar removed.
                                                                                                        statusBarWindow.setStatusBarColor(ColorHelper.getColor(this, R.color.word));
                                                                                                        binding.docReadActionBar.setBackground(DrawableHelper.getDrawable(this, R.drawable.word_back));
                                                                                                        binding.bottomRel.setVisibility(View.VISIBLE);
                                                                                                        binding.excelBottom.setVisibility(View.GONE);
                                                                                                    } else if (lowerCaseFileName.endsWith("ppt")
                                                                                                            || lowerCaseFileName.endsWith("pptx")
                                                                                                            || lowerCaseFileName.endsWith("pot")
                                                                                                            || lowerCaseFileName.endsWith("pptm")
                                                                                                            || lowerCaseFileName.endsWith("potx")
                                                                                                            || lowerCaseFileName.endsWith("potm")) {
                                                                                                        statusBarWindow.setStatusBarColor(ColorHelper.getColor(this, R.color.ppt));
                                                                                                        binding.docReadActionBar.setBackground(DrawableHelper.getDrawable(this, R.drawable.ppt_back));
                                                                                                        binding.bottomRel.setVisibility(View.VISIBLE);
                                                                                                        binding.excelBottom.setVisibility(View.GONE);
                                                                                                    } else if (lowerCaseFileName.endsWith("xls")
                                                                                                            || lowerCaseFileName.endsWith("xlsx")
                                                                                                            || lowerCaseFileName.endsWith("xlt")
                                                                                                            || lowerCaseFileName.endsWith("xltx")
                                                                                                            || lowerCaseFileName.endsWith("xltm")
                                                                                                            || lowerCaseFileName.endsWith("xlsm")) {
                                                                                                        statusBarWindow.setStatusBarColor(ColorHelper.getColor(this, R.color.excel));
                                                                                                        binding.docReadActionBar.setBackground(DrawableHelper.getDrawable(this, R.drawable.excel_back));
                                                                                                        // INVISIBLE instead of GONE keeps the standard bar's
                                                                                                        // space in the layout while it is hidden behind the
                                                                                                        // spreadsheet bar.
                                                                                                        binding.bottomRel.setVisibility(View.INVISIBLE);
                                                                                                        binding.excelBottom.setVisibility(View.VISIBLE);
                                                                                                    } else if (lowerCaseFileName.endsWith("txt")) {
                                                                                                        statusBarWindow.setStatusBarColor(ColorHelper.getColor(this, R.color.text_files));
                                                                                                        binding.docReadActionBar.setBackground(DrawableHelper.getDrawable(this, R.drawable.text_files_back));
                                                                                                        binding.bottomRel.setVisibility(View.VISIBLE);
                                                                                                        binding.excelBottom.setVisibility(View.GONE);
                                                                                                    }
                                                                                                    // The listener dispatches on the index it is given
                                                                                                    binding.rotate.setOnClickListener(new ToolbarClickListener(this, 0));
                                                                                                    // Indexes run 0 to 6 across rotate, back, share,
                                                                                                    // search, go to page, Excel rotate and Excel share
                                                                                                    // in that order; each button needs a distinct index
                                                                                                    // to reach its own action.
                                                                                                    binding.docBack.setOnClickListener(new ToolbarClickListener(this, 1));
                                                                                                    binding.share.setOnClickListener(new ToolbarClickListener(this, 2));
                                                                                                    binding.docSearch.setOnClickListener(new ToolbarClickListener(this, 3));
                                                                                                    binding.goToPage.setOnClickListener(new ToolbarClickListener(this, 4));
                                                                                                    // The spreadsheet bar's rotate and share use indexes
                                                                                                    // 5 and 6, separate from 0 and 2 used by the
                                                                                                    // standard bar.
                                                                                                    binding.excelRotate.setOnClickListener(new ToolbarClickListener(this, 5));
                                                                                                    binding.excelShare.setOnClickListener(new ToolbarClickListener(this, 6));
                                                                                                    // The only normal exit besides the missing-path
                                                                                                    // finish; without this return the method would fall
                                                                                                    // through to the throw below.
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                // Sets i to the value it already holds, so the throw
                                                                                // reports mPageCountView either way.
                                                                                i = R.id.mPageCountView;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // Likewise repeats the id already stored, so a
                                                                        // missing main frame is reported as llmainframe.
                                                                        i = R.id.llmainframe;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the full name in
        // package:id/name form, for example ending in ":id/btnOk" when the OK button is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * First back press closes an open search bar and keeps the document on screen; otherwise the
     * activity finishes. Calling overridePendingTransition right after finish() sets the slide
     * animation used for this exit. super.onBackPressed is not called, so this method alone
     * decides what back does.
     */
    @Override
    public final void onBackPressed() {
        if (binding.searchView.getVisibility() == View.VISIBLE) {
            binding.searchView.setVisibility(View.GONE);
        } else {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
    }

    /**
     * Only forwards to the base class; nothing here reloads or re-lays out the document when the
     * configuration changes.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }


    /**
     * Dialog creation by id is delegated to the controller's control object, which receives this
     * activity as context; this relies on documentController having been set in onCreate.
     */
    @Override
    public final Dialog onCreateDialog(int i) {

        return documentController.getControl().getDialog(this, i);
    }

    /**
     * The controller is disposed before super.onDestroy so it releases its resources while the
     * activity is still being torn down; it is non-null even for the missing-path exit because it
     * is created before that check.
     */
    @Override
    public final void onDestroy() {
        documentController.dispose();
        super.onDestroy();
    }

    /**
     * Reads the page count when the activity comes back to the foreground. A WPControl or
     * PGControl reports its own count, and any other control type leaves the value at 0. The two
     * instanceof checks are independent, so at most one of them assigns.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        int pageCount = 0;
        if (documentController.getControl().getAppControl() instanceof WPControl)
            pageCount = ((WPControl) documentController.getControl().getAppControl()).getPageCount();
        if (documentController.getControl().getAppControl() instanceof PGControl)
            pageCount = ((PGControl) documentController.getControl().getAppControl()).getPageCount();
        if (pageCount >= 0) {
            ObjectUtil.isEmpty("0");
        }
    }

    public final void shareDocument(String path) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri uri = Uri.parse(path);
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share using"));
    }

}
