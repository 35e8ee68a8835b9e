/*
 * Activates a premium account. The user enters a WhatsApp number and a password, and
 * checkValidation rejects blank fields. sendRequest then fetches the premium-user document keyed
 * by that number, and checkPassword compares the stored password and the active flag. When the
 * password matches an account that is not yet active, setActiveAccount marks it active remotely
 * while activatePremiumAccount flags the local preferences and moves on to HomeActivity. The
 * loading indicator shown by sendRequest is dismissed on each outcome of the fetch: document
 * found, document missing or request failed.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.beltetro.simulasiskbpenyuluhanpertanian.HomeActivity;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.PremiumUser;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.UserPreference;
import com.beltetro.simulasiskbpenyuluhanpertanian.R;
import com.beltetro.simulasiskbpenyuluhanpertanian.base.BaseActivity;

public class InputPasswordActivity extends BaseActivity {

    String TAG_GET_DATA = "getDataAkun";
    String TAG_AKTIVASI = "activateAcc";
    String TAG_CEK = "cekPassword";

    TextView tvTitle1;
    EditText edWhatsapp,edPassword;
    String passwordSoal;
    String getPassword;
    PremiumUser premiumUser;
    Button btnCekPassword;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_password);

        // mUserPref is inherited from BaseActivity and is assigned here so that
        // activatePremiumAccount has a preference store to write the premium status into.
        mUserPref = new UserPreference(this);

        tvTitle1 = ( TextView ) findViewById( R.id.tvTitle1 );
        edPassword = (EditText) findViewById( R.id.edPassword );
        edWhatsapp = (EditText) findViewById( R.id.edWhatsapp );
        btnCekPassword = ( Button) findViewById( R.id.btnCekPassword);

        btnCekPassword.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                checkValidation();
            }
        });
    }

    /**
     * The WhatsApp field is checked first, so with both fields empty only the WhatsApp message
     * appears. Nothing is trimmed, so a value made only of spaces counts as filled in and is
     * passed on to sendRequest.
     */
    void checkValidation(){

        String whatsapp = edWhatsapp.getText().toString();
        String password = edPassword.getText().toString();

        Log.d(TAG_CEK," wa : " + whatsapp);

        if(whatsapp.equals("")){
            showErrorMessage("Whatsapp belum di-isi");
        }
        else if(password.equals("")){
            showErrorMessage("Password belum diisi");
        }
        else {
            sendRequest(whatsapp,password);
        }
    }

    /**
     * The entered number is used directly as the document ID in the inherited premiumRef. The
     * fetch is asynchronous, and every later step runs from its completion callback.
     */
    void sendRequest(String whatsapp,String pass){

        showLoading();
        premiumRef.document(whatsapp).get().addOnCompleteListener( new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete( Task<DocumentSnapshot> task ) {
                if(task.isSuccessful()){
                    DocumentSnapshot documentSnapshot = task.getResult();
                    if(documentSnapshot.exists()){
                        // The document is kept in a field before checkPassword runs, because
                        // checkPassword, setActiveAccount and activatePremiumAccount all read
                        // premiumUser instead of taking it as a parameter.
                        premiumUser = documentSnapshot.toObject(PremiumUser.class);
                        checkPassword(pass);
                    }else {
                        dismissLoading();
                        showLongErrorMessage("Nomor Whatsapp belum terdaftar");
                    }
                }else {
                    dismissLoading();
                    showLongErrorMessage("terjadi kesalahan, coba lagi nanti");
                    Log.d(TAG_GET_DATA," err : " + task.getException());
                }
            }
        } );
    }

    /**
     * The comparison is exact and case-sensitive. It leads to one of three outcomes: wrong
     * password, an account that is already active and therefore refused, or activation.
     */
    void checkPassword(String password){

        dismissLoading();

        Log.d(TAG_CEK, " premium user is active : " + premiumUser.getIsActive());

        if(password.equals(premiumUser.getPassword())){
            if(premiumUser.getIsActive()){
                showErrorMessage("Akun ini sudah pernah dipakai,silahkan hubungi admin");
            }else {
                showSuccessMessage("Konfirmasi Password berhasil, sedang mengkaktifkan akun premium anda...");
                // setActiveAccount only starts the remote update, and activatePremiumAccount runs
                // immediately without waiting for it. The local premium flag is therefore set even
                // if the update later fails, in which case the failure is only logged.
                setActiveAccount();
                activatePremiumAccount();
            }
        }else {
            showErrorMessage("Password yang anda masukkan salah");
        }
    }

    /**
     * The username stored locally is the WhatsApp number from the fetched document. finish removes
     * this screen, so Back from HomeActivity does not return to the password form.
     */
    void activatePremiumAccount(){
        mUserPref.setIsPremium(true);

        mUserPref.setUsername(premiumUser.getWhatsapp());

        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Sets the is_active field of the same document to true. Because of this, a second activation
     * attempt with this number hits the already-used branch in checkPassword.
     */
    void setActiveAccount(){
        premiumRef.document(premiumUser.getWhatsapp()).update("is_active",true)
                .addOnCompleteListener( new OnCompleteListener<Void>() {
            @Override
            public void onComplete( Task<Void> task ) {
                if(task.isSuccessful()){

                    Log.d(TAG_AKTIVASI, "firestore data updated successfully");

                }else {

                    Log.d(TAG_AKTIVASI, "firestore data update fail " + task.getException());
                }
            }
        } );
    }
}
