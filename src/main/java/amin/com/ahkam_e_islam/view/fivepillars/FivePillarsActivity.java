/*
 * Fetches the five pillars from a web service and shows each as a heading and description row in a
 * vertical list. onCreate sets up the layout and list, then getFivePillarsData enqueues the
 * request. When a body arrives, the callback builds the inner adapter, whose constructor hides the
 * loading layout, and attaches it. A missing body goes to onFailure, which only logs, so the
 * loading layout stays on screen after any failed fetch.
 */
package amin.com.ahkam_e_islam.view.fivepillars;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.Retro;
import amin.com.ahkam_e_islam.api.APISrviceInterface;
import amin.com.ahkam_e_islam.entity.fivepillars.FivePillarsOfIslam;
import amin.com.ahkam_e_islam.entity.fivepillars.FivePillarsResponse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FivePillarsActivity extends AppCompatActivity {
    private static final String TAG = "fivePillarsAct";
    private RecyclerView mRecyclerViewFivePillars ;
    LinearLayout mLinearLayoutLoading;
    private RecyclerView.Adapter mAdapterFivePillars;
    private RecyclerView.LayoutManager mLayoutManager ;

    /**
     * Launches the screen without extras, so each start fetches the data anew.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FivePillarsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five_pillars);
        // Assumes the theme supplies an action bar; getSupportActionBar returns null otherwise and
        // this call would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.five_pillars));
        mRecyclerViewFivePillars = findViewById(R.id.five_pillars_recycler_view);
        mLinearLayoutLoading = findViewById(R.id.loadingLayoutFivePillarsActivity);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewFivePillars.setLayoutManager(mLayoutManager);
        // Runs last so the layout manager is already set when an adapter arrives from the
        // callback.
        getFivePillarsData();


    }

    private void getFivePillarsData() {
        String baseUrl ="http://api.example/app/";
        Retrofit retrofit = Retro.getRetrofit(baseUrl);
        APISrviceInterface apiSrviceInterface = retrofit.create(APISrviceInterface.class);
        Call<FivePillarsResponse> fivePillarsCall= apiSrviceInterface.FIVE_PILLARS_RESPONSE_CALL();
        // enqueue returns at once and the result arrives later in the callback below, so nothing
        // in onCreate can rely on the data.
        fivePillarsCall.enqueue(new Callback<FivePillarsResponse>() {
            @Override
            public void onResponse(Call<FivePillarsResponse> call, Response<FivePillarsResponse> response) {
                if (response.body() == null) {
                    // An error status has no body: handled as a failed fetch.
                    onFailure(call, new HttpException(response));
                    return;
                }
                Log.d(TAG, "onResponse: "+response.message()+response.body().getFivePillarsOfIslam().size());
                // Each successful response replaces any earlier adapter; the adapter keeps the
                // response's list reference rather than a copy.
                mAdapterFivePillars = new AdapterFivePillars(response.body().getFivePillarsOfIslam());
                mRecyclerViewFivePillars.setAdapter(mAdapterFivePillars);
            }

            @Override
            public void onFailure(Call<FivePillarsResponse> call, Throwable t) {
                // Nothing else happens on failure: there is no retry, and the loading layout stays
                // visible.
                Log.e(TAG, "onFailure: ",t );
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    private class AdapterFivePillars extends RecyclerView.Adapter<AdapterFivePillars.ViewHolder> {
        private final List<FivePillarsOfIslam> fivePillarsOfIslam;

        public AdapterFivePillars(List<FivePillarsOfIslam> fivePillarsOfIslam) {
            // The loading layout is hidden here because the adapter is built only once a body has
            // arrived, so only a successful fetch hides it.
            mLinearLayoutLoading.setVisibility(View.GONE);
            this.fivePillarsOfIslam = fivePillarsOfIslam;
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            TextView textViewDescription,textViewHeading;
            public ViewHolder(View itemView) {
                super(itemView);
                textViewHeading = itemView.findViewById(R.id.tv_heading_five_pillars);
                textViewDescription = itemView.findViewById(R.id.tv_description_five_pillars);
            }
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.single_row_layout_five_pillars,parent,false);
            ViewHolder viewHolder = new ViewHolder(linearLayout);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // During a normal bind getAdapterPosition equals position, and the same index feeds
            // both text views.
            holder.textViewDescription.setText(fivePillarsOfIslam.get(holder.getAdapterPosition()).getIslamPillarDescription());
            holder.textViewHeading.setText(fivePillarsOfIslam.get(holder.getAdapterPosition()).getIslamPillarHeading());
        }

        @Override
        public int getItemCount() {
            // An empty list shows no rows, and the loading layout is still hidden because the
            // adapter was built.
            return fivePillarsOfIslam.size();
        }
    }
}
