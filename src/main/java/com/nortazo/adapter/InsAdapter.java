/*
 * Binds a list of InsDTO rows into a RecyclerView using the adapter_ins data-binding layout.
 * onCreateViewHolder inflates one AdapterInsBinding per holder through a lazily created inflater.
 * onBindViewHolder copies the row's title, count, mark and time into that binding and sets the
 * header block and its line by position. The adapter keeps the caller's list rather than a copy,
 * so it reads whatever that list holds at bind time.
 */
package com.nortazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;
import com.nortazo.databinding.AdapterInsBinding;
import com.nortazo.model.InsDTO;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * The instruction screen's section table: section, questions, marks and time per row; only the
 * first row shows the column header and its line.
 */
public class InsAdapter extends RecyclerView.Adapter<InsAdapter.MyViewHolder> {

    /**
     * The caller's list itself, read by getItemCount and onBindViewHolder on every call, so it has
     * to be non-null before the RecyclerView asks for items.
     */
    public ArrayList<InsDTO> insDTOList;
    public Context context;
    /**
     * Created from the parent's context on the first onCreateViewHolder and reused for every later
     * holder.
     */
    public LayoutInflater layoutInflater;

    public InsAdapter(Context context, ArrayList<InsDTO> insDTOList) {
        this.insDTOList = insDTOList;
        this.context = context;
    }

    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row view to itself; the parent
        // is passed only so the row's layout params are resolved.
        AdapterInsBinding adapterBinding = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_ins, parent, false);
        return new MyViewHolder(adapterBinding);
    }

    @Override
    public void onBindViewHolder(@NotNull final MyViewHolder holder, final int position) {
        InsDTO ins = insDTOList.get(position);
        holder.binding.tvTitle.setText(ins.getTitle());
        holder.binding.tvCount.setText(ins.getCount());
        holder.binding.tvMark.setText(ins.getMark());
        holder.binding.tvTime.setText(ins.getTime());
        // Holders are recycled, so both cases must be set on every bind. For example, a holder
        // first bound at position 0 and later reused for position 3 would otherwise keep showing
        // the header.
        int header = position == 0 ? View.VISIBLE : View.GONE;
        holder.binding.llHeader.setVisibility(header);
        // The line under the header takes the same visibility as the header.
        holder.binding.llView.setVisibility(header);
    }

    @Override
    public int getItemCount() {
        return insDTOList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public AdapterInsBinding binding;

        public MyViewHolder(AdapterInsBinding adapterBinding) {
            super(adapterBinding.getRoot());
            this.binding = adapterBinding;
        }
    }
}
