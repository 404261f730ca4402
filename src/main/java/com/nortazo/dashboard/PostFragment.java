/*
 * Fragment listing the user's posts and activity posts fetched from the server. onCreateView
 * inflates the layout, wires both counters to filterClickListener and starts loadMyActivity, which
 * reads user_id and user_hash from the "user" preferences and sends an asynchronous Retrofit
 * request. The success callback stores the result in dashboardRepo, fills the two counters and
 * shows the user's posts. Later counter clicks rebuild the adapter from that stored result without
 * a new request, and both callbacks return early once the fragment is detached.
 */
package com.nortazo.dashboard;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;
import com.nortazo.classes.NetworkUtils;
import com.nortazo.constants.URL;
import com.nortazo.model.RestApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class PostFragment extends Fragment {
    public MyRecyclerAdapter mAdapter;
    public PostAdapter postAdapter;
    public RecyclerView recyclerView;
    public TextView postCount, commentCount,listTitle;
    /**
     * Written only by the success callback and read by filterClickListener; it stays null until
     * the first successful response.
     */
    public DashboardRepo dashboardRepo;

    public PostFragment() {
        // Required empty public constructor
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.post_fragment, container, false);

        recyclerView = view.findViewById(R.id.recycler_view_post);
        postCount=view.findViewById(R.id.post_count);
        commentCount=view.findViewById(R.id.comment_count);
        listTitle=view.findViewById(R.id.txt_list_title);
        // The title matches the list shown after loading, which starts with the user's posts.
        listTitle.setText("My Posts");
        setListener();
        loadMyActivity();

        return view;
    }

    /**
     * The list is chosen from the post and comment counters. Each click builds a new PostAdapter
     * from the dashboardRepo already loaded. Until the network response sets dashboardRepo, that
     * field is null and a click does nothing.
     */
    public View.OnClickListener filterClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dashboardRepo == null) {
                return;
            }
            // The layout manager is installed in the same success callback that sets
            // dashboardRepo, so the null check also keeps setAdapter from running before the
            // RecyclerView has one. Ids with no case leave the list unchanged.
            switch (v.getId()){
                case R.id.post_count:
                    listTitle.setText("My Posts");
                    postAdapter=new PostAdapter(getActivity(),dashboardRepo.getUserPost());
                    recyclerView.setAdapter(postAdapter);
                    break;
                case R.id.comment_count:
                    listTitle.setText("My Activity Posts");
                    postAdapter=new PostAdapter(getActivity(),dashboardRepo.getActivityPost());
                    recyclerView.setAdapter(postAdapter);
                    break;
            }
        }
    };

    private void loadMyActivity() {
        Timber.d("loadMyActivity: ");
        // getActivity is non-null here because onCreateView runs while the fragment is attached.
        // Missing ids fall back to empty strings, which are still sent in the request.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        String user_id = sharedPreferences.getString("user_id", "");
        String user_hash = sharedPreferences.getString("user_hash", "");

        // A new Retrofit instance and service proxy are built on every call, that is, each time
        // the view is created.
        Retrofit retrofit = NetworkUtils.initRetrofit(URL.BASEURL.getUrl());
        RestApi restApi = retrofit.create(RestApi.class);
        Call<DashboardRepo> call = restApi.getUserActivity(user_id,user_hash);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so they may touch views.
        call.enqueue(new Callback<DashboardRepo>() {

            @Override
            public void onResponse(Call<DashboardRepo> call, Response<DashboardRepo> response) {
                Timber.d("onResponse: ");
                // A reply that arrives after the tab was left has no screen to fill.
                if (!isAdded()) {
                    return;
                }
                // isSuccessful covers HTTP codes 200 to 299; any other code lands in the else
                // branch and shows a toast.
                if (response.isSuccessful()) {
                    Timber.d("onResponse: ");
                    dashboardRepo=response.body();
                    // Counter labels append a fixed suffix, so a post count of 3 shows "3 Post"
                    // and a comment count of 1 shows "1 Comment"; the suffix does not change with
                    // the number.
                    postCount.setText(dashboardRepo.getPostCount()+" Post");
                    commentCount.setText(dashboardRepo.getCommentCount()+" Comment");
                    Timber.d("onResponse: "+dashboardRepo.getActivityPost().size()+"  ::  "+dashboardRepo.getUserPost().size());

                    // The layout manager and animator are set here, on a successful load, and the
                    // initial list is the user's posts, matching the title set in onCreateView.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    postAdapter=new PostAdapter(getActivity(),dashboardRepo.getUserPost());
                    recyclerView.setAdapter(postAdapter);
                } else {
                    Timber.w("onResponse: unsuccessful");
                    Toast.makeText(getActivity(), R.string.error_msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DashboardRepo> call, Throwable t) {
                // isAdded guards getActivity, which is null once the fragment is detached and
                // could not serve as the Toast's context.
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), R.string.error_msg, Toast.LENGTH_SHORT).show();
                Timber.e("onFailure: %s", t.getMessage());
            }
        });

    }

    private void setListener() {
        postCount.setOnClickListener(filterClickListener);
        commentCount.setOnClickListener(filterClickListener);
    }

    /**
     * Non-static inner adapter that shows one row per string in items; creating it needs an
     * enclosing PostFragment instance.
     */
    public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.ViewHolder> {

        public String[] items;

        public MyRecyclerAdapter(String[] items) {
            this.items = items;
        }

        @NonNull
        @Override
        public MyRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.post_list_row, parent, false);
            // Rows inflate post_list_row with attachToRoot false, because the RecyclerView
            // attaches them itself.
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // show the item's text in the row

            holder.textView.setText(items[position]);
        }

        @Override
        public int getItemCount() {
            // The row count equals the array length, so an empty array shows no rows and a null
            // array throws here.
            return items.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public ViewHolder(View itemView) {
                super(itemView);

                // The text view is looked up once per inflated row, so rebinding a recycled row
                // only sets its text.
                textView = itemView.findViewById(R.id.text);
            }
        }

    }
}
