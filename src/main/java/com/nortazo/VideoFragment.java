/*
 * Shows the videos in the "video_list" argument as cards that each display the video's title.
 * Tapping a card opens WebArticle with that video's url and title. Each item's icon, card color
 * and hidden second title are set once when its ViewHolder is created, so binding only sets the
 * title and the click listener.
 */
package com.nortazo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.model.Video;

import java.util.List;

/**
 * The videos of one group (the "video_list" argument); tapping one opens its page in WebArticle.
 */
public class VideoFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.study_zone_recycler_list, container, false);
        // The include1 view of the shared layout is hidden here.
        view.findViewById(R.id.include1).setVisibility(View.GONE);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The arguments must be set and must hold this list, or this line throws. The adapter
        // keeps the list as is and takes its item count from it.
        List<Video> videos = getArguments().getParcelableArrayList("video_list");
        recyclerView.setAdapter(new VideoAdapter(videos));
        return view;
    }

    private class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
        private final List<Video> videos;

        VideoAdapter(List<Video> videos) {
            this.videos = videos;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final CardView cardView;
            private final TextView title;

            /**
             * Styling done in the constructor runs once per created view, not on each bind,
             * because it is the same for every video.
             */
            ViewHolder(View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.cv_list_item);
                title = itemView.findViewById(R.id.tvTitle1);
                ((ImageView) itemView.findViewById(R.id.iv_icon)).setImageResource(R.drawable.ic_video_tuts);
                itemView.findViewById(R.id.tvTitle2).setVisibility(View.GONE);
                // getResources requires the fragment to be attached; that holds while the
                // RecyclerView is creating views.
                cardView.setCardBackgroundColor(getResources().getColor(R.color.title_teal));
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_item_new, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final Video video = videos.get(position);
            holder.title.setText(video.getTitle());
            // Set on every bind because holders are reused for other positions; the lambda
            // captures this position's video.
            holder.cardView.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), WebArticle.class);
                intent.putExtra("url", video.getUrl());
                intent.putExtra("info_title", video.getTitle());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}
