package video.listeners.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import video.model.VideoItem;

/**
 * Shows each search result's name. It reads the given list itself, so a change to that list
 * shows after notifyDataSetChanged().
 */
public class VideoSearchAdapter extends ArrayAdapter<VideoItem> {

    public VideoSearchAdapter(Context context, ArrayList<VideoItem> results) {
        super(context, android.R.layout.simple_list_item_1, results);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).name);
        return view;
    }
}
