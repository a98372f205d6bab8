/*
 * Opens AboutUsActivity the way callers do, through start. It then builds the activity from the
 * recorded intent and checks that the app name and the about text each appear in exactly one view.
 */
package amin.com.ahkam_e_islam.view.aboutus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import amin.com.ahkam_e_islam.R;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void startOpensTheScreenWithTheAppAndWhatItOffers() {
        // A plain Activity is used as the caller so that start's intent is recorded on its shadow.
        Activity caller = Robolectric.setupActivity(Activity.class);
        AboutUsActivity.start(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, started).setup().get();

        for (int text : new int[]{R.string.app_name, R.string.about_app}) {
            ArrayList<View> found = new ArrayList<>();
            about.getWindow().getDecorView().findViewsWithText(found, about.getString(text), View.FIND_VIEWS_WITH_TEXT);
            // Exactly one match is required, so a missing string fails, and so does a string
            // repeated in a second view.
            assertEquals(1, found.size());
        }
    }
}
