/*
 * Inflates the export layout by hand into a ListLayoutBinding, sets up the toolbar and fills a
 * RecyclerView with four fixed formats whose taps go to ExportListener. A banner is added on each
 * resume and destroyed on each pause. A successful result for request 100 ends the screen.
 */
package com.evvelix.myapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.LabelCount;
import app.report.adapter.ExportAdapter;
import app.ui.binding.ListLayoutBinding;
import app.ui.listeners.ExportBackClickListener;
import app.ui.listeners.ExportBannerListener;
import app.ui.listeners.ExportListener;
import app.util.BannerUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.evvelix.myapplication.R;

import java.util.ArrayList;

/**
 * Lists the export formats. A row opens ExportFinalActivity for its format; when that export
 * succeeds this list closes too.
 */
public class ExportActivity extends AppCompatActivity {
    public Context context;
    public ListLayoutBinding binding;
    public IronSourceBannerLayout bannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_export, null, false);
        // The cast requires activity_export's root to be a LinearLayout; any other root type
        // throws ClassCastException here.
        binding = new ListLayoutBinding((LinearLayout) rootView, rootView.findViewById(R.id.bannerContainer),
                rootView.findViewById(R.id.rvExport), rootView.findViewById(R.id.toolbar));
        setContentView(binding.rootView);
        context = this;
        // onCreate always runs before onResume, so the SDK is set up before the first banner is
        // requested.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this order
        // keeps it from being null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new ExportBackClickListener(this));
        // Each format's icon is also its key in ExportClickListener.
        ArrayList<LabelCount> formats = new ArrayList<>();
        formats.add(new LabelCount("PDF", R.drawable.ic_pdf));
        formats.add(new LabelCount("Excel", R.drawable.ic_xls));
        formats.add(new LabelCount("Word", R.drawable.ic_doc));
        formats.add(new LabelCount("Text", R.drawable.ic_txt));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(new ExportAdapter(context, formats, new ExportListener(this)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh banner layout replaces the field on every resume; onPause destroys the one
        // stored here, so the two calls stay paired.
        bannerLayout = BannerUtils.loadBanner(this, binding.bannerContainer, new ExportBannerListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.destroyBanner(bannerLayout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled export, or any other request code, leaves the list open so another format
        // can be chosen.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
