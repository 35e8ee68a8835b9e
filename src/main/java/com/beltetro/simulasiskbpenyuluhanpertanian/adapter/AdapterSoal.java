/*
 * Lists question packages and gates access by row position. Rows at index limitFreeSoal or below
 * are free. Later rows open only when the premium flag read from UserPreference is true. Binding
 * picks the icon and status text by this rule, and the click listener repeats the same test. A row
 * that can be opened launches QuizActivity with the package name and table name, and any other row
 * launches BuyConfirmationActivity. The constructor also gets FirebaseAuth, applies settings to
 * the shared Firestore instance and holds a reference to its "users" collection.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.MasterSoal;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.UserPreference;
import com.beltetro.simulasiskbpenyuluhanpertanian.R;
import com.beltetro.simulasiskbpenyuluhanpertanian.activity.BuyConfirmationActivity;
import com.beltetro.simulasiskbpenyuluhanpertanian.activity.QuizActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterSoal extends RecyclerView.Adapter<AdapterSoal.MyViewHolder> {

    /**
     * The settings applied in the constructor act on this process-wide Firestore instance, not
     * only on this adapter.
     */
    public FirebaseFirestore db = FirebaseFirestore.getInstance();
    public UserPreference mUserPref;
    String TAG_GET_DATA = "getInAdapter";
    List<MasterSoal> listMasterSoal;
    private Context mContext;
    /**
     * This is the highest free zero-based position, because the check is position > limitFreeSoal.
     * Indices 0 to 11, which is 12 packages, are free, and index 12 is the first gated one.
     */
    Integer limitFreeSoal = 11;
    public CollectionReference userRef;
    public FirebaseFirestoreSettings settings;
    private SweetAlertDialog pDialogLoading;
    public FirebaseAuth mAuth;

    /**
     * iconLevel[0] marks rows that can be opened and iconLevel[1] marks rows that need premium.
     */
    int[] iconLevel = {R.drawable.files,R.drawable.lock};

    public AdapterSoal(Context mContext, List<MasterSoal> listMasterSoal){
        this.mContext = mContext;
        this.listMasterSoal = listMasterSoal;
        mUserPref = new UserPreference(mContext);
        mAuth = FirebaseAuth.getInstance();

        // A new settings object is built and applied each time an adapter is constructed.
        settings = new FirebaseFirestoreSettings.Builder()
                .setTimestampsInSnapshotsEnabled(true)
                .build();
        db.setFirestoreSettings(settings);
        userRef = db.collection("users");
    }

    @Override
    public AdapterSoal.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_soal, viewGroup, false);

        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle,tvStatus;
        public LinearLayout linelevel;
        public CircleImageView imgLevel;
        public MyViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvStatus = (TextView) view.findViewById(R.id.tvStatus);
            linelevel = (LinearLayout) view.findViewById(R.id.linelevel);
            imgLevel = view.findViewById(R.id.imgLevel);
        }
    }

    @Override
    public void onBindViewHolder(AdapterSoal.MyViewHolder myViewHolder, final int position) {
        final Resources mResource = mContext.getResources();
        // The flag is read once per bind and captured by the listener. A later change to the
        // preference reaches a row only after that row is rebound.
        final boolean isPremium = mUserPref.getIsPremium();
        myViewHolder.tvTitle.setText(listMasterSoal.get(position).getNama_paket());

        // With limitFreeSoal at 11, position 11 shows "Gratis". Position 12 shows "Dimiliki" when
        // isPremium is true and "Belum Dimiliki" when it is false.
        if(position > limitFreeSoal){
            if(isPremium) {
                myViewHolder.imgLevel.setImageResource(iconLevel[0]);
                myViewHolder.tvStatus.setText("Dimiliki");

            }else{
                myViewHolder.imgLevel.setImageResource(iconLevel[1]);
                myViewHolder.tvStatus.setText("Belum Dimiliki");
            }
        }else{
            myViewHolder.imgLevel.setImageResource(iconLevel[0]);
            myViewHolder.tvStatus.setText("Gratis");
        }

        // Each bind replaces the recycled holder's listener. The listener captures the position
        // from bind time, so it indexes listMasterSoal correctly only while that position is still
        // current.
        myViewHolder.linelevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position > limitFreeSoal){
                    if(isPremium) {
                        // The free branch below builds the same Intent with the same extra keys,
                        // so the two branches must be changed together.
                        Intent intent = new Intent(mContext, QuizActivity.class);
                        intent.putExtra("namaSoal", listMasterSoal.get(position).getNama_paket());
                        intent.putExtra("tableName",listMasterSoal.get(position).getNama_tabel());
                        mContext.startActivity(intent);
                    }else{
                        Intent i = new Intent(mContext, BuyConfirmationActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is added only here, and Android needs it when
                        // mContext is not an Activity. The QuizActivity starts leave it out, so
                        // they depend on mContext being an Activity.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(i);
                    }
                }else {
                    Intent intent = new Intent(mContext, QuizActivity.class);
                    intent.putExtra("namaSoal", listMasterSoal.get(position).getNama_paket());
                    intent.putExtra("tableName",listMasterSoal.get(position).getNama_tabel());
                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Positions given to the bind method and to the listener index directly into
        // listMasterSoal.
        return listMasterSoal.size();
    }


}
