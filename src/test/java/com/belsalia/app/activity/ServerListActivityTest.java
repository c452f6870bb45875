/*
 * Opens ServerListActivity against a local ApiServer and a fresh favourites table, then works its
 * pages through their views. In portrait, the all-servers page is a RecyclerView of collapsible
 * country sections, and the favourites page lists starred servers with their fetched statuses. In
 * landscape, both pages are ExpandableListViews whose rows open a dialog to star or connect.
 * Choosing a server writes it to the current_* preferences and finishes the screen. Because the
 * list arrives over HTTP, each step idles the main looper so views lay out before they are read.
 */
package com.belsalia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.servers.FavouriteFragment;
import app.servers.ServerListFragment;
import app.servers.ServerListFragment2;
import app.servers.ServerFavouritesFragment;
import app.storage.AppUtils;
import app.storage.PreferenceStore;
import app.storage.ServerDatabaseHelper;

import com.belsalia.app.R;
import com.belsalia.app.model.ServerListModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.ApiServer;

/** The server list screen as the app opens it, against the API stand-in's servers.json. */
@RunWith(RobolectricTestRunner.class)
public class ServerListActivityTest {
    private ApiServer server;
    private ServerDatabaseHelper favourites;
    private PreferenceStore store;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        // Clears the static cached list, so each test fetches afresh instead of reusing an earlier
        // test's list.
        AppUtils.serverListJson = null;
        // The table as SplashActivity makes it
        favourites = new ServerDatabaseHelper(RuntimeEnvironment.getApplication());
        favourites.copyDatabaseFromAssets();
        favourites.createTable("CREATE TABLE IF NOT EXISTS servers_db1 (sip TEXT,country_name TEXT,city TEXT,dns TEXT,ovpn TEXT,code TEXT,status INTEGER  )");
        store = new PreferenceStore(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        System.clearProperty("api.base.url");
        server.stop();
    }

