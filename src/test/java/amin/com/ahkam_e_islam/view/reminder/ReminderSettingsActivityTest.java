/*
 * Checks that ReminderSettingsActivity writes the snooze, sound and vibration choices to the
 * default shared preferences and shows them again on a new start. It also checks the sticky
 * notification with id 111101 that ReminderHomeActivity posts. The settings switch for it cancels
 * the notification and keeps it from being posted again, then posts it back when turned on.
 */
package amin.com.ahkam_e_islam.view.reminder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import amin.com.ahkam_e_islam.R;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class ReminderSettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void choicesAreStoredAndShownAgain() {
        ReminderSettingsActivity activity = Robolectric.setupActivity(ReminderSettingsActivity.class);
        ((Spinner) activity.findViewById(R.id.snoozTimeSpinnerActivitySettings)).setSelection(5);
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.switchReminderSound).performClick();
        activity.findViewById(R.id.switchReminderVibration).performClick();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Spinner index 5 is stored as the int 5, and one click each turns sound and vibration
        // off.
        assertEquals(5, prefs.getInt("alarm_snooz_time", -1));
        assertFalse(prefs.getBoolean("alarm_sound", true));
        assertFalse(prefs.getBoolean("alarm_vibration", true));

        ReminderSettingsActivity again = Robolectric.setupActivity(ReminderSettingsActivity.class);
        Spinner snooze = again.findViewById(R.id.snoozTimeSpinnerActivitySettings);
        // A fresh activity restores index 5, whose label is "60".
        assertEquals("60", snooze.getSelectedItem());
        assertFalse(((CompoundButton) again.findViewById(R.id.switchReminderSound)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.switchReminderVibration)).isChecked());
    }

    @Test
    public void stickyNotificationPostedOnRemindersScreenAndToggledInSettings() {
        // Overlay permission is granted so the home activity opens without the permission prompt.
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.setupActivity(ReminderHomeActivity.class);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Tapping the notification is expected to open the reminders screen.
        Notification sticky = shadowOf(manager).getNotification(111101);
        assertEquals(ReminderHomeActivity.class.getName(),
                shadowOf(sticky.contentIntent).getSavedIntent().getComponent().getClassName());

        ReminderSettingsActivity settings = Robolectric.setupActivity(ReminderSettingsActivity.class);
        CompoundButton stickySwitch = settings.findViewById(R.id.switchStickyNotification);
        // The switch starts checked because the notification is already posted.
        assertTrue(stickySwitch.isChecked());
        stickySwitch.performClick();
        assertNull(shadowOf(manager).getNotification(111101));
        // With the switch off, opening the reminders screen again must not repost the
        // notification. Turning the switch on reposts it at once, without revisiting that screen.
        Robolectric.setupActivity(ReminderHomeActivity.class);
        assertNull(shadowOf(manager).getNotification(111101));
        stickySwitch.performClick();
        assertNotNull(shadowOf(manager).getNotification(111101));
    }
}
