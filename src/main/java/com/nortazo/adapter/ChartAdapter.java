/*
 * For each position, takes the section name from sectionNames and that section's times from the
 * map at the same index of sectionQuestionTime, under that name. The two lists must therefore be
 * aligned and at least as long as sectionNames, which alone sets the item count. Each time is
 * divided by 1000 and plotted against a 1-based question number in a LineDataSet drawn by the
 * bound chart.
 */
package com.nortazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;
import com.nortazo.databinding.AdapterChartBinding;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One line chart per section: the seconds spent on each of its questions, by question number.
 */
public class ChartAdapter extends RecyclerView.Adapter<ChartAdapter.MyViewHolder> {

    public List<HashMap<String, List<Long>>> sectionQuestionTime;
    public List<String> sectionNames;
    public Context context;
    public LayoutInflater layoutInflater;

    public ChartAdapter(Context context, List<HashMap<String, List<Long>>> sectionQuestionTime, List<String> sectionNames) {
        this.context = context;
        this.sectionQuestionTime = sectionQuestionTime;
        this.sectionNames = sectionNames;
    }

    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The inflater is created from the first parent's context and reused for every later row.
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(parent.getContext());
        AdapterChartBinding adapterBinding = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_chart, parent, false);
        return new MyViewHolder(adapterBinding);
    }

    @Override
    public void onBindViewHolder(@NotNull final MyViewHolder holder, final int position) {
        String sectionName = sectionNames.get(position);
        holder.binding.tvSectionName.setText(sectionName);

        List<Entry> entries = new ArrayList<>();
        // The map at this index must hold the section's own name as a key; otherwise questionTime
        // is null and the loop throws.
        List<Long> questionTime = sectionQuestionTime.get(position).get(sectionName);
        for (int i = 0; i < questionTime.size(); i++) {
            // The x value is the question number counted from 1, and the y value is the time
            // divided by 1000. For example, [4500, 12000] gives points (1, 4.5) and (2, 12.0).
            entries.add(new Entry(i + 1, questionTime.get(i) / 1000f));
        }
        LineDataSet dataSet = new LineDataSet(entries, "Seconds per question");
        dataSet.setColor(context.getResources().getColor(R.color.md_indigo_500));
        // Passing null removes the chart's description label.
        holder.binding.timeChart.setDescription(null);
        holder.binding.timeChart.setData(new LineData(dataSet));
        // A recycled holder may still show another section's chart, so the chart is redrawn with
        // the new data.
        holder.binding.timeChart.invalidate();
    }

    @Override
    public int getItemCount() {
        return sectionNames.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public AdapterChartBinding binding;

        public MyViewHolder(AdapterChartBinding adapterBinding) {
            super(adapterBinding.getRoot());
            this.binding = adapterBinding;
        }
    }
}
