/*
 * Gives every subclass shared helpers. onCreate builds the UserPreference and fetches the
 * rewarded-video instance, so subclasses must call super.onCreate before using mUserPref or
 * mVideoAds. premiumRef is a Firestore reference to the premium collection, created when the
 * activity object is built. showLoading and dismissLoading bracket slow work, and the message
 * helpers wrap short or long Toasts.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.UserPreference;
import com.beltetro.simulasiskbpenyuluhanpertanian.adapter.AdapterHistory;

/**
 * What every screen shares: the user's preferences, the premium accounts' collection, the
 * rewarded video, the loading dialog and the messages.
 */
public class BaseActivity extends AppCompatActivity {

    public static final String TAG_VIDEO_REWARD = "videoReward";

    public UserPreference mUserPref;
    public CollectionReference premiumRef = FirebaseFirestore.getInstance().collection("premium");
    public RewardedVideoAd mVideoAds;
    private ProgressDialog mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserPref = new UserPreference(this);
        mVideoAds = MobileAds.getRewardedVideoAdInstance(this);
    }

    /**
     * Call only after onCreate, since mVideoAds is null before it.
     */
    public void loadRewardedVideoAd() {
        Log.d(TAG_VIDEO_REWARD, "load rewarded video");
        mVideoAds.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each call replaces mLoading, so dismissLoading can reach only the newest dialog.
     */
    public void showLoading() {
        mLoading = ProgressDialog.show(this, null, "Mohon tunggu...", true);
    }

    public void dismissLoading() {
        // Guards a dismiss that comes before any showLoading.
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLongErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showSuccessMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public String convertTanggal(String tgl) {
        return AdapterHistory.convertTanggal(tgl);
    }
}
