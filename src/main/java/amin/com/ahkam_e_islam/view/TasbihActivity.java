/*
 * Runs a tasbih tap counter with three nested counts and a running total, all kept in MySharedPref
 * so they survive restarts. onCreate wires the views, builds the phrase spinner, loads the stored
 * counts through getTasbihCount, and applies the stored night-mode colors. Each tap on the tap
 * area passes first through onTouched, which tints the ring while pressed, and then through
 * onClick, which vibrates, rolls the 33 and 99 counters over, and persists every change. The
 * pause, vibration and reset buttons change local flags or clear the stored counts. The inner
 * CustomSpinnerAdapter renders the phrase list, whose first entry is a prompt.
 */
package amin.com.ahkam_e_islam.view;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.entity.tasbih.TasbihNamesData;
import amin.com.ahkam_e_islam.utils.MySharedPref;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every button and for the tap area, and as the spinner's selection
 * listener.
 */
public class TasbihActivity extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    Vibrator vibe;
    DonutProgress donutProgress;
    ImageView imageViewPauseStart;
    ImageView imageViewReset;
    ImageView mImageViewDayNightMode;
    ImageView imageViewVibration;
    TextView textViewTasbihCounterTotal;
    TextView textViewTasbihCounter99;
    LinearLayout linearLayoutTasbihClick;
    LinearLayout mTasbihLineaLayout;

    /**
     * After a reset all three are 0. From then on intTasbihCount33 cycles 1 to 33 and drives the
     * ring, intTasbihCount99 cycles 1 to 99, and intTasbihCountTotal counts completed 99-rounds.
     * Each mirrors a MySharedPref key and is reloaded from it in getTasbihCount.
     */
    private int intTasbihCount33, intTasbihCount99, intTasbihCountTotal;
    private Spinner mSpinnerTasbeeh;
    /**
     * Updated by onItemSelected; the counting logic in this class does not read it.
     */
    private int mSelectedTasbeehPosition = 0;
    /**
     * isPaused is not stored, so each new activity instance starts in the counting state. When
     * viberation is true, taps buzz.
     */
    private boolean isPaused = false;
    private boolean viberation = true;

    private List<TasbihNamesData> listTasbihNames;
    private TextView mTextViewTotalMainCount;
    /**
     * Counts every accepted tap with no rollover and is cleared only by reset.
     */
    private int intTasbihCountTotalMain = 0;

    /**
     * Launches the activity from any Context; it needs no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TasbihActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasbih);
        getSupportActionBar().setTitle(getString(R.string.tasbih));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The Vibrator is fetched once and shared by every branch that buzzes.
        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        donutProgress = findViewById(R.id.donut_progress);
        // The ring's maximum matches the 33-step counter, so progress 33 fills it.
        donutProgress.setMax(33);

        imageViewPauseStart = findViewById(R.id.pause_play_iv_activity_tasbih);
        imageViewReset = findViewById(R.id.reset_iv_activity_tasbih);
        mImageViewDayNightMode = findViewById(R.id.day_night_mode_iv_activity_tasbih);
        mImageViewDayNightMode.setOnClickListener(this);

        // setupSpinner must run before the next and previous buttons can work, because their
        // handlers read mSpinnerTasbeeh and listTasbihNames.
        setupSpinner();

        mImageButtonNext = findViewById(R.id.ib_next_tasbih_activity);
        mImageButtonPrevious = findViewById(R.id.ib_previous_tasbih_activity);
        mImageButtonPrevious.setOnClickListener(this);
        mImageButtonNext.setOnClickListener(this);

        imageViewVibration = findViewById(R.id.vibration_iv_activity_tasbih);

        linearLayoutTasbihClick = findViewById(R.id.tasbih_click_layout);
        linearLayoutTasbihClick.setOnClickListener(this);
        // onTouch returns false, so the touch is not consumed and the same gesture still reaches
        // the click listener, which does the counting. onTouched only changes the ring color.
        linearLayoutTasbihClick.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                onTouched(view, motionEvent);
                return false;
            }
        });
        mTasbihLineaLayout = findViewById(R.id.tasbih_layout);


        textViewTasbihCounterTotal = findViewById(R.id.tasbih_counter_tv_99);
        textViewTasbihCounter99 = findViewById(R.id.tasbih_counter_tv_33);
        mTextViewTotalMainCount = findViewById(R.id.tv_total_count_tasbih_activity);

        imageViewReset.setOnClickListener(this);
        imageViewVibration.setOnClickListener(this);
        imageViewPauseStart.setOnClickListener(this);

        // Every view that getTasbihCount writes to must be found before this call.
        getTasbihCount();

        // isPaused is always false at this point because it is not restored, so the pause icon is
        // shown.
        if (isPaused) {
            imageViewPauseStart.setBackgroundResource(R.drawable.ic_play_circle_outline_white_48dp);
        } else {
            imageViewPauseStart.setBackgroundResource(R.drawable.ic_pause_circle_outline_white_48dp);
        }

        // The NIGHT_MODE_TASBIH key is also read in onTouched and toggled in dayNightMode; all
        // three must use the same key and the same color pairs.
        if (MySharedPref.getBoolean(this, MySharedPref.NIGHT_MODE_TASBIH, false)) {
            Log.d(TAG, "onTouch: ");
            donutProgress.setInnerBackgroundColor(ContextCompat.getColor(this, R.color.colorNightTasbihRoundBack));
            mTasbihLineaLayout.setBackgroundResource(R.color.colorNightBackground);
            mImageViewDayNightMode.setBackgroundResource(R.drawable.ic_wb_sunny_white_36dp);
        } else {
            mTasbihLineaLayout.setBackgroundResource(R.color.colorAccentBasic);
            mImageViewDayNightMode.setBackgroundResource(R.drawable.ic_wb_sunny_green_600_48dp);
            donutProgress.setInnerBackgroundColor(Color.parseColor("#bfe9ba"));

        }

    }

    /**
     * History opens TasbihHistoryActivity, save only shows a toast, and any other id, such as the
     * up arrow, goes back. Only that last branch defers to the superclass result; the first two
     * return true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Log.d("item ID : ", "onOptionsItemSelected Item ID" + id);
        if (id == R.id.action_history_tasbih) {
            TasbihHistoryActivity.start(this);
        } else if (id == R.id.save_tasbih_ahkam_e_islam) {
            Toast.makeText(this, getString(R.string.this_feature_coming_soon), Toast.LENGTH_SHORT).show();

        } else {
            onBackPressed();
            return super.onOptionsItemSelected(item);
        }
        return true;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tasbih_option_menu, menu);
        return true;
    }


    // Highlights the counter circle while the tap area is pressed
    private void onTouched(View view, MotionEvent motionEvent) {

        // While paused no tint changes, matching onClick, which ignores taps when paused.
        // ACTION_DOWN sets the pressed color. ACTION_UP restores the night or day ring color read
        // from preferences, which is the same pair that onCreate and dayNightMode use.
        if (!isPaused) {
            Log.d(TAG, "onTouch: .." + motionEvent.getAction());
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                Log.d(TAG, "onTouch: dpwm");
                donutProgress.setInnerBackgroundColor(Color.parseColor("#62a059"));
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                Log.d(TAG, "onTouch: up");
                if (MySharedPref.getBoolean(this, MySharedPref.NIGHT_MODE_TASBIH, false)) {
                    Log.d(TAG, "onTouch: ");
                    donutProgress.setInnerBackgroundColor(ContextCompat.getColor(this, R.color.colorNightTasbihRoundBack));
                } else {
                    donutProgress.setInnerBackgroundColor(Color.parseColor("#bfe9ba"));
                }
            }
        }

    }

    /**
     * Builds the fixed phrase list and attaches CustomSpinnerAdapter, which keeps a reference to
     * this same list object.
     */
    private void setupSpinner() {

        mSpinnerTasbeeh = findViewById(R.id.spinnerTasbeehActivity);
        listTasbihNames = new ArrayList<>();

        // This entry repeats the next one's data but is never shown as a phrase, because the
        // adapter draws position 0 as the select_tasbih prompt.
        TasbihNamesData tasbihNamesDataNA = new TasbihNamesData();
        tasbihNamesDataNA.setTasbihNameArabic("\u0633\u064f\u0628\u0652\u062d\u0627\u064e\u0646\u064e \u0627\u0644\u0644\u0647\u0650");
        tasbihNamesDataNA.setTasbihNameEnglish("Subhanallah");
        tasbihNamesDataNA.setTasbihNameHindi("Glory be to Allah");

        TasbihNamesData tasbihNamesData = new TasbihNamesData();
        tasbihNamesData.setTasbihNameArabic("\u0633\u064f\u0628\u0652\u062d\u0627\u064e\u0646\u064e \u0627\u0644\u0644\u0647\u0650");
        tasbihNamesData.setTasbihNameEnglish("Subhanallah");
        tasbihNamesData.setTasbihNameHindi("Glory be to Allah");

        TasbihNamesData tasbihNamesData1 = new TasbihNamesData();
        tasbihNamesData1.setTasbihNameArabic("\u0627\u064e\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0647\u0650");
        tasbihNamesData1.setTasbihNameEnglish("Alhamdulillah");
        tasbihNamesData1.setTasbihNameHindi("Praise be to Allah");

        TasbihNamesData tasbihNamesData2 = new TasbihNamesData();
        tasbihNamesData2.setTasbihNameArabic("\u0627\u064e\u0644\u0651\u0644\u064e\u0647\u064f \u0627\u064e\u0643\u0652\u0628\u064e\u0631\u0652");
        tasbihNamesData2.setTasbihNameEnglish("Allahu Akbar");
        tasbihNamesData2.setTasbihNameHindi("Allah is the Greatest");

        TasbihNamesData tasbihNamesData3 = new TasbihNamesData();
        tasbihNamesData3.setTasbihNameArabic("\u0623\u0633\u062a\u063a\u0641\u0631 \u0627\u0644\u0644");
        tasbihNamesData3.setTasbihNameEnglish("Astagfirullah");
        tasbihNamesData3.setTasbihNameHindi("I ask Allah to forgive me");


        TasbihNamesData tasbihNamesData4 = new TasbihNamesData();
        tasbihNamesData4.setTasbihNameArabic(" \u0644\u064e\u0627 \u0625\u0650\u0644\u0670\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0627\u0644\u0644\u0647 \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f\u064c \u0631\u064e\u0633\u064f\u0648\u0644\u064f \u0627\u0644\u0644");
        tasbihNamesData4.setTasbihNameEnglish("'l\u0101 il\u0101ha ill\u0101 -ll\u0101h, mu\u1e25ammadur ras\u016blu -ll\u0101h");
        tasbihNamesData4.setTasbihNameHindi("There is no god but Allah, [and] Muhammad is the messenger of Allah");

        // The order of these adds sets the spinner positions that the previous and next buttons
        // step through; the prompt entry comes first, at position 0.
        listTasbihNames.add(tasbihNamesDataNA);
        listTasbihNames.add(tasbihNamesData);
        listTasbihNames.add(tasbihNamesData1);
        listTasbihNames.add(tasbihNamesData2);
        listTasbihNames.add(tasbihNamesData3);
        listTasbihNames.add(tasbihNamesData4);

        // Debug logging only; it has no effect on state.
        for (int i = 0; i < listTasbihNames.size(); i++) {
            Log.d(TAG, "setupSpinner: " + listTasbihNames.get(i).getTasbihNameEnglish());
        }

        mSpinnerTasbeeh.setOnItemSelectedListener(this);
        // The application context is used only for inflation; the adapter still reads strings
        // through the enclosing activity.
        CustomSpinnerAdapter customAdapter = new CustomSpinnerAdapter(getApplicationContext(), listTasbihNames);
        mSpinnerTasbeeh.setAdapter(customAdapter);

    }

    /**
     * Records the position. The previous and next buttons read the spinner directly instead of
     * this field.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        mSelectedTasbeehPosition = i;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * Loads all four counters from preferences and redraws. textViewTasbihCounterTotal shows
     * completed 99-rounds, textViewTasbihCounter99 shows the 99-step count, and the ring shows the
     * 33-step count.
     */
    private void getTasbihCount() {

        intTasbihCount33 = MySharedPref.getInt(this, MySharedPref.TASBIH_COUNT_33);
        intTasbihCount99 = MySharedPref.getInt(this, MySharedPref.TASBIH_COUNT_99);
        intTasbihCountTotal = MySharedPref.getInt(this, MySharedPref.TASBIH_COUNT_TOTAL);
        intTasbihCountTotalMain = MySharedPref.getInt(this, MySharedPref.TASBIH_COUNT_TOTAL_MAIN);

        // Rebuilds every counter text from the freshly loaded values, so calling it right after a
        // reset shows zeros everywhere.
        textViewTasbihCounterTotal.setText(intTasbihCountTotal + "/99+");
        textViewTasbihCounter99.setText(intTasbihCount99 + "/99");
        donutProgress.setText(intTasbihCount33 + "/33");
        donutProgress.setProgress(intTasbihCount33);
        // The running total is shown as a bare number; concatenating the empty string converts the
        // int to text.
        mTextViewTotalMainCount.setText(intTasbihCountTotalMain + "");

    }

    @Override
    public void onClick(View view) {

        // Every view given this listener in onCreate arrives here and is told apart by its id.
        switch (view.getId()) {
            case R.id.day_night_mode_iv_activity_tasbih:
                dayNightMode();

                break;
            case R.id.pause_play_iv_activity_tasbih:
                // VibrationEffect exists only from API 26; older versions use the millisecond
                // overload. This press buzzes regardless of the vibration toggle.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibe.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibe.vibrate(50);
                }

                // Only the flag and its icon toggle; the counts stay as they are.
                if (isPaused) {
                    imageViewPauseStart.setBackgroundResource(R.drawable.ic_pause_circle_outline_white_48dp);
                    isPaused = false;
                } else {
                    imageViewPauseStart.setBackgroundResource(R.drawable.ic_play_circle_outline_white_48dp);
                    isPaused = true;
                }

                break;
            case R.id.vibration_iv_activity_tasbih:

                // Turning vibration back on gives a 100 ms buzz as feedback, while turning it off
                // is silent.
                if (viberation) {
                    viberation = false;
                    imageViewVibration.setBackgroundResource(R.drawable.ic_vibration_white_48dp);
                } else {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibe.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibe.vibrate(100);
                    }
                    imageViewVibration.setBackgroundResource(R.drawable.ic_vibrate_mute);
                    viberation = true;
                }

                break;
            case R.id.reset_iv_activity_tasbih:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibe.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibe.vibrate(50);
                }

                // All four stored counts are zeroed before getTasbihCount reloads them, so the
                // fields and views come from the same cleared values. The spinner selection and
                // night mode are left untouched.
                MySharedPref.setInt(this, MySharedPref.TASBIH_COUNT_33, 0);
                MySharedPref.setInt(this, MySharedPref.TASBIH_COUNT_99, 0);
                MySharedPref.setInt(this, MySharedPref.TASBIH_COUNT_TOTAL, 0);
                MySharedPref.setInt(this, MySharedPref.TASBIH_COUNT_TOTAL_MAIN, 0);

                getTasbihCount();
                break;

            case R.id.ib_previous_tasbih_activity:
                // At position 0, the prompt, nothing happens. Otherwise the selection moves back
                // one, for example from 2 to 1.
                int prevItem = mSpinnerTasbeeh.getSelectedItemPosition() - 1;
                if (mSpinnerTasbeeh.getSelectedItemPosition() != 0)
                    mSpinnerTasbeeh.setSelection(prevItem);

                break;
            case R.id.ib_next_tasbih_activity:
                Log.d(TAG, "onClick: " + mSpinnerTasbeeh.getSelectedItemPosition() + mSpinnerTasbeeh.getSelectedItemPosition());
                // With six entries the last position is 5. From 4 the check 5 > 4 passes and 5 is
                // selected; from 5 it fails and the selection stays.
                int nextItem = mSpinnerTasbeeh.getSelectedItemPosition() + 1;
                if (listTasbihNames.size() - 1 > mSpinnerTasbeeh.getSelectedItemPosition()) {
                    mSpinnerTasbeeh.setSelection(nextItem);
                }

                break;

            case R.id.tasbih_click_layout:

                // A tap while paused only shows a toast and changes no count.
                if (isPaused) {
                    Toast.makeText(this, getString(R.string.please_click_play_button), Toast.LENGTH_SHORT).show();
                } else {
                if (viberation) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibe.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibe.vibrate(50);
                    }
                }

                // The rollover is checked before incrementing, so after the 33rd tap the ring
                // keeps showing 33/33. The next tap resets it to 0 and then counts 1/33.
                if (intTasbihCount33 == 33) {
                    MySharedPref.setInt(this, MySharedPref.TASBIH_COUNT_33, 0);
                    intTasbihCount33 = 0;
                    donutProgress.setProgress(0);
                    donutProgress.setText("0/33");
                }

                // Same pattern at 99: a tap when intTasbihCount99 is 99 adds one finished round to
                // intTasbihCountTotal, for example 0 to 1, and the counter then restarts at 1/99
                // after the increment below.
                if (intTasbihCount99 == 99) {
                    intTasbihCount99 = 0;
                    intTasbihCountTotal++;
                    textViewTasbihCounterTotal.setText(intTasbihCountTotal + "/99+");
                    MySharedPref.setInt(this, MySharedPref.TASBIH_COUNT_99, intTasbihCount99);
                    MySharedPref.setInt(this, MySharedPref.TASBIH_COUNT_TOTAL, intTasbihCountTotal);
                }

                intTasbihCount33++;
                intTasbihCount99++;

                // Writing on every tap keeps the stored values equal to the shown ones, so
                // getTasbihCount on the next launch resumes exactly here.
                MySharedPref.setInt(this, MySharedPref.TASBIH_COUNT_33, intTasbihCount33);
                MySharedPref.setInt(this, MySharedPref.TASBIH_COUNT_99, intTasbihCount99);

                textViewTasbihCounter99.setText(intTasbihCount99 + "/99");
                donutProgress.setText(intTasbihCount33 + "/33");
                donutProgress.setProgress(intTasbihCount33);

                // The running total grows on every accepted tap regardless of rollovers. For
                // example, 100 taps from zero give 100 here, 1/99 on the 99 counter, 1 round in
                // intTasbihCountTotal, and 1/33 on the ring.
                intTasbihCountTotalMain++;
                MySharedPref.setInt(this, MySharedPref.TASBIH_COUNT_TOTAL_MAIN, intTasbihCountTotalMain);

                mTextViewTotalMainCount.setText(intTasbihCountTotalMain + "");

                break;
                }

        }

    }

    /**
     * Flips the stored NIGHT_MODE_TASBIH flag and applies the matching layout background, sun icon
     * and ring color at once, so the change shows without a restart. The same color pairs appear
     * in onCreate and onTouched.
     */
    private void dayNightMode() {

        if (MySharedPref.getBoolean(this, MySharedPref.NIGHT_MODE_TASBIH, false)) {
            MySharedPref.setBoolean(this, MySharedPref.NIGHT_MODE_TASBIH, false);
            mTasbihLineaLayout.setBackgroundResource(R.color.colorAccentBasic);
            mImageViewDayNightMode.setBackgroundResource(R.drawable.ic_wb_sunny_green_600_48dp);
            donutProgress.setInnerBackgroundColor(Color.parseColor("#bfe9ba"));
        } else {
            MySharedPref.setBoolean(this, MySharedPref.NIGHT_MODE_TASBIH, true);
            mTasbihLineaLayout.setBackgroundResource(R.color.colorNightBackground);
            mImageViewDayNightMode.setBackgroundResource(R.drawable.ic_wb_sunny_white_36dp);
            donutProgress.setInnerBackgroundColor(ContextCompat.getColor(this, R.color.colorNightTasbihRoundBack));

        }

    }

    /**
     * A non-static inner class, so getView can call the activity's getString for the prompt text.
     */
    public class CustomSpinnerAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflter;
        /**
         * Holds the same list reference that was passed in, so it reflects the activity's
         * listTasbihNames.
         */
        private List<TasbihNamesData> listTasbihNames;

        public CustomSpinnerAdapter(Context applicationContext, List<TasbihNamesData> listTasbihNames) {
            this.context = applicationContext;
            this.listTasbihNames = new ArrayList<>();
            this.listTasbihNames = listTasbihNames;

            inflter = (LayoutInflater.from(applicationContext));
        }

        @Override
        public int getCount() {
            // The prompt row is counted too, giving the spinner six positions.
            return listTasbihNames.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each call inflates a new row from spinner_layout and fills it by position. This one
            // method serves both the closed spinner and its dropdown, because BaseAdapter's
            // getDropDownView defaults to getView.
            view = inflter.inflate(R.layout.spinner_layout, null);
            TextView arabicName = view.findViewById(R.id.arabic_name_tasbeeh);
            TextView englishName = view.findViewById(R.id.english_name_tasbeeh);
            TextView meaning = view.findViewById(R.id.meaning_tasbeeh);

            Log.d(TAG, "getView: " + listTasbihNames.get(i).getTasbihNameEnglish());

            // The first entry acts as the "select tasbih" prompt
            if (i == 0) {
                englishName.setText(getString(R.string.select_tasbih));
                meaning.setVisibility(View.GONE);
                arabicName.setVisibility(View.GONE);


            } else {
                // Other rows show all three fields; the text from getTasbihNameHindi goes into the
                // meaning view.
                meaning.setVisibility(View.VISIBLE);
                arabicName.setVisibility(View.VISIBLE);
                englishName.setText(listTasbihNames.get(i).getTasbihNameEnglish());
                meaning.setText(listTasbihNames.get(i).getTasbihNameHindi());
                arabicName.setText(listTasbihNames.get(i).getTasbihNameArabic());
            }


            return view;
        }
    }

    /**
     * Both buttons are assigned in onCreate after setupSpinner and route to onClick.
     */
    private ImageButton mImageButtonNext;
    private ImageButton mImageButtonPrevious;

    /**
     * Log tag shared by the activity and its inner adapter.
     */
    private static final String TAG = "tasbihAct";
}
