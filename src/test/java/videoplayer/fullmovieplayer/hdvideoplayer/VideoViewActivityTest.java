/*
 * Drives VideoViewActivity over a three-video folder under Robolectric. A VideoView shadow is
 * altered so that setVideoPath resets playback as a device does. The tests cover next and previous
 * wrapping, completion, saving and resuming positions in the default SharedPreferences, the volume
 * and progress bars, orientation locking and screenshots. Helpers open the activity at an index,
 * click views by id, drag seek bars with real touch events, and check that a video was set and
 * started.
 */
package videoplayer.fullmovieplayer.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.text.PackedStringTable;
import video.model.VideoItem;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoViewActivityTest.ShadowDeviceVideoView.class)
public class VideoViewActivityTest {

    /**
     * ShadowVideoView keeps the playing state and position across setVideoPath; a device's
     * VideoView releases the old player there (isPlaying() false while preparing, position 0).
     * Without this, playCurrentVideo's click on play would stop playback on next/previous.
     */
    @Implements(VideoView.class)
    public static class ShadowDeviceVideoView extends ShadowVideoView {
        @Implementation
        @Override
        protected void setVideoPath(String path) {
            // The base call runs first so the new path is recorded; the stop and seek then leave
            // the state stopped at position 0, which assertPlaying and the position checks after
            // next rely on.
            super.setVideoPath(path);
            super.stopPlayback();
            super.seekTo(0);
        }
    }

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private ArrayList<VideoItem> videos;
    private SharedPreferences prefs;

