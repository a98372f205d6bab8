package amin.com.ahkam_e_islam.view.babynames;

import amin.com.ahkam_e_islam.R;
import amin.com.ahkam_e_islam.Retro;
import amin.com.ahkam_e_islam.api.APISrviceInterface;
import amin.com.ahkam_e_islam.entity.babynames.BabyGirlName;
import amin.com.ahkam_e_islam.entity.babynames.BabyGirlNamesResponse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import static android.content.ContentValues.TAG;

/**
 * A simple {@link Fragment} subclass.
 */
public class OneFragment extends Fragment {

    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private FastScrollRecyclerView mRecyclerView;
    LinearLayout mLinearLayoutLoading;

    public OneFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        mLinearLayoutLoading = view.findViewById(R.id.loadingLayoutGirlNameFragment);
        mRecyclerView = view.findViewById(R.id.baby_names_recycler_view);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
          // The request starts each time the view is created, so recreating the view fetches the
          // list again.
          getBabyGirlsName();




        return view;
    }


    private void getBabyGirlsName() {

        Retrofit retrofit = Retro.getRetrofit("http://api.example/service/");
        APISrviceInterface apiSrviceInterface = retrofit.create(APISrviceInterface.class);


        Call<BabyGirlNamesResponse> babyGirlNamesCall = apiSrviceInterface.BABY_GIRLS_NAMES_RESPONSE_CALL();

        // Retrofit on Android delivers these callbacks on the main thread, so views are updated
        // here directly.
        babyGirlNamesCall.enqueue(new Callback<BabyGirlNamesResponse>() {
            @Override
            public void onResponse(Call<BabyGirlNamesResponse> call, Response<BabyGirlNamesResponse> response) {
                if (response.body() == null) {
                    // An error status has no body: handled as a failed fetch.
                    onFailure(call, new HttpException(response));
                    return;
                }
                Log.d(TAG, "onResponse: " + response.message() + response.body().getBabyName().size());
                // The list is shown and the adapter is set only after a response arrives. Until
                // then the loading layout remains.
                mLinearLayoutLoading.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mAdapter = new MyAdapter(response.body().getBabyName());
                mRecyclerView.setAdapter(mAdapter);
            }

            @Override
            public void onFailure(Call<BabyGirlNamesResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                // A fragment that has left its activity shows nothing.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), getActivity().getString(R.string.failed_to_fetch_data), Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * Keeps a reference to the list it receives. The field v is set by each onCreateViewHolder,
     * and the fast scroller reads its height.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter, FastScrollRecyclerView.MeasurableAdapter {

        LinearLayout v;
        private static final int REGULAR_ITEM = 0;
        private static final int TALL_ITEM = 1;
        private List<BabyGirlName> mDataset;

        // Provide a reference to the views for each data item
        // Complex data items may need more than one view per item, and
        // you provide access to all the views for a data item in a view holder
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView babyName, babyNameMeaningG, serialNumber;
            ImageButton imageButtonShare;

            public ViewHolder(LinearLayout v) {
                super(v);
                babyName = v.findViewById(R.id.baby_name_single_row);
                babyNameMeaningG = v.findViewById(R.id.meaning_baby_names_single_row);
                imageButtonShare = v.findViewById(R.id.share_baby_names_android);
                serialNumber = v.findViewById(R.id.serial_number_baby_names_single_row);
            }
        }


        // Provide a suitable constructor (depends on the kind of dataset)
        public MyAdapter(List<BabyGirlName> myDataset) {
            mDataset = myDataset;

        }

        // Create new views (invoked by the layout manager)
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
            // create a new view
            v = (LinearLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.single_row_baby_names, parent, false);

            MyAdapter.ViewHolder vh = new MyAdapter.ViewHolder(v);
            return vh;
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, int position) {
            holder.babyName.setText(mDataset.get(holder.getAdapterPosition()).getGirlName());
            holder.babyNameMeaningG.setText(mDataset.get(holder.getAdapterPosition()).getGirlNameMeaning());
            // The serial number is one-based, so position 0 shows "1)" and position 41 shows
            // "42)".
            int serNum = position + 1;
            holder.serialNumber.setText(serNum + ")");
            // A new listener is set on every bind. The click reads the holder's current position,
            // not the bound one.
            holder.imageButtonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareBabyName(mDataset.get(holder.getAdapterPosition()).getGirlName(),
                            mDataset.get(holder.getAdapterPosition()).getGirlNameMeaning());
                }
            });

        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {

            return mDataset.size();
        }
        @Override
        public int getViewTypeHeight(RecyclerView recyclerView, int viewType) {
            // Every view type uses the height of the most recently inflated row
            return v.getHeight();
        }

        @Override
        public int getItemViewType(int position) {
            // Rows after position 100 get TALL_ITEM. Both types inflate the same layout and report
            // the same height.
            return position > 100
                    ? TALL_ITEM
                    : REGULAR_ITEM;
        }

        @NonNull
        @Override
        public String getSectionName(int position) {
            // The section label is the zero-based position. The first row shows "0" in the scroll
            // bubble while its serial reads "1)".
            return String.valueOf(position);
        }

        /**
         * The text has the form "Baby Name:X\nBaby Name Meaning: Y\n Shared from " followed by the
         * app line and the store link. The subject is always "Baby Name". Any failure to launch
         * the chooser shows a toast.
         */
        public void shareBabyName(String babyName, String babyNameMeaning) {


            try {

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT,
                        "Baby Name"
                );
                String sAux = "\nBaby Names from app \"Ahkam-E-Islam : A guide for ummah\"" + "\n\n";


                sAux = "Baby Name:"+babyName+"\nBaby Name Meaning: "+babyNameMeaning+"\n Shared from "+sAux+
                        "\n https://play.google.com/store/apps/details?id=amin.com.ahkam_e_islam";


                i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);

                startActivity(Intent.createChooser(i, "Share with"));

            } catch (Exception e) {

                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }



        }
    }
}
