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
	 * Seeks only on user drags, where z is true. Progress set by code therefore never triggers a
	 * seek. Progress is used directly as milliseconds, matching the max that is set to the video
	 * duration.
	 */
	@Override // android.widget.SeekBar.OnSeekBarChangeListener
	public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
		VideoView videoView = this.activity.videoView;
		if (videoView != null && z) {
			this.progress = i;
			videoView.seekTo(this.progress);
		}
	}
}
