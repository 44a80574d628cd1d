/*
 * Toggles playback on the activity's video view. On play, it moves the window to fullscreen,
 * starts the video and seeks to a starting position. It also starts progress updates and shows the
 * control views.
 */
package video.listeners;

import android.view.View;
import android.view.WindowManager;

import app.text.PackedStringTable;
import videoplayer.fullmovieplayer.hdvideoplayer.VideoViewActivity;

public class PlayPauseListener implements View.OnClickListener {
	public final VideoViewActivity activity;

	public PlayPauseListener(VideoViewActivity videoPlayActivity) {
		this.activity = videoPlayActivity;
	}

	/**
	 * While playing, it pauses playback and puts the surface on top. Otherwise it starts playback
	 * and shows the controls.
	 */
	@Override // android.view.View.OnClickListener
	public void onClick(View view) {
		if (activity.videoView.isPlaying()) {
			activity.videoView.pause();
			activity.videoView.setZOrderOnTop(true);
			return;
		}
		// Max is the video duration, so seek bar progress is measured in the same milliseconds as
		// the video view's positions.
		activity.progressSeekBar.setMax(activity.currentVideo.duration);
		activity.previewOverlay.setVisibility(View.GONE);
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		activity.playButton.setVisibility(View.GONE);
		activity.pauseButton.setVisibility(View.VISIBLE);
		activity.progressSeekBar.setVisibility(View.VISIBLE);
		activity.videoView.setZOrderOnTop(false);
		// The video starts before any seek below, so the seek applies to the running playback.
		activity.videoView.start();
		// An intent extra overrides the saved position, and it is removed afterwards so that later
		// presses fall back to the saved position. The check, the read from extras and the removal
		// each use their own table entry.
		if (activity.getIntent().hasExtra(PackedStringTable.decode(213))) {
			activity.videoView.seekTo(activity.extras.getInt(PackedStringTable.decode(214)));
			activity.getIntent().removeExtra(PackedStringTable.decode(215));
		} else {
			int savedPosition = activity.currentVideo.lastPosition;
			// A saved position of 0, which CompletionListener writes after a finished video,
			// starts playback from the beginning.
			if (savedPosition > 0 && activity.resumeEnabled) {
				activity.videoView.seekTo(savedPosition);
				activity.resumeEnabled = true;
			}
		}
		activity.progressSeekBar.setProgress(activity.videoView.getCurrentPosition());
		// Schedules progressUpdater on progressHandler after 10 ms to keep the seek bar moving.
		activity.progressHandler.postDelayed(activity.progressUpdater, 10L);
		activity.controlsView.setVisibility(View.VISIBLE);
		activity.extraControlsView.setVisibility(View.VISIBLE);
		// progressMaxSet is static, so this runs once per process across all activity instances,
		// not once per video.
		if (VideoViewActivity.progressMaxSet == 0) {
			activity.progressSeekBar.setMax(activity.currentVideo.duration);
			VideoViewActivity.progressMaxSet = 1;
		}
	}
}