    @Before
    public void makeFolder() throws Exception {
        // The field is static, so its value would carry over from one test's activity to the next;
        // resetting it gives every test the same start.
        VideoViewActivity.progressMaxSet = 0;
        videos = TestVideos.folder(temp.newFolder("Movies"), 0, "a.mp4", "b.mp4", "c.mp4");
        // The activity saves positions in these default preferences under each video's
        // positionKey; the tests read and preset them here.
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Passes the folder list and the start index under the keys the activity reads; setup() runs
     * the lifecycle through resume before the activity is returned.
     */
    private VideoViewActivity open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class)
                .putExtra(PackedStringTable.decode(180), videos)
                .putExtra(PackedStringTable.decode(179), index);
        return Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
    }

    private static void click(VideoViewActivity activity, int id) {
        // performClick returns true only when a click listener ran, so a button with no listener
        // fails here.
        assertTrue(activity.findViewById(id).performClick());
    }

    /** Drags the bar's thumb to fraction of its track as a finger would. */
    private static void drag(SeekBar bar, float fraction) {
        // x lies on the track between the paddings: width 200 with 10 padding each side and
        // fraction 0.5 gives 10 + 0.5 * 180 = 100.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        float y = bar.getHeight() / 2f;
        // Down, move and up at the same point arrive as a touch gesture, so the bar reports the
        // change as coming from the user.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The new video is opened and started, as VideoView does it on a device. */
    private static void assertPlaying(VideoViewActivity activity, VideoItem video) {
        ShadowVideoView shadow = shadowOf(activity.videoView);
        assertEquals(video.path, activity.currentVideo.path);
        assertEquals(video.path, shadow.getVideoPath());
        // The shadow resets the state in setVideoPath, so START here means the activity called
        // start after setting the new path.
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertEquals(View.GONE, activity.playButton.getVisibility());
        assertEquals(View.VISIBLE, activity.pauseButton.getVisibility());
    }

    @Test
    public void nextFromLastWrapsToFirstAndPreviousFromFirstWrapsToLast() {
        VideoViewActivity activity = open(2);
        assertPlaying(activity, videos.get(2));

        // Next on the last index, 2, wraps to 0.
        click(activity, R.id.next_button);
        assertEquals(0, activity.currentIndex);
        assertPlaying(activity, videos.get(0));

        // Previous on index 0 wraps back to the last index.
        click(activity, R.id.previous_button);
        assertEquals(2, activity.currentIndex);
        assertPlaying(activity, videos.get(2));
    }

    @Test
    public void completionPlaysNextAndOnTheLastItemRewindsTheControls() {
        VideoViewActivity activity = open(1);
        ShadowVideoView shadow = shadowOf(activity.videoView);

        // Calls the activity's own completion listener, as if video 1 had ended; it moves on to
        // index 2.
        shadow.getOnCompletionListener().onCompletion(null);
        assertEquals(2, activity.currentIndex);
        assertPlaying(activity, videos.get(2));

        // The last video plays to its end; the progress updater follows it.
        activity.videoView.seekTo(60000);
        // Letting a second of looper time pass runs the progress updater, which copies the 60000
        // ms position onto the bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(60000, activity.progressSeekBar.getProgress());

        // Completion on the last video keeps the index, shows play again and saves position 0 for
        // it.
        shadow.getOnCompletionListener().onCompletion(null);
        assertEquals(2, activity.currentIndex);
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
        assertEquals(View.GONE, activity.pauseButton.getVisibility());
        assertEquals(0, prefs.getInt(videos.get(2).positionKey, -1));
        // The bar still reads 60000 right after completion and drops to 0 only once pending looper
        // tasks run, so the rewind is posted, not done inside onCompletion.
        assertEquals(60000, activity.progressSeekBar.getProgress());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.progressSeekBar.getProgress());
    }

    @Test
    public void pauseSavesThePositionWhichResumesOnlyForTheOpeningVideo() {
        // commit writes synchronously, so both saved positions exist before the activity opens.
        prefs.edit().putInt(videos.get(0).positionKey, 12000).putInt(videos.get(1).positionKey, 25000).commit();
        VideoViewActivity activity = open(0);
        assertEquals(12000, activity.videoView.getCurrentPosition());

        // Moving on to 20000 ms shows that pause saves the current position, not the 12000 ms that
        // was loaded.
        activity.videoView.seekTo(20000); // playback has moved on
        click(activity, R.id.pause_button);
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
        assertEquals(View.GONE, activity.pauseButton.getVisibility());
        assertEquals(20000, prefs.getInt(videos.get(0).positionKey, -1));

        click(activity, R.id.play_button);
        assertPlaying(activity, videos.get(0));
        // Play continues from the paused position; nothing seeks back.
        assertEquals(20000, activity.videoView.getCurrentPosition());

        click(activity, R.id.next_button);
        assertPlaying(activity, videos.get(1));
        // The next video's saved 25000 ms is loaded into the item, yet playback starts at 0: only
        // the video the activity was opened on resumes.
        assertEquals(25000, activity.currentVideo.lastPosition);
        assertEquals(0, activity.videoView.getCurrentPosition());
    }

    @Test
    public void fileRemovedSinceTheListWasMadeStillOpensInThePlayer() {
        // The metadata retriever now throws for this path, as for a file removed after the list
        // was built; the player must still set and start it.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(videos.get(1).path), new IllegalArgumentException());
        assertPlaying(open(1), videos.get(1));
    }

    @Test
    public void volumeBarSetsMusicVolumeAndShowsPercent() {
        VideoViewActivity activity = open(0);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        SeekBar volume = activity.findViewById(R.id.volume_seek_bar);
        assertEquals(15, volume.getMax());

        // Dragging to 7/15 of the track lands the thumb on progress 7.
        drag(volume, 7 / 15f);
        assertEquals(7, volume.getProgress());
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // 7 of 15 is 46.67 percent, shown as 46: the percentage is cut, not rounded (700 / 15 = 46
        // in integer division).
        assertEquals("46", activity.volumeText.getText().toString());
    }

    @Test
    public void progressBarSeeksOnlyOnUserDrags() {
        VideoViewActivity activity = open(0);

        // A programmatic setProgress is not a user change, so the video's position stays 0.
        activity.progressSeekBar.setProgress(10000);
        assertEquals(10000, activity.progressSeekBar.getProgress());
        assertEquals(0, activity.videoView.getCurrentPosition());

        drag(activity.progressSeekBar, 0.5f);
        // Half of the track gives 30000, so the bar's range here is 0 to 60000; the drag seeks the
        // video to the same value.
        assertEquals(30000, activity.progressSeekBar.getProgress());
        assertEquals(30000, activity.videoView.getCurrentPosition());
    }

    @Test
    public void orientationButtonsLockLandscapeAndPortrait() {
        VideoViewActivity activity = open(0);

        click(activity, R.id.landscape_button);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        // Once landscape is locked, the portrait button is shown so the user can switch back.
        assertEquals(View.VISIBLE, activity.portraitButton.getVisibility());

        click(activity, R.id.portrait_button);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, activity.landscapeButton.getVisibility());
    }

    @Test
    public void screenshotSavesTheFrameOrToastsFailure() {
        VideoViewActivity activity = open(0);
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        activity.videoView.seekTo(3725000); // 1 h 2 min 5 s

        // No frame is registered for this position yet, so the capture fails: a failure toast
        // appears and nothing is inserted.
        click(activity, R.id.screenshot_button);
        assertEquals(PackedStringTable.decode(209), ShadowToast.getTextOfLatestToast());
        assertTrue(resolver.getInsertStatements().isEmpty());

        // The frame is registered at the position in microseconds, the unit
        // MediaMetadataRetriever.getFrameAtTime takes, so the activity must ask for the frame at
        // milliseconds * 1000.
        ShadowMediaMetadataRetriever.addFrame(videos.get(0).path, 3725000L * 1000,
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        click(activity, R.id.screenshot_button);
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        // A successful shot is inserted once into external images, named after the video's title.
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        assertEquals(videos.get(0).title, inserts.get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        // The toast places 1, 2 and 5, the hours, minutes and seconds of 3725000 ms, between fixed
        // texts.
        assertEquals(PackedStringTable.decode(210) + 1 + PackedStringTable.decode(211) + 2
                + PackedStringTable.decode(212) + 5, ShadowToast.getTextOfLatestToast());
    }
}
