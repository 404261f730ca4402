/*
 * Sets the title from the "exam_name" extra and, on first creation only, places a
 * ContentListWsFragment into knowledge_container. That fragment is built from the category extra,
 * two empty strings, the exam name and the src extra.
 */
package com.nortazo;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts the reading list of the "category" extra, titled by the "exam_name" extra.
 */
public class KnowledgeContainer extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_container);
        String examName = getIntent().getStringExtra("exam_name");
        ((TextView) findViewById(R.id.center_text2)).setText(examName);
        // After a recreation the fragment manager restores the existing fragment itself; adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.knowledge_container, ContentListWsFragment.newInstance(getIntent().getStringExtra("category"),
                            "", "", examName, getIntent().getStringExtra("src")))
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes with the backward slide instead of the default animation.
        finish();
        overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
    }
}
