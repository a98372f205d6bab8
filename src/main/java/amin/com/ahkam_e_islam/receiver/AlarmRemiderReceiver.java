/*
 * Handles an alarm broadcast by matching its reminder time against every reminder stored through
 * DatabaseHelper, then decides whether to open the LockScreen activity. A matching stored row
 * supplies the message, and its repeat value decides whether the screen opens. A snooze extra
 * forces the screen open with the intent's own message. When nothing matches and the alarm is not
 * a snooze, a short toast reports failure. The alarm time and key are passed on to LockScreen as
 * extras.
 */
package amin.com.ahkam_e_islam.receiver;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.utils.Reminder.DatabaseHelper;
import amin.com.ahkam_e_islam.utils.Reminder.Reminder;
import amin.com.ahkam_e_islam.view.reminder.LockScreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.List;

public class AlarmRemiderReceiver extends BroadcastReceiver {
    private static final String TAG = "AlarmRecLog";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(AlarmRemiderReceiver.TAG, "onReceive: onBroadcast");

        boolean  showLockScreen = false;
        String alarmTime = intent.getStringExtra("UserReminderTime");
        int alarmKey = intent.getIntExtra("alarmKey",0);

        // This flag is needed because the activity is started from a receiver's context, which is
        // not an Activity.
        final Intent lockScreenIntent = new Intent(context, LockScreen.class);
        lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Log.d(AlarmRemiderReceiver.TAG, "onReceive: reminder time message: "+intent.getStringExtra("alarmMessage")+"Reminder time"+alarmTime);


        // The whole table is read on every broadcast, and getAllReminders closes the database
        // itself.
        DatabaseHelper db=new DatabaseHelper(context);

        List<Reminder> allReminders=db.getAllReminders();

        boolean matched = false;
        // Every row is checked; a matching row sets the flag and message.
        for (Reminder r : allReminders){
            // The loop does not stop at the first match, so when several rows share the time, the
            // last one in table order decides the flag and the message. Example: a matching row
            // with repeat 1 opens the screen, while with repeat 0 the match still suppresses the
            // toast but nothing opens.
            if (r.getReminderTime().equals(alarmTime)){
                Log.d(AlarmRemiderReceiver.TAG, "onReceive:from db : match found: "+r.getReminderMessage().toString());
                matched = true;
                showLockScreen = r.getReminderRepeat()==1;


                lockScreenIntent.putExtra("alarmMessage",r.getReminderMessage().toString());



            }
        }
        if (intent.getBooleanExtra("alarmSnooz",false)){
            // A snoozed alarm opens the lock screen whatever rows are stored, and takes its
            // message from the incoming intent, not from the database.
            Log.d(TAG, "onReceive: 000");
            showLockScreen = true;
            lockScreenIntent.putExtra("alarmMessage",intent.getStringExtra("alarmMessage"));
        }else if (!matched) {
            // Shown once when no stored reminder matches an alarm that is not a snooze.
            Toast.makeText(context, context.getString(R.string.failed_set_reminder), Toast.LENGTH_SHORT).show();
        }
        // alarmID carries the time string, not the row id.
        lockScreenIntent.putExtra("alarmID", alarmTime);
        lockScreenIntent.putExtra("alarmKey", alarmKey);


        lockScreenIntent.addFlags(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);

        if (showLockScreen) {
            Log.d(AlarmRemiderReceiver.TAG, "onReceive:11 ");


                context.startActivity(lockScreenIntent);


        }

    }
}
