/*
 * Binds the shared list of report files into rows showing an icon, name, date and size, and
 * handles row and menu taps. A row tap opens the file, and the options icon shows a popup menu to
 * open, share or delete it. On API 29 and above each action uses the MediaStore URI held in the
 * model; below that, it builds a FileProvider URI from the stored path. Deleting removes the entry
 * from the list the activity also holds, then calls back so the activity can update its
 * empty-state views.
 */
package com.lanletec.stock.manager.report;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.stock.manager.R;
import com.lanletec.stock.manager.appBase.utils.AppConstants;
import com.lanletec.stock.manager.appBase.utils.Constants;
import com.lanletec.stock.manager.appBase.utils.OnRecyclerItemClick;

import java.io.File;
import java.util.ArrayList;

public class ReportPdfAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The same ArrayList instance the activity sorts and checks for emptiness, so removals made
     * here are visible there.
     */
    private ArrayList<FileModel> list;
    /**
     * Called with the position and 0 after a delete attempt; ReportsListActivity uses it to toggle
     * its data and no-data views.
     */
    private OnRecyclerItemClick itemClick;

    public ReportPdfAdapter(Context context, ArrayList<FileModel> list, OnRecyclerItemClick itemClick) {
        this.context = context;
        this.list = list;
        this.itemClick = itemClick;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.report_pdf_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RowHolder) {
            RowHolder rowHolder = (RowHolder) holder;
            // The icon is chosen from the file name, not from the model's isPDF flag.
            rowHolder.imgIcon.setImageResource(isPdf(position) ? R.drawable.pdf : R.drawable.xls);
            rowHolder.txtName.setText(list.get(position).getFileName());
            // The stored timestamp is in milliseconds and is formatted as day/month/year followed
            // by Constants.showTimePattern.
            rowHolder.txtDate.setText(AppConstants.getFormattedDate(list.get(position).getLastModifiedDate(), "dd/MM/yyyy " + Constants.showTimePattern));
            rowHolder.txtSize.setText(AppConstants.getFileSize(list.get(position).getSize()));
        }
    }

    private boolean isPdf(int position) {
        // A plain case-sensitive substring test: "stock.pdf" gives true, while "stock.xls" and
        // "STOCK.PDF" give false.
        return list.get(position).getFileName().contains(".pdf");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    private class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtName, txtDate, txtSize;
        ImageView imgOptions, imgIcon;


        public RowHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            txtDate = view.findViewById(R.id.txtDate);
            txtSize = view.findViewById(R.id.txtSize);
            imgOptions = view.findViewById(R.id.imgOptions);
            imgIcon = view.findViewById(R.id.imgIcon);

            view.setOnClickListener(this);
            // The whole row and the options icon share this listener, and onClick tells them apart
            // by view id.
            imgOptions.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Positions are read at click time through getAdapterPosition, so they reflect
            // removals made since the row was bound.
            if (view.getId() == R.id.imgOptions) {
                showMenu(imgOptions, getAdapterPosition());
            } else
                openFile(getAdapterPosition());
        }
    }

    private void showMenu(ImageView imgOptions, int position) {
        PopupMenu popupMenu = new PopupMenu(context, imgOptions);
        popupMenu.inflate(R.menu.report_options_menu);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menuOpen:
                        openFile(position);
                        return true;
                    case R.id.menuShare:
                        shareFile(position);
                        return true;
                    case R.id.menuDelete:
                        deleteFile(position);
                        // Runs after deleteFile whether or not the deletion succeeded, so the
                        // activity's empty-state views are refreshed either way.
                        itemClick.onClick(position, 0);
                        return true;
                }

                return false;
            }
        });
        popupMenu.show();
    }

    /*open the pdf or xls file in another application */
    private void openFile(int position) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // From API 29 the model holds a MediaStore content URI. Earlier versions build a
        // FileProvider URI from the absolute path, and the authority string must match a provider
        // the app declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Any name without ".pdf" is opened as an Excel sheet.
            intent.setDataAndType(list.get(position).getUri(), !isPdf(position) ? "application/vnd.ms-excel" : "application/pdf");

        } else {
            intent.setDataAndType(FileProvider.getUriForFile(context, "com.lanletec.stock.manager.provider", new File(list.get(position).getFilePath())), !isPdf(position) ? "application/vnd.ms-excel" : "application/pdf");
        }

        // Wrapping the intent in a chooser lets the user pick the viewer. If nothing can handle
        // the type, the catch below shows a toast instead of crashing.
        Intent intentChoose = Intent.createChooser(intent, "Open File");
        try {
            context.startActivity(intentChoose);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app to read File", Toast.LENGTH_LONG).show();
        }
    }

    /*share file with other applications */
    private void shareFile(int position) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The wildcard type accepts any target; the file itself travels in EXTRA_STREAM.
        intent.setType("*/*");

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.putExtra(Intent.EXTRA_STREAM, list.get(position).getUri());
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.lanletec.stock.manager.provider", new File(list.get(position).getFilePath())));
        }

        try {
            context.startActivity(Intent.createChooser(intent, "Share File "));

        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app to read File", Toast.LENGTH_LONG).show();
        }
    }

    //delete file from folder
    private void deleteFile(int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The row is deleted only while its DISPLAY_NAME still equals the name stored in the
            // model.
            ContentResolver contentResolver = context.getContentResolver();
            // An entry that is gone or renamed deletes no rows; it stays listed and the user is told.
            if (contentResolver.delete(list.get(position).getUri(), MediaStore.Images.Media.DISPLAY_NAME + "=?", new String[]{list.get(position).getFileName()}) > 0) {
                // Removing from the list before notifyItemRemoved keeps the adapter count and the
                // removal animation in step at the same position.
                list.remove(position);
                notifyItemRemoved(position);
                Toast.makeText(context, "File deleted.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "File can't be deleted.", Toast.LENGTH_SHORT).show();
            }
        } else {
            File file = new File(list.get(position).getFilePath());
            // A path that no longer exists changes nothing and shows no message.
            if (file.exists()) {
                if (file.delete()) {
                    list.remove(position);
                    notifyItemRemoved(position);
                    Toast.makeText(context, "File deleted.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "File can't be deleted.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
