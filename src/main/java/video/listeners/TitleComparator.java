/*
 * Orders video items by title, ignoring case. The constructor's activity argument is not kept.
 */
package video.listeners;

import java.util.Comparator;

import video.model.VideoItem;
import videoplayer.fullmovieplayer.hdvideoplayer.VideoListActivity;

public class TitleComparator implements Comparator<VideoItem> {
	public TitleComparator(VideoListActivity activity) {
	}

	public int compare(VideoItem videoFile, VideoItem videoFile2) {
		// A null title on the first item throws NullPointerException.
		return videoFile.title.compareToIgnoreCase(videoFile2.title);
	}
}
