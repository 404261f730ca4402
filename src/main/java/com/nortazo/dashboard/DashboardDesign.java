/*
 * Dashboard screen that shows the user's name, email and profile picture from the "user"
 * preferences and switches between two fragments in one container. onCreate binds the header views
 * and calls initView to bind the two tab labels and attach tabClickListener. It then fills the
 * header and starts an asynchronous image load, whose callbacks set the profile picture and a
 * blurred copy in the header background. The first screen and each tab click both go through
 * loadFragment, which swaps the fragment held in R.id.frame, and the test tab is shown first.
 */
package com.nortazo.dashboard;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nortazo.R;
import com.nortazo.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import jp.wasabeef.blurry.Blurry;

import timber.log.Timber;

public class DashboardDesign extends AppCompatActivity {

    public static final String TAG = DashboardDesign.class.getSimpleName();

    /**
     * Header background, which receives the blurred profile image, or the blurred placeholder when
     * loading fails.
     */
    public ImageView imageViewBg;
    @SuppressWarnings("FieldCanBeLocal")
    public int BLUR_PERCENTAGE = 70;

    public TextView nameTxt, emailTxt;
    public RoundedImageView profileImage;
    public RelativeLayout relativeLayout;
    /**
     * Fixed sample post texts, one array entry per post.
     */
    public String[] myPost = {"Discussion on Android E-Book App with Material Design ... " +
            "i read any pdf file when i am in the middle and i want to leave app," +
            " i cant to continue",
            "This research presents an information system design theory (ISDT) to" +
            " integrate a notification and recommendation system (NARS) into online discussion forums",
            "Join Alex Sample for an in-depth discussion in this video Adding and using a " +
            "Discussion Board app, part of Managing Documents with SharePoint 2013.",
            "Designer News iOS App - Open-source client for Designer News. ... " +
            "You need to become a Contributor to join the discussion - Find out how.",
            "Screenshot Flow is a screen grab app that also generates clever user journey ... " +
            "to communicate with others about an app's design and workings. ... You need to become " +
            "a Contributor to join the discussion - Find out how.",
            "Display discussion points. Create new topics of discussion for your class or school" +
            " community using the Discussion app. Use this app to post a weekly",
            "Feedback on my app design. Robin Example on December 16, 2018. " +
            "Hello everyone! I was hoping to get feedback on the " +
            "layout of an app I am working on."};

    public TextView notificationTxt, testTxt, postTxt;
    public PostFragment.MyRecyclerAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard_new);

        // Each lookup assumes activity_dashboard_new contains that id, since findViewById returns
        // null for an absent id and the later setText calls would then throw.
        imageViewBg = findViewById(R.id.imageview_background_header);
        notificationTxt = findViewById(R.id.tvCount);
        nameTxt = findViewById(R.id.nameId);
        emailTxt = findViewById(R.id.emailId);
        profileImage = findViewById(R.id.profile_image);
        relativeLayout = findViewById(R.id.relativeheader);


        // initView must run before the tab setup further down, because it is what assigns testTxt
        // and postTxt; calling their setters first would throw a NullPointerException.
        initView();
        // Missing keys fall back to the empty string, so a user with no saved name or email sees
        // blank fields.
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);

        nameTxt.setText(sharedPreferences.getString("user_first_name",""));
        emailTxt.setText(sharedPreferences.getString("user_email", ""));

        // The loader works asynchronously, so the listener runs later on completion, failure or
        // cancellation; only the failure and completion callbacks act.
        ImageLoader.getInstance().displayImage(
                sharedPreferences.getString("user_image_path", ""), profileImage,
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        // The placeholder is set before the capture so that the blurred header
                        // copies the view while it shows the placeholder.
                        profileImage.setImageResource(R.drawable.user);
                        Blurry.with(DashboardDesign.this)
                                .capture(view)
                                .into(imageViewBg);
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        if (bitmap != null) {
                            // Blurs the loaded bitmap with radius 5 into the header; a null bitmap
                            // instead restores the placeholder and leaves the header background
                            // unchanged.
                            Blurry.with(DashboardDesign.this)
                                    .radius(5)
                                    .from(bitmap)
                                    .into(imageViewBg);
                        } else
                            profileImage.setImageResource(R.drawable.user);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });

        // The initial tab state matches the testTxt branch of tabClickListener: test highlighted
        // in title_teal, post in white, TestFragment loaded.
        testTxt.setSelected(true);
        testTxt.setBackgroundColor(getResources().getColor(R.color.title_teal));
        postTxt.setBackgroundColor(getResources().getColor(R.color.white));
        loadFragment(new TestFragment());
    }

    private void initView() {
        Timber.d("initView: ");
        testTxt = findViewById(R.id.testTxt);
        postTxt = findViewById(R.id.postTxt);

        testTxt.setOnClickListener(tabClickListener);
        postTxt.setOnClickListener(tabClickListener);
    }

    /**
     * Field initializers run during construction, so this listener already exists when onCreate
     * calls initView. Each click builds a fresh fragment, so returning to a tab recreates it from
     * scratch.
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.postTxt:
                    postTxt.setSelected(true);
                    testTxt.setBackgroundColor(getResources().getColor(R.color.white));
                    postTxt.setBackgroundColor(getResources().getColor(R.color.title_teal));
                    loadFragment(new PostFragment());

                    break;
                case R.id.testTxt:
                    testTxt.setSelected(true);
                    testTxt.setBackgroundColor(getResources().getColor(R.color.title_teal));
                    postTxt.setBackgroundColor(getResources().getColor(R.color.white));
                    loadFragment(new TestFragment());
                    break;
                // Any other view id falls back to the test tab's state.
                default:
                    testTxt.setSelected(true);
                    testTxt.setBackgroundColor(getResources().getColor(R.color.title_teal));
                    postTxt.setBackgroundColor(getResources().getColor(R.color.white));
                    loadFragment(new TestFragment());
                    break;
            }
        }
    };

    /**
     * replace removes whatever fragment is in R.id.frame and adds the new one; commit schedules
     * the transaction rather than running it at once, so the swap happens after this method
     * returns.
     */
    private void loadFragment(Fragment fragment) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.frame, fragment);
        ft.commit();
    }

}
