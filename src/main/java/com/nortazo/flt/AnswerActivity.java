/*
 * Lets the user page through a stored test's questions and their answers. The questions for the
 * "test_id" extra come from the local database and fill a ViewPager, starting at the "position"
 * extra. A section strip built from JSON in preferences, a question-number strip, the
 * previous/next buttons and the per-question time label are kept in step with the pager. Page
 * changes from swipes, the buttons or number taps all reach onPageSelected, which updates those
 * controls together.
 */
package com.nortazo.flt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nortazo.R;
import com.nortazo.adapter.QueCountAdapter;
import com.nortazo.adapter.QuesAnsAdapter;
import com.nortazo.adapter.SectionAdapter;
import com.nortazo.databinding.ActivityAnswerBinding;
import com.nortazo.db.DatabaseManager;
import com.nortazo.model.Question;
import com.nortazo.model.SectionRepo;
import com.google.gson.Gson;

import java.util.List;

import timber.log.Timber;

public class AnswerActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    public Context mContext;
    public ActivityAnswerBinding binding;
    public int number = 1;
    public String testId = "";
    public String testName;
    public QuesAnsAdapter pageAdapter;
    public SectionAdapter.OnSectionSelectListener sectionSelectListener;
    public SectionAdapter sectionAdapter;
    public LinearLayoutManager layoutManagerCourse;
    public LinearLayoutManager layoutManagerQueCount;
    /**
     * Starts as the first stored section and then follows the section of whichever question is on
     * screen.
     */
    public String selectedSectionId;
    public List<Question> questionList;
    public QueCountAdapter queCountAdapter;
    /**
     * Starting page index from the intent, 0 when absent; onPageSelected's parameter shadows it.
     */
    public int position = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_answer);
        mContext = this;
        testId = getIntent().getStringExtra("test_id");
        testName = getIntent().getStringExtra("test_name");
        position = getIntent().getIntExtra("position", 0);

        sectionSelectListener = sectionId -> {

        };
        setUIAction();
    }

    private void setUIAction() {
        binding.tvTitle.setText(testName);
        // The database is opened and closed around the single query for this test's questions.
        DatabaseManager.getInstance().openDatabase();
        questionList = DatabaseManager.getInstance().getQuestionList(testId);
        DatabaseManager.getInstance().closeDatabase();

        binding.viewPager.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        pageAdapter = new QuesAnsAdapter(mContext, questionList);

        binding.viewPager.setAdapter(pageAdapter);
        // The starting page comes from the "position" extra. onPageSelected does not fire for it,
        // so only the buttons are updated here; a later page is synced below once the strip exists.
        binding.viewPager.setCurrentItem(position);
        setButtonsVisibility();
        binding.viewPager.addOnPageChangeListener(this);

        // Each strip gets its own manager, because a RecyclerView LayoutManager can be attached to
        // only one RecyclerView at a time.
        layoutManagerCourse = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        layoutManagerQueCount = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        binding.rvCourse.setLayoutManager(layoutManagerCourse);
        binding.rvQueCount.setLayoutManager(layoutManagerQueCount);
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        String sectionData = sp.getString("test_section", "");
        // Sections are stored as JSON under "test_section". The first section starts selected, so
        // the list must not be empty. If no JSON is stored, sectionAdapter stays null and
        // onPageSelected leaves the section list alone.
        if (!sectionData.isEmpty()) {
            Timber.d(sectionData);
            Gson gson = new Gson();
            SectionRepo sectionRepo = gson.fromJson(sectionData, SectionRepo.class);
            selectedSectionId = sectionRepo.getSectionData().get(0).getSectionId();
            sectionAdapter = new SectionAdapter(mContext, sectionRepo.getSectionData(), selectedSectionId, sectionSelectListener);
            binding.rvCourse.setAdapter(sectionAdapter);
        }


        DatabaseManager.getInstance().openDatabase();
        questionList = DatabaseManager.getInstance().getQuestionList(testId);
        DatabaseManager.getInstance().closeDatabase();
        queCountAdapter = new QueCountAdapter(mContext, questionList, questionNumberSelectListener);
        // Number taps come back through questionNumberSelectListener, which moves the pager.
        binding.rvQueCount.setAdapter(queCountAdapter);
        if (position > 0)
            onPageSelected(position);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.detail.setVisibility(View.GONE);
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Timber.d("next click : %d, %d", binding.viewPager.getCurrentItem(), questionList.size());
                // ViewPager clamps out-of-range indices, so Next on the last page or Previous on
                // the first leaves the page unchanged instead of failing.
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
                // Called directly as well, because a clamped move does not change the page and so
                // does not fire onPageSelected.
                setButtonsVisibility();
            }
        });

        binding.btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
                setButtonsVisibility();
            }
        });
    }

    /**
     * The first page shows only Next, the last page only Previous, and the pages between show
     * both. With a single question the first branch wins, so Next shows and tapping it stays on
     * page 0.
     */
    private void setButtonsVisibility() {
        if (binding.viewPager.getCurrentItem() == 0) {
            binding.btnPrevious.setVisibility(View.GONE);
            binding.btnNext.setVisibility(View.VISIBLE);
        } else if (binding.viewPager.getCurrentItem() == questionList.size() - 1) {
            binding.btnPrevious.setVisibility(View.VISIBLE);
            binding.btnNext.setVisibility(View.GONE);
        } else {
            binding.btnPrevious.setVisibility(View.VISIBLE);
            binding.btnNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Timber.e("onPageSelected: %d ", position);
        // The section of the question on screen picks the highlighted section. sectionAdapter is
        // null when no section JSON was stored, and then the strip is left alone.
        selectedSectionId = questionList.get(position).getSectionId();
        if (sectionAdapter != null)
            sectionAdapter.notify(selectedSectionId);
        // Highlights the matching number and scrolls the strip so it stays visible as pages
        // change.
        queCountAdapter.setSelectedIndex(position);
        queCountAdapter.notifyDataSetChanged();
        binding.rvQueCount.scrollToPosition(position);
        setButtonsVisibility();
        // The question time is stored as a millisecond string and shown as whole seconds by
        // integer division. For example, "45500" becomes 45 and is shown as "45 Second".
        long time = Long.parseLong(questionList.get(position).getQuesTime());
        binding.tvRightCount.setText(time / 1000 + " Second");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Moves the pager to the tapped index. onPageSelected then syncs the strips, buttons and time;
     * tapping the current number changes nothing.
     */
    public QueCountAdapter.OnQuestionNumberSelectListener questionNumberSelectListener = new QueCountAdapter.OnQuestionNumberSelectListener() {
        @Override
        public void onQuestionNumberSelect(int quesNumber) {
            Timber.d("onQuestionNumberSelect %d", quesNumber);
            binding.viewPager.setCurrentItem(quesNumber);
        }
    };


}
