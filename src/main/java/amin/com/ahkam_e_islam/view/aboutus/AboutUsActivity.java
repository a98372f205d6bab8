/*
 * Static screen. start(Context) builds an explicit intent for this activity and has the caller's
 * context launch it. onCreate shows activity_about_us under the About Us title, with an up arrow.
 */
package amin.com.ahkam_e_islam.view.aboutus;

import amin.com.ahkam_e_islam.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Plain screen with the app's name and what it offers.
 */
public class AboutUsActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, AboutUsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // getSupportActionBar() returns null when the theme provides no action bar, so these two
        // calls need a theme that has one.
        getSupportActionBar().setTitle(getString(R.string.about_us));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is never checked, so any menu item, not only the up arrow, acts as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
