package video.listeners.model;

/**
 * The values that the details dialog shows, already formatted.
 */
public class VideoMetadata {
    public String name;
    public String path;
    public String size;
    public String date;
    public String resolution;
}
