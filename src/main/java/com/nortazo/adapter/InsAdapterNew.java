/*
 * Binds a list of InsDTO rows into a RecyclerView through the adapter_test_sum data-binding
 * layout. Each holder keeps one AdapterTestSumBinding, created once in onCreateViewHolder.
 * onBindViewHolder writes the row's four InsDTO texts into that binding and sets the header's
 * visibility from the position. The list is the caller's own, read on every bind and count.
 */
package com.nortazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;
import com.nortazo.databinding.AdapterTestSumBinding;
import com.nortazo.model.InsDTO;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * Test summary rows: each section's correct, incorrect and unanswered counts (an InsDTO's count,
 * mark and time); only the first row shows the header.
 */
public class InsAdapterNew extends RecyclerView.Adapter<InsAdapterNew.MyViewHolder> {

    /**
     * The caller's list, not a copy, so it has to be non-null whenever the RecyclerView asks for
     * items.
     */
    public ArrayList<InsDTO> insDTOList;
    public Context context;
    public LayoutInflater layoutInflater;

    public InsAdapterNew(Context context, ArrayList<InsDTO> insDTOList) {
        this.insDTOList = insDTOList;
        this.context = context;
    }

    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Created on the first holder from the parent's context and reused after that.
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself.
        AdapterTestSumBinding adapterBinding = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_test_sum, parent, false);
        return new MyViewHolder(adapterBinding);
    }

    @Override
    public void onBindViewHolder(@NotNull final MyViewHolder holder, final int position) {
        holder.binding.tvTitle.setText(insDTOList.get(position).getTitle());
        holder.binding.tvCount.setText(insDTOList.get(position).getCount());
        holder.binding.tvMark.setText(insDTOList.get(position).getMark());
        holder.binding.tvTime.setText(insDTOList.get(position).getTime());

        // Both branches are needed because recycled holders keep their old visibility. Only
        // llHeader is set here; this adapter never changes llView, so the line keeps whatever
        // visibility the layout gives it.
        if (position == 0) {
            holder.binding.llHeader.setVisibility(View.VISIBLE);
        } else {
            holder.binding.llHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return insDTOList.size();
    }

    /**
     * Holds the binding so each bind reaches the row's views through its fields without looking
     * them up.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public AdapterTestSumBinding binding;

        public MyViewHolder(AdapterTestSumBinding adapterBinding) {
            super(adapterBinding.getRoot());
            this.binding = adapterBinding;
        }
    }
}
