package video.listeners.dialog;

import android.app.AlertDialog;
import android.content.Context;

import video.listeners.model.VideoMetadata;
import videoplayer.fullmovieplayer.hdvideoplayer.R;

/**
 * Shows a video's name, path, size, date and resolution, each labelled, until Close is pressed.
 */
public class VideoDetailsDialog {

    public VideoDetailsDialog(Context context, VideoMetadata metadata) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.properties)
                .setMessage(context.getString(R.string.video_details, metadata.name, metadata.path,
                        metadata.size, metadata.date, metadata.resolution))
                .setPositiveButton(R.string.close, null)
                .show();
    }
}
