/*
 * Displays HTML held in SharedData under a title passed in the launching intent's "title" extra,
 * with inline images handled by URLImageParser on the content view. When the stored result is null
 * or empty, only a toast appears and both text views are left unset. Back calls
 * SharedData.clearExpResult before finishing.
 */
package com.nortazo;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import com.nortazo.classes.SharedData;
import com.nortazo.classes.URLImageParser;
import com.nortazo.classes.Utils;

public class HtmlTextViewer extends Activity {

    public TextView centerTitle, content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.description_view);
        initViews();
        initData();
    }

    private void initViews() {
        centerTitle = findViewById(com.nortazo.sigmainstitute.R.id.center_text2);
        content = findViewById(R.id.tvContent);
    }

    private void initData() {
        String title = getIntent().getStringExtra("title");
        String result = SharedData.getExpResult();
        if (result != null && !result.isEmpty()) {
            centerTitle.setText(title);
            // Html.fromHtml uses URLImageParser as the image getter and no tag handler. The parsed
            // text then passes through Utils.removeTrailingWhiteLines before display.
            content.setText(Utils.removeTrailingWhiteLines(Html.fromHtml(result, new URLImageParser(content, HtmlTextViewer.this), null)));
        } else {
            Toast.makeText(HtmlTextViewer.this, "No result available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        SharedData.clearExpResult();
        finish();
        overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out);
    }
}
