/*
 * Fetches the ninety-nine names from a web service and lists them, with each row expandable to its
 * detailed meaning and shareable as plain text. onCreate enqueues the request in get99NamesAllah
 * and then runs initUI, which shows the loading layout and hides the list until the callback swaps
 * them. A successful response is stored in mNamesOfAllah, which shareNameOfAllah reads by row
 * position, and is also given to the inner adapter. Each bound row starts collapsed. Its arrow
 * toggles the detail section with a slide animation, and its share icon calls back into the
 * activity.
 */
package amin.com.ahkam_e_islam.view.namesallah;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.Retro;
import amin.com.ahkam_e_islam.api.APISrviceInterface;
import amin.com.ahkam_e_islam.entity.namesallah.NamesAllah99POJO;
import amin.com.ahkam_e_islam.entity.namesallah._99NamesOfAllah;
import amin.com.ahkam_e_islam.utils.AnimUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NamesAllah99Activity extends  AppCompatActivity{

    private static final String TAG = "namesAllahAct";
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    LinearLayout mLinearLayoutLoading;
    /**
     * Set only in the success callback. shareNameOfAllah indexes into it, and share icons exist
     * only after the adapter is attached in that same callback, so the list is filled before any
     * share click.
     */
    private List<_99NamesOfAllah> mNamesOfAllah;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.namesallah);
        getSupportActionBar().setTitle(getString(R.string.names_99_allah));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This call only enqueues the request. Its callback uses the views that initUI looks up
        // next, so the list appears only once both have run.
        get99NamesAllah();
        initUI();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a plain-text message for one name and opens the system chooser. Any exception, such
     * as an out-of-range position or a failed chooser, shows a short toast instead.
     */
    public void shareNameOfAllah(int adapterPosition) {
        try {
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "Name of allah");
            String arabicName = mNamesOfAllah.get(adapterPosition).getArabicName();
            String sAux = "\n99 Names of Allah from app \"Ahkam-E-Islam : A guide for ummah\"\n\n";
            // The first sAux value ends up embedded after "Shared from". The final text is the
            // Arabic Name, English Name, Meaning and Detail Meaning lines, then "Shared from", the
            // app credit line, and the link last.
            sAux = "Arabic Name:" +arabicName + " \n" +
                    "English Name: " + mNamesOfAllah.get(adapterPosition).getEnglishName()+"\n"+
                    "Meaning: " + mNamesOfAllah.get(adapterPosition).getShortMeaning()+"\n"+
                    "Detail Meaning: " + mNamesOfAllah.get(adapterPosition).getDetailMeaning()+"\n Shared from " +
                    sAux +"\n " +"https://play.google.com/store/apps/details?id=amin.com.ahkam_e_islam";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "Share with"));
        } catch(Exception e) {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }
    private void initUI(){
        mLinearLayoutLoading = findViewById(R.id.loadingLayoutTasbihActivity);
        mRecyclerView = findViewById(R.id.names_99_allah_recycler_view);
        // Tells the list that adapter changes never change its own size, so it can skip a full
        // relayout on those changes.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The loader shows and the list hides until the success callback reverses both. A failed
        // fetch leaves the loader up and only shows a toast.
        mLinearLayoutLoading .setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }
    public static void start(Context context) {
        Intent starter = new Intent(context, NamesAllah99Activity.class);
        context.startActivity(starter);
    }

    private void get99NamesAllah() {
        String baseUrl ="http://api.example/app/";
        Retrofit retrofit = Retro.getRetrofit(baseUrl);

        APISrviceInterface apiSrviceInterface = retrofit.create(APISrviceInterface.class);
        Call<NamesAllah99POJO> namesAllah99Call = apiSrviceInterface.NAMES_ALLAH_99_POJO_CALL();
        namesAllah99Call.enqueue(new Callback<NamesAllah99POJO>() {
            @Override
            public void onResponse(Call<NamesAllah99POJO> call, Response<NamesAllah99POJO> response) {
                if (response.body() == null) {
                    // An error status has no body: handled as a failed fetch.
                    onFailure(call, new HttpException(response));
                    return;
                }
                mNamesOfAllah = new ArrayList<>();
                mNamesOfAllah = response.body().get99NamesOfAllah();
                // The adapter receives the same list reference stored in mNamesOfAllah, so share
                // positions and row positions index one list.
                mAdapter = new Names99ofAllah(response.body().get99NamesOfAllah());
                mRecyclerView.setAdapter(mAdapter);
                mLinearLayoutLoading .setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<NamesAllah99POJO> call, Throwable t) {
                // Failures, including a missing body redirected above, only show a toast, and the
                // loading layout stays visible.
                Toast.makeText(NamesAllah99Activity.this,getString(R.string.failed_to_fetch_data),Toast.LENGTH_SHORT).show();
            }
        });
    }

    private class Names99ofAllah extends RecyclerView.Adapter<Names99ofAllah.ViewHolder>{
        private final List<_99NamesOfAllah> NamesOfAllahList;
        private boolean clicked;

        public Names99ofAllah(List<_99NamesOfAllah> namesOfAllah) {
            NamesOfAllahList = namesOfAllah;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mImageViewExpandArrow,mShareNameofAllah;
            TextView mTextViewArabicName, mTextViewDetaledMeaning,mTextViewEnglishTranslation,mTextViewMeaning,mTextViewSerialNumber;
            LinearLayout linearLayout;
            public ViewHolder(View itemView) {
                super(itemView);
                mImageViewExpandArrow = itemView.findViewById(R.id.iv_down_arrow_row_99_names_allah);
                mTextViewArabicName = itemView.findViewById(R.id.arabic_name_row_99_names_allah);
                mTextViewEnglishTranslation = itemView.findViewById(R.id.english_translation_row_99_names_allah);
                mTextViewDetaledMeaning = itemView.findViewById(R.id.detail_meaning_row_99_names_allah);
                mTextViewMeaning = itemView.findViewById(R.id.meaning_row_99_names_allah);
                mTextViewSerialNumber = itemView.findViewById(R.id.serial_numberrow_99_names_allah);
                linearLayout = itemView.findViewById(R.id.detailed_meaning_layout_99namesallah);
                mShareNameofAllah= itemView.findViewById(R.id.share_name_of_allah);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout v =
                    (LinearLayout) LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_recycler_99_names_allah, parent, false);

            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            holder.mTextViewArabicName.setText(NamesOfAllahList.get(holder.getAdapterPosition()).getArabicName());
            holder.mTextViewDetaledMeaning.setText(NamesOfAllahList.get(holder.getAdapterPosition()).getDetailMeaning());
            holder.mTextViewEnglishTranslation.setText(NamesOfAllahList.get(holder.getAdapterPosition()).getEnglishName());
            // Prefixes the row with the entry id, so for example id 7 shows as "7) " with a
            // trailing space.
            holder.mTextViewSerialNumber.setText(NamesOfAllahList.get(holder.getAdapterPosition()).getId()+") ");
            holder.mTextViewMeaning.setText(NamesOfAllahList.get(holder.getAdapterPosition()).getShortMeaning());
            clicked = false;
            // A reused row starts collapsed, whatever the name it showed before.
            holder.linearLayout.setVisibility(View.GONE);
            // Resets the arrow together with the collapsed state, so a recycled row never shows
            // the up arrow over hidden details.
            holder.mImageViewExpandArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_indigo_a700_36dp);
            // A new listener is attached on each bind. It captures the holder, so it acts on
            // whatever row that holder currently shows.
            holder.mImageViewExpandArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                            // The detail section's visibility is the only record of whether the
                            // row is expanded.
                            if (holder.linearLayout.getVisibility() == View.GONE) {
                                holder.mImageViewExpandArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_indigo_a700_36dp);
                                // The section is made visible right after the slide-down starts,
                                // so the animated details can be seen.
                                AnimUtils.SlideDown(holder.linearLayout,NamesAllah99Activity.this);
                                holder.linearLayout.setVisibility(View.VISIBLE);
                            }
                            else {
                                holder.mImageViewExpandArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_indigo_a700_36dp);
                                AnimUtils.SlideUP(holder.linearLayout,NamesAllah99Activity.this);
                                // On collapse, the details stay visible during the slide-up and
                                // are set to GONE after 1000 ms on the thread that handled the
                                // click.
                                Handler handler = new Handler();
                                // Hide the details once the slide-up animation has finished
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.linearLayout.setVisibility(View.GONE);
                                    }
                                }, 1000L);
                            }

                }
            }
            );
            holder.mShareNameofAllah.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it follows the holder's current
                    // binding. It indexes mNamesOfAllah, the same list this adapter shows.
                    shareNameOfAllah(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return NamesOfAllahList.size();
        }
    }
}
