/*
 * Shows the home layout and puts a new FragmentHome into frameHome.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian;

import android.os.Bundle;

import com.beltetro.simulasiskbpenyuluhanpertanian.base.BaseActivity;
import com.beltetro.simulasiskbpenyuluhanpertanian.fragment.FragmentHome;

/**
 * The launcher: it hosts FragmentHome.
 */
public class HomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Only on a fresh start: after a recreation the fragment manager restores its own
        // fragment, and replacing it again would build a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameHome, new FragmentHome())
                    .commit();
        }
    }
}
