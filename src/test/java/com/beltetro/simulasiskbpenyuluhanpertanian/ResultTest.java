/*
 * Robolectric tests of the screens after a quiz. ResultActivity shows the score and leads home by
 * its button or by a confirmed back. The answer key lists each question of the quiz last started
 * with its right option. The history screen lists saved attempts in insertion order. The helpers
 * start the result with a score, click a view found by its text and take the activity's next
 * started intent.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian;

import static com.beltetro.simulasiskbpenyuluhanpertanian.TestSupport.answerDialog;
import static com.beltetro.simulasiskbpenyuluhanpertanian.TestSupport.idle;
import static com.beltetro.simulasiskbpenyuluhanpertanian.TestSupport.row;
import static com.beltetro.simulasiskbpenyuluhanpertanian.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.DBAdapter;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.Quiz;
import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.SharedVariable;
import com.beltetro.simulasiskbpenyuluhanpertanian.activity.HistoryActivity;
import com.beltetro.simulasiskbpenyuluhanpertanian.activity.KunciJawabanActivity;
import com.beltetro.simulasiskbpenyuluhanpertanian.activity.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The result, the answer key of the last quiz and the history.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.newDatabase();
    }

    @Test
    public void resultShowsPointsAndLeadsHome() {
        ResultActivity result = startResult(15);
        assertEquals("15 Poin", text(result.findViewById(R.id.tvSkor)));

        assertEquals(HomeActivity.class.getName(), click(result, "Home").getComponent().getClassName());
        result.onBackPressed();
        // answerDialog presses the positive button and returns the dialog's message, here the
        // confirm text for going home.
        assertEquals("Apakan anda ingin kembali ke home ?", answerDialog(DialogInterface.BUTTON_POSITIVE));
        assertEquals(HomeActivity.class.getName(), nextStarted(result).getComponent().getClassName());
    }

    @Test
    public void answerKeyListsEveryQuestionOfTheLastQuizWithItsRightOption() {
        // Starting a quiz fills SharedVariable, which the answer key reads; the result is then
        // started on its own with score 0.
        QuizTest.startQuiz("soal_8");
        ResultActivity result = startResult(0);
        result.findViewById(R.id.lineKeKunciJawaban).performClick();
        Intent started = nextStarted(result);
        assertEquals(KunciJawabanActivity.class.getName(), started.getComponent().getClassName());
        KunciJawabanActivity key = buildActivity(KunciJawabanActivity.class, started).setup().get();
        // Waits for the key list to be filled before reading it.
        idle(1500);

        assertEquals("Paket", text(key.findViewById(R.id.tvSubtitle)));
        RecyclerView list = key.findViewById(R.id.rvKunciJawaban);
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            Quiz quiz = SharedVariable.lastActiveQuiz.get(i);
            String[] options = {quiz.getJawaban_a(), quiz.getJawaban_b(), quiz.getJawaban_c(), quiz.getJawaban_d()};
            View row = row(list, i);
            // Rows are numbered from 1: the first row reads "1. " followed by its question.
            assertEquals((i + 1) + ". " + quiz.getSoal(), text(row.findViewById(R.id.tvTitle)));
            // The expected line is the letter, ". " and the option text at that letter, for
            // example "B. " followed by jawaban_b.
            assertEquals(quiz.getJawaban_benar() + ". " + options["ABCD".indexOf(quiz.getJawaban_benar())],
                    text(row.findViewById(R.id.tvJawabanBenar)));
        }
    }

    @Test
    public void historyListsTheSavedAttemptsInOrder() {
        DBAdapter db = DBAdapter.getInstance(RuntimeEnvironment.getApplication());
        // The two rows are inserted oldest first, so row 0 must be the earlier one.
        db.insertHistory("Paket Soal 2", "10", "17-12-2026");
        db.insertHistory("Paket Soal 5", "15", "18-12-2026");
        Intent started = click(startResult(15), "Riwayat");
        assertEquals(HistoryActivity.class.getName(), started.getComponent().getClassName());
        HistoryActivity history = buildActivity(HistoryActivity.class, started).setup().get();

        RecyclerView list = history.findViewById(R.id.rvHistory);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals("Paket Soal 5", text(second.findViewById(R.id.tvTitle)));
        assertEquals("18-12-2026", text(second.findViewById(R.id.tvTime)));
        // The row shows the stored score followed by " Poin".
        assertEquals("15 Poin", text(second.findViewById(R.id.tvSkor)));
        assertEquals("Paket Soal 2", text(row(list, 0).findViewById(R.id.tvTitle)));
    }

    static ResultActivity startResult(int skor) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("skor", skor);
        return buildActivity(ResultActivity.class, intent).setup().get();
    }

    /** Clicks the view that shows the text, and returns what it started. */
    static Intent click(Activity activity, String label) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches a case-insensitive substring of the shown text, and only
        // the first match is clicked, so the label should be unique on the screen.
        activity.getWindow().getDecorView().findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        return nextStarted(activity);
    }

    static Intent nextStarted(Activity activity) {
        // Returns and removes the next started intent, or null when nothing was started, which
        // callers also assert on.
        return shadowOf(activity).getNextStartedActivity();
    }
}
