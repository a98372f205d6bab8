/*
 * Checks the launcher's wiring by clicking each button in turn and reading the intent that the
 * click recorded. The target class must be the screen at the same index, so buttons and screens
 * must keep the same length and order.
 */
package amin.com.ahkam_e_islam.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.view.appsfamily.AppsFamilyActivity;
import amin.com.ahkam_e_islam.view.babynames.BabyNamesActivity;
import amin.com.ahkam_e_islam.view.fivepillars.FivePillarsActivity;
import amin.com.ahkam_e_islam.view.namesallah.NamesAllah99Activity;
import amin.com.ahkam_e_islam.view.reminder.ReminderHomeActivity;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int[] buttons = {R.id.tasbih_button_main, R.id.five_pillars_button_main, R.id.names_99_allah_button_main,
                R.id.baby_names_button_main, R.id.reminder_button_main, R.id.apps_family_button_main};
        Class<?>[] screens = {TasbihActivity.class, FivePillarsActivity.class, NamesAllah99Activity.class,
                BabyNamesActivity.class, ReminderHomeActivity.class, AppsFamilyActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each round reads only the
            // intent from its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
