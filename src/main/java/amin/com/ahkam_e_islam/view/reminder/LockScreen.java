/*
 * Shows an alarm screen as an overlay window with the current time and the reminder message, while
 * the default alarm sound plays and a timer repeats vibration. onCreate reads the snooze
 * preference, builds a PendingIntent to AlarmRemiderReceiver marked as a snooze, starts the timer
 * and the player, then adds the inflated layout through WindowManager and wires two buttons. The
 * timer thread and both click handlers share count, mExit, vibrator and mp. A second button press
 * either re-arms the alarm after the snooze delay or cancels it, and then finishes; onDestroy
 * removes the overlay and stops the timer and the player.
 */
package amin.com.ahkam_e_islam.view.reminder;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.receiver.AlarmRemiderReceiver;
import amin.com.ahkam_e_islam.utils.MySharedPref;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Draws its UI in a separate window added through WindowManager; no content view is set on the
 * activity itself.
 */
public class LockScreen extends Activity {

    private static final String TAG = "alarmScreenView";

    Button mButtonSnooz;
    private Button stopReminderLockScreenView;
    private AlarmManager am;
    /**
     * Targets AlarmRemiderReceiver with request code alarmKey; the snooze button hands it to am.
     */
    private PendingIntent pi;
    /**
     * Timer tick counter; once it reaches 10 every later tick takes the stop branch, and the
     * button handlers write 10 to force that.
     */
    private int count;


    private TextView mTextViewTime;
    private TextView mTextViewReminderMessage;
    private RelativeLayout mWrapperView;
    private WindowManager mWinManager;

    private String mAlarmID;
    private String mAlarmMessage;
    private MediaPlayer mp;
    Vibrator vibrator;
    private Timer mTimer;


    /**
     * Absolute epoch millis of the snooze target, fixed in onCreate; it stays 0 if the stored
     * index is outside 0..5.
     */
    private long snoozAlarmTime;