    /** Waits for the HTTP answer to reach the main thread, then lets the lists lay out. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 rounds of 25 ms, idling the main looper 20 ms each time so the response
        // callback can run. settle then gives layout another 100 ms.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        settle();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static <T extends Fragment> T page(ServerListActivity activity, Class<T> type) {
        // Finds a pager page by class among the attached fragments, and fails the test if that
        // page was never created.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The texts of the views with this id in the list's rows, top to bottom. */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            // Only shown rows count, so collapsed or hidden child views are skipped and the list
            // matches what is on screen.
            if (view != null && view.isShown()) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    private static View row(ViewGroup list, int id, String text) {
        // Returns the first laid-out row whose view with this id has exactly this text; rows
        // outside the laid-out ones cannot be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getText().toString().equals(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /** The drawable that a server row's star shows. */
    private static int star(ViewGroup list, String city) {
        ImageView star = row(list, R.id.sub_server_country, city).findViewById(R.id.btn_favourit);
        // Compares by the resource id the star drawable was created from, such as star1 or star2.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    private ServerListActivity openPortraitList() throws InterruptedException {
        ServerListActivity activity = Robolectric.buildActivity(ServerListActivity.class).setup().get();
        ServerListFragment all = page(activity, ServerListFragment.class);
        // The page's adapter is set once the fetched list arrives, so its presence marks the fetch
        // as done.
        await(() -> all.sectionAdapter != null);
        return activity;
    }

    @Test
    public void allServersAreGroupedOpenAndCloseAndChoosingOneReturns() throws Exception {
        ServerListActivity activity = openPortraitList();
        ViewGroup list = page(activity, ServerListFragment.class).binding.recyclerView;
        // One section per country with an active server, in the order the fetched list gives.
        assertEquals(Arrays.asList("United States", "Germany", "United Kingdom", "Netherlands", "Japan"),
                texts(list, R.id.server_country));

        // Tapping btn_server toggles the section open; settle lets its rows lay out.
        row(list, R.id.server_country, "Germany").findViewById(R.id.btn_server).performClick();
        settle();
        assertEquals(Arrays.asList("Frankfurt", "Berlin"), texts(list, R.id.sub_server_country));
        // Reopened, each row shows its own server's star, whichever row's view it reuses
        row(list, R.id.sub_server_country, "Frankfurt").findViewById(R.id.btn_favourit).performClick();
        // Two taps close and reopen Germany so its rows rebind. The stars must follow the servers,
        // not the reused views: Frankfurt shows star2 and Berlin shows star1.
        for (int i = 0; i < 2; i++) {
            row(list, R.id.server_country, "Germany").findViewById(R.id.btn_server).performClick();
            settle();
        }
        assertEquals(R.drawable.star2, star(list, "Frankfurt"));
        assertEquals(R.drawable.star1, star(list, "Berlin"));
        // A second section opens with its own rows (inactive Los Angeles is left out); the first keeps its own
        row(list, R.id.server_country, "United States").findViewById(R.id.btn_server).performClick();
        settle();
        // The United States section sits above Germany, so New York comes first from top to
        // bottom.
        assertEquals(Arrays.asList("New York", "Frankfurt", "Berlin"), texts(list, R.id.sub_server_country));
        // Closing a section leaves the rows above it as they are
        row(list, R.id.server_country, "United Kingdom").findViewById(R.id.btn_server).performClick();
        settle();
        row(list, R.id.server_country, "United Kingdom").findViewById(R.id.btn_server).performClick();
        settle();
        assertEquals(Arrays.asList("New York", "Frankfurt", "Berlin"), texts(list, R.id.sub_server_country));
        // Tapping a server's name chooses it: its fields go into the preferences and the screen
        // finishes.
        row(list, R.id.sub_server_country, "New York").findViewById(R.id.sub_server_country).performClick();
        assertEquals("New York", store.getString2("current_city_name"));
        assertEquals("United States", store.getString2("current_country_name"));
        assertEquals("us", store.getString2("current_country_code"));
        assertEquals("192.0.2.10", store.getString2("current_server_ip"));
        assertEquals("192.0.2.53", store.getString2("current_server_dns"));
        // The stored ovpn text comes from the fetched entry and holds its remote line.
        assertTrue(store.getString2("current_ovpn_file").contains("remote 192.0.2.10 1194"));
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeDialogFavouritesConnectsAndClosesOnDeleteAndLeft() throws Exception {
        // The land qualifier gives the landscape layout, whose all-servers page is
        // ServerListFragment2.
        ServerListActivity activity = Robolectric.buildActivity(ServerListActivity.class).setup().get();
        ServerListFragment2 all = page(activity, ServerListFragment2.class);
        await(() -> all.adapter != null);
        ExpandableListView list = all.binding.expandableList;
        assertEquals(Arrays.asList("United States:us", "Germany:de", "United Kingdom:gb", "Netherlands:nl", "Japan:jp"),
                all.groupTitles);
        list.expandGroup(0);
        settle();
        View newYork = row(list, R.id.expandedListItem, "New York");
        // This flat position is reused later and holds only while group 0 is the one open.
        int position = list.getPositionForView(newYork);

        // A child click opens the server dialog, whose favourite button stars the server and
        // closes the dialog.
        list.performItemClick(newYork, position, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.btn_favourite)).performClick();
        assertTrue(favourites.hasServer("New York"));
        assertFalse(dialog.isShowing());

        // Once the server is starred, the dialog offers Remove Favourite. Both the delete key and
        // the left key close it without choosing anything, so the screen stays open.
        for (int key : new int[] {KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DPAD_LEFT}) {
            list.performItemClick(row(list, R.id.expandedListItem, "New York"), position, 0);
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Remove Favourite", ((TextView) dialog.findViewById(R.id.btn_favourite)).getText().toString());
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            assertFalse(dialog.isShowing());
        }
        assertFalse(activity.isFinishing());

        // The favourites tab lists the starred servers; unstarring one there removes it and
        // leaves its own group open
        for (String city : new String[] {"Frankfurt", "Berlin"}) {
            // Stored directly in the table, next to New York, before the favourites tab loads.
            favourites.toggleServer(new ServerListModel("192.0.2.20", "Germany", city, "192.0.2.53", "ovpn", "de", 1));
        }
        activity.binding.favouritesButton.performClick();
        ServerFavouritesFragment favouritesPage = page(activity, ServerFavouritesFragment.class);
        settle();
        ExpandableListView starred = favouritesPage.binding.expandableList;
        assertEquals(Arrays.asList("United States:us", "Germany:de"), favouritesPage.cityNames);
        starred.expandGroup(1);
        settle();
        // Unstarring a child removes it from the table and from its open group in place.
        row(starred, R.id.expandedListItem, "Frankfurt").findViewById(R.id.btn_favourit).performClick();
        settle();
        assertFalse(favourites.hasServer("Frankfurt"));
        assertEquals(Arrays.asList("Berlin"), texts(starred, R.id.expandedListItem));
        starred.expandGroup(0);
        settle();
        row(starred, R.id.expandedListItem, "New York").findViewById(R.id.btn_favourit).performClick();
        assertFalse(favourites.hasServer("New York"));
        // Removing a group's last server drops that group.
        assertEquals(Arrays.asList("Germany:de"), favouritesPage.cityNames);

        // Back on all servers the list is rebuilt from the last fetch, closed
        activity.binding.allServersButton.performClick();
        // The rebuilt page has its groups closed, so group 0 is opened again. The earlier position
        // still applies because the layout is the same as on the first visit.
        list.expandGroup(0);
        settle();
        list.performItemClick(row(list, R.id.expandedListItem, "New York"), position, 0);
        // Connect in the dialog chooses New York and finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_connect_server).performClick();
        assertEquals("192.0.2.10", store.getString2("current_server_ip"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void starredServersAreListedWithFetchedStatusesAndUnstarringRemovesThem() throws Exception {
        // Stored while active; the fetched list has Osaka inactive, and Kyoto isn't in it
        for (String city : new String[] {"Osaka", "Tokyo", "Kyoto"}) {
            // None of these cities is stored yet, so each toggle adds one.
            favourites.toggleServer(new ServerListModel("192.0.2.51", "Japan", city, "192.0.2.53", "ovpn", "jp", 1));
        }
        ServerListActivity activity = openPortraitList();
        ViewGroup all = page(activity, ServerListFragment.class).binding.recyclerView;
        row(all, R.id.server_country, "Germany").findViewById(R.id.btn_server).performClick();
        settle();
        // Stars Berlin and then Frankfurt from the all-servers page.
        row(all, R.id.sub_server_country, "Berlin").findViewById(R.id.btn_favourit).performClick();
        row(all, R.id.sub_server_country, "Frankfurt").findViewById(R.id.btn_favourit).performClick();
        assertTrue(favourites.hasServer("Berlin"));

        activity.binding.favouritesButton.performClick();
        FavouriteFragment favouritesPage = page(activity, FavouriteFragment.class);
        settle();
        // Pressing the favourites button moves the pager to page 1.
        assertEquals(1, activity.binding.pager.getCurrentItem());
        ViewGroup list = favouritesPage.binding.recyclerView;
        assertEquals(Arrays.asList("Japan", "Germany"), texts(list, R.id.server_country));
        row(list, R.id.server_country, "Japan").findViewById(R.id.btn_server).performClick();
        settle();
        row(list, R.id.server_country, "Germany").findViewById(R.id.btn_server).performClick();
        settle();
        // Osaka is left out while Kyoto stays, and Germany's rows follow the order they were
        // starred.
        assertEquals(Arrays.asList("Tokyo", "Kyoto", "Berlin", "Frankfurt"), texts(list, R.id.sub_server_country));

        // The rows below an unstarred one move up
        row(list, R.id.sub_server_country, "Tokyo").findViewById(R.id.btn_favourit).performClick();
        settle();
        assertFalse(favourites.hasServer("Tokyo"));
        assertEquals(Arrays.asList("Kyoto", "Berlin", "Frankfurt"), texts(list, R.id.sub_server_country));
        // A section left empty goes, and the rest are rebuilt closed
        row(list, R.id.sub_server_country, "Kyoto").findViewById(R.id.btn_favourit).performClick();
        settle();
        // Only Germany's section remains, and it is closed, so the adapter counts just its header.
        assertEquals(1, favouritesPage.sectionAdapter.getItemCount());
        assertEquals(Arrays.asList("Germany"), texts(list, R.id.server_country));
    }

    @Test
    public void favouritesWithNothingStoredShowAnEmptyList() throws Exception {
        ServerListActivity activity = openPortraitList();
        activity.binding.favouritesButton.performClick();
        FavouriteFragment favouritesPage = page(activity, FavouriteFragment.class);
        settle();
        // With nothing stored, the loading shimmer is hidden rather than left running, and the
        // list has no items.
        assertEquals(View.GONE, favouritesPage.binding.shimmerLayout.getVisibility());
        assertEquals(0, favouritesPage.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tabsFollowTapsAndSwipesAndDarkThemeSwitchesColours() throws Exception {
        ServerListActivity activity = openPortraitList();
        int primary = ContextCompat.getColor(activity, R.color.colorPrimary);
        assertEquals(Color.BLACK, activity.binding.caption.getCurrentTextColor());

        // Moving the pager directly, as a swipe does, also updates the indicators and the tab
        // letter.
        activity.binding.pager.setCurrentItem(1);
        assertEquals(primary, ((ColorDrawable) activity.binding.favouritesIndicator.getBackground()).getColor());
        assertEquals(ContextCompat.getColor(activity, R.color.line_view),
                ((ColorDrawable) activity.binding.allIndicator.getBackground()).getColor());
        assertEquals("F", activity.binding.favouritesTabLetter.getText().toString());

        activity.binding.allServersButton.performClick();
        assertEquals(0, activity.binding.pager.getCurrentItem());
        assertEquals(primary, ((ColorDrawable) activity.binding.allIndicator.getBackground()).getColor());
        assertEquals("A", activity.binding.allTabLetter.getText().toString());

        // Saved before a second activity is built, so that activity is created with the dark
        // theme.
        store.saveBoolean("is_dark_theme", true);
        ServerListActivity dark = Robolectric.buildActivity(ServerListActivity.class).setup().get();
        assertEquals(Color.WHITE, dark.binding.caption.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.black),
                ((ColorDrawable) dark.binding.tabLayout.getBackground()).getColor());
    }
}
