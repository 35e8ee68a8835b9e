package com.beltetro.simulasiskbpenyuluhanpertanian;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetro.simulasiskbpenyuluhanpertanian.Kelas.DBAdapter;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * What the tests share: each test gets a database of its own application, and the main looper
 * runs on demand.
 */
public class TestSupport {

    /** DBAdapter is a process-wide singleton; Robolectric makes a new application per test. */
    public static void newDatabase() throws Exception {
        Field instance = DBAdapter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        DBAdapter old = (DBAdapter) instance.get(null);
        if (old != null) {
            old.close();
        }
        instance.set(null, null);
    }

    public static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Presses a button of the latest dialog and returns the dialog's message. */
    public static String answerDialog(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        idle(0);
        return text(dialog.findViewById(android.R.id.message));
    }

    public static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }

    /** Scrolls the list to a row and returns that row's view. */
    public static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
