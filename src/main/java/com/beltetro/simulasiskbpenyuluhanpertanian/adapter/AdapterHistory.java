/*
 * Binds a list of History entries to item_history rows, showing the time, the package name and the
 * score followed by " Poin". The adapter keeps the caller's list reference, and the row count
 * always equals that list's size. convertTanggal is a static helper that the binding path does not
 * use. It rewrites a yyyy-MM-dd string as dd-MM-yyyy.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.History;
import com.beltetro.simulasiskbpenyuluhanpertanian.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterHistory extends RecyclerView.Adapter<AdapterHistory.MyViewHolder> {

    private Context mContext;

    private List<History> historyList;

    private SweetAlertDialog pDialodInfo;
    private SweetAlertDialog pDialogLoading;

    public AdapterHistory(Context mContext, List<History> historyList){
        this.mContext = mContext;
        this.historyList = historyList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_history, viewGroup, false);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(AdapterHistory.MyViewHolder myViewHolder, final int position) {
        // Because getItemCount is the list size, a bind call implies a non-empty list. On an empty
        // list this guard logs the size instead of calling get.
        if (historyList.isEmpty()) {
            Log.d("isihistory: ",historyList.size()+"");
        } else {
            final History history = historyList.get(position);
            myViewHolder.tvTime.setText(history.getWaktu());
            myViewHolder.tvTitle.setText(history.getNamaPaket());
            // The score is joined as text, so a score of 80 shows "80 Poin".
            myViewHolder.tvSkor.setText(history.getSkor() + " Poin");

            myViewHolder.lineHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * The day and year swap places and the month stays in the middle. Both patterns use the
     * default locale.
     */
    public static String convertTanggal(String tgl){
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd-MM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        // If parsing fails, the stack trace is printed and date stays null when it is passed to
        // format below.
        try {
            date = inputFormat.parse(tgl);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        str = outputFormat.format(date);

        return str;
    }

    @Override
    public int getItemCount() {
        // The RecyclerView requests exactly this many binds, with positions from 0 up to size
        // minus 1.
        return historyList.size();
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter. The
     * four views are looked up once for each inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle,tvSkor,tvTime;
        public LinearLayout lineHistory;

        public MyViewHolder(View view) {
            super(view);

            tvSkor = (TextView) view.findViewById(R.id.tvSkor);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            lineHistory = (LinearLayout) view.findViewById(R.id.lineHistory);
        }
    }


}
