/*
 * Reads the tests of the exam named by the "exam_id" extra from the local database once, in
 * onCreate, into the public tests list. It shows them in a RecyclerView through the inner
 * TestAdapter, which reads that same list both for its item count and for each row. The list
 * therefore has to be filled before the adapter is set. Tapping a row calls openTest, which builds
 * a TestActivity intent from that test's own fields plus the exam_id, type, subcategory and src
 * extras this screen received.
 */
package com.nortazo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.db.DatabaseManager;
import com.nortazo.model.TestRepo;
import com.nortazo.test.TestActivity;

import java.util.List;

/**
 * Lists the stored tests of the "exam_id" extra; a test opens TestActivity with its details.
 */
public class ExamContainer extends AppCompatActivity {

    /**
     * Filled once in onCreate and never refreshed. TestAdapter indexes into it by position, so the
     * order the database returns is the row order.
     */
    public List<TestRepo.TestData> tests;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_list);
        // The open and close calls bracket the single query, so the connection is closed again
        // before any view is set up.
        DatabaseManager.getInstance().openDatabase();
        tests = DatabaseManager.getInstance().getTestsByExam(getIntent().getStringExtra("exam_id"));
        DatabaseManager.getInstance().closeDatabase();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TestAdapter());
    }

    private void openTest(TestRepo.TestData test) {
        Intent intent = new Intent(this, TestActivity.class);
        intent.putExtra("test_id", test.getTestHash());
        intent.putExtra("question", test.getTotalQues());
        intent.putExtra("time", test.getTotalTime());
        intent.putExtra("test_name", test.getTestName());
        intent.putExtra("positive_mark", test.getPositiveMarks());
        intent.putExtra("negative_mark", test.getNegativeMarks());
        // These four extras are passed on unchanged from this activity's own intent, so
        // TestActivity sees the same exam context. An extra that was absent here is passed on as
        // null.
        intent.putExtra("exam_id", getIntent().getStringExtra("exam_id"));
        intent.putExtra("type", getIntent().getStringExtra("type"));
        intent.putExtra("subcategory", getIntent().getStringExtra("subcategory"));
        intent.putExtra("tag", test.getTestTag());
        intent.putExtra("src", getIntent().getStringExtra("src"));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
    }

    @Override
    public void onBackPressed() {
        // The transition is set right after finish so that it applies to this closing activity and
        // replaces the default exit animation.
        finish();
        overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
    }

    private class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The test is captured as final for the click lambda. Holders are reused, so each bind
            // replaces the previous row's listener with one for this position.
            final TestRepo.TestData test = tests.get(position);
            holder.title.setText(test.getTestName());
            // The test_details string is formatted with two arguments: the question count and then
            // the total time.
            holder.details.setText(getString(R.string.test_details, test.getTotalQues(), test.getTotalTime()));
            holder.itemView.setOnClickListener(v -> openTest(test));
        }

        @Override
        public int getItemCount() {
            return tests.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView details;

            ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.item_title);
                // The details line goes into the view with id item_date.
                details = itemView.findViewById(R.id.item_date);
            }
        }
    }
}
