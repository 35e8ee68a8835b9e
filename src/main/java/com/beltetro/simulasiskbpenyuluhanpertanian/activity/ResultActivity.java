/*
 * Shows the score from the launching Intent's "skor" extra as "N Poin" and offers navigation to
 * home, history and the answer key. On entry it shows mVideoAds if isLoaded reports true, and
 * otherwise calls loadRewardedVideoAd. The back press is replaced by a confirmation dialog, and
 * only that dialog's "Ya" button leads home.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beltetro.simulasiskbpenyuluhanpertanian.HomeActivity;
import com.beltetro.simulasiskbpenyuluhanpertanian.R;
import com.beltetro.simulasiskbpenyuluhanpertanian.base.BaseActivity;

public class ResultActivity extends BaseActivity {

    TextView tvSkor;
    LinearLayout lineKeKunciJawaban;
    Intent intent;
    int skor= 0;
    String TAG_CEK= "cek";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        intent = getIntent();
        // The current field value, 0, is the fallback, so a missing extra displays "0 Poin".
        skor = intent.getIntExtra("skor",skor);

        tvSkor = findViewById(R.id.tvSkor);
        lineKeKunciJawaban = findViewById(R.id.lineKeKunciJawaban);
        tvSkor.setText(skor+ " Poin");

        // The ad is shown right away only when it is already loaded; otherwise this visit only
        // requests a load.
        if (mVideoAds.isLoaded()) {
            Log.d(TAG_VIDEO_REWARD, "udh ke load");
            mVideoAds.show();
        } else {
            loadRewardedVideoAd();
        }

        lineKeKunciJawaban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keKunciJawaban();
            }
        });
    }

    /**
     * The View parameter matches the signature Android requires for onClick handlers declared in a
     * layout.
     */
    public void keHome(View v){
        // HomeActivity starts without this activity finishing, so this screen stays on the back
        // stack.
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
    }

    public void keHistory(View v){
        startActivity(new Intent(getApplicationContext(), HistoryActivity.class));
    }

    public void keKunciJawaban(){
        startActivity(new Intent(getApplicationContext(),KunciJawabanActivity.class));

    }

    /**
     * Both dialog buttons share this one listener, and onBackPressed assigns it each time the
     * dialog is built.
     */
    DialogInterface.OnClickListener listener;

    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Apakan anda ingin kembali ke home ?");
        // The dialog can't be dismissed by back or by tapping outside it, so the user has to pick
        // a button.
        builder.setCancelable(false);
        // The assignment inside this call stores the listener in the field before
        // setNegativeButton reuses it for "Tidak". Because both buttons share it, it branches on
        // which.
        builder.setPositiveButton("Ya",listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == DialogInterface.BUTTON_POSITIVE){
                    intent = new Intent(getApplicationContext(), HomeActivity.class);
                    startActivity(intent);
                }
                if(which == DialogInterface.BUTTON_NEGATIVE){
                    dialog.cancel();
                }
            }
        });
        builder.setNegativeButton("Tidak",listener);
        builder.show();
    }
}
