/*
 * Drives FolderListActivity through Robolectric with a media store filled by insertVideo. On first
 * setup there is no permission, so the activity only asks; a granted result then loads three
 * videos into two folders. The test then taps the first folder and checks, field by field, the
 * VideoItem sent to VideoListActivity, including the grouping indexes.
 */
package videoplayer.fullmovieplayer.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import app.text.PackedStringTable;
import video.model.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class FolderListActivityTest {

    @Test
    public void groupsVideosByFolderOnceGrantedAndOpensTappedFolder() {
        // setup runs create through resume; with no grant yet, onCreate requests read permission
        // and the list stays empty.
        FolderListActivity activity = Robolectric.buildActivity(FolderListActivity.class).setup().get();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, activity.folderList.getCount());

        // The rows are inserted after onCreate, so only the later loadFolders can see them.
        insertVideo(activity, "Movies/", "trip.mp4", 4096L, 65000);
        insertVideo(activity, "DCIM/Camera/", "birthday.mp4", 2048L, 30000);
        insertVideo(activity, "Movies/", "concert.mp4", 8192L, 90000);
        // The grant is recorded first, then the result callback is called directly with a granted
        // code, which runs loadFolders.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Movies is seen first, so it is folder 0 with trip and concert, and Camera is folder 1.
        assertEquals(2, activity.folderList.getCount());
        assertEquals("Movies (2)", activity.folderList.getItemAtPosition(0));
        assertEquals("Camera (1)", activity.folderList.getItemAtPosition(1));

        shadowOf(activity.folderList).performItemClick(0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), opened.getComponent().getClassName());
        ArrayList<VideoItem> videos = (ArrayList<VideoItem>) opened.getSerializableExtra(PackedStringTable.decode(190));
        assertEquals(2, videos.size());
        // concert is the second Movies video inserted, so it sits at position 1 in folder 0.
        VideoItem concert = videos.get(1);
        // The media store gives each file a name of its own, such as concert-123.mp4.
        assertTrue(concert.name.startsWith("concert-") && concert.name.endsWith(".mp4"));
        assertEquals(new File(concert.path).getName(), concert.name);
        assertEquals(new File(concert.path).getParent(), concert.directory);
        assertEquals("Movies", concert.folderName);
        assertEquals("concert", concert.title);
        assertEquals(8192L, concert.size);
        // The store sets the date added when the row is inserted, so the date is checked to within
        // a minute of now.
        assertEquals(System.currentTimeMillis(), concert.date.getTime(), 60000);
        assertEquals(90000, concert.duration);
        assertEquals(concert.path, concert.positionKey);
        assertEquals(1, concert.position);
        assertEquals(0, concert.groupKey);
        // Camera's only video carries groupKey 1, its folder's index in videoFolders.
        assertEquals(1, FolderListActivity.videoFolders.get(1).get(0).groupKey);
    }

    /**
     * Only the relative path and display name are given; the store builds the file path from them.
     */
    static void insertVideo(Context context, String relativePath, String name, long size, int duration) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.RELATIVE_PATH, relativePath);
        row.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Video.Media.SIZE, size);
        row.put(MediaStore.Video.Media.DURATION, duration);
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }
}
