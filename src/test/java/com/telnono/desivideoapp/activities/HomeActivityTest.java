/*
 * Drives HomeActivity against the Python API script. Each test builds the activity and waits until
 * the third row is bound or a toast appears. The tests then check the rows, a failed fetch, row
 * taps that start PlayerActivity with the right video ID, the favourite button's store-once
 * behaviour and the Favourites screen. The expected titles and IDs are those the script serves.
 */
package com.telnono.desivideoapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telnono.desivideoapp.R;
import com.telnono.desivideoapp.TestSupport;
import com.telnono.desivideoapp.database.SQLHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity home;
    private RecyclerView list;

    @Before
    public void startApi() throws Exception {
        // Runs before every test, which also resets the root property after
        // failedFetchShowsAMessage changed it.
        TestSupport.startApi();
    }

    private void openHome() throws InterruptedException {
        home = Robolectric.setupActivity(HomeActivity.class);
        list = home.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for a row not yet laid out, so position 2
        // means all three rows are bound. The toast check ends the wait at once after a failed
        // fetch.
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(2) != null || ShadowToast.getLatestToast() != null);
    }

    private static View view(RecyclerView list, int position, int id) {
        // Throws NullPointerException for a row that is not laid out, so callers use only the
        // positions openHome waited for.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) view(list, position, id)).getText().toString();
    }

    @Test
    public void listsThePlaylistWithTheFirstVideoAsHead() throws Exception {
        openHome();
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 0 uses the head layout and the other positions use the list layout, so the view
        // IDs looked up differ by position.
        assertEquals("Morning Raga", text(list, 0, R.id.youtube_head_title));
        assertEquals("Street Food Tour", text(list, 1, R.id.youtube_list_title));
        assertEquals("21 January 2019", text(list, 1, R.id.youtube_list_published_at));
        assertEquals("Five stalls in one evening.", text(list, 1, R.id.youtube_list_description));
    }

    @Test
    public void failedFetchShowsAMessage() throws Exception {
        // Appending /missing makes the fetch fail, so fetchPlaylist returns null. The property is
        // set before openHome so that the activity's fetch uses it.
        System.setProperty("youtube.api.root", TestSupport.startApi() + "/missing");
        openHome();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void tapOnARowPlaysThatVideo() throws Exception {
        openHome();
        // Head rows take clicks on youtube_head_relative_layout, and list rows take them on
        // youtube_list_linear_layout.
        view(list, 0, R.id.youtube_head_relative_layout).performClick();
        assertEquals("vid0000001", shadowOf(home).getNextStartedActivity().getStringExtra("videoId"));

        view(list, 1, R.id.youtube_list_linear_layout).performClick();
        // Robolectric does not start the recorded intent, so the test builds PlayerActivity from
        // it. idle then runs the initialisation the player view posted, and the view shows the
        // cued ID.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("vid0000002", ((TextView) player.findViewById(R.id.youtube_player_fragment)).getText());
    }

    @Test
    public void favouriteButtonStoresAVideoOnce() throws Exception {
        openHome();
        // Clears the close-guard errors collected so far, so the later check covers only the two
        // clicks.
        ShadowCloseGuard.reset();
        view(list, 1, R.id.favourite).performClick();
        assertEquals("Added to favourite", ShadowToast.getTextOfLatestToast());
        // The second click finds the ID already stored, shows another message and adds no row.
        view(list, 1, R.id.favourite).performClick();
        assertEquals("Already Favourite", ShadowToast.getTextOfLatestToast());
        // The close guard records a cursor that is dropped without close, so this checks that the
        // favourite check closes its cursor.
        assertFalse(ShadowCloseGuard.getErrors().toString().contains("AbstractCursor.close"));
        Cursor cursor = new SQLHelper(home).getAllData();
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("vid0000002", cursor.getString(2));

        // The trigger aborts every later insert, so insertData returns false and the failure
        // message is expected.
        new SQLHelper(home).getWritableDatabase().execSQL(
                "CREATE TRIGGER refuse BEFORE INSERT ON favourite_table BEGIN SELECT RAISE(ABORT, 'refused'); END");
        view(list, 2, R.id.favourite).performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesControlListsTheStoredFavouritesThatPlay() throws Exception {
        openHome();
        // Stores the third playlist video through its button and then one more row directly. The
        // test expects the two rows in insertion order.
        view(list, 2, R.id.favourite).performClick();
        new SQLHelper(home).insertData("Stored", "vidStored", "thumb", "Kept earlier.", "2019-03-07T10:00:00Z");

        TextView control = home.findViewById(R.id.favourites_button);
        assertEquals("Favourites", control.getText().toString());
        control.performClick();
        FavouriteActivity screen = Robolectric.buildActivity(FavouriteActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView favourites = screen.findViewById(R.id.recycler_view);
        assertEquals(2, favourites.getAdapter().getItemCount());
        assertEquals("Folk Dance Night", text(favourites, 0, R.id.youtube_head_title));
        assertEquals("Stored", text(favourites, 1, R.id.youtube_list_title));
        // The stored "2019-03-07T10:00:00Z" is shown as "07 March 2019": a two-digit day, the full
        // month name and the year.
        assertEquals("07 March 2019", text(favourites, 1, R.id.youtube_list_published_at));

        view(favourites, 1, R.id.youtube_list_linear_layout).performClick();
        assertEquals("vidStored", shadowOf(screen).getNextStartedActivity().getStringExtra("videoId"));
    }
}
