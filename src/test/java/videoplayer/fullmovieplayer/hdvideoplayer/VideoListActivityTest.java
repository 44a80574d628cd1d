/*
 * Tests VideoListActivity on a folder of three real temporary files given in unsorted order. A
 * provider registered under MediaStore.AUTHORITY answers only deletes, by path. Each test reaches
 * an action the way a user would. A tap is a down and an up on a row. A long press is a held down,
 * which opens the bottom sheet, followed by a click on the sheet item with the wanted menu id. The
 * checks cover sorting, playing, renaming and its validation, deleting, sharing through a content
 * uri, the properties dialog and the path without permission.
 */
package videoplayer.fullmovieplayer.hdvideoplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.text.PackedStringTable;
import video.listeners.util.MediaFormatter;
import video.model.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File dir;
    private VideoListActivity activity;
    private MediaRows media;

    /** The media store's video rows, by path: a delete counts the rows that its selection names. */
    public static class MediaRows extends ContentProvider {
        /**
         * Paths the store knows, filled in the Before method.
         */
        final List<String> paths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * The selection has a trailing "= ?" stripped, so "_data = ?" becomes the DATA column
         * name; only then, through the short-circuit, is the first argument removed from paths,
         * and 1 is returned if it was there.
         */
        @Override public int delete(Uri uri, String where, String[] args) {
            return MediaStore.MediaColumns.DATA.equals(where.replaceAll("\\s*=\\s*\\?$", "")) && paths.remove(args[0]) ? 1 : 0;
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        /**
         * A null cursor, so a query through this provider finds nothing.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void startWithUnsortedFolder() throws Exception {
        dir = new File(tmp.getRoot(), "Holiday");
        // beach, city and Alpha arrive out of order so that the displayed order can be checked;
        // all three are in group 0.
        ArrayList<VideoItem> videos = TestVideos.folder(dir, 0, "city.mp4", "beach.mp4", "Alpha.mp4");
        // Registering under the media store authority sends the activity's deletes on media store
        // uris to MediaRows.
        media = Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        for (VideoItem video : videos) media.paths.add(video.path);
        Intent intent = new Intent().putExtra(PackedStringTable.decode(190), videos);
        activity = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        // The permission is granted on the application after setup, so the other tests have it and
        // the denial test can take it back.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs pending main-looper work before a test reads the rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsRowsSortedByTitleUnderFolderName() {
        // rowName reads the laid-out children, so this checks what is shown rather than the list
        // field.
        assertEquals("Holiday", activity.toolbar.getTitle().toString());
        assertEquals(Arrays.asList("Alpha.mp4", "beach.mp4", "city.mp4"),
                Arrays.asList(rowName(0), rowName(1), rowName(2)));
    }

    @Test
    public void tapOnRowPlaysThatPositionOfTheList() {
        long down = SystemClock.uptimeMillis();
        // A down and an up with the same downTime and no move between them make a tap, which
        // RecyclerItemClickListener reports on the up; row 1 is beach.mp4 after sorting.
        touch(1, MotionEvent.ACTION_DOWN, down);
        touch(1, MotionEvent.ACTION_UP, down);

        // The player is started for a result, so it is read from the started-for-result record.
        Intent play = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        // The index is the row's position, and the list sent is the sorted one, so index 1 is
        // beach.mp4.
        assertEquals(1, play.getIntExtra(PackedStringTable.decode(179), -1));
        ArrayList<?> list = (ArrayList<?>) play.getSerializableExtra(PackedStringTable.decode(180));
        assertEquals("beach.mp4", ((VideoItem) list.get(1)).name);
    }

    @Test
    public void renameKeepsDialogOpenForEmptyOrTakenName() {
        // Row 1 is beach.mp4; the dialog's view is the EditText itself.
        choose(1, R.id.bottom_rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = (EditText) shadowOf(dialog).getView();

        // An empty name keeps the dialog open with an error on the field.
        field.setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(PackedStringTable.decode(183), field.getError().toString());

        // Only city.mp4 exists, so "city" counts as taken once the old extension is added to it.
        field.setText("city");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(PackedStringTable.decode(184), field.getError().toString());
        // Both refusals leave the file untouched.
        assertTrue(new File(dir, "beach.mp4").exists());
    }

    @Test
    public void renameMovesFileUpdatesRowAndAnnouncesBothPaths() {
        choose(1, R.id.bottom_rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Zoo");
        // The name is entered without an extension, and the result keeps .mp4.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs work posted after the click, such as the row update.
        shadowOf(Looper.getMainLooper()).idle();

        File from = new File(dir, "beach.mp4");
        File to = new File(dir, "Zoo.mp4");
        assertFalse(dialog.isShowing());
        assertFalse(from.exists());
        assertTrue(to.exists());
        assertEquals(to.getPath(), activity.videoList.get(1).path);
        assertEquals("Zoo.mp4", rowName(1));
        List<Uri> announced = new ArrayList<>();
        // Only broadcasts with the action the rename sends are kept, in order: the old file's uri,
        // then the new one's.
        for (Intent sent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            if (PackedStringTable.decode(185).equals(sent.getAction())) announced.add(sent.getData());
        }
        assertEquals(Arrays.asList(Uri.fromFile(from), Uri.fromFile(to)), announced);
    }

    @Test
    public void renameChangesOnlyTheFileNameBeforeItsExtension() throws Exception {
        File folder = new File(tmp.getRoot(), "m");
        // The write permission from the Before method was granted on the application, so it still
        // holds for this new activity.
        Intent intent = new Intent().putExtra(PackedStringTable.decode(190), TestVideos.folder(folder, 0, "m", "m.mp4"));
        activity = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int row = 0; row < 2; row++) {
            choose(row, R.id.bottom_rename);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Both files have the title m, one without an extension, and the field shows m for
            // both.
            assertEquals("m", ((EditText) shadowOf(dialog).getView()).getText().toString());
            ((EditText) shadowOf(dialog).getView()).setText("x" + row);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();

        // Row 0 (m) becomes x0 and row 1 (m.mp4) becomes x1.mp4, so only the part before the last
        // dot changes; list order is not fixed, so it is sorted before comparing.
        String[] files = folder.list();
        Arrays.sort(files);
        assertArrayEquals(new String[]{"x0", "x1.mp4"}, files);
        assertEquals(new File(folder, "x0").getPath(), activity.videoList.get(0).path);
        assertEquals(new File(folder, "x1.mp4").getPath(), activity.videoList.get(1).path);
        assertEquals("x1.mp4", rowName(1));
    }

    @Test
    public void confirmedDeleteRemovesRow() {
        // Row 0 is Alpha.mp4.
        choose(0, R.id.bottom_delete);
        // Confirming the delete dialog removes the file's media store row by path, which MediaRows
        // records.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(media.paths.contains(new File(dir, "Alpha.mp4").getPath()));
        // The two remaining rows move up.
        assertEquals(2, activity.recyclerView.getChildCount());
        assertEquals("beach.mp4", rowName(0));
        assertEquals("city.mp4", rowName(1));
    }

    @Test
    public void shareOffersChooserWithVideoStream() {
        // Row 2 is city.mp4.
        choose(2, R.id.bottom_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content uri, and the receiver is granted read permission on it.
        assertEquals(ContentResolver.SCHEME_CONTENT, stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // A query with no projection on the uri gives the real file's OpenableColumns name and
        // size.
        try (Cursor file = activity.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("city.mp4", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(new File(dir, "city.mp4").length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void propertiesShowSizeDateAndResolution() {
        VideoItem video = activity.videoList.get(0);
        // The retriever's shadow answers only for paths given metadata, so width and height are
        // registered before the sheet is opened.
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        choose(0, R.id.bottom_properties);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text, text.contains(MediaFormatter.format(video.size)));
        assertTrue(text, text.contains(MediaFormatter.format(video.date)));
        // The separator between width and height is looked up the same way the dialog text gets
        // it.
        assertTrue(text, text.contains("1280" + PackedStringTable.decode(198) + "720"));

        // A file that was removed since the list was made still shows what the list knows.
        video = activity.videoList.get(1);
        // The exception is tied to this path's data source, so only row 1's metadata read fails.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(video.path), new IllegalArgumentException());
        choose(1, R.id.bottom_properties);
        text = ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
        // The path comes from the list item, so it shows without metadata.
        assertTrue(text, text.contains(video.path));
    }

    @Test
    public void withoutStoragePermissionRenameAndDeleteOnlyAsk() {
        // Denying after setup means the permission is checked when rename or delete is chosen, not
        // at start.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The second request, made while the first is pending, is answered with empty results.
        for (int itemId : new int[]{R.id.bottom_rename, R.id.bottom_delete}) {
            Dialog sheet = choose(0, itemId);
            // Each choice asks for write permission.
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    shadowOf(activity).getLastRequestedPermission().requestedPermissions);
            // The sheet is still the latest dialog, so neither choice opened a rename or delete
            // dialog.
            assertSame(sheet, ShadowDialog.getLatestDialog());
        }
        // No alert dialog was shown at any point in this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private String rowName(int row) {
        // Children are in adapter order from the top while the list is not scrolled, so the child
        // index is the row's position.
        View child = activity.recyclerView.getChildAt(row);
        return ((TextView) child.findViewById(R.id.video_name)).getText().toString();
    }

    private void touch(int row, int action, long downTime) {
        View child = activity.recyclerView.getChildAt(row);
        // Aims at the child's centre: left and top are relative to the RecyclerView, so the point
        // lands inside that row, and sharing downTime between down and up ties both events to one
        // gesture.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f, 0);
        activity.recyclerView.dispatchTouchEvent(event);
    }

    /** Long-presses a row, then taps the bottom sheet item with the given menu id. */
    private Dialog choose(int row, int itemId) {
        // A down with no up follows, so the GestureDetector's long press can fire.
        touch(row, MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis());
        // The looper runs past the tap timeout plus the long-press timeout, with a margin, so the
        // long press fires and the row's long-press handler opens the bottom sheet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 50));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet lists its items in the library's grid view, and each item is a MenuItem
        // matched by id.
        GridView grid = sheet.findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
        for (int i = 0; i < grid.getCount(); i++) {
            if (((MenuItem) grid.getItemAtPosition(i)).getItemId() == itemId) {
                grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
                // Runs work posted by the item click, such as opening a dialog, before returning.
                shadowOf(Looper.getMainLooper()).idle();
                return sheet;
            }
        }
        // A missing item fails the test and names the id.
        throw new AssertionError("no sheet item " + itemId);
    }
}
