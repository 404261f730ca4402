/*
 * Shows a list of Post objects as rows of the post_list_row layout. Each holder looks up its three
 * TextViews once, when it is created. onBindViewHolder fills them from the post at that position.
 * The title and description pass through StringEscapeUtils.unescapeJava, so a backslash followed
 * by n in the stored text becomes a real line break; the date is shown as received.
 */
package com.nortazo.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.R;
import com.nortazo.model.Post;

import org.apache.commons.lang3.StringEscapeUtils;

import java.util.List;

/**
 * Rows of posts: title, description and date.
 */
public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {

    /**
     * Used only to get the inflater for new rows.
     */
    private final Context context;
    /**
     * The caller's list, kept without copying; its size is the row count.
     */
    private final List<Post> posts;

    public PostAdapter(Context context, List<Post> posts) {
        this.context = context;
        this.posts = posts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.post_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Post post = posts.get(position);
        holder.title.setText(StringEscapeUtils.unescapeJava(post.getPostTitle()));
        holder.description.setText(StringEscapeUtils.unescapeJava(post.getPostDescription()));
        holder.date.setText(post.getPostDate());
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description, date;

        public ViewHolder(View itemView) {
            super(itemView);
            // The title view's id is text, not a title-named id.
            title = itemView.findViewById(R.id.text);
            description = itemView.findViewById(R.id.tvPostDescription);
            date = itemView.findViewById(R.id.tvPostDate);
        }
    }
}
