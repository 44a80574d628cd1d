/*
 * Click handler that requests sensor portrait and swaps the orientation buttons, showing
 * landscapeButton and hiding portraitButton.
 */
package video.listeners;

import android.content.pm.ActivityInfo;
import android.view.View;

import videoplayer.fullmovieplayer.hdvideoplayer.VideoViewActivity;

public class FullscreenOnClickListener implements View.OnClickListener {
	public final VideoViewActivity activity;

	public FullscreenOnClickListener(VideoViewActivity videoPlayActivity) {
		this.activity = videoPlayActivity;
	}

	@Override
	public void onClick(View view) {
		activity.landscapeButton.setVisibility(View.VISIBLE);
		activity.portraitButton.setVisibility(View.GONE);
		// ExitFullscreenListener does the reverse of this and requests sensor landscape.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
	}
}
