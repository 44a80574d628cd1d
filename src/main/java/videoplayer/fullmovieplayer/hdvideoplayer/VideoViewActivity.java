/*
 * Runs the player screen. onCreate reads the playlist and start index from the intent, connects
 * the controls to listener classes that act on this activity's public fields, and calls
 * playCurrentVideo. playCurrentVideo loads the current item's saved position and points the
 * VideoView and the metadata retriever at its file. It then clicks the play button, so
 * PlayPauseListener does the actual start. Positions live in default shared preferences under each
 * video's positionKey; savePosition writes them when playback is paused and when the activity
 * pauses. onDestroy releases the retriever and empties both handlers.
 */
package videoplayer.fullmovieplayer.hdvideoplayer;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.text.PackedStringTable;

import lombok.SneakyThrows;

import video.listeners.CompletionListener;
import video.listeners.ExitFullscreenListener;
import video.listeners.FullscreenOnClickListener;
import video.listeners.NextClickListener;
import video.listeners.NoOpClickListener;
import video.listeners.PlayPauseListener;
import video.listeners.PreparedListener;
import video.listeners.PreviousClickListener;
import video.listeners.ProgressSeekListener;
import video.listeners.ScreenshotListener;
import video.listeners.VolumeSeekListener;
import video.model.VideoItem;

import java.util.ArrayList;

/**
 * Plays one folder's videos, received with the start position in the starting intent. The
 * listeners in video.listeners act on the public members below.
 */
public class VideoViewActivity extends AppCompatActivity {

    public static int progressMaxSet = 0;

    public ArrayList<VideoItem> playlist;
    public int currentIndex;
    public VideoItem currentVideo;
    public boolean isInitialVideo = true;
    public boolean resumeEnabled;
    public Bundle extras;

    public VideoView videoView;
    public MediaPlayer mediaPlayer;
    /**
     * Created with the activity and released in onDestroy; playCurrentVideo points it at each new
     * file in turn.
     */
    public MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
    public AudioManager audioManager;
    public int maxVolume;

    public Handler handler = new Handler();
    public Handler progressHandler = new Handler();
    /**
     * The two lists run in parallel: the name at index i labels the MediaPlayer track index stored
     * at i.
     */
    public ArrayList<String> audioTrackNames = new ArrayList<>();
    public ArrayList<Integer> audioTrackIndices = new ArrayList<>();
    public int selectedAudioTrack = -1;

    public View playButton;
    public View pauseButton;
    public View nextButton;
    public View landscapeButton;
    public View portraitButton;
    public View previewOverlay;
    public View controlsView;
    public View extraControlsView;
    public SeekBar progressSeekBar;
    public TextView volumeText;

