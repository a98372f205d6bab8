/*
 * Lets the user view and change reminder settings: snooze length, sound, vibration and a sticky
 * notification. onCreate first loads each stored value from MySharedPref into its widget, and only
 * then attaches listeners that write every later change back to the same keys. The sticky switch
 * also posts or cancels a notification through NotificationManagerHelper, so the setting takes
 * effect at once rather than only being stored.
 */
package amin.com.ahkam_e_islam.view.reminder;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.utils.MySharedPref;
import amin.com.ahkam_e_islam.utils.Reminder.NotificationManagerHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Toast;

public class ReminderSettingsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    SwitchCompat mSwitchCompatVibrationReminder, mSwitchCompatSoundReminder,mSwitchCompatStickyNotification;
    AppCompatSpinner mAppCompatSpinnerSnooz;
    /**
     * Snooze choices in minutes. The stored preference is an index into this array, so reordering,
     * inserting or removing entries changes what already-saved values mean.
     */
    private String[] spinnerSnoozTimeArray = new String[]{"5", "10", "15", "20", "30", "60"};

    private String TAG = "settingAct";

    /**
     * Opens this screen with a plain intent and no extras, since every value it shows comes from
     * shared preferences.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ReminderSettingsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_settings);

        getSupportActionBar().setTitle(getString(R.string.settings));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mAppCompatSpinnerSnooz = findViewById(R.id.snoozTimeSpinnerActivitySettings);

        // The listener is attached before setSelection, so restoring the saved index is reported
        // through onItemSelected and writes the same index straight back.
        mAppCompatSpinnerSnooz.setOnItemSelectedListener(this);

        ArrayAdapter aa = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerSnoozTimeArray);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mAppCompatSpinnerSnooz.setAdapter(aa);

        mAppCompatSpinnerSnooz.setSelected(true);
        // With no stored value the default index 1 selects "10" minutes.
        mAppCompatSpinnerSnooz.setSelection(MySharedPref.getIntegerPreference(this, MySharedPref.ALARM_SNOOZ_TIME, 1));

        mSwitchCompatVibrationReminder = findViewById(R.id.switchReminderVibration);
        mSwitchCompatSoundReminder = findViewById(R.id.switchReminderSound);
        mSwitchCompatStickyNotification = findViewById(R.id.switchStickyNotification);

        // The switches get their saved states before any listener is attached, so opening the
        // screen neither rewrites preferences nor posts the sticky notification again.
        mSwitchCompatStickyNotification.setChecked(MySharedPref.getBooleanPreference(this, MySharedPref.STICKY_NOTIFICAION_ADD_REMINDER, true));
        mSwitchCompatSoundReminder.setChecked(MySharedPref.getBooleanPreference(this, MySharedPref.ALARM_SOUND, true));
        mSwitchCompatVibrationReminder.setChecked(MySharedPref.getBooleanPreference(this, MySharedPref.ALARM_VIBRATION, true));

        mSwitchCompatVibrationReminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                MySharedPref.setBooleanPreference(ReminderSettingsActivity.this, MySharedPref.ALARM_VIBRATION, isChecked);
            }
        });
        mSwitchCompatSoundReminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                MySharedPref.setBooleanPreference(ReminderSettingsActivity.this, MySharedPref.ALARM_SOUND, isChecked);
            }
        });

        // Routed to a method because this switch has side effects beyond saving a preference.
        mSwitchCompatStickyNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                onSwitchChangedStickyNotification(compoundButton, isChecked);
            }
        });

    }

    /**
     * Stores the new state before acting on it. Turning the switch on posts the sticky
     * notification and shows a short toast, while turning it off cancels the notification by
     * STICKY_NOTIFICATION_ID without a toast.
     */
    private void onSwitchChangedStickyNotification(CompoundButton compoundButton, boolean checked) {
        MySharedPref.setBooleanPreference(this, MySharedPref.STICKY_NOTIFICAION_ADD_REMINDER, checked);
        if (checked){
            NotificationManagerHelper.sendStickyNotification(ReminderSettingsActivity.this);
            Toast.makeText(this, getString(R.string.sticky_notification_enabled), Toast.LENGTH_SHORT).show();
        }else {
            NotificationManagerHelper.cancelNotification(this, NotificationManagerHelper.STICKY_NOTIFICATION_ID);
        }
    }


    /**
     * Treats every options item as back navigation; the only item set up here is the home-up
     * arrow.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Log.d(TAG, "onItemSelected: " + position);
        // Saves the position, not the text: position 2 is stored as 2 and means "15" minutes only
        // through spinnerSnoozTimeArray.
        MySharedPref.setIntegerPreference(this, MySharedPref.ALARM_SNOOZ_TIME, position);
    }

    /**
     * Nothing is saved here, so the last stored snooze index stays in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
