/*
 * Lists sections as tappable items and highlights the one whose id matches selectedSectionId. A
 * tap only reports the section id to the listener and does not move the highlight itself. The
 * owner moves it by calling notify with the new id, which stores the id and rebinds every row. The
 * layout inflater is created lazily from the first parent.
 */
package com.nortazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;
import com.nortazo.databinding.AdapterCourseBinding;
import com.nortazo.model.Section;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.MyViewHolder> {

    public LayoutInflater layoutInflater;
    public List<Section> sectionList;
    public Context context;
    /**
     * Compared against each row's id on every bind; changed only by the constructor and notify.
     */
    public String selectedSectionId;
    public OnSectionSelectListener listener;

    public SectionAdapter(Context context, List<Section> sectionList, String sectionId, OnSectionSelectListener listener) {
        this.sectionList = sectionList;
        this.context = context;
        this.selectedSectionId = sectionId;
        this.listener = listener;
    }

    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        AdapterCourseBinding adapterBinding = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_course, parent, false);
        return new MyViewHolder(adapterBinding);
    }

    @Override
    public void onBindViewHolder(@NotNull final MyViewHolder holder, final int position) {

        Timber.d("id: %s, %s", selectedSectionId, sectionList.get(position).getSectionId());

        String sectionName = sectionList.get(position).getSectionName();
        // A name containing an underscore shows only its second segment, so "12_Physics" displays
        // "Physics".
        if (sectionName.contains("_"))
            sectionName = sectionName.split("_")[1];
        holder.binding.tvName.setText(sectionName);

        // Ids are compared ignoring case. Both branches set the background and the text colour
        // because recycled holders would otherwise keep the previous row's highlight.
        if (sectionList.get(position).getSectionId().equalsIgnoreCase(selectedSectionId)) {
            holder.binding.rlMain.setBackground(context.getResources().getDrawable(R.drawable.bg_blue));
            holder.binding.tvName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.binding.rlMain.setBackground(context.getResources().getDrawable(R.drawable.bg_gray));
            holder.binding.tvName.setTextColor(context.getResources().getColor(R.color.font));
        }

        holder.binding.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from the list at tap time, using the position captured when the
                // row was bound.
                String sectionId = sectionList.get(position).getSectionId();
                listener.onSectionSelect(sectionId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sectionList.size();
    }

    public interface OnSectionSelectListener {
        void onSectionSelect(String sectionId);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public AdapterCourseBinding binding;

        public MyViewHolder(AdapterCourseBinding adapterBinding) {
            super(adapterBinding.getRoot());
            this.binding = adapterBinding;
        }
    }

    /**
     * The id is stored before notifyDataSetChanged so that the rebind pass already sees the new
     * selection.
     */
    public void notify(String sectionId) {
        Timber.d("notify %s", sectionId);
        selectedSectionId = sectionId;
        notifyDataSetChanged();
    }
}
