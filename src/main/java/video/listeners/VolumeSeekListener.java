/*
 * Applies seek bar changes to the music stream volume and shows the level as a percentage of the
 * activity's maxVolume.
 */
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

	@Override // android.widget.SeekBar.OnSeekBarChangeListener
	public void onProgressChanged(SeekBar seekBar, int volume, boolean fromUser) {
		// Runs for both user and programmatic changes. A flags value of 0 means the system volume
		// panel is not shown.
		activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		// Integer percentage that truncates: volume 7 of max 15 gives 700 / 15 = 46. At 0 there is
		// no division, so 0 is shown directly.
		if (volume > 0) {
			volume = (volume * 100) / activity.maxVolume;
		}
		activity.volumeText.setText(String.valueOf(volume));
	}
}
