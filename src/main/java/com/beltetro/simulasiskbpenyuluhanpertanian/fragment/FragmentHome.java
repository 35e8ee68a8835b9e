/*
 * Shows a two-image carousel above a list of question packages read from the database, and covers
 * the list with a shimmer placeholder for about one second. onCreateView wires the carousel, loads
 * the list synchronously through the DBAdapter singleton, attaches it to the RecyclerView, then
 * starts a countdown timer. The timer's ticks keep the shimmer showing and its finish swaps in the
 * list. The shimmer is purely timed: it is not tied to how long loading takes.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.DBAdapter;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.MasterSoal;
import com.beltetro.simulasiskbpenyuluhanpertanian.R;
import com.beltetro.simulasiskbpenyuluhanpertanian.adapter.AdapterSoal;
import com.beltetro.simulasiskbpenyuluhanpertanian.base.BaseFragment;

import java.util.List;

public class FragmentHome extends BaseFragment {
    /**
     * Seconds of shimmer; multiplied by 1000, this gives a 1000 ms countdown.
     */
    private static final long time = 1L;

    int[] imageSlider = new int[]{
        R.drawable.pertanian, R.drawable.farm
    };

    ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            // The carousel passes positions from 0 to one less than the page count, which is set
            // from imageSlider.length, so the index stays in range.
            imageView.setImageResource(imageSlider[position]);
        }
    };

    ShimmerFrameLayout sflProduk;
    RecyclerView rvPaketSoal;
    private  CountDownTimer mCountDownTimer;
    private List<MasterSoal> listMasterSoal;
    AdapterSoal adapterSoal;

    DBAdapter mDB;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        CarouselView carouselView = view.findViewById(R.id.carouselView);
        carouselView.setImageListener(imageListener);
        carouselView.setPageCount(imageSlider.length);
        sflProduk = view.findViewById(R.id.sflProduk);
        rvPaketSoal = view.findViewById(R.id.rvPaketSoal);
        mDB = DBAdapter.getInstance(requireActivity());
        // The list is fully loaded before the adapter is built.
        listMasterSoal = mDB.getMasterSoal();
        adapterSoal = new AdapterSoal(getActivity(),listMasterSoal);

        rvPaketSoal.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPaketSoal.setHasFixedSize(true);
        rvPaketSoal.setItemAnimator(new DefaultItemAnimator());
        rvPaketSoal.setAdapter(adapterSoal);

        //shimmer loading
        mCountDownTimer = new CountDownTimer(time * 1000, 50) {
            // With 1000 ms in total and 50 ms steps, onTick runs about 20 times, each reapplying
            // the loading state before onFinish reveals the list.
            @Override
            public void onTick(long l) {
                showLoadingShimmer();
            }

            @Override
            public void onFinish() {
                hideLoadingShimmer();
            }
        }.start();
        return view;
    }

    /**
     * Each call reapplies the same state, so it can repeat on every tick.
     */
    public void showLoadingShimmer(){
        sflProduk.startShimmerAnimation();
        sflProduk.setVisibility(View.VISIBLE);
        rvPaketSoal.setVisibility(View.GONE);
        rvPaketSoal.setHasFixedSize(true);
    }
    public void hideLoadingShimmer(){
        sflProduk.stopShimmerAnimation();
        sflProduk.setVisibility(View.GONE);
        rvPaketSoal.setVisibility(View.VISIBLE);
    }
}
