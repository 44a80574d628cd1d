/*
 * Click handler that advances the playlist index by one, wrapping around to the start, then plays
 * the video at the new index.
 */
package video.listeners;

import android.view.View;

import videoplayer.fullmovieplayer.hdvideoplayer.VideoViewActivity;

public class NextClickListener implements View.OnClickListener {
	public final VideoViewActivity activity;

	public NextClickListener(VideoViewActivity videoPlayActivity) {
		this.activity = videoPlayActivity;
	}

	@Override
	public void onClick(View view) {
		activity.isInitialVideo = false;
		// Example: with 4 items, index 3 wraps to 0, while index 1 becomes 2.
		if (activity.currentIndex + 1 == activity.playlist.size()) {
			activity.currentIndex = 0;
		} else {
			activity.currentIndex++;
		}
		activity.playCurrentVideo();
	}
}
