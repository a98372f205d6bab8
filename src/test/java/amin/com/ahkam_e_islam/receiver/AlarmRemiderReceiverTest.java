/*
 * Calls AlarmRemiderReceiver.onReceive directly with hand-built intents, using a DatabaseHelper on
 * the Robolectric application. The shadows show which activity the receiver starts and which toast
 * it shows. fire runs the receiver once and returns the next started intent, or null if none was
 * started.
 */
package amin.com.ahkam_e_islam.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import amin.com.ahkam_e_islam.utils.Reminder.DatabaseHelper;
import amin.com.ahkam_e_islam.utils.Reminder.Reminder;
import amin.com.ahkam_e_islam.view.reminder.LockScreen;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmRemiderReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DatabaseHelper db = new DatabaseHelper(app);

    private Intent fire(Intent alarm) {
        new AlarmRemiderReceiver().onReceive(app, alarm);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void alarmOpensLockScreenOnlyForReminderThatIsOn() {
        // Two stored reminders, the second 900000 ms (15 minutes) after the first; the alarm names
        // the first one's time.
        Reminder reminder = new Reminder(5, "1900000000000", "T", "Isha", 1);
        db.addReminder(reminder);
        db.addReminder(new Reminder(6, "1900000900000", "T", "Witr", 1));
        Intent alarm = new Intent(app, AlarmRemiderReceiver.class).putExtra("UserReminderTime", "1900000000000");

        // A time that matches a stored reminder opens LockScreen in a new task with that
        // reminder's message and shows no toast.
        Intent lock = fire(alarm);
        assertEquals(LockScreen.class.getName(), lock.getComponent().getClassName());
        assertEquals("Isha", lock.getStringExtra("alarmMessage"));
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(0, ShadowToast.shownToastCount());

        // A time 60000 ms after the first reminder matches no stored reminder, so nothing starts
        // and the receiver shows exactly one failure toast.
        assertNull(fire(new Intent(alarm).putExtra("UserReminderTime", "1900000060000")));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Failed to set reminder", ShadowToast.getTextOfLatestToast());
        // Once the stored reminder is saved with repeat 0, the same alarm that opened the lock
        // screen above starts nothing.
        reminder.setReminderRepeat(0);
        db.updateReminder(reminder);
        assertNull(fire(alarm));
    }

    @Test
    public void snoozeOpensLockScreenWithCarriedMessage() {
        Intent snooze = new Intent(app, AlarmRemiderReceiver.class)
                .putExtra("alarmSnooz", true).putExtra("alarmMessage", "Witr");
        // A snooze opens the lock screen with the message it carries, even when the database holds
        // no reminder at all.
        assertEquals("Witr", fire(snooze).getStringExtra("alarmMessage")); // with no stored reminder

        // A stored reminder with a different message does not replace the snoozed message.
        db.addReminder(new Reminder(5, "1900000000000", "T", "Isha", 1));
        Intent lock = fire(snooze);
        assertEquals(LockScreen.class.getName(), lock.getComponent().getClassName());
        assertEquals("Witr", lock.getStringExtra("alarmMessage"));
    }
}
