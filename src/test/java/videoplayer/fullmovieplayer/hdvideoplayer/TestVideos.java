/*
 * Writes each named file into the directory and builds VideoItems with the same fields that
 * FolderListActivity.loadFolders sets, so tests can pass a folder list without a media store. A
 * fixed date and duration keep the results repeatable. position follows the order of the
 * arguments, and groupKey is whatever the caller gives.
 */
package videoplayer.fullmovieplayer.hdvideoplayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import video.model.VideoItem;

/** Makes a folder of small video files and the VideoItems that the folder list would build. */
final class TestVideos {

    static ArrayList<VideoItem> folder(File directory, int groupKey, String... names) throws IOException {
        directory.mkdirs();
        ArrayList<VideoItem> videos = new ArrayList<>();
        for (String name : names) {
            File file = new File(directory, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file is 2048 zero bytes, so size reads 2048.
                out.write(new byte[2048]);
            }
            VideoItem video = new VideoItem();
            video.name = name;
            video.path = file.getPath();
            video.directory = directory.getPath();
            video.folderName = directory.getName();
            // Only the last extension is removed: beach.mp4 gives beach, and a name with no dot
            // stays as it is.
            video.title = name.replaceFirst("\\.[^.]*$", "");
            video.size = file.length();
            video.date = new Date(1700000000000L);
            video.duration = 60000;
            video.positionKey = video.path;
            // Read before the add, so the first name gets 0.
            video.position = videos.size();
            video.groupKey = groupKey;
            videos.add(video);
        }
        return videos;
    }
}
