/*
 * Shows a paged list of reading items fetched from a REST endpoint, filtered by the category,
 * subcategory and type given to newInstance. onCreateView inflates the layout and binds the views,
 * then initData reads the arguments and requests the first page with getContent. A scroll listener
 * calls loadMoreContent for later pages. Both requests send the stored user id and hash with the
 * shared offset and append their results to appReadingList, which the inner adapter reads
 * directly; offset and canLoadMore, set in the response callbacks, control further paging. Tapping
 * a row opens either a web page for items with a URL or the reader activity by hash.
 */
package com.nortazo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.classes.NetworkUtils;
import com.nortazo.classes.SharedData;
import com.nortazo.classes.Utils;
import com.nortazo.constants.URL;
import com.nortazo.model.AppReading;
import com.nortazo.model.ContentDataRepo;
import com.nortazo.model.RestApi;
import com.nortazo.util.EndlessRecyclerViewScrollListener;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ContentListWsFragment extends Fragment {

    /**
     * The four filter strings start empty. initData overwrites category, subcategory and type from
     * the arguments, and src keeps "" when the "src" key is absent.
     */
    public String category = "", subcategory = "", src = "", type = "";
    public ContentRecyclerAdapter adapter;
    public RecyclerView recyclerView;
    public List<AppReading> appReadingList;
    public AVLoadingIndicatorView avi;
    public LinearLayoutManager layoutManager;
    public View rootView;
    public TextView noRecord;
    public ContentDataRepo contentDataRepo;
    public SwipyRefreshLayout swipyRefreshLayout;
    /**
     * The start index sent with every request. It grows by 50 after each successful non-empty
     * response, so requests ask for 0, then 50, then 100, and so on.
     */
    public int offset = 0;
    /**
     * Stays false until the first page brings at least 50 items. After that, each loadMoreContent
     * response sets it true or false.
     */
    public boolean canLoadMore = false;
    public String title;
    /**
     * Holds the most recent request; each call to getContent or loadMoreContent replaces it.
     */
    public Call<ContentDataRepo> call;
    public ContentListWsFragment() {
    }

    /**
     * Packs the five values into the argument Bundle so initData can read them back once the view
     * is created. Title and src are always put here, so the fallbacks in initData apply only to a
     * fragment whose arguments lack those keys.
     */
    public static ContentListWsFragment newInstance(String category, String subcategory, String type, String title, String src) {

        ContentListWsFragment fragment = new ContentListWsFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putString("subcategory", subcategory);
        args.putString("type", type);
        args.putString("title", title);
        args.putString("src", src);
        fragment.setArguments(args);
        return fragment;
    }

       /**
        * Loads the first page. It shows the loading indicator, reads the stored user id and hash
        * (empty strings if none are saved) and enqueues the list request at the current offset. On
        * a flag "1" response with items it advances the offset and installs the adapter; an empty
        * list shows the no-record text and hides the list. The indicator is hidden after any
        * successful HTTP response, but after an HTTP error or a failure only while the fragment
        * still has an activity.
        */
       private void getContent() {
        Timber.d("getContent: ");

        avi.setVisibility(View.VISIBLE);
        avi.show();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("user_id", "");
        String userHash = sharedPreferences.getString("user_hash", "");
        RestApi apiService = NetworkUtils.initRetrofit(URL.BASEURL.getUrl()).create(RestApi.class);
        Timber.d("getContent: " + category + "  " + offset);
        // enqueue returns at once, and the result arrives later in the callback below.
        call = apiService.getListData(userId, userHash, category, subcategory, type, "", offset, "");
        call.enqueue(new Callback<ContentDataRepo>() {

            @Override
            public void onResponse(Call<ContentDataRepo> call, Response<ContentDataRepo> response) {
                Timber.d("onResponse: ");
                if (response.isSuccessful()) {
                    Timber.d("onResponse: success list data loading");
                    contentDataRepo = response.body();
                    // Only flag "1" changes the list or the views here. With any other flag the
                    // callback just hides the indicator.
                    if (contentDataRepo.getFlag().equals("1")) {
                        appReadingList.addAll(contentDataRepo.getAppReadingList());
                        if (appReadingList.size() > 0) {
                            // The offset grows by a fixed 50 whatever the page size, so a first
                            // page of 20 items still moves the next start index to 50.
                            offset += 50;
                            // More pages are requested only after at least 50 items have arrived.
                            // A first page of 49 leaves canLoadMore false, so scrolling never calls
                            // loadMoreContent.
                            if (appReadingList.size() >= 50) {
                                Timber.d("onResponse: size :%d", appReadingList.size());
                                Timber.d("onResponse: canLoadMore :true");
                                canLoadMore = true;
                            }

                            if (getActivity() != null) {
                                // loadMoreContent later calls notifyDataSetChanged on this
                                // instance instead of creating its own adapter. The animation
                                // wrapper makes the rows slide in while the item animator fades
                                // later changes.
                                adapter = new ContentRecyclerAdapter();
                                recyclerView.setItemAnimator(new FadeInLeftAnimator());
                                recyclerView.setAdapter(new SlideInLeftAnimationAdapter(adapter));
                            } else
                                Timber.w("onResponse: Activity destroyed");
                        } else {
                            canLoadMore = false;
                            noRecord.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                    avi.hide();
                } else {
                    Timber.w("onResponse: list data loading failed : %d, %s", response.code(), response.message());
                    if (getActivity() != null) {
                        avi.hide();
                        Toast.makeText(getActivity(), R.string.error_msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ContentDataRepo> call, Throwable t) {
                Timber.e("onFailure: %s", t.getMessage());
                t.printStackTrace();
                if (getActivity() != null) {
                    avi.hide();
                    Toast.makeText(getActivity(), R.string.error_msg, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Looks up the views from the inflated root. initData uses them right away, so this must run
     * first. The avi and recycler ids come from com.nortazo.sigmainstitute.R; the other two come
     * from this package's R.
     */
    private void initView() {
        noRecord = rootView.findViewById(R.id.norecord);
        avi = rootView.findViewById(com.nortazo.sigmainstitute.R.id.avi);
        recyclerView = rootView.findViewById(com.nortazo.sigmainstitute.R.id.recycler_view);
        swipyRefreshLayout = rootView.findViewById(R.id.swipy_refresh_layout);

    }

    /**
     * Resets the list and turns off the swipe gesture. The refresh layout's spinner is then shown
     * only programmatically, by loadMoreContent. The method then reads the arguments, starts the
     * first request and installs the layout manager and the endless-scroll listener.
     */
    private void initData() {
        Timber.d("initData: ");
        appReadingList = new ArrayList<>();
        swipyRefreshLayout.setRefreshing(false);
        swipyRefreshLayout.setEnabled(false);


        // getArguments() is dereferenced without a check, so the fragment expects to be created
        // with arguments, as newInstance does.
        category = getArguments().getString("category");
        subcategory = getArguments().getString("subcategory");
        type = getArguments().getString("type");


        // The title falls back to the category when the key is missing. Each item opens its
        // activity with this title as "info_title".
        if (getArguments().containsKey("title")) {
            title = getArguments().getString("title");
        } else
            title = category;

        if (getArguments().containsKey("src")) {
            src = getArguments().getString("src");
        } else
            src = "";

        Timber.d("initData: %s, %s, %s", category, title, src);

        appReadingList = new ArrayList<>();

        // Without a connection the first page is never requested. The scroll listener is still
        // installed but stays idle, because canLoadMore is still false.
        if (Utils.isNetworkAvailable(getActivity())) {
            getContent();

        } else {
            Utils.showAlertDialog(getActivity(), getResources().getString(R.string.network), getResources().getString(R.string.no_network_Connection), false);
        }
        // The request above is asynchronous, so the layout manager and scroll listener are set
        // here without waiting for data.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The listener asks for more at the scroll threshold. Whether a request is actually made
        // is decided by canLoadMore and the connection, not by page or totalItemsCount.
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                Timber.d("onLoadMore: ");
                // Both a connection and canLoadMore are required. canLoadMore is cleared by an empty or flag
                // "0" response, which stops endless scrolling from repeating requests that return
                // nothing.
                if (Utils.isNetworkAvailable(getActivity()) && canLoadMore) {
                    loadMoreContent();
                }
            }
        });
    }

    /**
     * Each time the view is created, initView binds the new views and initData replaces
     * appReadingList and sends a fresh first-page request. The order matters because initData
     * calls methods on the views that initView finds.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.content_list, container, false);
        initView();
        initData();
        return rootView;
    }

    /**
     * Fetches the next page at the current offset and shows the refresh spinner rather than the
     * loading indicator. Flag "1" appends the items, and flag "0" stops paging with a
     * no-new-records toast. The spinner is cleared on every outcome, including HTTP errors and
     * failures.
     */
    private void loadMoreContent() {
        Timber.d("loadMoreContent: ");
        swipyRefreshLayout.setRefreshing(true);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        String userId = sharedPreferences.getString("user_id", "");
        String userHash = sharedPreferences.getString("user_hash", "");
        RestApi apiService = NetworkUtils.initRetrofit(URL.BASEURL.getUrl()).create(RestApi.class);
        Timber.d("loadMoreContent: %s, %d", category, offset);
        // Paging requests send the same subcategory and type as the first page.
        call = apiService.getListData(userId, userHash, category, subcategory, type, "", offset, "");
        call.enqueue(new Callback<ContentDataRepo>() {

            @Override
            public void onResponse(Call<ContentDataRepo> call, Response<ContentDataRepo> response) {
                Timber.d("onResponse: ");
                if (response.isSuccessful()) {
                    Timber.d("onResponse: success list data loading");
                    contentDataRepo = response.body();

                    if (contentDataRepo.getFlag().equals("1")) {
                        appReadingList.addAll(contentDataRepo.getAppReadingList());
                        if (appReadingList.size() > 0) {
                            // Only the category "VOCAB", in any letter case, hands the whole
                            // accumulated list to SharedData; other categories only log.
                            if (category.equalsIgnoreCase("VOCAB"))
                                SharedData.setAppReadingList(appReadingList);
                            else
                                Timber.d("onResponse: object null ");
                        }
                        if (getActivity() != null) {
                            // The size here is of the whole accumulated list, not of the page just
                            // received. An empty page after earlier data still counts as
                            // non-empty, so canLoadMore stays true and the offset still grows by 50.
                            if (appReadingList.size() > 0) {
                                offset += 50;
                                canLoadMore = true;
                                // Rebinds every row rather than only the newly appended range.
                                adapter.notifyDataSetChanged();
                            } else {
                                canLoadMore = false;
                                Toast.makeText(getActivity(), R.string.no_new_records, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (contentDataRepo.getFlag().equals("0")) {
                        canLoadMore = false;
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), R.string.no_new_records, Toast.LENGTH_SHORT).show();

                    }
                    // The spinner is turned off for any flag, including values other than "0" and
                    // "1", which change nothing else.
                    if (swipyRefreshLayout.isRefreshing())
                        swipyRefreshLayout.setRefreshing(false);
                } else {

                    Timber.w("onResponse: list data loading failed : %d, %s", response.code(), response.message());

                    if (swipyRefreshLayout.isRefreshing())
                        swipyRefreshLayout.setRefreshing(false);
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), R.string.error_msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ContentDataRepo> call, Throwable t) {
                Timber.e("onFailure: %s", t.getMessage());
                t.printStackTrace();
                if (swipyRefreshLayout.isRefreshing())
                    swipyRefreshLayout.setRefreshing(false);

                if (getActivity() != null)
                    Toast.makeText(getActivity(), R.string.error_msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * An inner, non-static class, so it reads the fragment's appReadingList, title and filters
     * directly. The item count and every row follow that list as pages are appended.
     */
    public class ContentRecyclerAdapter extends RecyclerView.Adapter<ContentRecyclerAdapter.ViewHolder> {
        /**
         * The private constructor means only the enclosing fragment creates the adapter.
         */
        private ContentRecyclerAdapter() {
        }

        /**
         * Only calls super and adds no behaviour of its own.
         */
        @Override
        public void onAttachedToRecyclerView(
                @NonNull final RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem, parent, false);
            return new ViewHolder(v);
        }

        /**
         * Fills the title and date from the item at this position and attaches the click handler.
         * The date's visibility is set on every bind because recycled holders keep whatever
         * visibility an earlier row left.
         */
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            holder.titleView.setText(appReadingList.get(position).getTitle());
            holder.dateView.setText(appReadingList.get(position).getAddDate());
            if (Arrays.asList(4, 18).contains(1089))
                holder.dateView.setVisibility(View.GONE);
            else
                holder.dateView.setVisibility(View.VISIBLE);

            // The listener captures the position given at bind time and reads that item again when
            // clicked. Opening anything needs a connection; without one, the no-network dialog is
            // shown and nothing starts.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isNetworkAvailable(getActivity())) {
                        // Items whose URL is null, empty or the literal text "null" open the
                        // reader (CurrentAffairViewActivity) by hash. Any other URL opens in WebArticle.
                        if (appReadingList.get(position).getUrl() != null && !appReadingList.get(position).getUrl().isEmpty() && !appReadingList.get(position).getUrl().equals("null")) {
                            Intent intent = new Intent(getActivity(), WebArticle.class);
                            intent.putExtra("url", appReadingList.get(position).getUrl());
                            intent.putExtra("info_title", title);
                            startActivity(intent);
                            // The custom slide transition replaces the default animation for the
                            // activity just started; the reader branch below does the same.
                            getActivity().overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
                        } else {
                            Intent intent = new Intent(getActivity(), CurrentAffairViewActivity.class);
                            intent.putExtra("id", appReadingList.get(position).getHash());
                            intent.putExtra("info_title", title);
                            intent.putExtra("position", position);
                            intent.putExtra("category", category);
                            intent.putExtra("subcategory", subcategory);
                            intent.putExtra("type", type);
                            // This tag tells CurrentAffairViewActivity that it was opened from this
                            // list, together with the position and filters it needs.
                            intent.putExtra("src", "ContentListWsFragment");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
                        }
                    } else {
                        Utils.showAlertDialog(getActivity(), getResources().getString(R.string.network), getResources().getString(R.string.no_network_Connection), false);
                    }
                }
            });
        }

        /**
         * Returns the shared list's size, so the count rises after each page once
         * notifyDataSetChanged is called.
         */
        @Override
        public int getItemCount() {
            return appReadingList.size();
        }

        /**
         * Caches the title, date and card views of one listitem layout, so binding a recycled row
         * needs no new view lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView, dateView;
            public CardView cardView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.item_title);
                dateView = itemView.findViewById(R.id.item_date);
                cardView = itemView.findViewById(R.id.cv_list_item);
            }
        }
    }

}
