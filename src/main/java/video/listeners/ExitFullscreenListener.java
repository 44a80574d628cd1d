/*
 * Click handler that requests sensor landscape and swaps the orientation buttons, hiding
 * landscapeButton and showing portraitButton.
 */
package video.listeners;

import android.content.pm.ActivityInfo;
import android.view.View;

import videoplayer.fullmovieplayer.hdvideoplayer.VideoViewActivity;

public class ExitFullscreenListener implements View.OnClickListener {
	public final VideoViewActivity activity;

	public ExitFullscreenListener(VideoViewActivity videoPlayActivity) {
		activity = videoPlayActivity;
	}

	@Override // android.view.View.OnClickListener
	public void onClick(View view) {
		activity.landscapeButton.setVisibility(View.GONE);
		activity.portraitButton.setVisibility(View.VISIBLE);
		// FullscreenOnClickListener does the mirror of this: it shows landscapeButton and requests
		// sensor portrait.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
	}
}
