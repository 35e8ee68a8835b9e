/*
 * Robolectric tests of the premium flow. A locked row leads through BuyConfirmationActivity and
 * MainActivity to InputPasswordActivity. A matching number and password mark the stored account
 * active, save premium state and username, and reopen HomeActivity with the last package owned and
 * playable. Five bad inputs each raise their own Toast, and the user stays non-premium.
 * storeAccount writes account documents and activate drives the password screen.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian;

import static com.beltetro.simulasiskbpenyuluhanpertanian.HomeTest.assertRow;
import static com.beltetro.simulasiskbpenyuluhanpertanian.ResultTest.nextStarted;
import static com.beltetro.simulasiskbpenyuluhanpertanian.TestSupport.idle;
import static com.beltetro.simulasiskbpenyuluhanpertanian.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.PremiumUser;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.UserPreference;
import com.beltetro.simulasiskbpenyuluhanpertanian.activity.BuyConfirmationActivity;
import com.beltetro.simulasiskbpenyuluhanpertanian.activity.InputPasswordActivity;
import com.beltetro.simulasiskbpenyuluhanpertanian.activity.QuizActivity;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * A locked package leads to the activation, which checks the premium account.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.newDatabase();
    }

    @Test
    public void lockedPackageLeadsToThePasswordScreen() {
        HomeActivity home = buildActivity(HomeActivity.class).setup().get();
        idle(1500);
        // Row 12 is the thirteenth package, the locked one.
        row(home.findViewById(R.id.rvPaketSoal), 12).performClick();
        // nextStarted takes the intent the activity launched, and each next screen is built from
        // it to follow the real navigation.
        Intent started = nextStarted(home);
        assertEquals(BuyConfirmationActivity.class.getName(), started.getComponent().getClassName());

        BuyConfirmationActivity buy = buildActivity(BuyConfirmationActivity.class, started).setup().get();
        buy.findViewById(R.id.btnLanjutBeli).performClick();
        started = nextStarted(buy);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        MainActivity main = buildActivity(MainActivity.class, started).setup().get();
        main.findViewById(R.id.btnInputPassword).performClick();
        assertEquals(InputPasswordActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void rightPasswordActivatesTheAccountAndUnlocksThePackage() {
        // The account starts inactive, so a successful activation has to flip is_active.
        DocumentReference account = storeAccount("081200000001", "rahasia", false);
        InputPasswordActivity input = activate("081200000001", "rahasia");

        // get().getResult() reads the task result directly, which assumes the earlier write and
        // this read have completed by now.
        assertTrue(account.get().getResult().toObject(PremiumUser.class).getIsActive());
        assertTrue(new UserPreference(input).getIsPremium());
        assertEquals("081200000001",
                input.getSharedPreferences("user_pref", 0).getString("username", null));
        Intent started = nextStarted(input);
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());

        HomeActivity home = buildActivity(HomeActivity.class, started).setup().get();
        idle(1500);
        RecyclerView list = home.findViewById(R.id.rvPaketSoal);
        // After activation the formerly locked row shows as owned with the normal files icon.
        assertRow(list, 12, "Paket Soal 13", "Dimiliki", R.drawable.files);
        row(list, 12).performClick();
        Intent quiz = nextStarted(home);
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        // The tableName extra tells QuizActivity which package table to read.
        assertEquals("soal_13", quiz.getStringExtra("tableName"));
    }

    @Test
    public void activationRefusesEmptyFieldsUnknownNumberWrongPasswordAndUsedAccount() {
        // One account is inactive and one already active, for the used-account case.
        storeAccount("081200000002", "benar", false);
        storeAccount("081200000003", "benar", true);

        // Each case builds a fresh activity. The order is empty number, empty password, unknown
        // number, wrong password, then an active account, and each checks the latest Toast.
        activate("", "benar");
        assertEquals("Whatsapp belum di-isi", ShadowToast.getTextOfLatestToast());
        activate("081200000002", "");
        assertEquals("Password belum diisi", ShadowToast.getTextOfLatestToast());
        activate("089999999999", "benar");
        assertEquals("Nomor Whatsapp belum terdaftar", ShadowToast.getTextOfLatestToast());
        activate("081200000002", "salah");
        assertEquals("Password yang anda masukkan salah", ShadowToast.getTextOfLatestToast());
        InputPasswordActivity input = activate("081200000003", "benar");
        assertEquals("Akun ini sudah pernah dipakai,silahkan hubungi admin", ShadowToast.getTextOfLatestToast());

        // Even a matching password on a used account must neither grant premium nor navigate.
        assertFalse(new UserPreference(input).getIsPremium());
        assertNull(nextStarted(input));
    }

    /** Only tests add premium accounts to the store. */
    static DocumentReference storeAccount(String whatsapp, String password, boolean active) {
        // The number is both the document id and a field of the document.
        DocumentReference account = FirebaseFirestore.getInstance().collection("premium").document(whatsapp);
        account.set(Map.of("whatsapp", whatsapp, "password", password, "is_active", active));
        return account;
    }

    static InputPasswordActivity activate(String whatsapp, String password) {
        InputPasswordActivity input = buildActivity(InputPasswordActivity.class).setup().get();
        ((EditText) input.findViewById(R.id.edWhatsapp)).setText(whatsapp);
        ((EditText) input.findViewById(R.id.edPassword)).setText(password);
        // idle(100) lets the asynchronous Firestore callbacks run before the caller asserts.
        input.findViewById(R.id.btnCekPassword).performClick();
        idle(100);
        return input;
    }
}
