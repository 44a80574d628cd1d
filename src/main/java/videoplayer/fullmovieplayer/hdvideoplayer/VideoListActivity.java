/*
 * Shows a folder's videos, received from the launching intent, and lets the user play, rename,
 * share, delete or inspect each one. onCreate reads the list, builds the adapter and layout
 * manager, and attaches one touch listener. A tap opens VideoViewActivity with the whole list and
 * the tapped position, and a long press opens a bottom sheet handled by VideoItemMenuListener.
 * Rename and delete change videoList in place, save the first visible row in scrollPosition and
 * refresh the adapter. When the player returns RESULT_OK for request 100, the task moves to the
 * background.
 */
package videoplayer.fullmovieplayer.hdvideoplayer;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.text.PackedStringTable;

import com.cocosw.bottomsheet.BottomSheet;

import lombok.SneakyThrows;

import video.listeners.TitleComparator;
import video.listeners.VideoItemMenuListener;
import video.model.VideoItem;
import video.listeners.model.VideoMetadata;
import video.listeners.recycler.RecyclerItemClickListener;
import video.listeners.dialog.VideoDetailsDialog;
import video.listeners.util.MediaFormatter;
import video.listeners.adapter.VideoListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class VideoListActivity extends AppCompatActivity {

    /**
     * Counts taps on list items and goes back to zero once it reaches 7.
     */
    public int clickCount = 0;
    public Toolbar toolbar;

    public RecyclerView recyclerView;
    public VideoListAdapter adapter;
    public ArrayList<VideoItem> videoList = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public ProgressBar progressBar;
    /**
     * First visible row, saved just before a rename or delete changes the list.
     */
    public int scrollPosition = 0;
    /**
     * Toolbar title. It starts from a packed string and becomes the first video's folder name when
     * the list has items, and onResume reapplies it.
     */
    public String title = PackedStringTable.decode(189);
    /**
     * Path of the video most recently passed to shareVideoAt.
     */
    public String sharePath;

    /**
     * Shows an edit box holding the base name and renames the file on disk when confirmed. index
     * must be the item's position in videoList, because that entry's name and path are overwritten
     * on success.
     */
    public final void showRenameDialog(final VideoItem item, final int index) {
        final EditText taskEditText = new EditText(this);
        final String name = item.name;
        // Only the part before the last dot is editable, so the extension stays out of the text
        // field. A name without a dot is edited whole.
        final String baseName = name.lastIndexOf('.') < 0 ? name : name.substring(0, name.lastIndexOf('.'));

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(PackedStringTable.decode(124));

        taskEditText.setText(baseName);
        dialog.setView(taskEditText);

        // The positive button gets its real handler only after show(). Because that handler is not
        // passed to the builder, a failed check can leave the dialog open instead of letting it
        // close on every click.
        dialog.setPositiveButton(PackedStringTable.decode(125), null);
        dialog.setNegativeButton(PackedStringTable.decode(126), null);
        final AlertDialog aDialog = dialog.create();

        // Puts the cursor after the prefilled base name.
        taskEditText.setSelection(taskEditText.getText().length());

        aDialog.show();

        // getButton returns the button only once the dialog is shown, so this must come after
        // show().
        aDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean wantToCloseDialog = false;
                String newName = taskEditText.getText().toString().trim();

                File orig = new File(item.directory, item.name);
                orig.setWritable(true);
                // Only the base name changes, the folder and the extension stay. For example,
                // "clip.mp4" renamed to "trip" gives "trip.mp4".
                File to = new File(item.directory, newName + name.substring(baseName.length()));

                // Checks run in this order. An empty name is an error, and an unchanged name just
                // closes the dialog without touching the file. A name whose target already exists
                // is refused, so no file is overwritten. Only then is renameTo tried, and if it
                // returns false an error shows and the dialog stays open.
                if (newName.isEmpty()) {
                    taskEditText.setError(PackedStringTable.decode(183));
                } else if (newName.equals(baseName)) {
                    wantToCloseDialog = true;
                } else if (to.exists()) {
                    taskEditText.setError(PackedStringTable.decode(184));
                } else if (orig.renameTo(to)) {
                    wantToCloseDialog = true;
                    // Update the entry in the list
                    videoList.get(index).name = to.getName();
                    videoList.get(index).path = to.getPath();

                    // Saved before the adapter refresh below.
                    scrollPosition = layoutManager.findFirstVisibleItemPosition();

                    // One intent for the old file's uri and one for the new one, so receivers hear
                    // about both paths.
                    sendBroadcast(new Intent(PackedStringTable.decode(185), Uri.fromFile(orig)));
                    sendBroadcast(new Intent(PackedStringTable.decode(186), Uri.fromFile(to)));

                    adapter.notifyDataSetChanged();
                    Toast.makeText(VideoListActivity.this, PackedStringTable.decode(187) + newName, Toast.LENGTH_SHORT).show();
                } else {
                    taskEditText.setError(PackedStringTable.decode(188));
                }

                if (wantToCloseDialog) {
                    aDialog.dismiss();
                }
            }
        });

    }


    /**
     * Builds a send intent that carries a content uri for the file and the video's name, then
     * shows a chooser. index must be a valid position in videoList.
     */
    public final void shareVideoAt(int index) {
        progressBar.setVisibility(View.VISIBLE);

        sharePath = videoList.get(index).path;
        String name = videoList.get(index).name;
        Intent shareIntent = new Intent(PackedStringTable.decode(191));
        shareIntent.setType(PackedStringTable.decode(192));
        shareIntent.putExtra(PackedStringTable.decode(193), PackedStringTable.decode(194));
        // Receiving apps read the file through this app's FileProvider.
        shareIntent.putExtra(PackedStringTable.decode(195), FileProvider.getUriForFile(this,
                getPackageName() + ".fileprovider", new File(sharePath)));
        // Without this flag the receiving app could not open the content uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(PackedStringTable.decode(196), name);
        startActivity(Intent.createChooser(shareIntent, PackedStringTable.decode(197)));
        // startActivity returns at once, so the progress bar is visible only while the intent is
        // being built.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Returns the confirmation dialog without showing it, so the caller must call show(). On
     * confirm, the row is deleted through the MediaStore with the item's path as the selection
     * argument.
     */
    public final AlertDialog createDeleteDialog(VideoItem item, int index) {
        return new AlertDialog.Builder(this).setTitle(PackedStringTable.decode(201))
                .setMessage(PackedStringTable.decode(202) + item.name)
                .setPositiveButton(PackedStringTable.decode(203), (dialog, which) -> {
                    scrollPosition = layoutManager.findFirstVisibleItemPosition();

                    ContentResolver resolver = getContentResolver();

                    // The list changes only if at least one row was deleted. A delete that matches
                    // nothing leaves the list and the adapter as they were.
                    if (resolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            PackedStringTable.decode(181), new String[]{item.path}) > 0) {
                        // Removes by index, so index must still point to this item when the button
                        // is pressed.
                        videoList.remove(index);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(this, PackedStringTable.decode(182) + item.name, Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(PackedStringTable.decode(204), (dialog, which) -> {
                    dialog.dismiss();
                }).create();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when a tap starts VideoViewActivity.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            moveTaskToBack(true);

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity. Every item is reported as handled because
        // the method returns true.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_list);
        progressBar = (ProgressBar) findViewById(R.id.share_progress);
        progressBar.setVisibility(View.GONE);

        setupToolbar();
        // The default title is shown here. The folder name chosen below appears when onResume runs
        // after onCreate.
        this.toolbar.setTitle(title);

        // The launching intent must carry this extra, because the list is used right away.
        videoList = (ArrayList<VideoItem>) getIntent().getSerializableExtra(PackedStringTable.decode(190));
        if (!videoList.isEmpty()) {
            title = videoList.get(0).folderName;
        }
        recyclerView = (RecyclerView) findViewById(R.id.PhoneVideoList);
        // With an empty list, no adapter or layout manager is created and the result is set to
        // RESULT_OK.
        if (videoList.size() <= 0) {
            setResult(RESULT_OK);
        } else {
            adapter = new VideoListAdapter(this, R.layout.video_list_item, videoList);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            // Restore the last scroll position
            if (scrollPosition > 0 && scrollPosition < videoList.size()) {
                recyclerView.getLayoutManager().scrollToPosition(scrollPosition);
            }
            // Sort the videos
            Collections.sort(videoList, new TitleComparator(this));
        }

        // Attached even when the list is empty.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onLongItemClick(View view, int position) {
                        // This local title shadows the field and serves only as the sheet's
                        // heading.
                        String title = videoList.get(position).name;

                        BottomSheet.Builder menuBuilder = new BottomSheet.Builder(VideoListActivity.this);
                        menuBuilder.title(title);
                        menuBuilder.sheet(R.menu.bottom_menu_videolistactivity);
                        menuBuilder.listener(new VideoItemMenuListener(VideoListActivity.this,
                                view, position));
                        menuBuilder.show();
                    }

                    @Override
                    public void onItemClick(View view, int position) {


                        clickCount++;
                        Intent playIntent = new Intent(VideoListActivity.this, VideoViewActivity.class);
                        playIntent.putExtra(PackedStringTable.decode(179), position);
                        // Send activity our video files
                        playIntent.putExtra(PackedStringTable.decode(180), videoList);

                        // Started for a result with code 100, which onActivityResult checks.
                        startActivityForResult(playIntent, 100);

                        if (clickCount >= 7) {
                            clickCount = 0;
                        }
                    }
                }));
    }

    @SneakyThrows
    public void showVideoDetails(VideoItem item) {
        VideoMetadata metadata = new VideoMetadata();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(item.path);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            metadata.resolution = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    + PackedStringTable.decode(198) + height;
        } catch (RuntimeException e) {
            // A file that was removed or can't be read has no resolution to show.
            metadata.resolution = "";
        } finally {
            // Placed in finally, so the retriever is released whether reading worked or not.
            retriever.release();
        }
        metadata.name = item.name;
        metadata.path = item.path;
        metadata.size = MediaFormatter.format(item.size);
        metadata.date = MediaFormatter.format(item.date);
        new VideoDetailsDialog(this, metadata);
    }


    /**
     * Static entry point that forwards to shareVideoAt. The view argument is not used.
     */
    public static void handleShareClick(VideoListActivity activity, View v, int position) {
        activity.shareVideoAt(position);
    }

    /**
     * Returns true on versions before Android 6, where permissions are granted at install, or when
     * the permission is already held. Otherwise it starts a request with code 1 and returns false,
     * so the caller has to wait for the outcome.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(PackedStringTable.decode(199)) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{PackedStringTable.decode(200)}, 1);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int req, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(req, permissions, grantResults);
        // An interrupted request delivers empty results.
        int firstResult = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the title again, because onCreate may have changed it to the folder name after
        // the toolbar first got its title.
        this.toolbar.setTitle(this.title);
    }

    /**
     * Must run after setContentView, since it looks the toolbar up in the inflated layout. It adds
     * a back arrow as the home indicator.
     */
    public void setupToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(this.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);

    }
}
