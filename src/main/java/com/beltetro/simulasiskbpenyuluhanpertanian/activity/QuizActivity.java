/*
 * Runs one timed multiple-choice quiz session. onCreate loads every question from the table named
 * in the intent, shuffles them, publishes the shuffled list for the answer-key screen, starts a
 * 150-second progress bar and shows the first question. Each answer button records a letter and
 * calls nextSoal, which scores the answer, highlights the correct option on a miss and plays a
 * sound. Only when that sound completes does cekNextOrFinish either show the next question or,
 * after 20 answers or the end of the list, save the score to history and open ResultActivity.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.beltetro.simulasiskbpenyuluhanpertanian.HomeActivity;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.DBAdapter;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.Quiz;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.SharedVariable;
import com.beltetro.simulasiskbpenyuluhanpertanian.R;
import com.beltetro.simulasiskbpenyuluhanpertanian.base.BaseActivity;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuizActivity extends BaseActivity {

    protected Cursor cursor;

    private String tableName;
    DBAdapter mDB;
    private List<Quiz> mlistQuiz;
    private Quiz mquiz;
    /**
     * The player is static and is replaced by a new one for every answer. It is released before
     * each replacement, when the user confirms leaving and in onDestroy.
     */
    public static MediaPlayer mPlayer;

    /**
     * The progress animation lasts this many milliseconds: 150000 ms is 150 seconds for the bar to
     * go from 0 to 100.
     */
    int duration = 150000;
    /**
     * Each correct answer adds 5 points, so with at most 20 answers the score ranges from 0 to
     * 100.
     */
    private int skor = 0;
    /**
     * This is the index of the next question to load. setupSoal increments it after showing a
     * question, so it always equals the number of questions shown so far.
     */
    private int currentSoal = 0;
    private int cloneCurrentSoal = 0;
    /**
     * Counts the answers given; cekNextOrFinish ends the session once this reaches 20.
     */
    private int itungNextSoal = 0;
    /**
     * Holds the letter A, B, C or D of the button last tapped, and is set before nextSoal reads
     * it.
     */
    private String getAnswer;
    private ObjectAnimator mAnimation;
    private String namaSoal;
    int jmlBenar;
    Button btnNext;

    private AdView mAdView;
    Intent i;
    TextView txtSkor;
    ProgressBar progressBar;
    Button btnTime,btnA, btnB, btnC, btnD;
    TextView tvSoal;

    /**
     * A single listener serves both dialog buttons and tells them apart by its which argument.
     */
    DialogInterface.OnClickListener listener;

    List<Quiz> listSoalShuffle = new ArrayList<>();
    int totalSkor;

    String TAG_BANNER = "bannerQuiz";
    String TAG_QUIZ = "quiz";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        i = getIntent();
        // namaSoal labels the session for the answer-key subtitle and the history row, while
        // tableName selects the database table that supplies the questions.
        namaSoal = i.getStringExtra("namaSoal");
        tableName = i.getStringExtra("tableName");
        Log.d(TAG_QUIZ,"nama soal  " + namaSoal);
        SharedVariable.activePaketSoal = namaSoal;

        btnA = (Button) findViewById(R.id.btnJwbA);
        btnB = (Button) findViewById(R.id.btnJwbB);
        btnC = (Button) findViewById(R.id.btnJwbC);
        btnD = (Button) findViewById(R.id.btnJwbD);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        txtSkor = (TextView) findViewById(R.id.txtSkor);
        tvSoal = (TextView) findViewById( R.id.tvSoal );
        mAdView = (AdView) findViewById(R.id.adView);

        mDB = DBAdapter.getInstance(getApplicationContext());
        // The list must hold at least one question, because setupSoal reads index 0 straight away.
        mlistQuiz = mDB.getAllSoal(tableName);

        // Shuffling in place gives a new order each session. The same list object is then shared,
        // so the answer key sees this order too.
        Collections.shuffle(mlistQuiz);

        SharedVariable.lastActiveQuiz = mlistQuiz;

        // A player exists from the start so that the first release in nextSoal, or a release on
        // exit, has an object to act on.
        mPlayer = new MediaPlayer();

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

        // Animates the bar's progress property from 0 to 100. The attached listener's callbacks
        // are empty, so reaching 100 triggers nothing, and the session ends only through
        // cekNextOrFinish.
        mAnimation = ObjectAnimator.ofInt (progressBar, "progress", 0, 100);

        mAnimation.setDuration(duration);
        mAnimation.setInterpolator(new DecelerateInterpolator());
        mAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
    });
        
        txtSkor.setText("Skor : 0");

        // The four buttons differ only in the letter they store before handing off to nextSoal.
        btnA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAnswer = "A";
                nextSoal();
            }
        });

        btnB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAnswer = "B";
                nextSoal();
            }
        });

        btnC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAnswer = "C";
                nextSoal();
            }
        });

        btnD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAnswer = "D";
                nextSoal();
            }
        });

        mulaiQuiz();
        mAnimation.start();
    }


    private void mulaiQuiz() {

        setupSoal();
    }

    public void setupSoal() {
        // Shows the question at currentSoal and then advances the index. cekNextOrFinish checks
        // the index against the list size before this method is called again.
        mquiz = mlistQuiz.get(currentSoal);
        tvSoal.setText(mquiz.getSoal());
        btnA.setText(mquiz.getJawaban_a());
        btnB.setText(mquiz.getJawaban_b());
        btnC.setText(mquiz.getJawaban_c());
        btnD.setText(mquiz.getJawaban_d());
        currentSoal += 1;
    }

    /**
     * Scores the current answer and starts the feedback. Moving on to the next question is left to
     * the sound's completion callback rather than done here.
     */
    public void nextSoal() {

        // lepas pemutar suara sebelumnya sebelum dibuat yang baru
        mPlayer.release();
        // get jawaban user untuk dibandingan dengan jawaban benar
        itungNextSoal++;
        // The stored key is upper-cased before the comparison, so a key of b in the table still
        // matches the B button.
        if (getAnswer.equals(mquiz.getJawaban_benar().toUpperCase())) {
            // For example, 14 correct answers out of 20 give a score of 70.
            skor += 5;

            suaraJwbBenar();

        } else {

            // On a miss the correct option turns yellow, and activateAllButton resets every
            // background once the sound ends, so the highlight lasts only as long as the sound. A
            // key other than A to D matches no case and nothing is highlighted.
            switch (mquiz.getJawaban_benar().toUpperCase()){
                case "A" :
                    btnA.setBackgroundColor( getResources().getColor(R.color.yellow_400) );
                    break;
                case "B" :
                    btnB.setBackgroundColor( getResources().getColor(R.color.yellow_400) );
                    break;
                case "C" :
                    btnC.setBackgroundColor( getResources().getColor(R.color.yellow_400) );
                    break;
                case "D" :
                    btnD.setBackgroundColor( getResources().getColor(R.color.yellow_400) );
                    break;
            }

            suaraJwbSalah();

        }

        // update skor
        txtSkor.setText("Skor : " + skor);

    }


    /**
     * The session continues only while unseen questions remain and fewer than 20 answers have been
     * given. For example, a 30-question table stops after the 20th answer, and a 12-question table
     * stops after the 12th because currentSoal then equals the list size.
     */
    void cekNextOrFinish() {
        if (currentSoal < mlistQuiz.size() && itungNextSoal < 20) {
            // tampilkan soal berikut nya
            setupSoal();


        } else {

            // end jumps the animation to its final value, so the bar shows 100 when the session
            // closes.
            mAnimation.end();
            totalSkor = skor;
            // Timestamp's text form is yyyy-mm-dd hh:mm:ss.fffffffff. The inherited convertTanggal
            // turns it into the date string stored with the history row.
            String date = convertTanggal(""+new Timestamp(System.currentTimeMillis()));
            String sco = String.valueOf(totalSkor);
            // The history row (package name, score as text and date) is written before leaving the
            // screen, and the insert's return value is only logged.
            Log.d("Insert history",""+mDB.insertHistory(namaSoal,sco,date));
            Intent intent = new Intent(getApplicationContext(), ResultActivity.class);
            // The score is passed to ResultActivity as an int extra under the key skor.
            intent.putExtra("skor", totalSkor);
            startActivity(intent);
            // finish removes the quiz from the back stack, so Back cannot return to the finished
            // session.
            finish();
        }
    }


    /**
     * Locks the buttons and plays the right-answer sound; the four branches differ only in the
     * letter they test. The completion listener makes the buttons usable again and then calls
     * cekNextOrFinish, so the next question appears only after the sound ends.
     */
    void suaraJwbBenar(){

        if(getAnswer.equals("A")){

            deactivateAllButton();
            mPlayer = MediaPlayer.create(QuizActivity.this, R.raw.sounds_right);
            mPlayer.start();
            mPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion( MediaPlayer mediaPlayer ) {
                    mPlayer.stop();
                    activateAllButton();
                    cekNextOrFinish();
                }
            });
        }
        else if(getAnswer.equals("B")){

            deactivateAllButton();
            mPlayer = MediaPlayer.create(QuizActivity.this, R.raw.sounds_right);
            mPlayer.start();
            mPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion( MediaPlayer mediaPlayer ) {
                    mPlayer.stop();
                    activateAllButton();
                    cekNextOrFinish();
                }
            });
        }
        else if(getAnswer.equals("C")){

            deactivateAllButton();
            mPlayer = MediaPlayer.create(QuizActivity.this, R.raw.sounds_right);
            mPlayer.start();
            mPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion( MediaPlayer mediaPlayer ) {
                    mPlayer.stop();
                    activateAllButton();
                    cekNextOrFinish();
                }
            });

        }
        else if(getAnswer.equals("D")){

            deactivateAllButton();
            mPlayer = MediaPlayer.create(QuizActivity.this, R.raw.sounds_right);
            mPlayer.start();
            mPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion( MediaPlayer mediaPlayer ) {
                    mPlayer.stop();
                    activateAllButton();
                    cekNextOrFinish();
                }
            });


        }
    }


    /**
     * Works like suaraJwbBenar but plays the wrong-answer sound, and it also disables the chosen
     * button during playback. activateAllButton enables that button again when the sound
     * completes.
     */
    void suaraJwbSalah(){

        if(getAnswer.equals("A")){

            btnA.setEnabled(false);
            deactivateAllButton();
            mPlayer = MediaPlayer.create(QuizActivity.this, R.raw.sound_wrong);
            mPlayer.start();
            mPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion( MediaPlayer mediaPlayer ) {
                    mPlayer.stop();
                    activateAllButton();
                    cekNextOrFinish();
                }
            });

        }
        else if(getAnswer.equals("B")){

            btnB.setEnabled( false);
            deactivateAllButton();
            mPlayer = MediaPlayer.create(QuizActivity.this, R.raw.sound_wrong);
            mPlayer.start();
            mPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion( MediaPlayer mediaPlayer ) {
                    mPlayer.stop();
                    activateAllButton();
                    cekNextOrFinish();
                }
            });

        }
        else if(getAnswer.equals("C")){

            btnC.setEnabled(false);
            deactivateAllButton();
            mPlayer = MediaPlayer.create(QuizActivity.this, R.raw.sound_wrong);
            mPlayer.start();
            mPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion( MediaPlayer mediaPlayer ) {
                    mPlayer.stop();
                    activateAllButton();
                    cekNextOrFinish();
                }
            });


        }
        else if(getAnswer.equals("D")){

            btnD.setEnabled( false);
            deactivateAllButton();
            mPlayer = MediaPlayer.create(QuizActivity.this, R.raw.sound_wrong);
            mPlayer.start();
            mPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion( MediaPlayer mediaPlayer ) {
                    mPlayer.stop();
                    activateAllButton();
                    cekNextOrFinish();
                }
            });


        }
    }


    /**
     * Restores the enabled state, clickability and default background on all four buttons. This
     * undoes both the disabled wrong choice and the yellow highlight set in nextSoal.
     */
    void activateAllButton(){

        btnA.setEnabled( true);
        btnB.setEnabled( true);
        btnC.setEnabled( true);
        btnD.setEnabled( true);
        btnA.setClickable( true);
        btnB.setClickable( true);
        btnC.setClickable( true);
        btnD.setClickable( true);
        btnA.setBackgroundResource( R.drawable.button_ingame );
        btnB.setBackgroundResource( R.drawable.button_ingame );
        btnC.setBackgroundResource( R.drawable.button_ingame );
        btnD.setBackgroundResource( R.drawable.button_ingame );


    }


    /**
     * Only clickability is cleared, so taps made during the feedback sound are ignored while the
     * buttons' enabled state stays unchanged.
     */
    void deactivateAllButton(){

        btnA.setClickable(false);
        btnB.setClickable(false);
        btnC.setClickable(false);
        btnD.setClickable(false);
    }

    /**
     * Back opens a confirmation instead of leaving, and setCancelable(false) means the user must
     * pick one of the two buttons. Yes releases the player and returns to HomeActivity without
     * writing history; No only closes the dialog.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Apakan anda ingin keluar sesi kuis ?");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Ya",
                listener= new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        if(which==DialogInterface.BUTTON_POSITIVE){

                            mPlayer.release();
                            i = new Intent(getApplicationContext(), HomeActivity.class);
                            startActivity(i);
                            finish();
                        }
                        if(which==DialogInterface.BUTTON_NEGATIVE){

                            dialog.cancel();
                        }


                    }
                });
        builder.setNegativeButton(
                "Tidak",
                listener);
        builder.show();
    }

    /**
     * The lifecycle event goes to the inherited mVideoAds object before the superclass handles it.
     */
    @Override
    public void onResume() {
        mVideoAds.resume(this);
        super.onResume();
    }

    /**
     * Pauses the inherited mVideoAds object in step with the activity, before the superclass call.
     */
    @Override
    public void onPause() {
        mVideoAds.pause(this);
        super.onPause();
    }

    /**
     * Besides destroying the video ads, this releases the current player so its audio resources
     * are freed whenever the activity is destroyed, including after finish.
     */
    @Override
    public void onDestroy() {
        mVideoAds.destroy(this);
        mPlayer.release();
        super.onDestroy();
    }

}
