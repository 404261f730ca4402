package com.nortazo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.nortazo.flt.FltExamListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's home: a plain list of entries, each opening one of the app's screens.
 */
public class HomeActivity extends AppCompatActivity {

    private final List<String> entries = new ArrayList<>();
    private final List<Runnable> actions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        addEntry(R.string.home_flt, () -> open(FltExamListActivity.class));
        ListView list = findViewById(R.id.home_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        list.setOnItemClickListener((parent, view, position, id) -> actions.get(position).run());
    }

    private void addEntry(int title, Runnable action) {
        entries.add(getString(title));
        actions.add(action);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
    }
}
