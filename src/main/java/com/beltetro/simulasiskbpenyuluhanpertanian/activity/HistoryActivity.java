/*
 * Reads every history row once in onCreate through the shared DBAdapter and shows them in a
 * vertical list through AdapterHistory. Rows come in id order, so the oldest attempt is first. The
 * list is only read here, so an attempt saved while this screen stays open appears only after it
 * is created again.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.DBAdapter;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.History;
import com.beltetro.simulasiskbpenyuluhanpertanian.R;
import com.beltetro.simulasiskbpenyuluhanpertanian.adapter.AdapterHistory;

import java.util.List;

/**
 * Lists the saved quiz attempts in the order they were saved.
 */
public class HistoryActivity extends AppCompatActivity {

    AdapterHistory adapterHistory;
    RecyclerView rvHistory;
    List<History> historyList;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        rvHistory = (RecyclerView) findViewById( R.id.rvHistory );
        // The query runs on the main thread and finishes before the adapter is built from its
        // result.
        historyList = DBAdapter.getInstance(getApplicationContext()).getAllHistory();

        adapterHistory = new AdapterHistory( HistoryActivity.this, historyList );
        rvHistory.setLayoutManager(new LinearLayoutManager( getApplicationContext()) );
        // Tells RecyclerView that adapter changes don't alter its own size, so it can skip a
        // relayout.
        rvHistory.setHasFixedSize( true );
        rvHistory.setItemAnimator(new DefaultItemAnimator() );
        rvHistory.setAdapter( adapterHistory );
    }
}
