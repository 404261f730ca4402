/*
 * Shows one current-affairs reading at a time from a category and lets the user step to
 * neighbouring readings. onCreate sets up the window, then initViews looks up the widgets.
 * initData loads the category's list from the database and finds the reading whose hash matches
 * the "id" extra, and setListeners wires the two arrows. The zero-based position field is shared
 * by initData and the click listener. The listener moves position by one, re-renders that entry's
 * HTML and shows or hides the arrows at the ends of the list.
 */
package com.nortazo;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nortazo.classes.URLImageParser;
import com.nortazo.classes.Utils;
import com.nortazo.db.DatabaseManager;
import com.nortazo.model.AppReading;

import java.util.List;

import timber.log.Timber;

public class CurrentAffairViewActivity extends Activity {

    public TextView contentView = null;
    public TextView titleView = null;
    public TextView positionInfo;
    public List<AppReading> appReadingList;
    public ImageView previous;
    public ImageView next;
    /**
     * Zero-based index of the shown reading in appReadingList; it stays 0 when no reading's hash
     * matches in initData.
     */
    public int position = 0;
    public ScrollView scrollView;

    @Override
    public void onBackPressed() {
        Timber.d("onBackPressed");
        finish();
        // Set after finish so the reverse slide replaces the default exit animation for this
        // close.
        overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plays the forward slide as this screen opens.
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.description);
        // Views are found first because initData writes into them and setListeners attaches to the
        // arrows.
        initViews();
        initData();
        setListeners();
    }

    private void initData() {
        // The category selects the list, and id is compared with each reading's hash to pick the
        // starting entry.
        String category = getIntent().getStringExtra("category");
        String hash = getIntent().getStringExtra("id");

        titleView.setText("Current Affairs");
        titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.vocabulary_icon, 0, 0, 0);
        titleView.setCompoundDrawablePadding(5);
        // The database is opened only for this one query and closed right after it.
        DatabaseManager.getInstance().openDatabase();
        appReadingList = DatabaseManager.getInstance().getCurrentAffairsByCategory(category);
        DatabaseManager.getInstance().closeDatabase();
        // The loop does not stop at a match, so if several readings share the hash, the last one
        // is shown and sets position.
        for (int i = 0; i < appReadingList.size(); i++) {
            AppReading reading = appReadingList.get(i);
            if (reading.getHash().equals(hash)) {
                // URLImageParser is passed as the image getter for img tags in the HTML, and Utils
                // then trims trailing blank lines from the result.
                contentView.setText(Utils.removeTrailingWhiteLines(Html.fromHtml(reading.getContent(), new URLImageParser(contentView, CurrentAffairViewActivity.this), null)));
                position = i;
            }
        }
        // Shows the one-based number, so the first item reads "1 of 5".
        positionInfo.setText((position + 1) + " of " + appReadingList.size());
        Timber.d("initData: %d, %d", position, appReadingList.size());
        // With a single reading both arrows end up hidden, since index 0 is also size - 1.
        if (position == 0) {
            previous.setVisibility(View.GONE);
        }
        if (position == appReadingList.size() - 1) {
            next.setVisibility(View.GONE);
        }
    }


    private void initViews() {
        contentView = findViewById(R.id.tvContent);
        titleView = findViewById(com.nortazo.sigmainstitute.R.id.center_text2);
        positionInfo = findViewById(R.id.tvPositionInfo);
        next = findViewById(R.id.next);
        previous = findViewById(R.id.previous);
        scrollView = findViewById(R.id.svContent);
    }

    private void setListeners() {
        next.setOnClickListener(clickListener);
        previous.setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();

            switch (id) {
                case R.id.next: {
                    // Position moves forward before the bounds check below, so the index and label
                    // change even when no entry follows.
                    position = position + 1;
                    Timber.d("next button clicked: position= %d", position);
                    previous.setVisibility(View.VISIBLE);
                    // The label is updated with the new number before the content is swapped.
                    // Moving from 2 of 5 gives "3 of 5".
                    positionInfo.setText((position + 1) + " of " + appReadingList.size());

                    if (appReadingList.size() > position) {
                        Timber.d("list size greater than position");
                        // Scrolls back to the top so the new reading starts at its beginning.
                        scrollView.scrollTo(0, 0);
                        String content = appReadingList.get(position).getContent();
                        contentView.setText(Utils.removeTrailingWhiteLines(Html.fromHtml(content, new URLImageParser(contentView, CurrentAffairViewActivity.this), null)));
                        // Reaching index size - 1, for example the fifth entry of five, hides the
                        // next arrow.
                        if (position == appReadingList.size() - 1) {
                            Timber.d("position greater than list size");
                            next.setVisibility(View.GONE);
                        }

                    }
                }

                break;
                case R.id.previous: {
                    Timber.d("previous button clicked :position= %d", position);
                    // Going back always leaves a later entry behind, so next is shown again.
                    next.setVisibility(View.VISIBLE);

                    // The label below is written before the decrement: the zero-based index being
                    // left is the one-based number of the reading being opened.
                    if (appReadingList.size() > 0 && position > 0) {

                        positionInfo.setText(position + " of " + appReadingList.size());
                        // For example, leaving index 2 writes "2 of 5" and then opens index 1.
                        position = position - 1;
                        scrollView.scrollTo(0, 0);
                        String content = appReadingList.get(position).getContent();
                        contentView.setText(Utils.removeTrailingWhiteLines(Html.fromHtml(content, new URLImageParser(contentView, CurrentAffairViewActivity.this), null)));
                    }


                    // Checked after the move, so stepping from index 1 to 0 hides previous.
                    if (position == 0) {
                        previous.setVisibility(View.GONE);
                    }
                }
                break;

                default:
                    break;
            }
        }
    };
}
