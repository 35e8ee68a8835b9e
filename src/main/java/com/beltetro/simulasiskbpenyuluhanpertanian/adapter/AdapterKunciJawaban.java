/*
 * Turns a list of Quiz items into answer-key rows. Each row shows the 1-based question number with
 * the question text, and the correct option's letter followed by that option's text. The list is
 * used as given, and the row count equals its size.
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

import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.Quiz;
import com.beltetro.simulasiskbpenyuluhanpertanian.R;

import java.util.List;

public class AdapterKunciJawaban extends RecyclerView.Adapter<AdapterKunciJawaban.MyViewHolder> {

    private Context mContext;

    private List<Quiz> lastQuizSelected;

    private SweetAlertDialog pDialodInfo;
    private SweetAlertDialog pDialogLoading;

    public AdapterKunciJawaban(Context mContext, List<Quiz> lastQuizSelected){
        this.mContext = mContext;
        this.lastQuizSelected = lastQuizSelected;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_kunci_jawaban, viewGroup, false);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(AdapterKunciJawaban.MyViewHolder myViewHolder, final int position) {
        // On an empty list this only logs the size and leaves the views untouched.
        if (lastQuizSelected.isEmpty()) {
            Log.d("isihistory: ",lastQuizSelected.size()+"");
        } else {
            final Quiz historyKunciJawaban = lastQuizSelected.get(position);

            String jawabanBenar = "";
            // Only the exact uppercase values "A" to "D" match. Any other value leaves
            // jawabanBenar empty, and a null value makes the String switch throw a
            // NullPointerException.
            switch (historyKunciJawaban.getJawaban_benar()) {
                case "A":
                    jawabanBenar = historyKunciJawaban.getJawaban_benar() + ". " + historyKunciJawaban.getJawaban_a();
                    break;
                // For example, a correct answer "B" with option text "X" displays as "B. X".
                case "B":
                    jawabanBenar = historyKunciJawaban.getJawaban_benar()+ ". "+historyKunciJawaban.getJawaban_b();
                    break;
                case "C":
                    jawabanBenar = historyKunciJawaban.getJawaban_benar()+ ". "+historyKunciJawaban.getJawaban_c();
                    break;
                case "D":
                    jawabanBenar = historyKunciJawaban.getJawaban_benar()+ ". "+historyKunciJawaban.getJawaban_d();
                    break;
            }
            myViewHolder.tvJawabanBenar.setText(jawabanBenar);
            // position starts at 0, so the first row reads "1. " followed by the question.
            myViewHolder.tvTitle.setText((position+1)+". "+historyKunciJawaban.getSoal());
        }
    }

    @Override
    public int getItemCount() {
        return lastQuizSelected.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle,tvJawabanBenar;
        public LinearLayout lineHistory;

        public MyViewHolder(View view) {
            super(view);
            tvJawabanBenar = (TextView) view.findViewById(R.id.tvJawabanBenar);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        }
    }


}
