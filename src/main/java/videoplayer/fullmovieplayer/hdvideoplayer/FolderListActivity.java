/*
 * Builds the folder screen. onCreate sets up the list, then calls loadFolders at once if read
 * permission is already held or not needed; otherwise it asks, and onRequestPermissionsResult
 * loads on a grant. loadFolders queries the media store's external videos, turns each row into a
 * VideoItem and groups them by parent directory. It then replaces the static videoFolders and
 * fills the adapter with one label per folder. A tap on a label sends the folder at the same index
 * to VideoListActivity, so the labels and videoFolders must stay in the same order.
 */
package videoplayer.fullmovieplayer.hdvideoplayer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import app.text.PackedStringTable;

import video.model.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Lists the folders that hold videos, each with its count. The folders stay in videoFolders, where
 * the search screen reads them.
 */
public class FolderListActivity extends AppCompatActivity {

    /**
     * The outer index is the groupKey stored in each VideoItem and the inner index is its
     * position; each loadFolders run replaces the whole list.
     */
    public static ArrayList<ArrayList<VideoItem>> videoFolders = new ArrayList<>();

    public ListView folderList;
    public ArrayAdapter<String> folderAdapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_folder_list);
        setSupportActionBar((Toolbar) findViewById(R.id.my_toolbar));

        folderList = (ListView) findViewById(R.id.folder_list);
        // The adapter starts empty, and it stays empty while no permission has been granted.
        folderAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        folderList.setAdapter(folderAdapter);
        // position is the tapped label's index, which matches videoFolders because loadFolders
        // adds the labels in folder order.
        folderList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, VideoListActivity.class);
            intent.putExtra(PackedStringTable.decode(190), videoFolders.get(position));
            startActivity(intent);
        });

        // Below API 23 the permission is granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // onRequestPermissionsResult does not check this request code; it only looks at the
            // first result.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            loadFolders();
        }
    }

    @Override
    public void onRequestPermissionsResult(int req, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(req, permissions, grantResults);
        // An empty result array, as comes back when the request is interrupted, loads nothing, and
        // the list stays empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadFolders();
        }
    }

    /**
     * Groups the media store's videos by parent folder, folders and videos in the order first
     * seen.
     */
    public void loadFolders() {
        ArrayList<ArrayList<VideoItem>> folders = new ArrayList<>();
        ArrayList<String> directories = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION};
        // There is no selection or sort order, so the provider's row order decides the order of
        // the folders and of the videos within them.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        // A null cursor still reaches the assignment below, so videoFolders becomes empty and the
        // list is cleared.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is DATA, the file's full path, then
                // title, size, date added and duration.
                File file = new File(cursor.getString(0));
                VideoItem video = new VideoItem();
                video.name = file.getName();
                video.path = file.getPath();
                video.directory = file.getParent();
                // folderName is only the last segment of the directory, so two folders with the
                // same name in different places form separate groups but get the same label.
                video.folderName = file.getParentFile().getName();
                video.title = cursor.getString(1);
                video.size = cursor.getLong(2);
                // date_added is in seconds.
                video.date = new Date(cursor.getLong(3) * 1000L);
                video.duration = cursor.getInt(4);
                // The path is also the preferences key under which VideoViewActivity saves the
                // playback position.
                video.positionKey = video.path;

                // directories and folders grow together, so a directory's index is also its
                // folder's index; for example, videos in Movies, Camera, Movies get groupKeys 0,
                // 1, 0, and the two Movies videos get positions 0 and 1.
                int groupKey = directories.indexOf(video.directory);
                if (groupKey < 0) {
                    groupKey = directories.size();
                    directories.add(video.directory);
                    folders.add(new ArrayList<VideoItem>());
                }
                ArrayList<VideoItem> folder = folders.get(groupKey);
                video.groupKey = groupKey;
                video.position = folder.size();
                folder.add(video);
            }
            cursor.close();
        }
        // Assigned only after the whole cursor has been read.
        videoFolders = folders;

        folderAdapter.clear();
        for (ArrayList<VideoItem> folder : folders) {
            // A folder is only created when a video is added to it, so get(0) always finds one;
            // the label reads like "Movies (2)".
            folderAdapter.add(getString(R.string.folder_item, folder.get(0).folderName, folder.size()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.folder_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, VideoSearchResultsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
