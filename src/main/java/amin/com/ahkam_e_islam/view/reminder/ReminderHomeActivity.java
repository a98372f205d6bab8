/*
 * Shows the stored reminders in a list and lets the user add new ones. The add button slides a
 * message panel up. The Next button copies the typed text into taskMessage and opens a date-time
 * picker. The picker's OK handler writes a Reminder through DatabaseHelper, schedules an exact
 * AlarmManager broadcast to AlarmRemiderReceiver for the picked instant, then reloads the list.
 * onCreate must run initUI before dateTimePicker and callRecyclerView, because both use the views
 * and the picker fragment those calls set up. The nested adapter binds each Reminder to a row and
 * writes delete and on/off switch changes to the database.
 */
package amin.com.ahkam_e_islam.view.reminder;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.receiver.AlarmRemiderReceiver;
import amin.com.ahkam_e_islam.utils.MySharedPref;
import amin.com.ahkam_e_islam.utils.Reminder.DatabaseHelper;
import amin.com.ahkam_e_islam.utils.Reminder.NotificationManagerHelper;
import amin.com.ahkam_e_islam.utils.Reminder.Reminder;
import amin.com.ahkam_e_islam.view.aboutus.AboutUsActivity;
import amin.com.ahkam_e_islam.view.appsfamily.AppsFamilyActivity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeSuccessDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener: onClick picks the action by view id, for the add button and the
 * Next button registered in initUI.
 */
public class ReminderHomeActivity extends AppCompatActivity implements View.OnClickListener {


    private static final String TAG_DATETIME_FRAGMENT = "TAG_DATETIME_FRAGMENT";
    private static final String TAG = "homeActReminder";
    /**
     * Replaced by a new adapter each time callRecyclerView finds at least one reminder, and stays
     * null until that first happens.
     */
    RecyclerView.Adapter mAdapterRemindersList;

    LinearLayoutManager mLayoutManager;
    Button mButtonNext;
    /**
     * Panel holding the message field and the Next button. It is shown with a slide-up in onClick
     * and hidden when the slide-down ends after a reminder is saved.
     */
    LinearLayout mLinearLayoutMessage;
    EditText mEditTextMessage;
    TextView mTextViewClickForAddReminder;
    ImageButton mImageButtonAddReminder;
    RecyclerView mRecyclerViewRemindersList;
    final DateFormat df = new SimpleDateFormat("dd/MM/yy HH:mm");
    /**
     * Formats the date line of each row as two-digit day and month and four-digit year, and is
     * also used to log the picked date.
     */
    final DateFormat dateFormater = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * This gives 12-hour time with an AM/PM marker, e.g. 02:05 PM. Both formats use the default
     * locale.
     */
    final DateFormat timeFormater = new SimpleDateFormat("hh:mm a");
    /**
     * Built once by dateTimePicker during onCreate and reused by every addNewReminder call, so it
     * must exist before the Next button can be used.
     */
    private SwitchDateTimeDialogFragment dateTimeDialogFragment;
    String reminderTime;
    /**
     * Message saved with the next reminder. The Next button overwrites it with the text field's
     * contents just before the picker opens.
     */
    private String taskMessage = " Message not added!";



