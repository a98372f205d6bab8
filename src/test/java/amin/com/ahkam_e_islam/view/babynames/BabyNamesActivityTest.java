package amin.com.ahkam_e_islam.view.babynames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.view.ContentServerRule;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
            if (page.isInstance(f)) return f.getView().findViewById(R.id.baby_names_recycler_view);
        }
        throw new AssertionError(page + " not shown");
    }

    @Test
    public void listsGirlsAndBoysNumberedAndShares() throws Exception {
        server.answer("/service/baby_names_girl.php", "{\"baby girls name\":[{\"girl_name\":\"Aisha\",\"girl_name_meaning\":\"Alive\"},"
                + "{\"girl_name\":\"Noor\",\"girl_name_meaning\":\"Light\"}]}")
                .answer("/service/baby_names_boy.php", "{\"baby boys name\":[{\"boy_name\":\"Adam\",\"boy_name_meaning\":\"First man\"},"
                + "{\"boy_name\":\"Omar\",\"boy_name_meaning\":\"Long-lived\"}]}");
        BabyNamesActivity activity = Robolectric.setupActivity(BabyNamesActivity.class);
        RecyclerView girls = list(activity, OneFragment.class), boys = list(activity, TwoFragment.class);
        ContentServerRule.await(() -> girls.getChildCount() == 2 && boys.getChildCount() == 2);
        String[][] expected = {{"Aisha", "Alive", "Noor", "Light"}, {"Adam", "First man", "Omar", "Long-lived"}};
        RecyclerView[] lists = {girls, boys};
        for (int l = 0; l < 2; l++) {
            for (int i = 0; i < 2; i++) {
                View row = lists[l].getChildAt(i);
                assertEquals((i + 1) + ")", text(row, R.id.serial_number_baby_names_single_row));
                assertEquals(expected[l][2 * i], text(row, R.id.baby_name_single_row));
                assertEquals(expected[l][2 * i + 1], text(row, R.id.meaning_baby_names_single_row));
            }
            lists[l].getChildAt(1).findViewById(R.id.share_baby_names_android).performClick();
            Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            String shared = send.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(shared, shared.startsWith("Baby Name:" + expected[l][2] + "\nBaby Name Meaning: " + expected[l][3]));
        }
    }

    @Test
    public void failedFetchShowsToastOnEachPage() throws Exception {
        Robolectric.setupActivity(BabyNamesActivity.class);
        ContentServerRule.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Failed to fetch data", ShadowToast.getTextOfLatestToast());
    }
}
