/*
 * Drives the app end to end under Robolectric: tests start the launcher activity, follow the
 * intents it fires into the next screens, and act on their views. The helpers chain together.
 * launch starts the grid, next builds whichever activity the previous one started, play walks from
 * the grid to a puzzle board, and drop feeds synthetic drag events straight to a view's drag
 * listener. Tests read PlayActivity.order directly to know where each piece sits.
 */
package com.galleza.puzzle;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.*;
import android.widget.*;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {
    static final Uri IMG_01 = Uri.parse("android.resource://com.galleza.puzzle/" + R.drawable.img_01);

    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolves the launcher class by name from the package's launch intent rather than naming
        // MainActivity, so the test starts whatever activity the package declares.
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    static void print(View view, String indent) {
        String line = indent + view.getResources().getResourceEntryName(view.getId()) + " " + view.getClass().getSimpleName();
        if (view instanceof TextView) line += " \"" + ((TextView) view).getText() + "\"";
        if (view instanceof AdapterView) line += ", pictures: " + ((AdapterView<?>) view).getCount();
        System.out.println(line);
        // Children of adapter views are skipped; their item count is printed instead.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof AdapterView) && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    static Intent started(Activity from) {
        // Takes the oldest intent recorded by startActivity on that activity, or null when none is
        // left.
        return Shadow.<ShadowActivity>extract(from).getNextStartedActivity();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void drop(int action, View target, Object dragged) throws Exception {
        // DragEvent has no public constructor, so the eight-argument obtain found by reflection
        // builds one with the action, zero coordinates and the dragged object as local state. Each
        // matching overload dispatches its own event.
        for (Method m : DragEvent.class.getDeclaredMethods()) {
            if (m.getName().equals("obtain") && m.getParameterCount() == 8) {
                target.dispatchDragEvent((DragEvent) m.invoke(null, action, 0f, 0f, dragged, null, null, null, false));
            }
        }
    }

    static PlayActivity play(int button) throws Exception {
        Activity main = launch();
        ((GridView) main.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        SingleImageActivity single = next(main, SingleImageActivity.class);
        assertEquals(IMG_01, single.getIntent().getData());
        single.findViewById(button).performClick();
        return next(single, PlayActivity.class);
    }

    /** The app's start: the launcher activity, hosted by Robolectric; prints what it shows. */
    @Test
    public void start() throws Exception {
        View main = ((ViewGroup) launch().findViewById(android.R.id.content)).getChildAt(0);
        print(main, "");
        // The eleven bundled pictures, with nothing added yet.
        assertEquals(11, ((GridView) main.findViewById(R.id.gridview)).getCount());
    }

    @Test
    public void eachDifficultyCutsTheChosenPictureIntoShuffledTiles() throws Exception {
        int[] buttons = {R.id.split3by3, R.id.split4by4, R.id.split5by5};
        for (int n = 3; n <= 5; n++) {
            PlayActivity play = play(buttons[n - 3]);
            ViewGroup rows = (ViewGroup) play.findViewById(R.id.row);
            assertEquals(n, rows.getChildCount());
            assertEquals(n, ((ViewGroup) rows.getChildAt(n - 1)).getChildCount());
            List<Integer> sorted = new ArrayList<Integer>(play.order);
            Collections.sort(sorted);
            // Holds because onCreate reshuffles until the order differs from the solved one.
            assertNotEquals(sorted, play.order);
        }
    }

    @Test
    public void onlyTheSwapThatSolvesThePuzzleOpensCongratulations() throws Exception {
        PlayActivity play = play(R.id.split3by3);
        View board = play.findViewById(R.id.row);
        for (int place = 0; !play.isFinishing(); place++) {
            assertNull(started(play));
            // Drops onto place p the tile that now holds piece p. For order [2,0,1], place 0 takes
            // piece 0 from place 1, giving [0,2,1]. Then place 1 takes piece 1 from place 2,
            // giving [0,1,2], which finishes the activity and ends the loop. The assertion above
            // checks that no screen opened before that.
            drop(DragEvent.ACTION_DROP, board.findViewWithTag(place), board.findViewWithTag(play.order.indexOf(place)));
        }
        assertEquals(IMG_01, next(play, ShowCongratsActivity.class).getIntent().getData());
    }

    @Test
    public void aPickedPictureJoinsTheGridAndACancelledPickAddsNothing() throws Exception {
        Activity main = launch();
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        main.findViewById(R.id.addpicfrm).performClick();
        ShadowActivity shadow = Shadow.extract(main);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // A cancelled result with null data must not touch the adapter.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(11, grid.getCount());
        Uri picture = Uri.parse("content://media/1");
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // Position 11 is the twelfth cell, the newly appended picture.
        grid.performItemClick(null, 11, 0);
        assertEquals(picture, started(main).getData());
    }

    @Test
    public void aPictureDroppedOnTheBinLeavesTheGrid() throws Exception {
        Activity main = launch();
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        View bin = main.findViewById(R.id.delpicfrm);
        Object third = grid.getItemAtPosition(2);
        drop(DragEvent.ACTION_DRAG_ENTERED, bin, null);
        assertNotNull(bin.getBackground());
        // Removing the item at position 1 shifts the former third item into its place.
        drop(DragEvent.ACTION_DROP, bin, grid.getItemAtPosition(1));
        drop(DragEvent.ACTION_DRAG_ENDED, bin, null);
        assertNull(bin.getBackground());
        assertEquals(third, grid.getItemAtPosition(1));
    }

    @Test
    public void eachScreenHasItsMenu() throws Exception {
        Activity[] screens = {launch(), Robolectric.setupActivity(SingleImageActivity.class),
                play(R.id.split3by3), Robolectric.setupActivity(ShowCongratsActivity.class)};
        for (Activity screen : screens) {
            Menu menu = new RoboMenu(screen);
            assertTrue(screen.onCreateOptionsMenu(menu));
            assertNotNull(menu.findItem(R.id.action_settings));
        }
    }
}
