package video.listeners;

import android.widget.SeekBar;
import android.widget.VideoView;

import videoplayer.fullmovieplayer.hdvideoplayer.VideoViewActivity;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
	public final VideoViewActivity activity;
	public int progress;

	public ProgressSeekListener(VideoViewActivity videoPlayActivity) {
		this.activity = videoPlayActivity;
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Seeks only on user drags, where fromUser is true. Progress set by code never triggers a
	 * seek. Progress is used directly as milliseconds, matching the max that is set to the video
	 * duration.
	 */
	@Override // android.widget.SeekBar.OnSeekBarChangeListener
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		VideoView videoView = this.activity.videoView;
		if (videoView != null && fromUser) {
			this.progress = progress;
			videoView.seekTo(this.progress);
		}
	}
}
