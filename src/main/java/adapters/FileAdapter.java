/*
 * Shows found documents in a RecyclerView, one row per FileItem, and handles the two taps a row
 * offers. The list is the caller's own ArrayList, kept by reference, so rows removed here in
 * favourites mode also leave the owner's list, and the owner's FileCallback is told to refresh. A
 * checkbox tap saves the new favourite state through FileRepository. A row tap records the path as
 * opened and starts DocumentReadActivity with the path and name as extras.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.documentReader.Pdfreader.R;
import com.cc.documentReader.Pdfreader.activities.file.DocumentReadActivity;
import com.cc.documentReader.Pdfreader.activities.file.FolderWiseFileActivity;

import java.util.ArrayList;
import java.util.Date;

import models.FileItem;
import repository.FileRepository;

/**
 * The file rows: name, size, date and a favourite toggle. Tapping a row opens the file and records
 * it as recently opened.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {
    private final Context context;
    private final ArrayList<FileItem> files;
    private final FileCallback callback;

    /**
     * files is a raw ArrayList, so nothing checks its contents here; an element that is not a
     * FileItem fails only when its row is bound.
     */
    public FileAdapter(Context context, ArrayList files, FileCallback callback) {
        this.context = context;
        this.files = files;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FileItem item = files.get(position);
        holder.name.setText(item.name);
        holder.size.setText(Formatter.formatShortFileSize(context, item.size));
        holder.date.setText(DateFormat.getDateFormat(context).format(new Date(item.lastModified)));
        holder.favourite.setChecked(item.favourite);
        // Both listeners are set again on every bind, so a recycled holder always acts on the item
        // it now shows.
        holder.favourite.setOnClickListener(v -> {
            // A CheckBox has already toggled when its click listener runs, so isChecked gives the
            // new state.
            FileRepository.setFavourite(context, item, holder.favourite.isChecked());
            // The favourites list holds only favourites, so the toggle can only have unmarked it.
            if (FolderWiseFileActivity.favouritesMode) {
                files.remove(item);
                callback.updateEmptyState();
            }
        });
        holder.itemView.setOnClickListener(v -> {
            // Recorded before the reader starts, so the path is already in the recent list when
            // the user comes back.
            FileRepository.recordOpened(context, item.path);
            Intent intent = new Intent(context, DocumentReadActivity.class);
            intent.putExtra("path", item.path);
            intent.putExtra("filename", item.name);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Looks up a row's four views once, when the row is inflated, so each bind only sets values.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView size;
        final TextView date;
        final CheckBox favourite;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
            size = view.findViewById(R.id.item_size);
            date = view.findViewById(R.id.item_date);
            favourite = view.findViewById(R.id.item_favourite);
        }
    }
}
