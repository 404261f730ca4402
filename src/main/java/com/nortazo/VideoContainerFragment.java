/*
 * Shows a two-column grid of video groups that it receives through its arguments. Tapping a tile
 * opens VideoFragment with that group's content list, replacing frame_container and adding a
 * back-stack entry. newInstance stores the list under "video_list"; onCreateView binds the views,
 * reads the list back and calls showVideo. showVideo installs the shape adapter for a non-empty
 * list, or hides the grid and shows a "No videos available" message when the list is empty. The
 * same "video_list" key is used for the arguments handed on to VideoFragment.
 */
package com.nortazo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortazo.classes.Utils;
import com.nortazo.model.VideoData;
import com.nortazo.util.ShapeViewHolder;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

import timber.log.Timber;

public class VideoContainerFragment extends Fragment {
    private List<VideoData> videoDataList;
    private RecyclerView recyclerView;
    private TextView noRecord;
    private VideoRecyclerAdapter adapter;
    private AVLoadingIndicatorView avi;

    public VideoContainerFragment() {
    }

    /**
     * The key must match the one read back in onCreateView.
     */
    public static VideoContainerFragment newInstance(ArrayList<VideoData> videoArrayList) {
        VideoContainerFragment fragment = new VideoContainerFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("video_list", videoArrayList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Relies on onCreateView having bound recyclerView and noRecord and loaded videoDataList
     * first. SlideInRightAnimationAdapter animates items as they first appear, while
     * SlideInRightAnimator animates later adds and removals.
     */
    private void showVideo() {
        Timber.d("showVideo %d", videoDataList.size());
        if (videoDataList.size() > 0) {
            final VideoShapeRecyclerAdapter adapter = new VideoShapeRecyclerAdapter(videoDataList, getActivity());
            recyclerView.setItemAnimator(new SlideInRightAnimator());
            recyclerView.setAdapter(new SlideInRightAnimationAdapter(adapter));
        } else {
            noRecord.setVisibility(View.VISIBLE);
            noRecord.setText("No videos available");
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.study_zone_recycler_list, container, false);

        RelativeLayout include1 = view.findViewById(R.id.include1);
        // The shared layout's top section is not used on this screen.
        include1.setVisibility(View.GONE);
        noRecord = view.findViewById(R.id.norecord);
        avi=view.findViewById(com.nortazo.sigmainstitute.R.id.avi);
        recyclerView = view.findViewById(com.nortazo.sigmainstitute.R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        View container1 = view.findViewById(R.id.rlRecyclerView);
        Utils.setBackgroundColor(getActivity(), container1, R.color.white);

        // Read after the views are bound, because showVideo writes to them immediately.
        videoDataList = getArguments().getParcelableArrayList("video_list");
        showVideo();
        return view;
    }

    /**
     * An inner class, so its click handler can reach the enclosing fragment's getActivity().
     */
    public class VideoShapeRecyclerAdapter extends RecyclerView.Adapter<ShapeViewHolder> {
        private List<VideoData> videos;
        private Context mContext;

        public VideoShapeRecyclerAdapter(List<VideoData> videos, Context mContext) {
            this.videos = videos;
            this.mContext = mContext;
        }

        @NonNull
        @Override
        public ShapeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_item_shape, parent, false);
            return new ShapeViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ShapeViewHolder holder, final int position) {
            // Shape and colour are chosen from the item's position, so a given slot looks the same
            // every time it is rebound.
            Utils.setShapeAndColorOfElement(holder, position, mContext);
            holder.title1.setText(videos.get(position).getName());
            holder.title2.setVisibility(View.GONE);
            holder.cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fragment = new VideoFragment();
                    Bundle args = new Bundle();
                    // putParcelableArrayList needs an ArrayList, so getContent must return one at
                    // run time or this cast throws ClassCastException.
                    args.putParcelableArrayList("video_list", (ArrayList) videos.get(position).getContent());
                    fragment.setArguments(args);
                    // Back-stack entries let the back key return to this grid. setCustomAnimations
                    // comes before replace, since Android applies animations only to operations
                    // added after it.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.slide_for_in, R.anim.slide_for_out)
                            .replace(R.id.frame_container, fragment)
                            .addToBackStack(null)
                            .commit();
                }
            });
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }

    /**
     * Binds each video group as a coloured card with a fixed video icon; tapping a card opens
     * VideoFragment with that group's content.
     */
    public class VideoRecyclerAdapter extends RecyclerView.Adapter<VideoRecyclerAdapter.ViewHolder> {

        private List<VideoData> videos;
        private VideoContainerFragment parentFragment;

        /**
         * Caches the card, titles and icon found in exam_item_new so binding does not repeat the
         * lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView title, subtitle;
            private ImageView icon;
            private CardView cardView;

            public ViewHolder(View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.cv_list_item);
                title = itemView.findViewById(R.id.tvTitle1);
                subtitle = itemView.findViewById(R.id.tvTitle2);
                icon = itemView.findViewById(R.id.iv_icon);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.exam_item_new, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            String[] mCardBackgroundColors = {"#FF8063C5", "#FF2B9ABB", "#FFFB6060",
                    "#FF88CC45", "#FFFFB937", "#FF52BBDB", "#FF8A4B9E", "#FFF36A43"};
            // Colours repeat every eight items: position 10 gives 10 % 8 = 2 and uses "#FFFB6060".
            holder.cardView.setCardBackgroundColor(Color.parseColor(mCardBackgroundColors[position % 8]));
            holder.icon.setImageResource(R.drawable.ic_video_tuts);
            // Only the title is set; the subtitle keeps what the layout gives it.
            holder.title.setText(videos.get(position).getName());

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment fragment = new VideoFragment();
                    Bundle args = new Bundle();
                    args.putParcelableArrayList("video_list", (ArrayList) videos.get(position).getContent());
                    fragment.setArguments(args);
                    parentFragment.getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.frame_container, fragment)
                            .addToBackStack(null)
                            .setCustomAnimations(R.anim.slide_for_in, R.anim.slide_for_out)
                            .commit();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the list passed to the constructor, so changes to that list show
            // up only after the adapter is notified.
            return videos.size();
        }
    }
}