    /**
     * Builds an explicit intent for this activity and starts it from the given context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ReminderHomeActivity.class);
        context.startActivity(starter);
    }

    /**
     * Checks whether the app may draw overlay views. Below API 21 this always
     * returns {@code true}; if {@link Settings#canDrawOverlays(Context)} is missing
     * on the device, the check falls back to {@link #canDrawOverlaysUsingReflection(Context)}.
     *
     * @param context The context used for the check
     * @return {@code true} if the app can draw overlay views.
     */
    @SuppressLint("NewApi")
    public static boolean canDrawOverlayViews(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }
        try {
            // Settings.canDrawOverlays exists from API 23. On API 21 and 22 this call throws
            // NoSuchMethodError, and control moves to the reflection path.
            return Settings.canDrawOverlays(context);
        } catch (NoSuchMethodError e) {
            return canDrawOverlaysUsingReflection(context);
        }
    }

    /**
     * Looks up AppOpsManager.checkOp(int, int, String) by name at run time and asks whether the op
     * code held in OP_SYSTEM_ALERT_WINDOW is allowed for the calling uid and this package. Any
     * exception goes to the empty catch and gives false, so false means either denied or not
     * determinable. Examples are a missing method, an access error, a null service or a null
     * result that fails to unbox.
     */
    public static boolean canDrawOverlaysUsingReflection(Context context) {

        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

            Class clazz = AppOpsManager.class;

            // getMethod only finds public methods with exactly this parameter list; a different
            // signature throws NoSuchMethodException, which lands in the catch below.
            Method method = clazz.getMethod("checkOp", int.class, int.class, String.class);

            int OP_SYSTEM_ALERT_WINDOW = 24;
            // Outside an incoming binder call, Binder.getCallingUid returns this process's own
            // uid, so the check is made for this app.
            int value = (Integer) method.invoke(manager, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.getApplicationContext().getPackageName());
            // Only MODE_ALLOWED counts as permission; every other mode returns false.
            return value == AppOpsManager.MODE_ALLOWED;

        } catch (Exception ignore) {

        }

        return false;
    }





    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the settings, apps-family and about-us items that onOptionsItemSelected dispatches
        // on.
        getMenuInflater().inflate(R.menu.more_tab_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled case opens its screen and then breaks to the superclass call, so the return
        // value comes from AppCompatActivity rather than being set to true here.
        switch (item.getItemId()) {

            // The up arrow enabled in onCreate arrives with this id and is handled as a back
            // press.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.settingsHomeActivityOptionMenu:
                ReminderSettingsActivity.start(this);
                break;
            case R.id.appsFamilyHomeActiviyOptionMenu:
                AppsFamilyActivity.start(this);
                break;
            case R.id.aboutUsHomeActiviyOptionMenu:
                AboutUsActivity.start(this);
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI looks up its views.
        setContentView(R.layout.activity_reminder_home);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        }

        // The permission dialog is asynchronous, so onCreate carries on and builds the list and
        // picker whether or not permission is later granted.
        checkforOverLayPermission();


        // getSupportActionBar returns null when the theme supplies no action bar, so this screen
        // needs a theme that has one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.reminder));

        // sending sticky notification
        if (MySharedPref.getBooleanPreference(this, MySharedPref.STICKY_NOTIFICAION_ADD_REMINDER, true))
            NotificationManagerHelper.sendStickyNotification(this);


        // Must run before callRecyclerView, which writes to the hint text and the RecyclerView
        // that initUI looks up.
        initUI();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, Calendar.AUGUST);
        cal.set(Calendar.YEAR, 2017);
        cal.set(Calendar.DAY_OF_MONTH , 14);
        cal.set(Calendar.HOUR_OF_DAY , 23);
        cal.set(Calendar.MINUTE , 35);

            // Creates the picker fragment once here, so that the Next button can show it later.
            dateTimePicker();

            // Fills the list from the database, or shows the empty-list hint when no reminder is
            // stored.
            callRecyclerView();

    }

    private void initUI() {
        // USER INTERFACE

        mTextViewClickForAddReminder = findViewById(R.id.tvClickForAddReminderActivityHome);
        // This button and the Next button both send taps to this activity's onClick.
        mImageButtonAddReminder = findViewById(R.id.imageButtonAddReminderActivityHome);
        mImageButtonAddReminder.setOnClickListener(this);
        mRecyclerViewRemindersList = findViewById(R.id.recyclerViewReminderList);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout on item updates.
        mRecyclerViewRemindersList.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        // With reverse layout and stack-from-end, position 0 is drawn at the bottom and later
        // items stack above it, so the list rests against the bottom edge.
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setStackFromEnd(true);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerViewRemindersList.setLayoutManager(mLayoutManager);
        mButtonNext = findViewById(R.id.btnNextActivityReminder);
        mLinearLayoutMessage = findViewById(R.id.messagelayoutReminderActivity);
        mEditTextMessage = findViewById(R.id.etReminderMessageReminderActivity);
        mButtonNext.setOnClickListener(this);

    }



    /**
     * Asks only on API 23 and up, where overlay permission is granted at run time. On older
     * versions nothing is shown.
     */
    private void checkforOverLayPermission() {


        if (canDrawOverlayViews(this)) {
            // You can Draw over other apps
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.need_permission_to_show_reminder_window));
                builder.setCancelable(true);
                builder.setPositiveButton(getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getPackageName()));
                                // Opens this app's own entry in the overlay-permission settings
                                // screen, addressed through the package: URI.
                                startActivityForResult(intent, 0);
                                dialog.cancel();
                            }
                        });

                builder.setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancel closes the whole activity. Because the dialog is
                                // cancelable, leaving it with back or an outside tap keeps the
                                // screen open instead.
                                finish();
                                dialog.cancel();
                            }
                        });


                AlertDialog alert = builder.create();
                alert.show();

            }

        }
    }

    /**
     * Reads every reminder, builds a new adapter and sets it on the RecyclerView. With an empty
     * table no adapter is set, so any adapter set earlier stays attached.
     */
    private void callRecyclerView() {

        DatabaseHelper db = new DatabaseHelper(this);


        Log.d("Insert: ", "Inserting ..");


        // Reading all reminders
        Log.d("Reading: ", "Reading all reminders..");
        // A new DatabaseHelper is opened on each call. Rows appear in the order getAllReminders
        // returns, drawn bottom-up by the reversed layout manager.
        List<Reminder> reminders = db.getAllReminders();

        for (Reminder reminder : reminders) {
            String log = "Id: " + reminder.get_id() + " ,Time: " + reminder.getReminderTime() + " ,Title: " + reminder.getReminderTitle();
            // Writing reminders to log
            reminderTime = reminder.getReminderTime();
            Log.d("Name: ", log);
        }

        // With at least one reminder the hint is hidden; with none it is shown.
        if (reminders.size()>0)
        {   // if list of reminder exist then show it
            mAdapterRemindersList = new RemindersListAdapter(reminders);
            mRecyclerViewRemindersList.setAdapter(mAdapterRemindersList);
            mTextViewClickForAddReminder.setVisibility(View.GONE);
        }
        else
        {
            mTextViewClickForAddReminder.setVisibility(View.VISIBLE);
        }

    }



    /**
     * Configures the shared picker fragment. Its day/month header uses the day number plus the
     * full month name in the default locale. Its OK handler saves and schedules a reminder and
     * then reloads the list.
     */
    private void dateTimePicker() {
        // Initialize
        dateTimeDialogFragment = SwitchDateTimeDialogFragment.newInstance(
                "Pick Time",
                "OK",
                "Cancel"
        );

        // Assign values
        final Calendar myCalendar = Calendar.getInstance();
        // myCalendar is read only once, so both the default and the minimum stay at the moment
        // this method ran during onCreate for every later opening of the picker.
        dateTimeDialogFragment.setDefaultDateTime(myCalendar.getTime());

        // Or assign each element, default element is the current moment
        dateTimeDialogFragment.setMinimumDateTime(myCalendar.getTime());

        // Define new day and month format
        try {
            // The library rejects unsuitable formats with SimpleDateMonthAndDayFormatException.
            // Here that is only logged.
            dateTimeDialogFragment.setSimpleDateMonthAndDayFormat(new SimpleDateFormat("dd MMMM", Locale.getDefault()));
        } catch (SwitchDateTimeDialogFragment.SimpleDateMonthAndDayFormatException e1) {
            Log.e(TAG, e1.getMessage());
        }

        // Set listener for date
        dateTimeDialogFragment.setOnButtonClickListener(new SwitchDateTimeDialogFragment.OnButtonClickListener() {
                                                            @Override
                                                            public void onPositiveButtonClick(Date date) {
                                                                // Receives the instant the user confirmed. calendar
                                                                // below is set to the same instant, so
                                                                // date.getTime() and calendar.getTimeInMillis() are
                                                                // equal.
                                                                Log.d(TAG, "onPositiveButtonClick: " + date);
                                                                Log.d(TAG, "onPositiveButtonClick: " + dateFormater.format(date));
                                                                // set your alarm here


                                                                Calendar calendar = Calendar.getInstance();
                                                                calendar.setTime(date);


                                                                // add details to db
                                                                DatabaseHelper db = new DatabaseHelper(ReminderHomeActivity.this);

                                                                Log.d("Insert: ", "Inserting ..");
                                                                // Each reminder saved here gets the fixed title
                                                                // FIRST REMINDER, repeat 1 so its row switch shows
                                                                // on, and the message copied from the field when
                                                                // Next was pressed.
                                                                Reminder reminder = new Reminder();
                                                                reminder.setReminderTitle("FIRST REMINDER");
                                                                reminder.setReminderRepeat(1);
                                                                reminder.setReminderMessage(taskMessage);
                                                                Log.d(TAG, "onPositiveButtonClick: time millies" + String.valueOf(calendar.getTimeInMillis()));
                                                                Log.d(TAG, "onPositiveButtonClick: " + String.valueOf(calendar.getTimeInMillis()));
                                                                // The time is stored as epoch milliseconds in text
                                                                // form; onBindViewHolder turns it back into a Date
                                                                // with Long.parseLong.
                                                                reminder.setReminderTime(String.valueOf(calendar.getTimeInMillis()));
                                                                // Casting the long timestamp to int keeps its low 32
                                                                // bits. For example, 4294967396 (2^32 + 100) becomes
                                                                // 100, and values whose bit 31 is set come out
                                                                // negative. This int is also the alarm's request
                                                                // code below.
                                                                reminder.set_id((int) calendar.getTimeInMillis());
                                                                // The reminder is stored before the alarm is
                                                                // scheduled, and both use the same id.
                                                                db.addReminder(reminder);




                                                                // Explicit broadcast to AlarmRemiderReceiver. It
                                                                // carries the picked time as a millisecond string
                                                                // under UserReminderTime and the reminder id under
                                                                // alarmKey.
                                                                Intent intent = new Intent(ReminderHomeActivity.this, AlarmRemiderReceiver.class);
                                                                intent.putExtra("UserReminderTime",String.valueOf(date.getTime()));
                                                                intent.putExtra("alarmKey" , reminder.get_id());
                                                                // The request code is the reminder's own id, so
                                                                // each stored reminder keeps its own alarm, also
                                                                // after another one is deleted.
                                                                PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), reminder.get_id(), intent, PendingIntent.FLAG_UPDATE_CURRENT | Intent.FILL_IN_DATA);
                                                                // AlarmManager replaces an existing alarm whose
                                                                // PendingIntent matches this one, so scheduling the
                                                                // same request code and intent again moves that
                                                                // alarm instead of adding a second.
                                                                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                                                // RTC_WAKEUP takes wall-clock milliseconds and wakes
                                                                // the device when due, at that exact time. date and
                                                                // calendar hold the same instant here.
                                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, (date.getTime()), pendingIntent);
                                                                else
                                                                    alarmManager.set(AlarmManager.RTC_WAKEUP, (date.getTime()), pendingIntent);
                                                                // A partial wake lock keeps the CPU running while
                                                                // the screen may turn off. The timed acquire frees
                                                                // itself after 10 * 60 * 1000 = 600000 ms, which is
                                                                // ten minutes.
                                                                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                                                                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
                                                                wl.acquire(10 * 60 * 1000L);




                                                                // refresh the items

                                                                callRecyclerView();

                                                                // marking button complete and moving it down

                                                                TranslateAnimation animation = new TranslateAnimation(
                                                                        0.0f, 0.0f,
                                                                        0.0f, 500.0f);

                                                                // The panel slides 500 px down over 700 ms.
                                                                // Fill-after is off, so the view would jump back
                                                                // when the animation ends; the end callback hides
                                                                // it, so that jump is not seen.
                                                                animation.setDuration(700);
                                                                animation.setFillAfter(false);
                                                                animation.setAnimationListener(new Animation.AnimationListener() {
                                                                    @Override
                                                                    public void onAnimationStart(Animation animation) {

                                                                    }

                                                                    @Override
                                                                    public void onAnimationEnd(Animation animation) {

                                                                        mLinearLayoutMessage.setVisibility(View.GONE);

                                                                    }

                                                                    @Override
                                                                    public void onAnimationRepeat(Animation animation) {

                                                                    }
                                                                });
                                                                mLinearLayoutMessage.startAnimation(animation);


                                                            }

                                                            @Override
                                                            public void onNegativeButtonClick(Date date) {
                                                                // Cancel only logs. Nothing is saved, and
                                                                // taskMessage keeps the text from the last Next
                                                                // press.
                                                                Log.d(TAG, "onNegativeButtonClick: ");
                                                            }
                                                        }

        );
    }


    @Override
    public void onClick(final View view) {
        switch (view.getId()) {

            case R.id.imageButtonAddReminderActivityHome:

                // marking button complete and moving it up

                mLinearLayoutMessage.setVisibility(View.VISIBLE);
                // Slides the panel from 1000 px below its place up to its place over 700 ms. The
                // panel is made visible just before this so the slide is drawn.
                TranslateAnimation animation = new TranslateAnimation(
                        0.0f, 0.0f,
                        1000.0f, 0.0f);

                animation.setDuration(700);
                animation.setFillAfter(false);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {



                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mLinearLayoutMessage.startAnimation(animation);



                break;

            case R.id.btnNextActivityReminder:

                // hiding keyboard

                View focusedView = getCurrentFocus();
                if (focusedView != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The window token comes from the clicked Next button, which shares a window
                    // with the focused field. focusedView only serves the null check.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }



                // Concatenating with "" always yields a non-null String. An empty field gives an
                // empty message, which the row later hides because only messages longer than one
                // character are shown.
                taskMessage = "" + mEditTextMessage.getText().toString();

                try {
                    // addNewReminder only opens the picker; the reminder is saved later in the
                    // picker's OK handler. An exception caught here therefore comes from showing
                    // the dialog, not from saving.
                    addNewReminder();
                }
                catch (Exception e)
                {
                    Log.d(TAG, "onClick: "+e.getMessage());
                }


                // Runs right after the picker is shown, before a time is chosen, so it shows the
                // list as it was. The OK handler reloads the list again after saving.
                callRecyclerView();


                break;
        }
    }

    /**
     * startAtTimeView makes the picker open on its time page. The same fragment instance from
     * dateTimePicker is shown each time under the tag reminder_time.
     */
    private void addNewReminder() {
        Log.d(TAG, "onClick: ");
        dateTimeDialogFragment.startAtTimeView();

        dateTimeDialogFragment.show(getSupportFragmentManager(), "reminder_time");
        // Another ten-minute timed partial wake lock, taken when the picker opens.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
        wl.acquire(10 * 60 * 1000L);
    }

    /**
     * Keeps the list object passed in, the one returned by getAllReminders, and binds each
     * Reminder to a row. Deleting a row removes it from both the database and this list, while
     * switch changes are written only to the database.
     */
    class RemindersListAdapter extends RecyclerView.Adapter<RemindersListAdapter.ViewHolder> {
        List<Reminder> reminderList;

        // Provide a suitable constructor (depends on the kind of dataset)
        public RemindersListAdapter(List<Reminder> reminder) {
            Log.d(TAG, "RemindersListAdapter: ");
            reminderList = new ArrayList<>();
            reminderList = reminder;


        }



        // Create new views (invoked by the layout manager)
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
            // create a new view
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.reminders_list_row_layout, parent, false);

            ViewHolder viewHolder = new ViewHolder(linearLayout);
            return viewHolder;
        }



        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // - get element from your dataset at this position
            // - replace the contents of the view with that element
            Log.d(TAG, "onBindViewHolder: ");
            // Positions are read through holder.getAdapterPosition rather than the position
            // argument, so the listeners set below act on the row's place at click time even after
            // deletions above it shift items. A message of length 0 or 1 is hidden.
            if (reminderList.get(holder.getAdapterPosition()).getReminderMessage().length()>1) // if message length is > 1, means user added some message
            {   // if there is message then visible it otherwise invisible
                holder.textViewReminderMessage.setVisibility(View.VISIBLE);
                holder.textViewReminderMessage.setText(getString(R.string.message) + " " + reminderList.get(holder.getAdapterPosition()).getReminderMessage());
            }
            else
                holder.textViewReminderMessage.setVisibility(View.GONE);


            // show the reminder time and date
            try {
                // The stored time string is parsed as epoch milliseconds. A non-numeric value
                // throws NumberFormatException, which is caught below, and the time and date views
                // keep whatever they showed before.
                Date date = new Date(Long.parseLong(reminderList.get(holder.getAdapterPosition()).getReminderTime()));
                Log.d(TAG, "onBindViewHolder: up" +date +"\n "+ reminderList.get(holder.getAdapterPosition()).getReminderTime());

                Log.d(TAG, "onBindViewHolder: try " + timeFormater.format(date));


                // Both formatters are activity fields shared by every row; time uses the 12-hour
                // pattern and date the day/month/four-digit-year pattern.
                holder.textViewReminderTime.setText(timeFormater.format(date));
                holder.textViewReminderYear.setText(dateFormater.format(date));
            }
            catch (Exception e)
            {
                Log.d(TAG, "onBindViewHolder: e: "+e);
            }

            // A repeat value of 1 turns the switch on; any other value turns it off.
            if (reminderList.get(holder.getAdapterPosition()).getReminderRepeat()==1)
                holder.switchCompatReminder.setChecked(true);
            else
                holder.switchCompatReminder.setChecked(false);

            //************ button listeners are handle here to get their UI call back
            holder.imageButtonDeleteReminder.setOnClickListener(new View.OnClickListener() {
                // Opens a confirmation dialog; only its positive button deletes anything.
                @Override
                public void onClick(View v) {

                    // show dialogue to delete it



                    AwesomeSuccessDialog deleteDialog = new AwesomeSuccessDialog(ReminderHomeActivity.this)
                            .setTitle(R.string.app_name)
                            .setMessage(R.string.delete_reminder)
                            .setColoredCircle(R.color.dialogWarningBackgroundColor)
                            .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                            .setCancelable(true)
                            .setPositiveButtonText(getString(R.string.delete))
                            .setPositiveButtonbackgroundColor(R.color.dialogWarningBackgroundColor)
                            .setPositiveButtonTextColor(R.color.white)
                            .setNegativeButtonText(getString(R.string.dialog_no_button))
                            .setNegativeButtonbackgroundColor(R.color.dialogWarningBackgroundColor)
                            .setNegativeButtonTextColor(R.color.white)
                            .setPositiveButtonClick(new Closure() {
                                @Override
                                public void exec() {



                                    // The database delete uses the Reminder object at the row's
                                    // current position, so it must run before the same position is
                                    // removed from the in-memory list on the next line.
                                    DatabaseHelper databaseHelper = new DatabaseHelper(ReminderHomeActivity.this);
                                    databaseHelper.deleteReminder(reminderList.get(holder.getAdapterPosition()));
                                    reminderList.remove(holder.getAdapterPosition()); // deleting the item from it's acutal position
                                    // The list is shortened first and then the adapter is told, so
                                    // getItemCount already matches when RecyclerView animates the
                                    // removal.
                                    notifyItemRemoved(holder.getAdapterPosition());
                                    notifyItemRangeChanged(holder.getAdapterPosition(), reminderList.size());

                                    showSuccessDialogue();
                                }
                            })
                            .setNegativeButtonClick(new Closure() {
                                @Override
                                public void exec() {

                                }
                            });

                    deleteDialog.show();



                }
            });

            // Each toggle writes a new Reminder copied from the row's current id, time, message
            // and title, with repeat set to 1 when on and 0 when off. The object in reminderList
            // keeps its old repeat value, and no alarm is set or cancelled here.
            holder.switchCompatReminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                    DatabaseHelper databaseHelper = new DatabaseHelper(ReminderHomeActivity.this);

                    Reminder updatedReminder = new Reminder();
                    updatedReminder.set_id(reminderList.get(holder.getAdapterPosition()).get_id());
                    updatedReminder.setReminderTime(reminderList.get(holder.getAdapterPosition()).getReminderTime());
                    updatedReminder.setReminderMessage(reminderList.get(holder.getAdapterPosition()).getReminderMessage());

                    if (isChecked) // user want to receive reminder
                        updatedReminder.setReminderRepeat(1);
                    else
                        updatedReminder.setReminderRepeat(0);
                    updatedReminder.setReminderTitle(reminderList.get(holder.getAdapterPosition()).getReminderTitle());


                    databaseHelper.updateReminder(updatedReminder);
                }
            });

        }

        /**
         * One-button dialog confirming the deletion; its button closure is empty.
         */
        private void showSuccessDialogue() {
            new AwesomeWarningDialog(ReminderHomeActivity.this)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.reminder_deleted_successfully)
                    .setColoredCircle(R.color.dialogSuccessBackgroundColor)
                    .setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                    .setCancelable(true)
                    .setButtonText(getString(R.string.dialog_ok_button))
                    .setButtonBackgroundColor(R.color.dialogSuccessBackgroundColor)
                    .setButtonText(getString(R.string.dialog_ok_button))
                    .setButtonTextColor(R.color.white)
                    .setWarningButtonClick(new Closure() {
                        @Override
                        public void exec() {
                        }
                    })
                    .show();
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // Counts the live list, which the delete handler shrinks in place.
            return reminderList.size();
        }

        /**
         * Looks up the row's views once per inflated row, so binding does not repeat findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView textViewReminderMessage;
            TextView textViewReminderTime;
            TextView textViewReminderYear;
            SwitchCompat switchCompatReminder;
            ImageButton imageButtonDeleteReminder;


            public ViewHolder(View itemView) {
                super(itemView);
                textViewReminderMessage = itemView.findViewById(R.id.tvReminderMessageRowReminderLayout);
                textViewReminderTime = itemView.findViewById(R.id.reminderTimeRowReminderLayout);
                textViewReminderYear = itemView.findViewById(R.id.reminderYearRowReminderLayout);
                switchCompatReminder = itemView.findViewById(R.id.swReminderSwitchRowReminderLayout);
                imageButtonDeleteReminder = itemView.findViewById(R.id.deleteReminderHomeActivity);

            }
        }
    }

}
