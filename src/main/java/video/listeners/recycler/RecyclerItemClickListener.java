/*
 * Reports taps and long presses on RecyclerView rows to an OnItemClickListener by feeding every
 * intercepted touch through a GestureDetector. A tap is reported from onInterceptTouchEvent, on
 * the event the detector reports as handled. A long press is reported from the detector's own
 * callback, which finds the row under the press. Both calls pass the row's view and its adapter
 * position.
 */
package video.listeners.recycler;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a tap or a long press on a row into a call with the row's view and adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    public final OnItemClickListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report a tap's ACTION_UP as handled, which is
                // what onInterceptTouchEvent waits for; after a long press the detector reports no
                // tap up, so the row does not also get a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A press over empty space between or after the rows reports nothing.
                if (child != null) {
                    RecyclerItemClickListener.this.listener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e)) {
            // The position is RecyclerView.NO_POSITION when the row is not bound to an adapter
            // item, for example while it is being removed.
            listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            // Returning true claims the rest of the gesture for this listener, and onTouchEvent
            // ignores it.
            return true;
        }
        // Other events pass through, including the down, which the detector has still seen and
        // timed for a long press.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
