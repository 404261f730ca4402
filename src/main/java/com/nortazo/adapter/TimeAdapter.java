/*
 * Fills rows with the title, time and count of each InsDTO, and shows the header and an extra view
 * section only on the first row. The list is stored as passed, not copied, and read on every bind.
 * The inflater is created lazily from the first parent's context and reused for later holders.
 */
package com.nortazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;
import com.nortazo.databinding.AdapterTimeBinding;
import com.nortazo.model.InsDTO;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.MyViewHolder> {

    public ArrayList<InsDTO> insDTOList;
    public Context context;
    public LayoutInflater layoutInflater;

    public TimeAdapter(Context context, ArrayList<InsDTO> insDTOList) {
        this.insDTOList = insDTOList;
        this.context = context;
        // Calls size() on the list, so the constructor needs a non-null list.
        Timber.d("Size: %d", insDTOList.size());
    }

    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(parent.getContext());
        AdapterTimeBinding adapterBinding = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_time, parent, false);
        return new MyViewHolder(adapterBinding);
    }

    @Override
    public void onBindViewHolder(@NotNull final MyViewHolder holder, final int position) {
        holder.binding.tvTitle.setText(insDTOList.get(position).getTitle());
        holder.binding.tvTime.setText(insDTOList.get(position).getTime());
        holder.binding.tvCount.setText(insDTOList.get(position).getCount());

        // The else branch must hide both sections again, because a holder first bound at position
        // 0 can be reused for a later row and would otherwise keep the header visible.
        if (position == 0) {
            holder.binding.llHeader.setVisibility(View.VISIBLE);
            holder.binding.llView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.llHeader.setVisibility(View.GONE);
            holder.binding.llView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return insDTOList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public AdapterTimeBinding binding;

        public MyViewHolder(AdapterTimeBinding adapterBinding) {
            super(adapterBinding.getRoot());
            this.binding = adapterBinding;
        }
    }
}
