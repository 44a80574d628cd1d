/*
 * Grabs the frame at the current playback position from the activity's metadata retriever, saves
 * it to MediaStore and toasts a message. On success the message includes the position as hours,
 * minutes and seconds.
 */
package video.listeners;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.text.PackedStringTable;
import videoplayer.fullmovieplayer.hdvideoplayer.R;
import videoplayer.fullmovieplayer.hdvideoplayer.VideoViewActivity;

public class ScreenshotListener implements View.OnClickListener {

	public final VideoViewActivity activity;

	public ScreenshotListener(VideoViewActivity videoPlayActivity) {
		this.activity = videoPlayActivity;
	}

	@Override
	public void onClick(View view) {
		int currentPosition = this.activity.videoView.getCurrentPosition();
		// frame time is in microseconds
		Bitmap frameAtTime = this.activity.metadataRetriever.getFrameAtTime(currentPosition * 1000L);
		String str;
		if (frameAtTime != null) {
			// The video's title becomes the image title and the app name becomes its description.
			MediaStore.Images.Media.insertImage(activity.getContentResolver(), frameAtTime, activity.currentVideo.title,
					activity.getString(R.string.app_name));
			// Example: 3,725,000 ms gives 3725 s, 62 min and 1 h, which show as 1, 2 and 5 after
			// the modulo steps. Hours wrap after 24.
			long seconds = currentPosition / 1000;
			long minutes = seconds / 60;
			long hours = minutes / 60;
			str = PackedStringTable.decode(210) + (hours % 24) + PackedStringTable.decode(211)
					+ (minutes % 60) + PackedStringTable.decode(212) + (seconds % 60);
		} else {
			// A null frame gives the failure message and nothing is saved.
			str = PackedStringTable.decode(209);
		}
		Toast.makeText(activity, str, Toast.LENGTH_LONG).show();
	}
}
