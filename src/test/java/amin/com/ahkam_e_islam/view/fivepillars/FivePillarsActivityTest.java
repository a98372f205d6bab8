/*
 * Runs FivePillarsActivity under Robolectric against the ContentServerRule, which is given a JSON
 * reply for the five-pillars path before each activity starts. The first test waits until the
 * RecyclerView has one row per array entry. It then checks each heading and description in order,
 * with the loading layout hidden. The second test sets a 500 status and then an empty array,
 * starting a fresh activity after each change, so each activity meets only the reply set just
 * before it.
 */
package amin.com.ahkam_e_islam.view.fivepillars;

import static org.junit.Assert.assertEquals;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.view.ContentServerRule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import okhttp3.mockwebserver.MockResponse;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FivePillarsActivityTest {
    /**
     * The default reply holds two pillars under the key "five pillars of islam". A test that needs
     * another reply calls answer again before starting the activity.
     */
    @Rule
    public ContentServerRule server = new ContentServerRule().answer("/app/five_pillars.php",
            "{\"five pillars of islam\":[{\"islam_pillar_heading\":\"Shahada\",\"islam_pillar_description\":\"Faith\"},"
                    + "{\"islam_pillar_heading\":\"Salat\",\"islam_pillar_description\":\"Prayer\"}]}");

    @Test
    public void showsEachPillarOnceLoaded() throws Exception {
        FivePillarsActivity activity = Robolectric.setupActivity(FivePillarsActivity.class);
        RecyclerView list = activity.findViewById(R.id.five_pillars_recycler_view);
        // The fetch finishes off the test thread, so this polls until both rows exist instead of
        // asserting at once.
        ContentServerRule.await(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.loadingLayoutFivePillarsActivity).getVisibility());
        // The expected heading and description for each row, in the order of the JSON array.
        String[][] rows = {{"Shahada", "Faith"}, {"Salat", "Prayer"}};
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.tv_heading_five_pillars)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.tv_description_five_pillars)).getText().toString());
        }
    }

    @Test
    public void errorStatusIsLoggedAsFailureAndEmptyListEndsLoading() throws Exception {
        server.answer("/app/five_pillars.php", new MockResponse().setResponseCode(500));
        FivePillarsActivity failed = Robolectric.setupActivity(FivePillarsActivity.class);
        // A failed fetch shows only in the log, so the test waits for a "fivePillarsAct" entry
        // starting with "onFailure". The loading layout is then expected to stay visible.
        ContentServerRule.await(() -> ShadowLog.getLogsForTag("fivePillarsAct").stream().anyMatch(log -> log.msg.startsWith("onFailure")));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.loadingLayoutFivePillarsActivity).getVisibility());

        server.answer("/app/five_pillars.php", "{\"five pillars of islam\":[]}");
        FivePillarsActivity empty = Robolectric.setupActivity(FivePillarsActivity.class);
        View loading = empty.findViewById(R.id.loadingLayoutFivePillarsActivity);
        // An empty array must still end loading, so the wait ends once the loading layout is GONE.
        ContentServerRule.await(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, loading.getVisibility());
    }
}
