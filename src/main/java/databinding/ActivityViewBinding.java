/*
 * Holds the reader screen's views as public final fields, each copied from the matching
 * constructor argument. It looks nothing up itself. Whoever builds it must find every view and
 * pass them in the declared order. Every field, rootView included, is reached directly.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of activity_document_read: one field a view, named after its id.
 */
public final class ActivityViewBinding {
    public final RelativeLayout rootView;
    public final LinearLayout bottomRel;
    public final ImageView btnBackward;
    public final ImageView btnClear;
    public final ImageView btnForeward;
    /**
     * btnOk, btnForeward, btnBackward and btnClear are given their search actions by
     * ToolbarClickListener each time search is opened.
     */
    public final ImageView btnOk;
    public final ImageView docBack;
    public final TextView docNameTxt;
    public final RelativeLayout docReadActionBar;
    public final ImageView docSearch;
    public final EditText edtFind;
    public final LinearLayout excelBottom;
    public final LinearLayout excelRotate;
    public final LinearLayout excelShare;
    public final LinearLayout goToPage;
    public final FrameLayout llmainframe;
    public final LinearLayout rotate;
    /**
     * Made visible when the toolbar's search button is pressed; edtFind inside it then takes
     * focus.
     */
    public final RelativeLayout searchView;
    public final LinearLayout share;

    /**
     * Takes nineteen arguments in field order. Six are ImageViews and seven are LinearLayouts, so
     * two of the same type can trade places without a compile error; the order must be kept by
     * hand.
     */
    public ActivityViewBinding(RelativeLayout rootView, LinearLayout bottomRel, ImageView btnBackward,
                               ImageView btnClear, ImageView btnForeward, ImageView btnOk, ImageView docBack,
                               TextView docNameTxt, RelativeLayout docReadActionBar, ImageView docSearch,
                               EditText edtFind, LinearLayout excelBottom, LinearLayout excelRotate,
                               LinearLayout excelShare, LinearLayout goToPage, FrameLayout llmainframe,
                               LinearLayout rotate, RelativeLayout searchView, LinearLayout share) {
        this.rootView = rootView;
        this.bottomRel = bottomRel;
        this.btnBackward = btnBackward;
        this.btnClear = btnClear;
        this.btnForeward = btnForeward;
        this.btnOk = btnOk;
        this.docBack = docBack;
        this.docNameTxt = docNameTxt;
        this.docReadActionBar = docReadActionBar;
        this.docSearch = docSearch;
        this.edtFind = edtFind;
        this.excelBottom = excelBottom;
        this.excelRotate = excelRotate;
        this.excelShare = excelShare;
        this.goToPage = goToPage;
        this.llmainframe = llmainframe;
        this.rotate = rotate;
        this.searchView = searchView;
        this.share = share;
    }
}
