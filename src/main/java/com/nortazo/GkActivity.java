/*
 * Shows a two-column grid of exams loaded from the local database and routes a tap on an exam to a
 * sync screen, a knowledge reader or an exam screen. onCreate binds the views, then initData opens
 * the shared DatabaseManager, reads the grid title and the exam list, and closes it. The list then
 * goes to CaShapeRecyclerAdapter, which is wrapped in a scale-in animation adapter. Each tile
 * click opens the database again to read the reading and test counts; if either count is zero or
 * below, the user goes to TargetSyncActivity instead of the chosen exam. CaRecyclerAdapter is a
 * card-based variant with its own color cycle and icon table.
 */
package com.nortazo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.classes.Utils;
import com.nortazo.db.DatabaseManager;
import com.nortazo.model.Exam;
import com.nortazo.util.ShapeViewHolder;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.ScaleInAnimator;

import timber.log.Timber;

public class GkActivity extends AppCompatActivity {

    /**
     * Grid of exam tiles. initViews gives it a two-column GridLayoutManager before initData sets
     * its adapter.
     */
    public RecyclerView recyclerView;
    public TextView centerTitle;

    /**
     * The order matters here: initViews must run before initData, because initData writes to
     * centerTitle and recyclerView and those fields would still be null without it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_list);
        initViews();
        initData();
    }

    private void initViews() {
        // These two ids come from the com.nortazo.sigmainstitute R class, not this package's R,
        // so both layouts must define them there.
        recyclerView = findViewById(com.nortazo.sigmainstitute.R.id.recycler_view);
        centerTitle = findViewById(com.nortazo.sigmainstitute.R.id.center_text2);
        // With two columns, positions 0 and 1 share the first row, positions 2 and 3 the second,
        // and so on.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

    }

    /**
     * Everything the grid needs is read within one open and close of the shared DatabaseManager.
     * The adapter then works from an in-memory list, and only the click handlers touch the
     * database again.
     */
    private void initData() {

        DatabaseManager.getInstance().openDatabase();
        // The grid title is the home element name stored under the key "457".
        centerTitle.setText(DatabaseManager.getInstance().getHomeElementName("457"));
        List<Exam> exams = DatabaseManager.getInstance().getGkExams();
        DatabaseManager.getInstance().closeDatabase();
        CaShapeRecyclerAdapter adapter = new CaShapeRecyclerAdapter(exams);
        // The inner adapter is wrapped rather than set directly, so rows scale in as they first
        // appear. ScaleInAnimator animates later additions, removals and changes.
        recyclerView.setItemAnimator(new ScaleInAnimator());
        recyclerView.setAdapter(new ScaleInAnimationAdapter(adapter));

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
    }

    /**
     * Binds exam_item_new rows, colors each card from an eight-color cycle and launches screens
     * through its activity field rather than through the enclosing GkActivity.
     */
    public class CaRecyclerAdapter extends RecyclerView.Adapter<CaRecyclerAdapter.ViewHolder> {
        public List<Exam> exams;
        public GkActivity activity;

        @Override
        public int getItemCount() {
            return exams.size();
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(@NonNull GkActivity.CaRecyclerAdapter.ViewHolder holder, final int position) {

            holder.title1.setText(exams.get(position).getExamTitle1());
            // Visibility is set in both branches because holders are recycled: a row that once
            // showed a second title must be hidden again when the next exam has a null or empty
            // one.
            if (exams.get(position).getExamTitle2() != null && !exams.get(position).getExamTitle2().isEmpty()) {
                holder.title2.setVisibility(View.VISIBLE);
                holder.title2.setText(exams.get(position).getExamTitle2());
            } else {
                holder.title2.setVisibility(View.GONE);
            }

            holder.icon.setVisibility(View.VISIBLE);
            String[] colorArray = {"#8063C5", "#2B9ABB", "#FB6060", "#88CC45", "#FFB937", "#52BBDB", "#8A4B9E", "#F36A43"};
            // position % 8 cycles through the eight colors; for example, position 10 gets index 2,
            // "#FB6060".
            holder.cardView.setCardBackgroundColor(Color.parseColor(colorArray[position % 8]));

            int examId = exams.get(position).getExamId();
            // Only three exam ids get an icon in this adapter. Any other id hides the whole card,
            // not just its icon.
            switch (examId) {
                case 10002:
                    holder.icon.setImageResource(R.drawable.ic_ca_national);
                    break;
                case 100057:
                    holder.icon.setImageResource(R.drawable.ic_a_eng);
                    break;
                case 100058:
                    holder.icon.setImageResource(R.drawable.ic_a_hin);
                    break;
                default:
                    holder.cardView.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timber.d("onClick :");
                    // The counts are read again on every tap, so a sync finished elsewhere takes
                    // effect without rebuilding the list.
                    DatabaseManager.getInstance().openDatabase();
                    long readingCount = DatabaseManager.getInstance().getAppReadingCount();
                    long testCount = DatabaseManager.getInstance().getTestCount();
                    DatabaseManager.getInstance().closeDatabase();

                    // If either count is zero or negative, the tapped exam is ignored and the user
                    // is sent to TargetSyncActivity.
                    if (testCount <= 0 || readingCount <= 0) {
                        Intent intent = new Intent(activity, TargetSyncActivity.class);

                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
                    } else {
                        // Exam 10002 opens KnowledgeContainer with category GK_ENG, the exam name
                        // and src "Knowledge". Every other id goes to ExamContainer.
                        if (exams.get(position).getExamId() == 10002) {
                            Intent intent = new Intent(activity, KnowledgeContainer.class);
                            intent.putExtra("category", "GK_ENG");
                            intent.putExtra("exam_name", exams.get(position).getExamName());
                            Timber.d("onClick:  exam name is :%s", exams.get(position).getExamName());
                            intent.putExtra("src", "Knowledge");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
                        } else {

                            Intent intent = new Intent(activity, ExamContainer.class);

                            // ExamContainer receives the id as a String, together with empty type,
                            // subcategory, src and tag extras.
                            intent.putExtra("exam_id", String.valueOf(exams.get(position).getExamId()));
                            intent.putExtra("type", "");
                            intent.putExtra("subcategory", "");
                            intent.putExtra("src", "");
                            intent.putExtra("tag", "");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
                        }

                    }
                }
            });

        }

