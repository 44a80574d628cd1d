/*
 * Shows a list of VideoItems as RecyclerView rows. onCreateViewHolder inflates the layout passed
 * to the constructor. ViewHolder finds the name and size views once per row. onBindViewHolder then
 * fills them from the item at the row's position. The adapter keeps a reference to the caller's
 * list, so changes to that list show once the caller notifies the adapter.
 */
package video.listeners.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import video.listeners.util.MediaFormatter;
import video.model.VideoItem;
import videoplayer.fullmovieplayer.hdvideoplayer.R;

/**
 * One row per video, inflated from the given layout, with the video's name and size.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    /**
     * Holds both text views so that binding a reused row does no view lookup.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView sizeView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.video_name);
            sizeView = (TextView) itemView.findViewById(R.id.video_size);
        }
    }

    public final Context context;
    public final int layout;
    public final ArrayList<VideoItem> videos;

    public VideoListAdapter(Context context, int layout, ArrayList<VideoItem> videos) {
        this.context = context;
        this.layout = layout;
        this.videos = videos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout's params are resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoItem video = videos.get(position);
        holder.nameView.setText(video.name);
        // The size is in bytes, so 1572864 shows as 1.50 MB.
        holder.sizeView.setText(MediaFormatter.format(video.size));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
