/*
 * Handles a choice from a video item's options menu. Depending on the chosen id, it deletes, shows
 * properties, renames or shares the item that was captured by list index when the listener was
 * built.
 */
package video.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListPopupWindow;

import video.listeners.util.MediaFormatter;
import video.model.VideoItem;
import videoplayer.fullmovieplayer.hdvideoplayer.R;
import videoplayer.fullmovieplayer.hdvideoplayer.VideoListActivity;

public class VideoItemMenuListener implements DialogInterface.OnClickListener {
	public final VideoListActivity activity;
	public final View anchorView;
	public final VideoItem item;
	public ListPopupWindow popupMenu;
	public final int index;

	/**
	 * The item is taken from videoList once, here. If the list changes later, item and index can
	 * refer to different entries.
	 */
	public VideoItemMenuListener(VideoListActivity activity, View v, int i) {
		this.activity = activity;
		anchorView = v;
		popupMenu = new MediaFormatter().createPopupWindow(activity, v);
		item = activity.videoList.get(i);
		index = i;
	}

	@Override // android.content.DialogInterface.OnClickListener
	public void onClick(DialogInterface dialogInterface, int i) {
		// The which argument is compared against R.id values, not against a list position. Any
		// other value does nothing.
		switch (i) {
		case R.id.bottom_delete:
			// Delete and rename only proceed when checkStoragePermission returns true. Otherwise
			// the click is silently dropped.
			if (activity.checkStoragePermission()) {
				activity.createDeleteDialog(item, index).show();
				return;
			}
			return;
		case R.id.bottom_properties:
			activity.showVideoDetails(item);
			return;
		case R.id.bottom_rename:
			if (activity.checkStoragePermission()) {
				activity.showRenameDialog(item, index);
				return;
			}
			return;
		case R.id.bottom_share:
			// Share receives the anchor view and the index rather than the captured item.
			VideoListActivity.handleShareClick(activity, anchorView, index);
			return;
		default:
			return;
		}
	}
}
