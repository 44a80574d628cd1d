package video.listeners;

import android.media.AudioManager;
import android.widget.SeekBar;

import videoplayer.fullmovieplayer.hdvideoplayer.VideoViewActivity;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	public final VideoViewActivity activity;

	public VolumeSeekListener(VideoViewActivity videoPlayActivity) {
		this.activity = videoPlayActivity;
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Stream 3 is STREAM_MUSIC. Flags 0 show no system volume UI. The label is a percent of
	 * maxVolume, for example 7 of 15 gives 700 / 15 = 46. At 0 the division is skipped.
	 */
	@Override // android.widget.SeekBar.OnSeekBarChangeListener
	public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
		activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
		if (i > 0) {
			i = (i * 100) / activity.maxVolume;
		}
		activity.volumeText.setText(String.valueOf(i));
	}
}
