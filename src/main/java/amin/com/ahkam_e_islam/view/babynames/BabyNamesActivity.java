/*
 * Two-page screen. onCreate sets the action bar and gives the ViewPager an anonymous
 * FragmentPagerAdapter. Position 0 is OneFragment, titled with the girls string, and position 1 is
 * TwoFragment, titled with the boys string. getItem, getCount and getPageTitle must agree on that
 * numbering.
 */
package amin.com.ahkam_e_islam.view.babynames;

import amin.com.ahkam_e_islam.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Hosts the girls' names (OneFragment) and boys' names (TwoFragment) as two pages.
 */
public class BabyNamesActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, BabyNamesActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_names);
        getSupportActionBar().setTitle(getString(R.string.baby_names));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ViewPager viewPager = findViewById(R.id.view_pager_baby_names);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it has no fragment for that
                // position yet, so a new instance on each call does not replace a page that is
                // already live.
                return position == 0 ? new OneFragment() : new TwoFragment();
            }

            @Override
            public int getCount() {
                // Any position other than 0 falls to the second branch in getItem and
                // getPageTitle, so raising this count without adding branches would repeat
                // TwoFragment.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.girls : R.string.boys);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow included, simply goes back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
