/*
 * Shows one mosque's details and prayer times, which arrive in the launching Intent, and opens a
 * map route to it on request. onCreate reads every value once from string extras into fields,
 * writes them into the layout's TextViews, and registers the activity as click listener on the
 * direction view. onClick later reuses the stored coordinates and name, so it depends on onCreate
 * having run first. Nothing is fetched or saved here.
 */
package amin.com.ahkam_e_islam.view;

import amin.com.ahkam_e_islam.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class SelectedMasjidDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    TextView mTextViewFajrTime, mTextViewDhuhrTime, mTextViewAsrTime, mTextViewMaghribTime, mTextViewIshaTime;
    TextView mTextViewMasjidName;
    TextView mTextViewMasjidAddress;
    TextView mTextViewDistance , mTextViewGetDirection;
    Toolbar toolbar;

    private String masjidName , masjidAddress , masjidDistance , masjidLatitude , masjidLogitude;
    private String salahFajr , salahDhuhr , salahAsr, salahMagrib , salahIshaa ;
    private TextView mTextViewJuma;
    private String salahJuma;

    /**
     * Every menu item leads back through onBackPressed before the default handling runs; in this
     * activity that includes the up arrow enabled in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_masjid_layout);


        // The up arrow enabled here is routed to onOptionsItemSelected.
        getSupportActionBar().setTitle(getString(R.string.masjid_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mTextViewDistance = findViewById(R.id.masjid_distance_selected_file_activity);
        mTextViewGetDirection = findViewById(R.id.get_direction_selected_masjid);
        mTextViewMasjidAddress = findViewById(R.id.masjid_address_selected_file_activity);
        mTextViewMasjidName = findViewById(R.id.masjid_name_selected_file_activity);

        mTextViewFajrTime = findViewById(R.id.fajr_selected_masjid_activity);
        mTextViewDhuhrTime = findViewById(R.id.dhuhr_selected_masjid_activity);
        mTextViewAsrTime = findViewById(R.id.asr_selected_masjid_activity);
        mTextViewMaghribTime = findViewById(R.id.magrib_selected_masjid_activity);
        mTextViewIshaTime = findViewById(R.id.ishaa_selected_masjid_activity);
        mTextViewJuma = findViewById(R.id.juma_selected_masjid_activity);

        // Extra keys must match the ones the launching code puts. The longitude arrives under
        // masjidLongitude but is kept in masjidLogitude. A missing key yields null from
        // getStringExtra.
        masjidName = getIntent().getStringExtra("masjidName");
        masjidAddress = getIntent().getStringExtra("masjidAddress");
        masjidDistance = getIntent().getStringExtra("masjidDistance");
        masjidLatitude = getIntent().getStringExtra("masjidLatitude");
        masjidLogitude = getIntent().getStringExtra("masjidLongitude");

        salahFajr = getIntent().getStringExtra("salahFajr");
        salahDhuhr = getIntent().getStringExtra("salahDhuhr");
        salahAsr = getIntent().getStringExtra("salahAsr");
        salahMagrib = getIntent().getStringExtra("salahMagrib");
        salahIshaa = getIntent().getStringExtra("salahIshaa");
        salahJuma = getIntent().getStringExtra("salahJuma");

        // Prayer times are shown exactly as received, with no parsing or formatting.
        mTextViewFajrTime.setText(salahFajr);
        mTextViewDhuhrTime.setText(salahDhuhr);
        mTextViewAsrTime.setText(salahAsr);
        mTextViewMaghribTime.setText(salahMagrib);
        mTextViewIshaTime.setText(salahIshaa);
        mTextViewJuma.setText(salahJuma);


        mTextViewMasjidName.setText(masjidName);

        // Labels are prefixed from string resources. The distance string gets a literal KM suffix
        // and is not converted, and Java concatenation turns a null extra into the text null.
        mTextViewMasjidAddress.setText(getString(R.string.address) + " " + masjidAddress);
        mTextViewDistance.setText(getString(R.string.distance_from_your_location) + " " + masjidDistance + " KM");
        mTextViewGetDirection.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // In shown code only the direction view is registered with this listener, so the switch
        // has one case.
        switch (view.getId()){
            case R.id.get_direction_selected_masjid:
                String strUri = "http://maps.google.com/maps?q=loc:" + masjidLatitude + "," + masjidLogitude + " (" + masjidName + ")";
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(strUri));

                // setClassName targets the Google Maps activity directly instead of letting the
                // system pick a handler. If that component is absent, startActivity throws
                // ActivityNotFoundException, which is not caught here.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(intent);
                break;
        }

    }
}
