/*
 * Runs when a video is prepared. It keeps the MediaPlayer on the activity, rebuilds the audio
 * track lists from the player's track info and selects the first audio track found.
 */
package video.listeners;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;

import app.text.PackedStringTable;
import videoplayer.fullmovieplayer.hdvideoplayer.R;
import videoplayer.fullmovieplayer.hdvideoplayer.VideoViewActivity;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
	public final VideoViewActivity activity;

	public PreparedListener(VideoViewActivity videoPlayActivity) {
		this.activity = videoPlayActivity;
	}

	@Override // android.media.MediaPlayer.OnPreparedListener
	public void onPrepared(MediaPlayer mediaPlayer) {
		activity.mediaPlayer = mediaPlayer;
		activity.videoView.setBackgroundColor(Color.TRANSPARENT);
		// The lists and the selection are rebuilt on each prepare, so tracks from a previously
		// loaded video do not carry over. A value of -1 means no track is selected.
		activity.audioTrackNames = new ArrayList<>();
		activity.audioTrackIndices = new ArrayList<>();
		activity.selectedAudioTrack = -1;
		activity.findViewById(R.id.ic_audio_tracks).setVisibility(View.VISIBLE);
		MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
		// i is the position in the full track array, which includes non-audio tracks. Example: a
		// video at 0 and audio tracks at 1 and 2 give audioTrackIndices [1, 2].
		for (int i = 0; i < trackInfo.length; i++) {
			if (trackInfo[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
				String language = trackInfo[i].getLanguage();
				// A usable language code is shown in its own language through Locale, for example
				// "fr" gives "français". An empty code, or one matching the table entry, gets a
				// label built from a table string and the index instead.
				if (!language.equals(PackedStringTable.decode(216)) && !language.isEmpty()) {
					Locale locale = new Locale(language);
					String displayName = locale.getDisplayLanguage(locale);
					activity.audioTrackNames.add(displayName);
					activity.audioTrackIndices.add(Integer.valueOf(i));
					Log.d(PackedStringTable.decode(218), i + PackedStringTable.decode(217) + displayName);
				} else {
					String str = PackedStringTable.decode(219) + i;
					activity.audioTrackNames.add(str);
					activity.audioTrackIndices.add(Integer.valueOf(i));
					Log.d(PackedStringTable.decode(221), i + PackedStringTable.decode(220) + str);
				}
			}
		}
		// If there are no audio tracks, selectedAudioTrack stays -1.
		if (!activity.audioTrackIndices.isEmpty()) {
			activity.selectedAudioTrack = activity.audioTrackIndices.get(0).intValue();
		}
	}
}
