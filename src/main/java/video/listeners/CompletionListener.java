/*
 * Handles the end of playback. It resets the finished video's saved position to zero and persists
 * it in default shared preferences. Then it either shows the end-of-list state or moves on by
 * clicking the next button.
 */
package video.listeners;

import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;

import video.model.VideoItem;
import videoplayer.fullmovieplayer.hdvideoplayer.VideoViewActivity;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
	public final VideoViewActivity activity;

	public CompletionListener(VideoViewActivity videoPlayActivity) {
		this.activity = videoPlayActivity;
	}

	@Override // android.media.MediaPlayer.OnCompletionListener
	public void onCompletion(MediaPlayer mediaPlayer) {
		VideoItem videoFile = activity.currentVideo;
		videoFile.lastPosition = 0;
		// commit writes synchronously, so the zeroed position is stored before the next video
		// starts.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(videoFile.positionKey, videoFile.lastPosition).commit();
		// Example: with 3 items and currentIndex 2, this is the last item. Playback stops with the
		// play button and overlay shown, and playlistEndRunnable is posted instead of wrapping
		// around.
		if (activity.currentIndex + 1 == activity.playlist.size()) {
			activity.playButton.setVisibility(View.VISIBLE);
			activity.pauseButton.setVisibility(View.GONE);
			activity.previewOverlay.setVisibility(View.VISIBLE);
			activity.handler.post(activity.playlistEndRunnable);
			return;
		}
		// performClick runs whatever click listener is attached to the next button, exactly as if
		// the user tapped it.
		activity.nextButton.performClick();
	}
}
