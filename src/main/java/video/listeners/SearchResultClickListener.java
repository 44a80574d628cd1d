package video.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.text.PackedStringTable;
import videoplayer.fullmovieplayer.hdvideoplayer.VideoSearchResultsActivity;
import videoplayer.fullmovieplayer.hdvideoplayer.VideoViewActivity;

public class SearchResultClickListener implements AdapterView.OnItemClickListener {
    public final VideoSearchResultsActivity activity;

    public SearchResultClickListener(VideoSearchResultsActivity videoSearchResultsActivity) {
        this.activity = videoSearchResultsActivity;
    }

    /**
     * position indexes results. Its groupKey picks the whole group out of allResults, which is
     * sent along with the result's position. Request code 100 identifies this launch when the
     * result comes back.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, VideoViewActivity.class);
        intent.putExtra(PackedStringTable.decode(205), activity.results.get(position).position);
        intent.putExtra(PackedStringTable.decode(206), activity.allResults.get(activity.results.get(position).groupKey));

        activity.startActivityForResult(intent, 100);
    }
}
