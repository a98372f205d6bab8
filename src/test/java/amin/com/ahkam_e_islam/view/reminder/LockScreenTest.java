/*
 * Tests LockScreen by reading its private fields mWrapperView, mp, mTimer and count through
 * ReflectionHelpers, and by checking the Robolectric shadows of MediaPlayer, Vibrator and
 * AlarmManager. Screens opened through the instance open method are recorded so the @After method
 * can cancel each one's Timer; a screen built any other way must be stopped by hand. The tests
 * cover the time and message shown and whether sound and vibration follow the stored preferences.
 * They also cover the snooze and dismiss buttons, each of which acts only on its second press.
 */
package amin.com.ahkam_e_islam.view.reminder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.receiver.AlarmRemiderReceiver;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    /**
     * JUnit makes a new instance for each test, so these belong to that test's Robolectric
     * environment.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = app.getSystemService(AlarmManager.class);

    @Before
    public void registerAlarmSound() {
        // Registers one second of media for the default alarm ringtone URI, so the shadow
        // MediaPlayer has something to prepare and start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Screens opened by this test, in order, so stopTimers can cancel every Timer.
     */
    private final List<LockScreen> opened = new ArrayList<>();

    /** Starts the lock screen and waits for its Timer's first tick (run at once on the Timer's own thread). */
    static LockScreen open(Intent intent) throws InterruptedException {
        LockScreen screen = Robolectric.buildActivity(LockScreen.class, intent).setup().get();
        // Polls every 10 ms for at most 500 rounds (about 5 seconds) until the private count
        // leaves 0. If it never does, the screen is returned anyway and the later assertions fail
        // instead.
        for (int i = 0; i < 500 && ReflectionHelpers.<Integer>getField(screen, "count") == 0; i++) Thread.sleep(10);
        return screen;
    }

    /** finish() alone does not reach onDestroy here, which cancels the Timer: without this it would tick on in later tests. */
    static void stopTimer(LockScreen screen) {
        ReflectionHelpers.<Timer>getField(screen, "mTimer").cancel();
    }

    private LockScreen open(String message) throws InterruptedException {
        // alarmKey 2 equals the request code of the broadcast set in the dismiss test.
        opened.add(open(new Intent(app, LockScreen.class).putExtra("alarmMessage", message).putExtra("alarmKey", 2)));
        return opened.get(opened.size() - 1);
    }

    @After
    public void stopTimers() {
        for (LockScreen screen : opened) stopTimer(screen);
    }

    private View view(LockScreen screen, int id) {
        // The screen's views hang under its private mWrapperView, so every lookup starts from that
        // field.
        return ReflectionHelpers.<View>getField(screen, "mWrapperView").findViewById(id);
    }

    private State sound(LockScreen screen) {
        return shadowOf(ReflectionHelpers.<MediaPlayer>getField(screen, "mp")).getState();
    }

    private long vibration() {
        return shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds();
    }

    @Test
    public void showsTimeAndMessageRingsAndVibrates() throws InterruptedException {
        // The clock is read both before and after opening, so the check still passes if the minute
        // changes in between.
        String before = DateFormat.format("hh:mm", new Date()).toString();
        LockScreen screen = open("Tahajjud");
        String time = ((TextView) view(screen, R.id.tvAlarmTimeLockScreenActivity)).getText().toString();
        assertTrue(time.equals(before) || time.equals(DateFormat.format("hh:mm", new Date()).toString()));
        assertEquals("Tahajjud", ((TextView) view(screen, R.id.tvReminderMessageLockScreenActivity)).getText().toString());
        assertEquals(State.STARTED, sound(screen));
        // The shadow Vibrator reports the requested length: 2 * 60000 = 120000 ms, two minutes.
        assertEquals(2 * 60000, vibration());
    }

    @Test
    public void silentWhenSoundAndVibrationAreOff() throws InterruptedException {
        // commit writes synchronously, so both values are in place before the screen reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("alarm_sound", false).putBoolean("alarm_vibration", false).commit();
        LockScreen screen = open("Tahajjud");
        assertNotEquals(State.STARTED, sound(screen));
        assertEquals(0, vibration());
    }

    @Test
    public void snoozeOnSecondPressReArmsAfterChosenMinutes() throws InterruptedException {
        // Each pair maps a stored spinner index to the minutes the snooze should wait: index 3
        // gives 20, index 4 gives 30 and index 5 gives 60.
        int[][] indexToMinutes = {{3, 20}, {4, 30}, {5, 60}};
        for (int[] choice : indexToMinutes) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("alarm_snooz_time", choice[0]).commit();
            LockScreen screen = open("Witr");
            View snooze = view(screen, R.id.button);
            snooze.performClick();
            // The first press only arms the button: no alarm is set and the screen stays open.
            assertNull(shadowOf(alarms).getNextScheduledAlarm());
            assertFalse(screen.isFinishing());
            Thread.sleep(100); // the delay counts from the press, not from the opening
            long before = System.currentTimeMillis();
            snooze.performClick();
            long after = System.currentTimeMillis();
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
            assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
            long at = alarm.getTriggerAtMs();
            // The trigger must fall in the press window shifted by the chosen delay. For index 3
            // that is from before + 1200000 to after + 1200000 ms.
            assertTrue(at >= before + choice[1] * 60000L && at <= after + choice[1] * 60000L);
            // The snoozed broadcast goes to AlarmRemiderReceiver with alarmSnooz true and the same
            // message, so the next firing shows that message again.
            Intent snoozed = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(AlarmRemiderReceiver.class.getName(), snoozed.getComponent().getClassName());
            assertTrue(snoozed.getBooleanExtra("alarmSnooz", false));
            assertEquals("Witr", snoozed.getStringExtra("alarmMessage"));
            assertEquals(State.STOPPED, sound(screen));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void opensWithoutAlarmSoundAndStopsTickingOnceDestroyed() throws InterruptedException {
        // Clearing the static state drops the media registered in registerAlarmSound, and this
        // intent has no alarmKey; the screen must still open and show the message.
        ShadowMediaPlayer.resetStaticState(); // as a device with no usable alarm sound
        ActivityController<LockScreen> controller = Robolectric.buildActivity(LockScreen.class,
                new Intent(app, LockScreen.class).putExtra("alarmMessage", "Fajr")).setup();
        assertEquals("Fajr", ((TextView) view(controller.get(), R.id.tvReminderMessageLockScreenActivity)).getText().toString());
        // The Timer is taken before destroy. Scheduling on a cancelled Timer throws
        // IllegalStateException, which shows that onDestroy cancelled it.
        Timer timer = ReflectionHelpers.getField(controller.get(), "mTimer");
        controller.destroy();
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void dismissOnSecondPressCancelsAlarmAndCloses() throws InterruptedException {
        // Sets an alarm with request code 2, the same as the alarmKey that open passes, so dismiss
        // has a matching alarm to cancel.
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60000, PendingIntent.getBroadcast(app, 2,
                new Intent(app, AlarmRemiderReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT));
        LockScreen screen = open("Witr");
        View dismiss = view(screen, R.id.stopReminderLockScreenView);
        dismiss.performClick();
        assertFalse(screen.isFinishing());
        dismiss.performClick();
        // After the second press, the matching alarm is gone, the sound is stopped and the screen
        // is finishing.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertEquals(State.STOPPED, sound(screen));
        assertTrue(screen.isFinishing());
    }
}
