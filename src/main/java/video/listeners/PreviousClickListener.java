/*
 * Click handler that moves the playlist index back by one, wrapping around to the last item, then
 * plays the video at the new index.
 */
package video.listeners;

import android.view.View;

import videoplayer.fullmovieplayer.hdvideoplayer.VideoViewActivity;

public class PreviousClickListener implements View.OnClickListener {
	public final VideoViewActivity activity;

	public PreviousClickListener(VideoViewActivity videoPlayActivity) {
		this.activity = videoPlayActivity;
	}

	@Override
	public void onClick(View view) {
		activity.isInitialVideo = false;
		int i = activity.currentIndex;
		// Example: with 5 items, index 0 becomes 5 here and then 4 below, while index 2 becomes 1.
		if (i == 0) {
			i = activity.playlist.size();
		}
		activity.currentIndex = i - 1;
		activity.playCurrentVideo();
	}
}
