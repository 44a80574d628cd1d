package video.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One video of the media store, as the folder list builds it and the other screens read it.
 */
public class VideoItem implements Serializable {
    /** File name with its extension. */
    public String name;
    public String path;
    public String directory;
    public String folderName;
    public String title;
    /** Size in bytes. */
    public long size;
    public Date date;
    /** Duration in ms. */
    public int duration;
    /** Saved playback position in ms. */
    public int lastPosition;
    /** Preferences key of the saved position. */
    public String positionKey;
    /** Index in its folder. */
    public int position;
    /** Index of its folder in FolderListActivity.videoFolders. */
    public int groupKey;
}
