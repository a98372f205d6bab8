/*
 * Fetches a list of related apps from a web service through Retrofit and shows it in a scrolling
 * list. onCreate shows the loading layout, hides the list and starts the asynchronous fetch. The
 * response callback builds the inner adapter over the returned list and swaps the two views. Each
 * row shows the app name, a logo decoded from a Base64 data URI, and two buttons: one opens a
 * share chooser with the app link, the other opens the market page for the package. A response
 * without a body or list shows a toast and closes the activity, while a failed call only shows a
 * toast.
 */
package amin.com.ahkam_e_islam.view.appsfamily;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.Retro;
import amin.com.ahkam_e_islam.api.APISrviceInterface;
import amin.com.ahkam_e_islam.entity.appsfamily.AppsFamilyResponse;
import amin.com.ahkam_e_islam.entity.appsfamily.ResultIs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AppsFamilyActivity extends AppCompatActivity {
    /**
     * Stays null until a successful response builds it.
     */
    RecyclerView.Adapter mAdapterAppsFamily;
    LinearLayout mLinearLayoutLoading;
    RecyclerView mRecyclerView;
    LinearLayoutManager mLinearLayoutManager;
    private static final String TAG = "appsActAct";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_family);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.apps_family));
        mLinearLayoutLoading = findViewById(R.id.loadingLayoutTasbihActivity);
        mRecyclerView = findViewById(R.id.recyclerAppsFamilyActivity);
        mLinearLayoutManager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The loading layout stays up and the list stays hidden until the callback swaps them.
        mLinearLayoutLoading.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        getAppsFamilyDetails();

    }

    /**
     * The subject is the app name, and the text is a fixed credit line followed by the link. Any
     * exception is ignored, so a share that cannot start shows nothing.
     */
    public void shareApp(String appName,String appLink) {


        try {
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT,
                    appName);
            String sAux = "\nBy Developed by Sample Apps Studio"+"\n\n";

            sAux = sAux+appLink;
            i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "Share with"));
        } catch (Exception e) {
        }

    }


    /**
     * Every menu item, including the up arrow enabled in onCreate, closes the screen through the
     * back action. The superclass result is then returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    private void launchMarket(String appPackageName) {
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    public void getAppsFamilyDetails() {

        // Each call builds a fresh client for this base URL. enqueue runs the request off the main
        // thread, and Retrofit on Android delivers the callbacks on the main thread.
        Retrofit retrofit = Retro.getRetrofit("http://api.example/service/");
        APISrviceInterface apiSrviceInterface = retrofit.create(APISrviceInterface.class);


        Call<AppsFamilyResponse> appsFamilyCall = apiSrviceInterface.APPS_FAMILY_RESPONSE_CALL();

        appsFamilyCall.enqueue(new Callback<AppsFamilyResponse>() {
            @Override
            public void onResponse(Call<AppsFamilyResponse> call, Response<AppsFamilyResponse> response) {

                try {
                    // A null body throws a NullPointerException here, and a null list throws the
                    // explicit exception. Both land in the catch below.
                    if (response.body().getResultIs() == null) throw new IllegalStateException("no app list");
                    mAdapterAppsFamily = new AppsFamilyAdapter(response.body().getResultIs());
                    mRecyclerView.setAdapter(mAdapterAppsFamily);
                    mLinearLayoutLoading.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                catch (Exception e)
                {

                    Toast.makeText(AppsFamilyActivity.this, getString(R.string.failed_to_load_data), Toast.LENGTH_SHORT).show();
                    // The log line below still runs after finish, because finish only schedules
                    // the close.
                    finish();
                    Log.e(TAG, "onResponse: ", e);
                }
            }

            @Override
            public void onFailure(Call<AppsFamilyResponse> call, Throwable t) {
                // The loading layout stays visible and the activity stays open, so the user is
                // left on the spinner.
                Toast.makeText(AppsFamilyActivity.this, getString(R.string.failed_to_load_data), Toast.LENGTH_SHORT).show();

            }
        });
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, AppsFamilyActivity.class);

        context.startActivity(starter);
    }


    /**
     * Inner, not static, so its click listeners can call the activity's shareApp and launchMarket.
     */
    private class AppsFamilyAdapter extends RecyclerView.Adapter<AppsFamilyAdapter.ViewHolder> {
        private List<ResultIs> familyAppsList = new ArrayList<>();
        private static final String TAG = "appsFamilyAct";

        public AppsFamilyAdapter(List<ResultIs> resultIs) {
            // Keeps a reference to the given list, which replaces the empty default.
            familyAppsList = resultIs;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row layout's root must be a LinearLayout, or this cast throws a
            // ClassCastException.
            LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_apps_family, parent, false);



            ViewHolder viewHolder = new ViewHolder(v);


            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


            // The holder's adapter position is read instead of the position parameter.
            holder.textViewAppName.setText(familyAppsList.get(holder.getAdapterPosition()).getAppName());

            holder.imageViewShareApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so a recycled row shares whichever item
                    // it currently shows.
                    shareApp(familyAppsList.get(holder.getAdapterPosition()).getAppName(), familyAppsList.get(holder.getAdapterPosition()).getAppLink());
                }
            });
            holder.imageViewAppDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchMarket(familyAppsList.get(holder.getAdapterPosition()).getAppPackageName());
                }
            });


            // Any logo error is logged: a missing comma, bad Base64, or a null logo. The row's
            // icon is then cleared, so a reused row shows no other app's logo.
            try {
                Log.d(TAG, "onBindViewHolder: image converter");
                String appLogo = familyAppsList.get(holder.getAdapterPosition()).getAppLogo();

                Log.d(TAG, "onBindViewHolder: image converter" + appLogo);
                // The logo is a data URI; the Base64 payload follows the comma
                final byte[] decodedBytes = Base64.decode(appLogo.split(",")[1], Base64.DEFAULT);
                // decodeByteArray returns null for bytes that are not an image. The icon is then
                // cleared without an exception.
                Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
holder.imageViewAppIcon.setImageBitmap(decodedBitmap);
            } catch (Exception e) {

                Log.e(TAG, "onBindViewHolder: " + e);
                // The cause may be null, in which case only the message is logged.
                Log.e(TAG, "onBindViewHolder: ", e.getCause());
                holder.imageViewAppIcon.setImageBitmap(null);
            }

        }

        @Override
        public int getItemCount() {
            // An empty list shows no rows, but the list view is still made visible.
            return familyAppsList.size();
        }


        /**
         * Looks up the four row views once per inflated row, so binds do not search the layout
         * again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView textViewAppName;
            ImageView imageViewAppDownload, imageViewShareApp, imageViewAppIcon;

            public ViewHolder(View itemView) {
                super(itemView);
                textViewAppName = itemView.findViewById(R.id.tvAppNameActivityAppsFamilyRow);
                imageViewAppDownload = itemView.findViewById(R.id.ivdownloadAppAppsFamilyRow);
                imageViewShareApp = itemView.findViewById(R.id.ivShareAppAppsFamilyRow);
                imageViewAppIcon = itemView.findViewById(R.id.ivAppIconAppsFamilyRow);

            }
        }
    }

}
