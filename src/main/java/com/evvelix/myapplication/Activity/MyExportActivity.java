/*
 * Binds the export screen by hand, lists every file of the export folder sorted by
 * LastModifiedComparator, and hands the list to FileAdapter. The header icons for select-all and
 * delete get their own listeners, and the adapter's selection mode decides what back does.
 * Deleting runs in DeleteFilesTask, which finishes on the main thread by clearing the selection
 * and reloading.
 */
package com.evvelix.myapplication.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.FileEntry;
import app.report.adapter.FileAdapter;
import app.ui.binding.HomeLayoutBinding;
import app.ui.listeners.DeleteClickListener;
import app.ui.listeners.LastModifiedComparator;
import app.ui.listeners.MyExportBackClickListener;
import app.ui.listeners.MyExportBannerListener;
import app.ui.listeners.MyExportSelectionListener;
import app.ui.listeners.SelectAllClickListener;
import app.util.BannerUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.evvelix.myapplication.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the exported files, newest first. A tap opens a file; a long press starts selecting
 * files to delete. The back key leaves selection first, then the screen.
 */
public class MyExportActivity extends AppCompatActivity {
    public Context context;
    /**
     * The application context, which hands out the files' content URIs.
     */
    public Context hostContext;
    public HomeLayoutBinding binding;
    public FileAdapter adapter;
    /**
     * Always the same list object given to FileAdapter in onCreate; loadFiles refills it in place
     * and never replaces it.
     */
    public ArrayList<FileEntry> allFiles = new ArrayList<>();
    public IronSourceBannerLayout bannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_my_export, null, false);
        binding = new HomeLayoutBinding((LinearLayout) rootView, rootView.findViewById(R.id.bannerContainer),
                rootView.findViewById(R.id.ivDelete), rootView.findViewById(R.id.ivSelectAll),
                rootView.findViewById(R.id.llHeader), rootView.findViewById(R.id.rvFiles),
                rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.tvTitle));
        setContentView(binding.rootView);
        context = this;
        hostContext = getApplicationContext();
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        // titleText shows the title, so the bar shows no window title beside it.
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new MyExportBackClickListener(this));
        adapter = new FileAdapter(context, allFiles, new MyExportSelectionListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.selectAllCheck.setOnClickListener(new SelectAllClickListener(this));
        binding.selectIcon.setOnClickListener(new DeleteClickListener(this));
        // loadFiles ends with adapter.notifyDataSetChanged, so it must run after the adapter is
        // created.
        loadFiles();
    }

    /**
     * Lists the files of the "Hira Diary" export folder, each with its format's icon.
     */
    public void loadFiles() {
        // Cleared first so a reload after deleting shows only what is still on disk.
        allFiles.clear();
        // The folder sits in the first of getExternalMediaDirs' directories. listFiles returns
        // null when the folder is missing or cannot be read, which leaves the list empty.
        File[] files = new File(getExternalMediaDirs()[0], "Hira Diary").listFiles();
        if (files != null) {
            for (File file : files) {
                allFiles.add(new FileEntry(file, iconOf(file.getName())));
            }
        }
        Collections.sort(allFiles, new LastModifiedComparator(this));
        // The list was changed in place, so the adapter is told to redraw every row.
        adapter.notifyDataSetChanged();
    }

    /**
     * Matches only lowercase extensions and falls back to the text icon: "a.pdf" gets ic_pdf,
     * while "a.PDF" or "notes.csv" get ic_txt. These are the same icons ExportActivity shows for
     * its formats.
     */
    public static int iconOf(String fileName) {
        if (fileName.endsWith(".pdf")) {
            return R.drawable.ic_pdf;
        } else if (fileName.endsWith(".xls")) {
            return R.drawable.ic_xls;
        } else if (fileName.endsWith(".doc")) {
            return R.drawable.ic_doc;
        }
        return R.drawable.ic_txt;
    }

    @Override
    public void onBackPressed() {
        // While files are being picked, back only clears the selection and the screen stays open.
        if (adapter.selectionMode) {
            adapter.clearSelection();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause: each resume adds a new banner and stores it so the next pause
        // destroys that one.
        bannerLayout = BannerUtils.loadBanner(this, binding.bannerContainer, new MyExportBannerListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.destroyBanner(bannerLayout);
    }

    /**
     * Deletes the selected files, then leaves selection and lists the folder again.
     */
    public class DeleteFilesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            // Runs off the main thread and deletes each selected entry's file in turn.
            for (FileEntry entry : adapter.selectedFiles) {
                entry.file.delete();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Back on the main thread after every delete has run, so the reload lists the folder
            // as it now is.
            super.onPostExecute(aVoid);
            adapter.clearSelection();
            loadFiles();
        }
    }
}
