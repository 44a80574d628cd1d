/*
 * Searches every known video by name as the user types. loadResults points allResults at the
 * per-folder lists held in FolderListActivity.videoFolders, both on creation and on each new
 * intent. Each text change or submit runs showResults, which refills the list the adapter was
 * built on and shows or hides the empty message. Taps on a result go to SearchResultClickListener.
 */
package videoplayer.fullmovieplayer.hdvideoplayer;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.text.PackedStringTable;

import video.model.VideoItem;
import video.listeners.SearchResultClickListener;
import video.listeners.adapter.VideoSearchAdapter;

import java.util.ArrayList;

public class VideoSearchResultsActivity extends AppCompatActivity {

    public VideoSearchAdapter resultsAdapter = null;
    public Toolbar toolbar;
    public SearchView searchView;

    /**
     * One inner list per folder. It is the same object as FolderListActivity.videoFolders, not a
     * copy.
     */
    public ArrayList<ArrayList<VideoItem>> allResults = new ArrayList<>();

    public ListView resultsList;
    public TextView emptyMessageView;
    /**
     * The list given to the adapter in onCreate. showResults clears and refills this same object,
     * so the adapter sees the new contents after notifyDataSetChanged.
     */
    public ArrayList<VideoItem> results = new ArrayList<>();


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        // Expanded with focus right away, so the field opens ready for typing.
        searchItem.expandActionView();
        searchView = (SearchView) searchItem.getActionView();
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
        searchView.setActivated(true);

        searchView.setQueryHint(PackedStringTable.decode(207));
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                showResults(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke reruns the whole search. Clearing the field lists every video,
                // since any name contains an empty query.
                showResults(newText);
                return true;
            }
        };

        searchView.setOnQueryTextListener(queryTextListener);

        MenuItemCompat.OnActionExpandListener expandListener = new MenuItemCompat.OnActionExpandListener() {
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Returning false refuses the collapse, so the search field stays open.
                return false;
            }

            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        };

        MenuItemCompat.setOnActionExpandListener(searchItem, expandListener);

        // search_src_text is the appcompat SearchView's own text field, looked up here to recolor
        // its text and hint.
        EditText txtSearch = ((EditText) searchView.findViewById(R.id.search_src_text));
        txtSearch.setTextColor(getResources().getColor(R.color.white));
        txtSearch.setHintTextColor(getResources().getColor(R.color.lightGrey));
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);
        resultsList = (ListView) findViewById(R.id.PhoneVideoList);
        emptyMessageView = (TextView) findViewById(R.id.empty_message);
        resultsAdapter = new VideoSearchAdapter(this, results);
        resultsList.setAdapter(resultsAdapter);
        resultsList.setOnItemClickListener(new SearchResultClickListener(this));

        // Runs before any query arrives, so allResults is set by the time the menu's listeners
        // call showResults.
        loadResults();

        setupToolbar();


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadResults();
    }

    public final void loadResults() {
        // Assigning shares the reference, so later changes to those folder lists show up in the
        // next search.
        allResults = FolderListActivity.videoFolders;
    }

    /**
     * Puts every video whose name contains the query, ignoring case, into results. The empty
     * message shows only when nothing matches.
     */
    public final void showResults(String query) {
        String lowerQuery = query.toLowerCase();
        results.clear();
        for (ArrayList<VideoItem> folder : allResults) {
            for (VideoItem video : folder) {
                // Both sides are lowercased, so for example the query "Trip" matches
                // "my_trip.mp4".
                if (video.name.toLowerCase().contains(lowerQuery)) {
                    results.add(video);
                }
            }
        }
        resultsAdapter.notifyDataSetChanged();
        emptyMessageView.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Selecting the search item only shows a toast and consumes the event.
        if (id == R.id.action_search) {
            Toast.makeText(getApplicationContext(), PackedStringTable.decode(208),Toast.LENGTH_SHORT).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void setupToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(this.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        // Hides the title, so the toolbar shows only the back arrow and the menu.
        actionBar.setDisplayShowTitleEnabled(false);
    }
}
