/*
 * Click handler that does nothing. Its constructor takes an activity but does not keep it.
 */
package video.listeners;

import android.view.View;

import videoplayer.fullmovieplayer.hdvideoplayer.VideoViewActivity;

public class NoOpClickListener implements View.OnClickListener {
	public NoOpClickListener(VideoViewActivity videoPlayActivity) {
	}

	@Override
	public void onClick(View view) {
	}
}
