/*
 * Launcher screen. onCreate inflates activity_main and registers the activity itself as the click
 * listener on every id in BUTTONS. onClick maps the clicked view's id to a screen and calls that
 * screen's static start(this) to open it. Adding a screen takes both an id in BUTTONS and a case
 * in the switch: an id missing from BUTTONS never gets a listener, and an id missing from the
 * switch reacts to nothing.
 */
package amin.com.ahkam_e_islam.view;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.view.appsfamily.AppsFamilyActivity;
import amin.com.ahkam_e_islam.view.babynames.BabyNamesActivity;
import amin.com.ahkam_e_islam.view.fivepillars.FivePillarsActivity;
import amin.com.ahkam_e_islam.view.namesallah.NamesAllah99Activity;
import amin.com.ahkam_e_islam.view.reminder.ReminderHomeActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher: one button a screen, each opened through that screen's own start(Context).
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Every id here must exist in activity_main, because findViewById would return null and the
     * setOnClickListener call in onCreate would then throw.
     */
    private static final int[] BUTTONS = {R.id.tasbih_button_main, R.id.five_pillars_button_main,
            R.id.names_99_allah_button_main, R.id.baby_names_button_main, R.id.reminder_button_main,
            R.id.apps_family_button_main};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // A view id with no case below falls out of the switch silently, so clicking it starts
        // nothing.
        switch (view.getId()) {
            case R.id.tasbih_button_main:
                TasbihActivity.start(this);
                break;
            case R.id.five_pillars_button_main:
                FivePillarsActivity.start(this);
                break;
            case R.id.names_99_allah_button_main:
                NamesAllah99Activity.start(this);
                break;
            case R.id.baby_names_button_main:
                BabyNamesActivity.start(this);
                break;
            case R.id.reminder_button_main:
                ReminderHomeActivity.start(this);
                break;
            case R.id.apps_family_button_main:
                AppsFamilyActivity.start(this);
                break;
        }
    }
}
