/*
 * Keeps references to one list item's views so a RecyclerView adapter can bind data without
 * repeated lookups. The constructor resolves each field from `itemView` by id. An id the inflated
 * layout lacks leaves that field null.
 */
package com.nortazo.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;

public class ShapeViewHolder extends RecyclerView.ViewHolder {

    public TextView title1, title2, count;
    public CardView cv;
    public ImageView icon;
    public RelativeLayout mContainer;

    public ShapeViewHolder(View itemView) {
        super(itemView);
        title1 = itemView.findViewById(R.id.tvTitle1);
        title2 = itemView.findViewById(R.id.tvTitle2);
        count = itemView.findViewById(R.id.tvCount);
        cv = itemView.findViewById(R.id.cv_list_item);
        icon=itemView.findViewById(R.id.iv_icon);
        mContainer = itemView.findViewById(R.id.shape_container);
    }
}
