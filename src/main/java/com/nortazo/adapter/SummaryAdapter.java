/*
 * Shows one row per section, with its name and a progress indicator giving marks obtained as a
 * percentage of the section's total marks. The list is held as passed and read directly on each
 * bind. The layout inflater is created once from the first parent's context.
 */
package com.nortazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;
import com.nortazo.databinding.AdapterSectionSummaryBinding;
import com.nortazo.model.SummaryDTO;

import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.MyViewHolder> {

    public ArrayList<SummaryDTO> summaryDTOList;
    public Context context;
    public LayoutInflater layoutInflater;

    public SummaryAdapter(FragmentActivity activity, ArrayList<SummaryDTO> summaryDTOList) {
        this.summaryDTOList = summaryDTOList;
        this.context = activity;
    }

    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(parent.getContext());
        AdapterSectionSummaryBinding adapterBinding = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_section_summary, parent, false);
        return new MyViewHolder(adapterBinding);
    }

    @Override
    public void onBindViewHolder(@NotNull final MyViewHolder holder, final int position) {
        holder.binding.tvSectionName.setText(summaryDTOList.get(position).getSectionName());
        double percentage = 0;
        double maxMarks = summaryDTOList.get(position).getTotalSectionMark();
        // The division runs only when obtained marks are above zero; zero or negative marks show
        // 0.
        if (summaryDTOList.get(position).getTotalMarksObtain() > 0) {
            // maxMarks is a double, so the division is floating point: 45 obtained out of 60 gives
            // 75.0.
            percentage = summaryDTOList.get(position).getTotalMarksObtain() * 100 / maxMarks;
        }
        holder.binding.progressSectionPercentage.setProgress((float) percentage);
        // Formatted with two decimals and a literal percent sign under Locale.ENGLISH, so 75.0
        // shows "75.00%".
        holder.binding.progressSectionPercentage.setProgressText(String.format(Locale.ENGLISH, "%.2f%s", percentage, "%"));
    }

    @Override
    public int getItemCount() {
        return summaryDTOList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public AdapterSectionSummaryBinding binding;

        public MyViewHolder(AdapterSectionSummaryBinding adapterBinding) {
            super(adapterBinding.getRoot());
            this.binding = adapterBinding;
        }
    }
}
