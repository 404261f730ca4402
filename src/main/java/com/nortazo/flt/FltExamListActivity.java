/*
 * Shows the signed-in user's exams as an expandable list, one group per exam whose children are
 * its sub menu entries, and opens FltListActivity for a tapped child. onCreate inflates the layout
 * and starts one asynchronous fetch, whose response fills a title list and a title-to-children map
 * that the adapter and the click listeners share. The listeners are wired in setUiAction only
 * after a non-empty response, so tapping does nothing before the data arrives. Both back paths
 * close the screen with the same slide-back animation.
 */
package com.nortazo.flt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.nortazo.R;
import com.nortazo.adapter.FltExpandableListAdapter;
import com.nortazo.classes.NetworkUtils;
import com.nortazo.constants.URL;
import com.nortazo.databinding.ActivityExamListBinding;
import com.nortazo.model.FltExam;
import com.nortazo.model.RestApi;
import com.nortazo.model.SubMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class FltExamListActivity extends AppCompatActivity {

    private ActivityExamListBinding binding;
    private ExpandableListAdapter expandableListAdapter;
    /**
     * Group order; an index here is the groupPosition the list view reports, and the string is the
     * key into subMenuMap.
     */
    private List<String> expandableListTitle;
    /**
     * Keyed by the composed group title, so two exams with the same title and subtitle share one
     * entry and the later exam's children replace the earlier ones.
     */
    private HashMap<String, List<SubMenu>> subMenuMap = new HashMap<String, List<SubMenu>>();
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(FltExamListActivity.this, R.layout.activity_exam_list);
        mContext = FltExamListActivity.this;
        getFltExamList();
    }

    private void getFltExamList() {
        binding.avlContainer.avi.setVisibility(View.VISIBLE);
        binding.avlContainer.avi.show();
        // A missing user_id or user_hash becomes an empty string and is still sent with the
        // request.
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        final String user_id = sharedPreferences.getString("user_id", "");
        final String user_hash = sharedPreferences.getString("user_hash", "");
        final long rootId = 1089;

        RestApi fltApi = NetworkUtils.initRetrofit(URL.BASEURL_HOME.getUrl()).create(RestApi.class);
        Call<List<FltExam>> call = fltApi.getFltExamList(user_id, user_hash, rootId);
        // The call runs off the main thread, and Retrofit on Android delivers these callbacks on
        // the main thread, so the views can be touched directly inside them.
        call.enqueue(new Callback<List<FltExam>>() {
            @Override
            public void onResponse(Call<List<FltExam>> call, Response<List<FltExam>> response) {
                if (response.isSuccessful()) {
                    Timber.d("onResponse: getFltExams %s :", response.body().toString());
                    List<FltExam> fltExams = response.body();
                    // An empty list only shows the no-records toast, leaving the list without an
                    // adapter and without listeners.
                    if (!fltExams.isEmpty()) {
                        expandableListTitle = new ArrayList<>();
                        for (FltExam exam : fltExams
                        ) {
                            // For example, title "Mock" and subtitle "Set A" give the group label
                            // "Mock (Set A)", which is also the map key.
                            String title = exam.getTitle() + " (" + exam.getSubtitle() + ")";
                            expandableListTitle.add(title);
                            // Each exam's children go into a new list, so the map's lists are not
                            // the ones held by the FltExam objects.
                            List<SubMenu> subMenuList = new ArrayList<>();
                            subMenuList.addAll(exam.getSubMenu1());
                            subMenuMap.put(title, subMenuList);
                        }
                        expandableListAdapter = new FltExpandableListAdapter(FltExamListActivity.this, expandableListTitle, subMenuMap);
                        binding.expandableListView.setAdapter(expandableListAdapter);
                        setUiAction();

                    } else {
                        Toast.makeText(FltExamListActivity.this, R.string.no_records, Toast.LENGTH_SHORT).show();
                    }
                    // The loading indicator is hidden here on success and in both error branches,
                    // whichever one is taken.
                    binding.avlContainer.avi.hide();
                } else {
                    binding.avlContainer.avi.hide();
                    Timber.w("onResponse: unsuccessful for getFltExams %d, %s", response.code(), response.message());
                    Toast.makeText(FltExamListActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<FltExam>> call, Throwable t) {
                Timber.w("onFailure: getFltExams : %s", t.getMessage());
                binding.avlContainer.avi.hide();
                Toast.makeText(FltExamListActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void setUiAction() {

        // Passing null removes the default expand arrow that the list view draws on each group.
        binding.expandableListView.setGroupIndicator(null);
        binding.expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // nothing to do
            }
        });

        binding.expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // nothing to do
            }
        });

        binding.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Maps the position back to data in two steps, group index to title and title to
                // child list, so this depends on expandableListTitle and subMenuMap staying in
                // step with the adapter.
                SubMenu subMenu = subMenuMap.get(expandableListTitle.get(groupPosition)).get(childPosition);
                Intent intent = new Intent(mContext, FltListActivity.class);
                // FltListActivity reads these four extras, so their keys must match what it
                // expects.
                intent.putExtra("exam_id", subMenu.getExamId());
                intent.putExtra("exam_id2", subMenu.getExamId2());
                intent.putExtra("subcategory", subMenu.getSubCategory());
                intent.putExtra("title", subMenu.getName());
                startActivity(intent);
                return false;
            }
        });

        binding.expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // if the group has no children, tell the user no test is assigned
                if (subMenuMap.get(expandableListTitle.get(groupPosition)).size() == 0) {
                    Toast.makeText(mContext, "No Test Assigned. Please Contact Institute Administrator", Toast.LENGTH_SHORT).show();
                }
                // Returning false lets the list view expand or collapse the group as usual, even
                // after the toast for an empty group.
                return false;
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish comes first, then overridePendingTransition swaps the default exit
                // animation for the slide-back pair.
                finish();
                overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back button's handler so the system back key gets the same slide-back exit.
        finish();
        overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
    }
}
