package video.listeners;

import java.util.Comparator;

import video.model.VideoItem;
import videoplayer.fullmovieplayer.hdvideoplayer.VideoListActivity;

public class TitleComparator implements Comparator {
	public TitleComparator(VideoListActivity activity) {
	}

	/**
	 * Orders videos by title, ignoring case. Titles that differ only in case compare as 0. A null
	 * title on either side throws NullPointerException.
	 */
	public int compare(Object obj, Object obj2) {
		VideoItem videoFile = (VideoItem) obj;
		VideoItem videoFile2 = (VideoItem) obj2;
		return videoFile.title.compareToIgnoreCase(videoFile2.title);
	}
}
