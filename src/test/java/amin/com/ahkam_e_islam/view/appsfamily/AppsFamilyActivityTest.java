/*
 * Runs AppsFamilyActivity against ContentServerRule and waits on the main looper for results. The
 * first test checks one full row: the name, the logo decoded from its data URI, the share chooser
 * and the store link, plus the toast when no store app resolves. The other two tests cover
 * failures: a dropped connection shows a toast and keeps the screen, while a body with no list
 * shows a toast and closes it.
 */
package amin.com.ahkam_e_islam.view.appsfamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.view.ContentServerRule;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppsFamilyActivityTest {
    private static final String PATH = "/service/app_family_data.php";

    @Rule
    public ContentServerRule server = new ContentServerRule();

    @Test
    public void listsAppsWithLogosSharesAndOpensStore() throws Exception {
        // The list key is written exactly, trailing space included. The row's logo comes from this
        // data URI, and the test expects the decoded bitmap to be 16 pixels wide.
        server.answer(PATH, "{\"result is \":[{\"app_name\":\"Tasbih Counter\",\"app_link\":\"https://x.example/tasbih\","
                + "\"app_package_name\":\"example.tasbih\",\"app_logo\":\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2"
                + "AAAAFklEQVR42mPQqzUiCTGMahjVMHw1AAB63t0BySdljwAAAABJRU5ErkJggg==\"}]}");
        AppsFamilyActivity activity = Robolectric.setupActivity(AppsFamilyActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerAppsFamilyActivity);
        // Results reach the list only on the main looper, which await idles until one row is
        // bound.
        ContentServerRule.await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Tasbih Counter", ((TextView) row.findViewById(R.id.tvAppNameActivityAppsFamilyRow)).getText().toString());
        BitmapDrawable logo = (BitmapDrawable) ((ImageView) row.findViewById(R.id.ivAppIconAppsFamilyRow)).getDrawable();
        assertEquals(16, logo.getBitmap().getWidth());

        row.findViewById(R.id.ivShareAppAppsFamilyRow).performClick();
        // The share click starts a chooser, and the actual send intent is carried inside its
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://x.example/tasbih"));

        ImageView store = row.findViewById(R.id.ivdownloadAppAppsFamilyRow); // white status-bar icon: tinted to show on the row
        assertEquals(activity.getColor(R.color.colorPrimary), store.getImageTintList().getDefaultColor());
        store.performClick();
        assertEquals("market://details?id=example.tasbih", shadowOf(activity).getNextStartedActivity().getDataString());

        // With checkActivities on, starting an intent that no installed activity handles throws,
        // and the screen answers that with the toast checked below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no store app installed
        row.findViewById(R.id.ivdownloadAppAppsFamilyRow).performClick();
        // The message begins with a space, so the expected text keeps it.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedFetchShowsToastAndKeepsScreen() throws Exception {
        AppsFamilyActivity activity = Robolectric.setupActivity(AppsFamilyActivity.class);
        // No path is registered, so the request is disconnected, and the wait ends when the
        // failure toast appears.
        ContentServerRule.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Failed to load data", ShadowToast.getTextOfLatestToast());
        // A failed request leaves the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bodyWithoutListShowsToastAndCloses() throws Exception {
        // A successful response holding an empty object has no list; the screen treats it as a
        // failure and finishes.
        server.answer(PATH, "{}");
        AppsFamilyActivity activity = Robolectric.setupActivity(AppsFamilyActivity.class);
        ContentServerRule.await(activity::isFinishing);
        assertEquals("Failed to load data", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
