/*
 * Exercises ReminderHomeActivity together with DatabaseHelper, AlarmManager, AlarmRemiderReceiver
 * and LockScreen, mostly through Robolectric shadows. Reminders are written straight to the
 * database with store, which sets no alarm, or added through the UI with add, which is expected to
 * schedule an exact RTC_WAKEUP alarm. One test follows a reminder from creation through the alarm,
 * the receiver, the lock screen and snooze, then checks that the recorded wake locks are released.
 * The others cover the list rows and empty hint, the on/off switch, delete confirmation, the
 * overlay-permission prompt and the options menu.
 */
package amin.com.ahkam_e_islam.view.reminder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.receiver.AlarmRemiderReceiver;
import amin.com.ahkam_e_islam.utils.Reminder.DatabaseHelper;
import amin.com.ahkam_e_islam.utils.Reminder.Reminder;
import amin.com.ahkam_e_islam.view.appsfamily.AppsFamilyActivity;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;


import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ReminderHomeActivityTest {
    /**
     * Each test instance gets its own DatabaseHelper, and the tests expect the reminder table to
     * start empty.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final DatabaseHelper db = new DatabaseHelper(app);
    /**
     * The latest wake locks seen during add, checked at the end of the full-flow test.
     */
    private final List<PowerManager.WakeLock> wakeLocks = new ArrayList<>();

    @Before
    public void setUp() {
        // Grants overlay permission by default so the permission prompt stays away; the prompt
        // test turns it off itself.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Stores the time as a millisecond string. Repeat 1 means the row's switch is on and 0 means
     * off, as the switch test shows.
     */
    private void store(int id, long time, String message, int repeat) {
        db.addReminder(new Reminder(id, String.valueOf(time), "T", message, repeat));
    }

    /**
     * Depth-first search from v, v itself included, that returns the first view of the given type
     * or null. It is used to reach the pickers inside the dialog's decor view.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private View row(ReminderHomeActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewReminderList);
        // Idling lets the RecyclerView lay out first. Before layout,
        // findViewHolderForAdapterPosition returns null and the next line would throw.
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Button handlers may post work, such as dismissing this dialog or showing another, so the
        // looper is idled after each click.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listShowsStoredRemindersOrTheHint() {
        // With an empty table the "click to add" hint is shown.
        ReminderHomeActivity empty = Robolectric.setupActivity(ReminderHomeActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvClickForAddReminderActivityHome).getVisibility());

        Calendar time = Calendar.getInstance();
        // 17 May 2030 at 14:05, shown in the row as "02:05 PM" and "17/05/2030".
        time.set(2030, Calendar.MAY, 17, 14, 5);
        store(1, time.getTimeInMillis(), "Fajr", 1);
        ReminderHomeActivity activity = Robolectric.setupActivity(ReminderHomeActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.tvClickForAddReminderActivityHome).getVisibility());
        View row = row(activity, 0);
        assertEquals("Message: Fajr", text(row, R.id.tvReminderMessageRowReminderLayout));
        assertEquals("02:05 PM", text(row, R.id.reminderTimeRowReminderLayout));
        assertEquals("17/05/2030", text(row, R.id.reminderYearRowReminderLayout));
    }

    /** Adds a reminder for tomorrow at hour:30 through the message panel, Next and the picker; returns its time. */
    private Calendar add(ReminderHomeActivity activity, String message, int hour) {
        activity.findViewById(R.id.imageButtonAddReminderActivityHome).performClick();
        // The add button opens the message panel first; Next then opens the time picker.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.messagelayoutReminderActivity).getVisibility());
        ((EditText) activity.findViewById(R.id.etReminderMessageReminderActivity)).setText(message);
        activity.findViewById(R.id.btnNextActivityReminder).performClick();
        shadowOf(getMainLooper()).idle();
        // The latest wake lock after Next, and again after OK, is recorded so it can later be
        // checked as released.
        wakeLocks.add(ShadowPowerManager.getLatestWakeLock());

        AlertDialog picker = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("reminder_time")).getDialog();
        TimePicker timePicker = find(picker.getWindow().getDecorView(), TimePicker.class);
        assertEquals(View.VISIBLE, timePicker.getVisibility());
        Calendar at = Calendar.getInstance();
        // Sets tomorrow at hour:30:00. Calendar is lenient, so on 31 January the day 31 + 1 rolls
        // over to 1 February.
        at.set(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH) + 1, hour, 30, 0);
        // Clearing milliseconds makes getTimeInMillis match the stored time and the alarm exactly,
        // since a picker has no seconds or milliseconds.
        at.set(Calendar.MILLISECOND, 0);
        find(picker.getWindow().getDecorView(), DatePicker.class)
                .updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(hour);
        timePicker.setMinute(30);
        click(picker, AlertDialog.BUTTON_POSITIVE);
        wakeLocks.add(ShadowPowerManager.getLatestWakeLock());
        return at;
    }

    @Test
    public void addedReminderIsListedAlarmedFiresAndSnoozesBySettingsMinutes() throws InterruptedException {
        // Picking index 3 stores it in the shared preferences that the lock screen reads later.
        Spinner snooze = Robolectric.setupActivity(ReminderSettingsActivity.class)
                .findViewById(R.id.snoozTimeSpinnerActivitySettings);
        snooze.setSelection(3); // "20"
        shadowOf(getMainLooper()).idle();
        // Registers media for the alarm ringtone so the lock screen's player can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));

        ReminderHomeActivity activity = Robolectric.setupActivity(ReminderHomeActivity.class);
        Calendar at = add(activity, "Zuhr prayer", 10);

        List<Reminder> stored = db.getAllReminders();
        assertEquals(1, stored.size());
        assertEquals("Zuhr prayer", stored.get(0).getReminderMessage());
        // A reminder added through the UI is stored switched on.
        assertEquals(1, stored.get(0).getReminderRepeat());
        assertEquals(String.valueOf(at.getTimeInMillis()), stored.get(0).getReminderTime());
        assertEquals("Message: Zuhr prayer", text(row(activity, 0), R.id.tvReminderMessageRowReminderLayout));

        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm must fire exactly at the picked time and carry that time string as
        // UserReminderTime.
        assertEquals(at.getTimeInMillis(), alarm.getTriggerAtMs());
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmRemiderReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(String.valueOf(at.getTimeInMillis()), fired.getStringExtra("UserReminderTime"));

        // Calls the receiver directly with the saved intent, as the alarm would. It is expected to
        // start LockScreen with the message.
        new AlarmRemiderReceiver().onReceive(app, fired);
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreen.class.getName(), lock.getComponent().getClassName());
        assertEquals("Zuhr prayer", lock.getStringExtra("alarmMessage"));

        // Opened through the static LockScreenTest.open, so the @After there does not cover this
        // screen and its Timer is stopped below.
        LockScreen screen = LockScreenTest.open(lock);
        View snoozeButton = ReflectionHelpers.<View>getField(screen, "mWrapperView").findViewById(R.id.button);
        snoozeButton.performClick();
        long before = System.currentTimeMillis();
        snoozeButton.performClick();
        long after = System.currentTimeMillis();
        alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        // Stored index 3 means 20 minutes, so the trigger lies between before + 1200000 and after
        // + 1200000 ms.
        assertTrue(alarm.getTriggerAtMs() >= before + 20 * 60000 && alarm.getTriggerAtMs() <= after + 20 * 60000);
        assertTrue(screen.isFinishing());
        LockScreenTest.stopTimer(screen);
        // Firing the snoozed alarm must raise the lock screen again with the same message.
        new AlarmRemiderReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        assertEquals("Zuhr prayer", shadowOf(app).getNextStartedActivity().getStringExtra("alarmMessage"));

        // Ten minutes of main-looper time let any timed release run before the wake locks are
        // checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(10));
        for (PowerManager.WakeLock wakeLock : wakeLocks) assertFalse(wakeLock.isHeld());
    }

    @Test
    public void eachReminderKeepsItsAlarmAfterAnotherIsDeleted() {
        // Two rows are written straight to the database with ids 1 and 2, and they get no alarms.
        store(1, 1900000000000L, "Asr", 1);
        store(2, 1900000600000L, "Maghrib", 1);
        Calendar fajr = add(Robolectric.setupActivity(ReminderHomeActivity.class), "Fajr", 5);
        // Deleting a row between the two adds checks that Isha's alarm does not replace Fajr's:
        // two alarms must remain, with Fajr's listed first.
        db.deleteReminder(new Reminder(1, "", "", "", 1));
        Calendar isha = add(Robolectric.setupActivity(ReminderHomeActivity.class), "Isha", 20);

        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        assertEquals(fajr.getTimeInMillis(), alarms.get(0).getTriggerAtMs());
        assertEquals(isha.getTimeInMillis(), alarms.get(1).getTriggerAtMs());
    }

    @Test
    public void rowSwitchStoresOnOff() {
        // The stored repeat of 1 means the switch is on, and each click flips the stored value.
        store(7, 1900000000000L, "Asr", 1);
        ReminderHomeActivity activity = Robolectric.setupActivity(ReminderHomeActivity.class);
        View toggle = row(activity, 0).findViewById(R.id.swReminderSwitchRowReminderLayout);
        toggle.performClick();
        assertEquals(0, db.getAllReminders().get(0).getReminderRepeat());
        toggle.performClick();
        assertEquals(1, db.getAllReminders().get(0).getReminderRepeat());
    }

    @Test
    public void deleteAsksThenRemovesOrKeeps() {
        store(1, 1900000000000L, "Asr", 1);
        store(2, 1900000600000L, "Maghrib", 1);
        ReminderHomeActivity activity = Robolectric.setupActivity(ReminderHomeActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerViewReminderList);

        // Cancel on the confirm dialog keeps both rows, in the database and in the adapter.
        row(activity, 0).findViewById(R.id.deleteReminderHomeActivity).performClick();
        click((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, db.getAllReminders().size());
        assertEquals(2, list.getAdapter().getItemCount());

        row(activity, 0).findViewById(R.id.deleteReminderHomeActivity).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete", ask.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Delete removes the tapped first row, Asr, leaving Maghrib, and then shows a dialog
        // saying so.
        click(ask, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, db.getAllReminders().size());
        assertEquals("Maghrib", db.getAllReminders().get(0).getReminderMessage());
        assertEquals(1, list.getAdapter().getItemCount());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Reminder deleted successfully", text(done.getWindow().getDecorView(), android.R.id.message));
    }

    @Test
    public void withoutOverlayPermissionAsksYesOpensSettingsCancelCloses() {
        // Without overlay permission the activity opens a dialog at once. Yes opens the system
        // overlay settings for this package and leaves the activity open.
        ShadowSettings.setCanDrawOverlays(false);
        ReminderHomeActivity activity = Robolectric.setupActivity(ReminderHomeActivity.class);
        click((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:amin.com.ahkam_e_islam", asked.getDataString());
        assertFalse(activity.isFinishing());

        activity = Robolectric.setupActivity(ReminderHomeActivity.class);
        // A fresh activity shows the dialog again, and Cancel finishes it.
        click((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());

        // Clearing the dialog record means a null below proves that this launch, with permission,
        // opened no dialog.
        ShadowDialog.reset();
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.setupActivity(ReminderHomeActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuOpensScreensAndUpFinishes() {
        ReminderHomeActivity activity = Robolectric.setupActivity(ReminderHomeActivity.class);
        // Each menu item must start the screen at the same index; About Us is matched by class
        // name only.
        int[] items = {R.id.settingsHomeActivityOptionMenu, R.id.appsFamilyHomeActiviyOptionMenu, R.id.aboutUsHomeActiviyOptionMenu};
        String[] screens = {ReminderSettingsActivity.class.getName(), AppsFamilyActivity.class.getName(),
                "amin.com.ahkam_e_islam.view.aboutus.AboutUsActivity"};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            assertEquals(screens[i], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The Up button finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
