/*
 * Robolectric tests of QuizActivity. They cover a full three-question quiz from the home row to
 * ResultActivity with scoring, sounds and a saved history row, and the marking of the right option
 * after a wrong answer. They also cover the stop after twenty answers on a larger package and the
 * confirm dialog on back. setUp records every sound source the quiz plays, and the helpers start a
 * quiz on a chosen table, click an answer by letter and pick a wrong letter.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian;

import static com.beltetro.simulasiskbpenyuluhanpertanian.TestSupport.answerDialog;
import static com.beltetro.simulasiskbpenyuluhanpertanian.TestSupport.idle;
import static com.beltetro.simulasiskbpenyuluhanpertanian.TestSupport.row;
import static com.beltetro.simulasiskbpenyuluhanpertanian.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Button;

import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.DBAdapter;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.History;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.Quiz;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.SharedVariable;
import com.beltetro.simulasiskbpenyuluhanpertanian.activity.QuizActivity;
import com.beltetro.simulasiskbpenyuluhanpertanian.activity.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A package's quiz from its row on the home screen to the result.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Index i is the button for letter "ABCD".charAt(i), so indexOf maps a letter to its button.
     */
    static final int[] ANSWER_IDS = {R.id.btnJwbA, R.id.btnJwbB, R.id.btnJwbC, R.id.btnJwbD};

    /**
     * Filled in play order by the provider set up in setUp, then compared with the expected
     * sounds.
     */
    List<DataSource> sounds = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.newDatabase();
        // The host's part: it plays each sound for 200 ms.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            sounds.add(dataSource);
            // MediaInfo(200, 0) gives a 200 ms duration with no preparation delay, which is why
            // answer idles for 300 ms.
            return new ShadowMediaPlayer.MediaInfo(200, 0);
        });
    }

    @Test
    public void quizFromPackageRowToResultSavesTheAttempt() {
        HomeActivity home = buildActivity(HomeActivity.class).setup().get();
        idle(1500);
        row(home.findViewById(R.id.rvPaketSoal), 0).performClick();
        QuizActivity quiz = buildActivity(QuizActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // lastActiveQuiz holds the questions in display order, so expected texts come from it
        // rather than from the seed.
        List<Quiz> soal = SharedVariable.lastActiveQuiz;
        assertEquals("Paket Soal 1", SharedVariable.activePaketSoal);
        assertEquals(3, soal.size());
        assertEquals(soal.get(0).getSoal(), text(quiz.findViewById(R.id.tvSoal)));

        answer(quiz, soal.get(0).getJawaban_benar());
        // Keeps the first player to check later that it has ended once the next sound starts.
        MediaPlayer firstSound = QuizActivity.mPlayer;
        // Each right answer adds 5, so one right answer gives 5, and the wrong second answer
        // leaves it at 5.
        assertEquals("Skor : 5", text(quiz.findViewById(R.id.txtSkor)));
        assertEquals(soal.get(1).getSoal(), text(quiz.findViewById(R.id.tvSoal)));
        answer(quiz, wrong(soal.get(1)));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstSound).getState());
        assertEquals("Skor : 5", text(quiz.findViewById(R.id.txtSkor)));
        // After two answers there is still no result, because the quiz ends only after the last
        // question.
        assertNull(shadowOf(quiz).getNextStartedActivity());
        answer(quiz, soal.get(2).getJawaban_benar());

        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // Two right answers out of three give 5 + 0 + 5 = 10.
        assertEquals(10, result.getIntExtra("skor", -1));
        assertTrue(quiz.isFinishing());
        assertEquals(List.of(sound(R.raw.sounds_right), sound(R.raw.sound_wrong), sound(R.raw.sounds_right)),
                sounds);
        List<History> history = DBAdapter.getInstance(quiz).getAllHistory();
        assertEquals(1, history.size());
        assertEquals("Paket Soal 1", history.get(0).getNamaPaket());
        assertEquals("10", history.get(0).getSkor());
        // The saved date is today's, formatted as dd-MM-yyyy.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), history.get(0).getWaktu());
    }

    @Test
    public void wrongAnswerMarksTheRightButtonUntilTheNextQuestion() {
        QuizActivity quiz = startQuiz("soal_3");
        Quiz first = SharedVariable.lastActiveQuiz.get(0);
        // For example, a right letter "C" selects ANSWER_IDS[2], btnJwbC.
        Button right = quiz.findViewById(ANSWER_IDS["ABCD".indexOf(first.getJawaban_benar())]);
        Button chosen = quiz.findViewById(ANSWER_IDS["ABCD".indexOf(wrong(first))]);

        chosen.performClick();
        // Right after the click, before idling, the right option is painted yellow and both
        // buttons are locked.
        int yellow = quiz.getResources().getColor(R.color.yellow_400);
        assertEquals(yellow, ((ColorDrawable) right.getBackground()).getColor());
        assertFalse(chosen.isEnabled());
        assertFalse(right.isClickable());

        // The 300 ms outlast the 200 ms sound, after which the buttons return to button_ingame and
        // the next question shows.
        idle(300);
        assertTrue(chosen.isEnabled() && right.isClickable());
        assertEquals(R.drawable.button_ingame, shadowOf(right.getBackground()).getCreatedFromResId());
        assertEquals(SharedVariable.lastActiveQuiz.get(1).getSoal(), text(quiz.findViewById(R.id.tvSoal)));
    }

    @Test
    public void quizEndsAfterTwentyAnswersWhenThePackageHoldsMore() {
        // Adds 20 rows holding only soal and jawaban_benar, so the table has 3 + 20 = 23 rows.
        SQLiteDatabase db = DBAdapter.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (int i = 0; i < 20; i++) {
            ContentValues values = new ContentValues();
            values.put("soal", "Soal tambahan " + i);
            values.put("jawaban_benar", "A");
            db.insert("soal_2", null, values);
        }
        QuizActivity quiz = startQuiz("soal_2");
        assertEquals(23, SharedVariable.lastActiveQuiz.size());
        // Nineteen right answers must not end the quiz; the twentieth does, with 20 × 5 = 100.
        for (int i = 0; i < 19; i++) {
            answer(quiz, SharedVariable.lastActiveQuiz.get(i).getJawaban_benar());
        }
        assertNull(shadowOf(quiz).getNextStartedActivity());
        answer(quiz, SharedVariable.lastActiveQuiz.get(19).getJawaban_benar());
        assertEquals(100, shadowOf(quiz).getNextStartedActivity().getIntExtra("skor", -1));
    }

    @Test
    public void backAsksBeforeLeavingTheQuiz() {
        QuizActivity quiz = startQuiz("soal_1");
        quiz.onBackPressed();
        // The negative button keeps the quiz open.
        assertEquals("Apakan anda ingin keluar sesi kuis ?", answerDialog(DialogInterface.BUTTON_NEGATIVE));
        assertNull(shadowOf(quiz).getNextStartedActivity());

        quiz.onBackPressed();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    static QuizActivity startQuiz(String tableName) {
        // namaSoal becomes the package name the answer key later shows as its subtitle, and
        // tableName picks the question table.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra("namaSoal", "Paket").putExtra("tableName", tableName);
        return buildActivity(QuizActivity.class, intent).setup().get();
    }

    static void answer(QuizActivity quiz, String letter) {
        quiz.findViewById(ANSWER_IDS["ABCD".indexOf(letter)]).performClick();
        // The 300 ms let the 200 ms sound finish, so the quiz moves on before the next assertion.
        idle(300);
    }

    static String wrong(Quiz quiz) {
        // Removes the right letter and takes the first one left: a right "A" gives "B", and any
        // other right letter gives "A".
        return "ABCD".replace(quiz.getJawaban_benar(), "").substring(0, 1);
    }

    static DataSource sound(int rawId) {
        // Builds the android.resource URI for a raw sound, so DataSource equality can match what
        // the quiz played.
        Uri uri = Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + rawId);
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
    }
}
