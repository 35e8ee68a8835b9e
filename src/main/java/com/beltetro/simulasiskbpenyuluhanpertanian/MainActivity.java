/*
 * Shows one screen whose button opens InputPasswordActivity; as a BaseActivity it gets its
 * preferences and rewarded-video instance before this layout is inflated.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.beltetro.simulasiskbpenyuluhanpertanian.activity.InputPasswordActivity;
import com.beltetro.simulasiskbpenyuluhanpertanian.base.BaseActivity;

/**
 * The step from the buy confirmation to the premium activation.
 */
public class MainActivity extends BaseActivity {

    Button btnInputPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must come after setContentView, otherwise findViewById returns null and setting the
        // listener throws.
        btnInputPassword = (Button) findViewById(R.id.btnInputPassword);
        btnInputPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, InputPasswordActivity.class));
            }
        });
    }
}