    /** Moves the progress bar to the current position, again every second while playing. */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            progressSeekBar.setProgress(videoView.getCurrentPosition());
            if (videoView.isPlaying()) {
                // Rescheduling only while playing ends the loop by itself on pause or at the end,
                // without anyone removing the callback.
                progressHandler.postDelayed(this, 1000L);
            }
        }
    };

    /**
     * Any pending progress update is cancelled before the bar is zeroed, so a queued update cannot
     * move it back.
     */
    public final Runnable playlistEndRunnable = new Runnable() {
        @Override
        public void run() {
            progressHandler.removeCallbacks(progressUpdater);
            progressSeekBar.setProgress(0);
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_view);

        extras = getIntent().getExtras();
        // The intent must carry extras. The list and the start index come under the same two keys
        // that a tap in VideoListActivity puts them under, as VideoListActivityTest checks.
        playlist = (ArrayList<VideoItem>) extras.getSerializable(PackedStringTable.decode(180));
        // getInt gives 0 when the index is missing, which starts at the first video.
        currentIndex = extras.getInt(PackedStringTable.decode(179));

        videoView = (VideoView) findViewById(R.id.video_view);
        previewOverlay = findViewById(R.id.preview_overlay);
        controlsView = findViewById(R.id.controls);
        extraControlsView = findViewById(R.id.extra_controls);
        playButton = findViewById(R.id.play_button);
        pauseButton = findViewById(R.id.pause_button);
        nextButton = findViewById(R.id.next_button);
        landscapeButton = findViewById(R.id.landscape_button);
        portraitButton = findViewById(R.id.portrait_button);
        progressSeekBar = (SeekBar) findViewById(R.id.progress_seek_bar);
        volumeText = (TextView) findViewById(R.id.volume_text);

        playButton.setOnClickListener(new PlayPauseListener(this));
        // Pausing saves the position at once, not only when the activity pauses.
        pauseButton.setOnClickListener(view -> {
            videoView.pause();
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            savePosition();
        });
        nextButton.setOnClickListener(new NextClickListener(this));
        findViewById(R.id.previous_button).setOnClickListener(new PreviousClickListener(this));
        portraitButton.setOnClickListener(new FullscreenOnClickListener(this));
        landscapeButton.setOnClickListener(new ExitFullscreenListener(this));
        findViewById(R.id.screenshot_button).setOnClickListener(new ScreenshotListener(this));
        findViewById(R.id.ic_audio_tracks).setOnClickListener(view -> showAudioTracks());
        // Setting a click listener makes the bar clickable, so it consumes taps on its empty parts
        // instead of letting them reach the video below.
        controlsView.setOnClickListener(new NoOpClickListener(this));
        progressSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The volume bar's range is the music stream's own steps, so its progress maps one to one
        // to stream volume.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        SeekBar volumeSeekBar = (SeekBar) findViewById(R.id.volume_seek_bar);
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        // The listener is attached before setProgress, so the starting volume reaches
        // VolumeSeekListener as a change with fromUser false, unless the volume is already 0.
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Both VideoView listeners are set before the first video is opened, so its prepare and
        // completion events go to them.
        videoView.setOnPreparedListener(new PreparedListener(this));
        videoView.setOnCompletionListener(new CompletionListener(this));

        playCurrentVideo();
    }

    /**
     * Opens playlist.get(currentIndex) and starts it. Its saved position is resumed only for the
     * video that the player opened with.
     */
    public void playCurrentVideo() {
        // currentIndex must lie within the playlist, or get throws.
        currentVideo = playlist.get(currentIndex);
        // A video that was never saved reads 0 and starts from the beginning.
        currentVideo.lastPosition = PreferenceManager.getDefaultSharedPreferences(this).getInt(currentVideo.positionKey, 0);
        resumeEnabled = isInitialVideo;
        videoView.setVideoPath(currentVideo.path);
        // setDataSource reports an unreadable path with IllegalArgumentException, a
        // RuntimeException, so it is caught here.
        try {
            metadataRetriever.setDataSource(currentVideo.path);
        } catch (RuntimeException e) {
            // A file removed since the list was made still goes to the VideoView, which reports it.
        }
        // performClick runs PlayPauseListener as a user tap would, so every start goes through the
        // play button's path.
        playButton.performClick();
    }

    /** Offers the audio tracks found when the video was prepared and selects the chosen one. */
    public void showAudioTracks() {
        // The checked row is the selected track's place in audioTrackIndices; while
        // selectedAudioTrack is -1, indexOf gives -1 and no row is checked.
        new AlertDialog.Builder(this)
                .setTitle(R.string.audio_tracks)
                .setSingleChoiceItems(audioTrackNames.toArray(new String[0]),
                        audioTrackIndices.indexOf(selectedAudioTrack), (dialog, which) -> {
                            // which is the row index; it is mapped back to the MediaPlayer track
                            // index before selectTrack.
                            selectedAudioTrack = audioTrackIndices.get(which);
                            mediaPlayer.selectTrack(selectedAudioTrack);
                            dialog.dismiss();
                        })
                .show();
    }

    /** Saves the current position of the current video under its positionKey. */
    public void savePosition() {
        currentVideo.lastPosition = videoView.getCurrentPosition();
        // apply writes to disk in the background, so saving does not block the UI thread.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt(currentVideo.positionKey, currentVideo.lastPosition).apply();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is saved first, so the extra below holds the value just read from the
        // VideoView.
        savePosition();
        // PlayPauseListener resumes from this extra.
        getIntent().putExtra(PackedStringTable.decode(213), currentVideo.lastPosition);
        // extras is read again so that the field holds the new position extra.
        extras = getIntent().getExtras();
    }

    @Override
    @SneakyThrows
    public void onDestroy() {
        super.onDestroy();
        metadataRetriever.release();
        // Clearing all callbacks and messages keeps delayed work, such as progressUpdater, from
        // running after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        progressHandler.removeCallbacksAndMessages(null);
    }
}