    // Set on the first button press; the second press acts
    Boolean mExit = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //for devices running on Oreo and above
        WindowManager.LayoutParams mLayoutParams;
        // Both branches use the same flags and differ only in window type, since from Android 8.0
        // app overlay windows must use TYPE_APPLICATION_OVERLAY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,

                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |

                            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON ,
                    PixelFormat.TRANSLUCENT);
        }//for devices running on less than Oreo OS
        else {
            mLayoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,

                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON ,
                    PixelFormat.TRANSLUCENT);

        }


        snoozAlarmTime = 0;

        // Captured once here; the snooze handler subtracts it from snoozAlarmTime to get back the
        // bare delay.
        Calendar cal = Calendar.getInstance();

        // The stored index maps to the snooze delay that the settings list shows: 0→5, 1→10,
        // 2→15 (the default), 3→20, 4→30, 5→60 minutes. The delay is counted from the press of
        // snooze that re-arms the alarm.
        int snoozTimeIndex = MySharedPref.getIntegerPreference(LockScreen.this, MySharedPref.ALARM_SNOOZ_TIME, 2);

        // Example: index 2 read at 12:00:00 gives snoozAlarmTime = now + 900000 ms, i.e. 12:15:00.
        if (snoozTimeIndex == 0) {
            snoozAlarmTime = cal.getTimeInMillis() + (5 * 60000);

        } else if (snoozTimeIndex == 1) {
            snoozAlarmTime = cal.getTimeInMillis() + (10 * 60000);

        } else if (snoozTimeIndex == 2) {
            snoozAlarmTime = cal.getTimeInMillis() + (15 * 60000);

        } else if (snoozTimeIndex == 3) {
            snoozAlarmTime = cal.getTimeInMillis() + (20 * 60000);

        } else if (snoozTimeIndex == 4) {
            snoozAlarmTime = cal.getTimeInMillis() + (30 * 60000);

        } else if (snoozTimeIndex == 5) {
            snoozAlarmTime = cal.getTimeInMillis() + (60 * 60000);

        }

        Log.d(TAG, "onClick: snooz--------------------------------" + snoozAlarmTime);

        am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        mAlarmID = getIntent().getStringExtra("alarmID");
        // Defaults to 0 when absent; it is the request code for both the snooze PendingIntent and
        // the one the stop button cancels, so both address the same alarm slot.
        final int alarmKey = getIntent().getIntExtra("alarmKey", 0);


        mAlarmID = getIntent().getStringExtra("alarmID");
        mAlarmMessage = getIntent().getStringExtra("alarmMessage");


        final Intent mAlarmIntent = new Intent(this, AlarmRemiderReceiver.class);
        mAlarmIntent.putExtra("alarmID", mAlarmID);
        mAlarmIntent.putExtra("alarmMessage", mAlarmMessage);
        mAlarmIntent.putExtra("alarmSnooz", true);
        mAlarmIntent.putExtra("alarmKey", alarmKey);

        // With flags 0, if a matching PendingIntent already exists for this request code and
        // receiver, the system returns it and keeps its old extras.
        pi = PendingIntent.getBroadcast(this, alarmKey, mAlarmIntent, 0);


        count = 0;
        // Ticks every 7000 ms from now. Ticks with count 0..9 (about 63 s) vibrate again. Later
        // ticks stop vibration and sound. Setting count to 10 elsewhere makes the next tick take
        // the stop branch. onDestroy cancels the timer.
        mTimer = new Timer();
        // Runs on the Timer's own background thread, first tick immediately and then every 7000
        // ms.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.d(TAG, "run: " + count);
                if (count < 10) {
                    vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (MySharedPref.getBooleanPreference(LockScreen.this, MySharedPref.ALARM_VIBRATION, true)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // From API 26 each tick asks for a two-minute one-shot, so vibration
                            // runs without gaps across the 7 s ticks; older devices vibrate 4 s
                            // per tick, leaving 3 s pauses.
                            vibrator.vibrate(VibrationEffect.createOneShot(2 * 1000 * 60, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(1000 * 4);
                        }
                    }

                } else {
                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                    // Pinning to 10 before the increment keeps count at 11 afterwards, so later
                    // ticks repeat the stop branch.
                    count = 10;
                    if (mp != null) {
                        mp.stop();
                    }
                }
                count++;
            }
        }, 0, 7000);


        //play ringtone


        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        // MediaPlayer.create returns null when the sound cannot be prepared, hence the null checks
        // before every use of mp.
        mp = MediaPlayer.create(getApplicationContext(), alarmSound);
        if (mp != null && MySharedPref.getBooleanPreference(LockScreen.this, MySharedPref.ALARM_SOUND, true)) {
            // The player is created regardless (null when the device has no usable alarm sound),
            // but sound only starts when the alarm_sound preference is on.
            mp.start();
        }


        // Instantiate the new widget layout
        mWinManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mWrapperView = new RelativeLayout(getBaseContext());

        // The same parameters go to the activity window and, below, to the separately added
        // wrapper window.
        getWindow().setAttributes(mLayoutParams);
        // Inflate it programmatically
        View.inflate(this, R.layout.lock_screen, mWrapperView);
        // Adding an overlay of these types needs the app's draw-over-other-apps permission at run
        // time.
        mWinManager.addView(mWrapperView,mLayoutParams);

        mButtonSnooz = mWrapperView.findViewById(R.id.button);
        mButtonSnooz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs on every press; only the second press (mExit already true) stops alerts and
                // re-arms the alarm.
                mButtonSnooz.setText(getString(R.string.snooz));
                if (mExit) {
                    Log.d(TAG, "onClick: snooz");

                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                    count = 10;
                    if (mp != null) {
                        mp.stop();
                    }


                    //continue snooz reminder


                    long snoozAt = snoozAlarmTime - cal.getTimeInMillis() + Calendar.getInstance().getTimeInMillis();
                    // Example for snoozAt above: screen opened at 12:00 with index 2, second press
                    // at 12:02, gives 12:17. From API 19 setExact is used because set may be
                    // deferred or batched.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        am.setExact(AlarmManager.RTC_WAKEUP, snoozAt, pi);
                    else
                        am.set(AlarmManager.RTC_WAKEUP, snoozAt, pi);

                    // Finishing leads to onDestroy, which removes the overlay window.
                    finish();
                }
                mExit = true;
                // The toast shows on every press, including the one that finishes.
                Toast.makeText(LockScreen.this, getString(R.string.alarm_is_on_snooz), Toast.LENGTH_SHORT).show();
            }
        });


        stopReminderLockScreenView = mWrapperView.findViewById(R.id.stopReminderLockScreenView);
        stopReminderLockScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: dismiss --------------------------------");
                stopReminderLockScreenView.setText(getString(R.string.trun_off_alarm));


                Intent intent = new Intent(LockScreen.this, AlarmRemiderReceiver.class);
                // PendingIntent matching ignores extras, so this extra-less intent with the same
                // receiver and alarmKey matches the snooze PendingIntent, and cancel clears any
                // pending snooze for this key.
                final PendingIntent pi = PendingIntent.getBroadcast(LockScreen.this, alarmKey, intent, PendingIntent.FLAG_UPDATE_CURRENT | Intent.FILL_IN_DATA);
                AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                am.cancel(pi);


                // mExit is shared by both buttons, so a single earlier press of either one makes
                // this press the finishing one.
                if (mExit) {
                    Log.d(TAG, "onClick: exit reminder");

                    count = 10;
                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                    if (mp != null) {
                        mp.stop();
                    }
                    finish();
                }
                mExit = true;
            }
        });


        // Twelve-hour format without an AM/PM marker, taken once at creation and never refreshed.
        CharSequence h = DateFormat.format("hh:mm", new Date().getTime());
        mTextViewTime = mWrapperView.findViewById(R.id.tvAlarmTimeLockScreenActivity);
        mTextViewTime.setText(h);

        Log.d(TAG, "onCreate: inLockScreen " + mAlarmID);

        mTextViewReminderMessage = mWrapperView.findViewById(R.id.tvReminderMessageLockScreenActivity);
        mTextViewReminderMessage.setText(mAlarmMessage);


    }


    @Override
    public void onDestroy() {
        // Avoid leaked window
        mWinManager.removeView(mWrapperView);
        // The overlay lives outside the activity window, so it has to be removed explicitly here.
        mWrapperView.removeAllViews();
        // Stops further ticks.
        mTimer.cancel();
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }

    /**
     * Only logs; the overlay window stays shown until the activity is destroyed.
     */
    @Override
    protected void onUserLeaveHint() {
        Log.d(TAG, "Home button pressed");
        super.onUserLeaveHint();
    }


    /**
     * Default handling finishes the activity, so onDestroy then tears down the overlay without
     * rescheduling the alarm.
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed: ");
        super.onBackPressed();
    }


}
