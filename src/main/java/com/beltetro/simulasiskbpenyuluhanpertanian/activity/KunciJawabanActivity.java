/*
 * Shows the answer key for the most recent quiz. The question list that QuizActivity publishes
 * through SharedVariable.lastActiveQuiz is bound to a vertical RecyclerView, and the package name
 * in SharedVariable.activePaketSoal becomes the subtitle. A banner ad is loaded with a listener
 * that only logs its events. A one-second CountDownTimer keeps a shimmer placeholder on screen and
 * then swaps it for the list.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.History;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.SharedVariable;
import com.beltetro.simulasiskbpenyuluhanpertanian.R;
import com.beltetro.simulasiskbpenyuluhanpertanian.adapter.AdapterKunciJawaban;

import java.util.ArrayList;
import java.util.List;

public class KunciJawabanActivity extends AppCompatActivity {

    private AdView mAdView;
    private CountDownTimer mCountDownTimer;
    /**
     * The value is in seconds and is multiplied by 1000 when the timer is built, so 1 gives a 1000
     * ms placeholder.
     */
    private static final long time = 1;

    ShimmerFrameLayout sflProduk;

    AdapterKunciJawaban adapterKunciJawaban;
    RecyclerView rvKunciJawaban;
    String TAG_CEK = "cek";
    List<History> quizList = new ArrayList<>();
    TextView tvSubtitle;
    String TAG_BANNER = "bannerKunciJawaban";
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kunci_jawaban);

        sflProduk = ( ShimmerFrameLayout ) findViewById( R.id.sflProduk );
        rvKunciJawaban = (RecyclerView) findViewById( R.id.rvKunciJawaban );
        mAdView = (AdView) findViewById(R.id.adView);
        tvSubtitle = ( TextView ) findViewById( R.id.tvSubtitle );
        // QuizActivity sets activePaketSoal from its namaSoal extra, so this screen depends on a
        // quiz having been started first.
        tvSubtitle.setText(""+ SharedVariable.activePaketSoal);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d(TAG_BANNER,"banner ad closed.");
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d(TAG_BANNER,"banner ad failed to load.");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.d(TAG_BANNER,"banner ad left app.");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.d(TAG_BANNER,"banner ad opened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG_BANNER,"banner ad loaded");
            }
        });

        // The adapter receives the same list object that QuizActivity shuffled, so the answers
        // appear in the shuffled order used during the quiz.
        adapterKunciJawaban = new AdapterKunciJawaban( KunciJawabanActivity.this, SharedVariable.lastActiveQuiz );
        rvKunciJawaban.setLayoutManager(new LinearLayoutManager( getApplicationContext()) );
        rvKunciJawaban.setHasFixedSize( true );
        rvKunciJawaban.setItemAnimator(new DefaultItemAnimator() );
        rvKunciJawaban.setAdapter( adapterKunciJawaban );

        // show the shimmer placeholder for one second before revealing the list
        mCountDownTimer = new CountDownTimer(time * 1000 /*1 sec*/, 50) {

            // With a 50 ms interval over 1000 ms this runs about 20 times. Each call sets the same
            // visible-shimmer, hidden-list state.
            public void onTick(long millisUntilFinished) {
                showLoadingShimmer();
            }

            // Runs once after the full second, so the list becomes visible only after the shimmer
            // has been shown.
            public void onFinish() {
                hideLoadingShimmer();
            }
        }.start();
    }

    /**
     * GONE rather than INVISIBLE removes the list from layout, so the shimmer alone fills the
     * space.
     */
    private void showLoadingShimmer(){
        sflProduk.startShimmerAnimation();
        sflProduk.setVisibility( View.VISIBLE );
        rvKunciJawaban.setVisibility(View.GONE);
        rvKunciJawaban.setHasFixedSize(true);
    }

    /**
     * This reverses showLoadingShimmer step by step: the animation stops, the placeholder leaves
     * the layout and the list returns.
     */
    private void hideLoadingShimmer(){
        sflProduk.stopShimmerAnimation();
        sflProduk.setVisibility(View.GONE);
        rvKunciJawaban.setVisibility(View.VISIBLE);
    }

}
