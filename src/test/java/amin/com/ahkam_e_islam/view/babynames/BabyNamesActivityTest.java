/*
 * Runs BabyNamesActivity with canned girls' and boys' list responses. Each page's RecyclerView is
 * read through its fragment. The tests cover numbered rows and sharing, one toast per page when
 * both requests are dropped, an error status on one page beside an empty list on the other, and a
 * late failure after destroy, which must show nothing. Each page fetches from its own path, so the
 * server answers each path separately.
 */
package amin.com.ahkam_e_islam.view.babynames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.view.ContentServerRule;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BabyNamesActivityTest {
    @Rule
    public ContentServerRule server = new ContentServerRule();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(BabyNamesActivity activity, Class<?> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Both pages exist after setup because the ViewPager also creates the page next to the
            // current one, so either fragment can be found and has a view.
            if (page.isInstance(f)) return f.getView().findViewById(R.id.baby_names_recycler_view);
        }
        // Fails the test when the requested page's fragment is not in the fragment manager.
        throw new AssertionError(page + " not shown");
    }

    @Test
    public void listsGirlsAndBoysNumberedAndShares() throws Exception {
        // Each page has its own list key, with spaces in it, and its own field names: girl_name
        // and girl_name_meaning, boy_name and boy_name_meaning.
        server.answer("/service/baby_names_girl.php", "{\"baby girls name\":[{\"girl_name\":\"Aisha\",\"girl_name_meaning\":\"Alive\"},"
                + "{\"girl_name\":\"Noor\",\"girl_name_meaning\":\"Light\"}]}")
                .answer("/service/baby_names_boy.php", "{\"baby boys name\":[{\"boy_name\":\"Adam\",\"boy_name_meaning\":\"First man\"},"
                + "{\"boy_name\":\"Omar\",\"boy_name_meaning\":\"Long-lived\"}]}");
        BabyNamesActivity activity = Robolectric.setupActivity(BabyNamesActivity.class);
        RecyclerView girls = list(activity, OneFragment.class), boys = list(activity, TwoFragment.class);
        // The two requests answer independently, so the wait continues until both lists have two
        // rows each.
        ContentServerRule.await(() -> girls.getChildCount() == 2 && boys.getChildCount() == 2);
        String[][] expected = {{"Aisha", "Alive", "Noor", "Light"}, {"Adam", "First man", "Omar", "Long-lived"}};
        RecyclerView[] lists = {girls, boys};
        for (int l = 0; l < 2; l++) {
            for (int i = 0; i < 2; i++) {
                View row = lists[l].getChildAt(i);
                // Rows are numbered from 1 with a closing parenthesis: index 0 shows 1) and index
                // 1 shows 2).
                assertEquals((i + 1) + ")", text(row, R.id.serial_number_baby_names_single_row));
                assertEquals(expected[l][2 * i], text(row, R.id.baby_name_single_row));
                assertEquals(expected[l][2 * i + 1], text(row, R.id.meaning_baby_names_single_row));
            }
            // Shares the second row. The send intent is wrapped inside the chooser's EXTRA_INTENT.
            lists[l].getChildAt(1).findViewById(R.id.share_baby_names_android).performClick();
            Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            String shared = send.getStringExtra(Intent.EXTRA_TEXT);
            // Only the prefix is checked: for the girls' page it is Baby Name:Noor, a newline,
            // then Baby Name Meaning: Light. shared is passed as the message so that a failure
            // shows the real text.
            assertTrue(shared, shared.startsWith("Baby Name:" + expected[l][2] + "\nBaby Name Meaning: " + expected[l][3]));
        }
    }

    @Test
    public void failedFetchShowsToastOnEachPage() throws Exception {
        Robolectric.setupActivity(BabyNamesActivity.class);
        // No path is registered, so both requests are dropped and each page shows its own toast,
        // two in all.
        ContentServerRule.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Failed to fetch data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorStatusShowsToastAndEmptyListShowsNoRow() throws Exception {
        String[] paths = {"/service/baby_names_girl.php", "/service/baby_names_boy.php"};
        String[] empty = {"{\"baby girls name\":[]}", "{\"baby boys name\":[]}"};
        Class<?>[] pages = {OneFragment.class, TwoFragment.class};
        for (int failing = 0; failing < 2; failing++) {
            int other = 1 - failing;
            // One page gets a 500 and the other an empty list. In the second round, answer
            // replaces the first round's entries for both paths.
            server.answer(paths[failing], new MockResponse().setResponseCode(500)).answer(paths[other], empty[other]);
            // Cleared so that the count below covers only this round's activity.
            ShadowToast.reset();
            BabyNamesActivity activity = Robolectric.setupActivity(BabyNamesActivity.class);
            RecyclerView shown = list(activity, pages[other]);
            // An empty list has no rows to wait on, so the wait also needs an adapter to be set.
            // The count then shows that the adapter is present but holds nothing.
            ContentServerRule.await(() -> ShadowToast.shownToastCount() == 1 && shown.getAdapter() != null);
            assertEquals("Failed to fetch data", ShadowToast.getTextOfLatestToast());
            // An HTTP error status shows the same toast as a dropped connection.
            assertEquals(0, shown.getAdapter().getItemCount());
        }
    }

    @Test
    public void failureAfterLeavingShowsNothing() throws Exception {
        // Headers are delayed by 300 ms, so the activity is destroyed before either failure
        // arrives.
        MockResponse late = new MockResponse().setResponseCode(500).setHeadersDelay(300, TimeUnit.MILLISECONDS);
        server.answer("/service/baby_names_girl.php", late).answer("/service/baby_names_boy.php", late);
        Robolectric.buildActivity(BabyNamesActivity.class).setup().destroy();
        // 1.5 s is well past the 300 ms delay, and idling afterwards delivers any callbacks posted
        // to the main looper.
        Thread.sleep(1500);
        shadowOf(getMainLooper()).idle();
        // Failures that arrive after destroy show no toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
