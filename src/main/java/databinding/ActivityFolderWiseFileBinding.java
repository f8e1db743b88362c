/*
 * Inflates activity_folder_wise_file and looks up each view by id once, so a screen reaches its
 * views as final fields. inflate is the only way to make one, since the constructor is private.
 * The layout's root must be a RelativeLayout for the cast in inflate to succeed. An id that is
 * missing from the layout leaves its field null, because findViewById returns null rather than
 * failing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.documentReader.Pdfreader.R;

/**
 * View binding of activity_folder_wise_file: one field a view, named after its id.
 */
public final class ActivityFolderWiseFileBinding {
    /**
     * Private, and reachable only through getRoot.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout crossRel;
    public final TextView fileNameTxt;
    public final RelativeLayout filterDocumentsRel;
    public final RelativeLayout folderWiseActionBar;
    public final ImageView folderWiseBack;
    public final RecyclerView folderwiseRec;
    public final TextView noCsv;
    public final TextView noExcel;
    public final TextView noPdf;
    public final TextView noPpt;
    public final RelativeLayout noRecordRel;
    public final TextView noRtf;
    public final TextView noTextFiles;
    public final TextView noWord;
    public final EditText searchEdt;
    public final RelativeLayout searchIcRel;
    public final RelativeLayout searchRel;
    public final RelativeLayout sortingRel;

    /**
     * Each lookup searches the whole tree under the root, so views nested at any depth are found.
     */
    private ActivityFolderWiseFileBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        crossRel = rootView.findViewById(R.id.cross_rel);
        fileNameTxt = rootView.findViewById(R.id.file_name_txt);
        filterDocumentsRel = rootView.findViewById(R.id.filter_documents_rel);
        folderWiseActionBar = rootView.findViewById(R.id.folderWise_ActionBar);
        folderWiseBack = rootView.findViewById(R.id.folder_wise_back);
        folderwiseRec = rootView.findViewById(R.id.folderwise_rec);
        noCsv = rootView.findViewById(R.id.no_csv);
        noExcel = rootView.findViewById(R.id.no_excel);
        noPdf = rootView.findViewById(R.id.no_pdf);
        noPpt = rootView.findViewById(R.id.no_ppt);
        noRecordRel = rootView.findViewById(R.id.no_record_rel);
        noRtf = rootView.findViewById(R.id.no_rtf);
        noTextFiles = rootView.findViewById(R.id.no_text_files);
        noWord = rootView.findViewById(R.id.no_word);
        searchEdt = rootView.findViewById(R.id.search_edt);
        searchIcRel = rootView.findViewById(R.id.search_ic_rel);
        searchRel = rootView.findViewById(R.id.search_rel);
        sortingRel = rootView.findViewById(R.id.sorting_rel);
    }

    public static ActivityFolderWiseFileBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from its XML attributes until the caller
        // attaches it somewhere.
        View root = inflater.inflate(R.layout.activity_folder_wise_file, null, false);
        // Throws ClassCastException if the layout's root is any other type.
        return new ActivityFolderWiseFileBinding((RelativeLayout) root);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
