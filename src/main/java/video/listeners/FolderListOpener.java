/*
 * Runnable that opens FolderListActivity with one string extra taken from PackedStringTable, then
 * finishes the MainActivity that ran it.
 */
package video.listeners;

import android.content.Intent;

import app.text.PackedStringTable;
import videoplayer.fullmovieplayer.hdvideoplayer.FolderListActivity;
import videoplayer.fullmovieplayer.hdvideoplayer.MainActivity;

public class FolderListOpener implements Runnable {
    
    public final MainActivity activity;

    public FolderListOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, FolderListActivity.class);
        intent.putExtra(PackedStringTable.decode(127), PackedStringTable.decode(128));
        activity.startActivity(intent);
        // Finishing after startActivity removes the main activity from the back stack, so pressing
        // back in the folder list does not return to it.
        activity.finish();
    }
}
