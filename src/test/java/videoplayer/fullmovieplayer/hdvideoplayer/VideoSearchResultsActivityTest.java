/*
 * Checks the search screen over two fixed folders. A query lists matching file names from both
 * folders, ignoring case and keeping folder order, or shows the empty message. Tapping a result
 * starts VideoViewActivity with that result's folder and position. setUp fills the static
 * FolderListActivity.videoFolders first and only then builds the activity.
 */
package videoplayer.fullmovieplayer.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.text.PackedStringTable;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchResultsActivityTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    VideoSearchResultsActivity activity;

    @Before
    public void setUp() throws Exception {
        // The static list is replaced before every test, so each test starts from the same four
        // files; the result indices below depend on this folder and file order.
        FolderListActivity.videoFolders = new ArrayList<>(Arrays.asList(
                TestVideos.folder(storage.newFolder("Movies"), 0, "Holiday.mp4", "concert.mp4"),
                TestVideos.folder(storage.newFolder("Camera"), 1, "birthday.mp4", "beach HOLIDAY.mkv")));
        activity = Robolectric.buildActivity(VideoSearchResultsActivity.class).setup().get();
        // Runs tasks posted to the main looper during setup, so each test starts from a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void queryListsMatchesFromEveryFolderOrShowsEmptyMessage() {
        // The query matches Holiday.mp4 and beach HOLIDAY.mkv and neither other file, so case is
        // ignored; the Movies match comes first.
        activity.searchView.setQuery("holiday", false);
        assertEquals(2, activity.resultsList.getCount());
        assertEquals("Holiday.mp4", activity.results.get(0).name);
        assertEquals("beach HOLIDAY.mkv", activity.results.get(1).name);
        assertEquals(View.GONE, activity.emptyMessageView.getVisibility());

        activity.searchView.setQuery("wedding", true);
        assertEquals(0, activity.resultsList.getCount());
        assertEquals(View.VISIBLE, activity.emptyMessageView.getVisibility());
    }

    @Test
    public void tapOnResultOpensPlayerOnItsFolderAtItsPosition() {
        activity.searchView.setQuery("holiday", false);
        // Item 1 is beach HOLIDAY.mkv, the second file of the Camera folder.
        shadowOf(activity.resultsList).performItemClick(1);

        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), played.getComponent().getClassName());
        assertEquals(1, played.getIntExtra(PackedStringTable.decode(205), -1));
        assertEquals(FolderListActivity.videoFolders.get(1), played.getSerializableExtra(PackedStringTable.decode(206)));
    }
}
