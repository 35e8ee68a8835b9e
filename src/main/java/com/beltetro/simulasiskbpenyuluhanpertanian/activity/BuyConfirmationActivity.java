/*
 * Shows the purchase confirmation screen, and a tap on its continue button opens MainActivity.
 * This screen does not call finish, so it stays on the back stack underneath.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.beltetro.simulasiskbpenyuluhanpertanian.MainActivity;
import com.beltetro.simulasiskbpenyuluhanpertanian.R;
import com.beltetro.simulasiskbpenyuluhanpertanian.base.BaseActivity;

public class BuyConfirmationActivity extends BaseActivity {
    Button btnLanjutBeli;
    String idSoal;
    String namaLevel;
    Intent i;
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_confirmation);

        btnLanjutBeli = (Button) findViewById( R.id.btnLanjutBeli );
        btnLanjutBeli.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {

                // No extras are put on the intent, so MainActivity gets nothing from this screen
                // except the launch itself.
                Intent intent = new Intent(BuyConfirmationActivity.this, MainActivity.class);
                startActivity( intent );
            }
        } );

    }
}