        @NonNull
        @Override
        public GkActivity.CaRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // The parent is passed so the row's XML layout params apply, and attachToRoot is false
            // because RecyclerView attaches rows itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_item_new, parent, false);
            return new GkActivity.CaRecyclerAdapter.ViewHolder(view);
        }

        /**
         * Caches the four row views once per inflated row, so binding avoids repeated findViewById
         * calls.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public CardView cardView;
            public TextView title1;
            public TextView title2;
            public ImageView icon;

            public ViewHolder(View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.cv_list_item);
                title1 = itemView.findViewById(R.id.tvTitle1);
                title2 = itemView.findViewById(R.id.tvTitle2);
                icon = itemView.findViewById(R.id.iv_icon);
            }
        }
    }

    /**
     * This is the adapter initData actually installs. It styles each tile through Utils and
     * launches screens from the enclosing GkActivity.
     */
    public class CaShapeRecyclerAdapter extends RecyclerView.Adapter<ShapeViewHolder> {
        public List<Exam> exams;

        public CaShapeRecyclerAdapter(List<Exam> exams) {
            this.exams = exams;
        }

        @Override
        public int getItemCount() {
            return exams.size();
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(@NonNull ShapeViewHolder holder, final int position) {

            // Shape and color come from Utils by row position, so the visual pattern follows row
            // order rather than the exam.
            Utils.setShapeAndColorOfElement(holder, position, GkActivity.this);

            holder.title1.setText(exams.get(position).getExamTitle1());
            if (exams.get(position).getExamTitle2() != null && !exams.get(position).getExamTitle2().isEmpty()) {
                holder.title2.setVisibility(View.VISIBLE);
                holder.title2.setText(exams.get(position).getExamTitle2());
            } else {
                holder.title2.setVisibility(View.GONE);
            }

            // The icon is made visible before the switch, so a recycled holder whose icon was
            // hidden for an unmatched id shows it again.
            holder.icon.setVisibility(View.VISIBLE);


            int examId = exams.get(position).getExamId();
            // Unlike the card adapter, an unknown id here only hides the icon; the tile and its
            // titles stay visible.
            switch (examId) {
                case 30:
                    holder.icon.setImageResource(R.drawable.ic_a_eng);
                    break;
                case 35:
                    holder.icon.setImageResource(R.drawable.ic_a_hin);
                    break;
                case 10001:
                    holder.icon.setImageResource(R.drawable.ic_ca_national);
                    break;
                case 10008:
                    holder.icon.setImageResource(R.drawable.ic_ca_international);
                    break;
                default:
                    holder.icon.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timber.d("onClick :");
                    DatabaseManager.getInstance().openDatabase();
                    long readingCount = DatabaseManager.getInstance().getAppReadingCount();
                    long testCount = DatabaseManager.getInstance().getTestCount();
                    DatabaseManager.getInstance().closeDatabase();

                    if (testCount <= 0 || readingCount <= 0) {
                        Intent intent = new Intent(GkActivity.this, TargetSyncActivity.class);

                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
                    } else {

                        // Ids 10001 and 10008 open KnowledgeContainer with category CA_ENG or
                        // CA_INTL_ENG respectively. All other ids open ExamContainer with the same
                        // extras as the card adapter.
                        if (exams.get(position).getExamId() == 10001 || exams.get(position).getExamId() == 10008) {
                            Intent intent = new Intent(GkActivity.this, KnowledgeContainer.class);
                            switch (exams.get(position).getExamId()) {
                                case 10001:
                                    intent.putExtra("category", "CA_ENG");
                                    break;
                                case 10008:
                                    intent.putExtra("category", "CA_INTL_ENG");
                                    break;
                                default:
                                    Toast.makeText(GkActivity.this, "No data available for this", Toast.LENGTH_SHORT).show();
                                    return;
                            }
                            intent.putExtra("exam_name", exams.get(position).getExamName());
                            Timber.d("onClick:  exam name is :%s", exams.get(position).getExamName());
                            intent.putExtra("src", "Knowledge");
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);

                        } else {

                            Intent intent = new Intent(GkActivity.this, ExamContainer.class);

                            intent.putExtra("exam_id", String.valueOf(exams.get(position).getExamId()));
                            intent.putExtra("type", "");
                            intent.putExtra("subcategory", "");
                            intent.putExtra("src", "");
                            intent.putExtra("tag", "");
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
                        }

                    }
                }
            });

        }

        @NonNull
        @Override
        public ShapeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // home_item_shape supplies the title1, title2 and icon views that ShapeViewHolder
            // exposes to onBindViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_shape, parent, false);
            return new ShapeViewHolder(view);
        }


    }
}
