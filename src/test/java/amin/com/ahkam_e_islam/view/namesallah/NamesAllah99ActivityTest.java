/*
 * Checks NamesAllah99Activity, which loads the names list through the content server rule and
 * shows one row per entry. The first test feeds two entries and checks the row text. It then
 * checks the expand arrow, which shows the detailed meaning and hides it again only after a delay.
 * Last, it checks the share button, which starts a chooser around an ACTION_SEND intent. The
 * second test expects the same "Failed to fetch data" toast both when no reply is set for the path
 * and when the reply has a 500 status.
 */
package amin.com.ahkam_e_islam.view.namesallah;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.view.ContentServerRule;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NamesAllah99ActivityTest {
    @Rule
    public ContentServerRule server = new ContentServerRule();

    /**
     * Reads the text of the view with the given id inside a row. If the id is missing, getText
     * throws NullPointerException; if the view is not a TextView, the cast throws
     * ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsNamesExpandsCollapsesAndShares() throws Exception {
        // Ids 7 and 9 are not consecutive, which shows that the serial column comes from the JSON
        // id and not from the row position.
        server.answer("/app/get_99_names_allah.php", "{\"99_names_of_allah\":["
                + "{\"id\":\"7\",\"arabic_name\":\"الرحمن\",\"english_name\":\"Ar-Rahman\",\"short_meaning\":\"Gracious\",\"detail_meaning\":\"Mercy to all\"},"
                + "{\"id\":\"9\",\"arabic_name\":\"الملك\",\"english_name\":\"Al-Malik\",\"short_meaning\":\"King\",\"detail_meaning\":\"Owns all\"}]}");
        NamesAllah99Activity activity = Robolectric.setupActivity(NamesAllah99Activity.class);
        RecyclerView list = activity.findViewById(R.id.names_99_allah_recycler_view);
        ContentServerRule.await(() -> list.getChildCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());
        View row = list.getChildAt(0);
        // The serial text is the id followed by ") ", so id "7" becomes "7) ".
        assertEquals("7) ", text(row, R.id.serial_numberrow_99_names_allah));
        assertEquals("الرحمن", text(row, R.id.arabic_name_row_99_names_allah));
        assertEquals("Ar-Rahman", text(row, R.id.english_translation_row_99_names_allah));
        assertEquals("Gracious", text(row, R.id.meaning_row_99_names_allah));
        assertEquals("9) ", text(list.getChildAt(1), R.id.serial_numberrow_99_names_allah));
        assertEquals("Al-Malik", text(list.getChildAt(1), R.id.english_translation_row_99_names_allah));

        View detail = row.findViewById(R.id.detailed_meaning_layout_99namesallah);
        View arrow = row.findViewById(R.id.iv_down_arrow_row_99_names_allah);
        arrow.performClick();
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("Mercy to all", text(row, R.id.detail_meaning_row_99_names_allah));
        // The second click starts the collapse, but the detail stays VISIBLE until the main looper
        // advances 1000 ms of virtual time.
        arrow.performClick();
        assertEquals(View.VISIBLE, detail.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, detail.getVisibility());

        row.findViewById(R.id.share_name_of_allah).performClick();
        // The share button starts a chooser, and the real ACTION_SEND intent is carried in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must contain all four fields of the row, in any order; on failure the
        // message shows the whole text.
        for (String field : new String[] {"الرحمن", "Ar-Rahman", "Gracious", "Mercy to all"}) {
            assertTrue(shared, shared.contains(field));
        }
    }

    @Test
    public void failedFetchShowsToast() throws Exception {
        // No reply was set for the path in this test, and the activity is expected to treat that
        // as a failed fetch.
        Robolectric.setupActivity(NamesAllah99Activity.class);
        ContentServerRule.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Failed to fetch data", ShadowToast.getTextOfLatestToast());

        // Clearing the toast record makes the second wait depend only on the second activity.
        ShadowToast.reset();
        server.answer("/app/get_99_names_allah.php", new MockResponse().setResponseCode(500));
        Robolectric.setupActivity(NamesAllah99Activity.class);
        ContentServerRule.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Failed to fetch data", ShadowToast.getTextOfLatestToast());
    }
}
