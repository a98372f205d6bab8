/*
 * Starts SelectedMasjidDetailsActivity with a string in every extra it reads. It then checks that
 * each text view shows its extra, and that the directions button sends a map view intent. views
 * and shown are parallel arrays.
 */
package amin.com.ahkam_e_islam.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import amin.com.ahkam_e_islam.R;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectedMasjidDetailsActivityTest {

    @Test
    public void showsTheExtrasAndSendsTheMapsIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectedMasjidDetailsActivity.class)
                .putExtra("masjidName", "Masjid Noor").putExtra("masjidAddress", "12 Station Road")
                .putExtra("masjidDistance", "2.5").putExtra("masjidLatitude", "51.5")
                .putExtra("masjidLongitude", "-0.12").putExtra("salahFajr", "05:10")
                .putExtra("salahDhuhr", "13:15").putExtra("salahAsr", "16:40")
                .putExtra("salahMagrib", "19:05").putExtra("salahIshaa", "20:30").putExtra("salahJuma", "13:30");
        SelectedMasjidDetailsActivity activity =
                Robolectric.buildActivity(SelectedMasjidDetailsActivity.class, intent).setup().get();

        int[] views = {R.id.masjid_name_selected_file_activity, R.id.masjid_address_selected_file_activity,
                R.id.masjid_distance_selected_file_activity, R.id.fajr_selected_masjid_activity,
                R.id.dhuhr_selected_masjid_activity, R.id.asr_selected_masjid_activity,
                R.id.magrib_selected_masjid_activity, R.id.ishaa_selected_masjid_activity,
                R.id.juma_selected_masjid_activity};
        // Only the address and the distance get surrounding words: distance "2.5" shows as
        // "Distance from your location: 2.5 KM". Names and times appear exactly as given.
        String[] shown = {"Masjid Noor", "Address: 12 Station Road", "Distance from your location: 2.5 KM",
                "05:10", "13:15", "16:40", "19:05", "20:30", "13:30"};
        for (int i = 0; i < views.length; i++) {
            assertEquals(shown[i], ((TextView) activity.findViewById(views[i])).getText().toString());
        }

        activity.findViewById(R.id.get_direction_selected_masjid).performClick();
        Intent maps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The map URI is built from the latitude, longitude and name extras: 51.5, -0.12 and
        // Masjid Noor give q=loc:51.5,-0.12 (Masjid Noor).
        assertEquals("http://maps.google.com/maps?q=loc:51.5,-0.12 (Masjid Noor)", maps.getData().toString());
        // Checking the component's package shows that the intent is bound to the maps app rather
        // than left to any handler of the URL.
        assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
    }
}
