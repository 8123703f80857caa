/*
 * Robolectric tests that check the chapter screens: a click on certain texts must start the
 * expected screen, and toolbar menu items must swap which pair of views is VISIBLE and which is
 * GONE. Each screen is built with start, which also runs the main looper's pending work, so the
 * first visibility checks see the settled layout. Each switch goes through choose, which moves the
 * looper clock forward before assertShown checks every listed id.
 */
package ktek.kh.ua.buhoblik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChaptersTest {

    @Test
    public void chapter4TextOpensAccountScreen() {
        Activity chapter4 = Robolectric.setupActivity(Chapter4Activity.class);
        assertOpens(chapter4, R.id.textView426, Chapter41Activity.class);
    }

    @Test
    public void accountScreenSwitchesToPAndBack() {
        Activity account = start(Chapter41Activity.class);
        int[] a = {R.id.gridAccountA, R.id.titleChapter411};
        int[] p = {R.id.gridAccountP, R.id.titleChapter412};
        assertShown(account, a, p);
        choose(account, R.id.menu_btnP);
        assertShown(account, p, a);
        choose(account, R.id.menu_btnA);
        assertShown(account, a, p);
    }

    @Test
    public void quickSecondSwitchKeepsThePairChosenLast() {
        Activity account = start(Chapter41Activity.class);
        // Fires P without advancing the looper, so P's work is still pending when A is chosen;
        // after that, A's pair must be visible and P's pair gone.
        toolbar(account).getMenu().performIdentifierAction(R.id.menu_btnP, 0);
        choose(account, R.id.menu_btnA);
        assertShown(account, new int[] {R.id.gridAccountA, R.id.titleChapter411},
                new int[] {R.id.gridAccountP, R.id.titleChapter412});
    }

    @Test
    public void chapter6TitlesOpenTheirBalanceScreens() {
        Activity chapter6 = Robolectric.setupActivity(Chapter6Activity.class);
        assertOpens(chapter6, R.id.textView629, Chapter61Activity.class);
        assertOpens(chapter6, R.id.textView631, Chapter62Activity.class);
        assertOpens(chapter6, R.id.textView633, Chapter63Activity.class);
        assertOpens(chapter6, R.id.textView635, Chapter64Activity.class);
    }

    @Test
    public void balanceScreensSwitchToAfterAndBack() {
        // Each row holds the screen class, a heading id that must stay visible, the "before" grid
        // and the "after" grid; the first two screens share the same heading id.
        Object[][] screens = {
            {Chapter61Activity.class, R.id.textChapter658, R.id.gridBalance11, R.id.gridBalance12},
            {Chapter62Activity.class, R.id.textChapter658, R.id.gridBalance21, R.id.gridBalance22},
            {Chapter63Activity.class, R.id.textChapter660, R.id.gridBalance31, R.id.gridBalance32},
            {Chapter64Activity.class, R.id.textChapter661, R.id.gridBalance41, R.id.gridBalance42},
        };
        for (Object[] screen : screens) {
            // The cast is unchecked because the table holds plain Objects.
            @SuppressWarnings("unchecked")
            Activity balance = start((Class<? extends Activity>) screen[0]);
            int[] before = {(Integer) screen[2], R.id.textChapter6362};
            int[] after = {(Integer) screen[3], R.id.textChapter6363};
            // Only checks that the two headings are visible; the empty array means nothing here is
            // expected to be gone.
            assertShown(balance, new int[] {(Integer) screen[1], R.id.textChapter6360}, new int[0]);
            assertShown(balance, before, after);
            choose(balance, R.id.menu_after);
            assertShown(balance, after, before);
            choose(balance, R.id.menu_before);
            assertShown(balance, before, after);
        }
    }

    private static void assertOpens(Activity from, int viewId, Class<?> screen) {
        // performClick returns true only when a click listener is set, so a text with no listener
        // fails here.
        assertTrue(from.findViewById(viewId).performClick());
        // If the click started no activity, next is null and the following line fails with a
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Checks that the manifest declares the target, not just that an intent naming it was
        // sent.
        assertNotNull(from.getPackageManager().resolveActivity(next, 0));
    }

    private static Activity start(Class<? extends Activity> screen) {
        Activity activity = Robolectric.setupActivity(screen);
        // Runs the tasks queued on the main looper during setup before any visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Toolbar toolbar(Activity activity) {
        return activity.findViewById(R.id.toolbar);
    }

    /** Picks a menu item from the screen's own toolbar menu and lets the fades end. */
    private static void choose(Activity activity, int itemId) {
        assertTrue(toolbar(activity).getMenu().performIdentifierAction(itemId, 0));
        // Moves the looper clock forward two seconds and runs every task due in that time, so
        // delayed visibility changes have happened before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Every id must exist on the screen; a missing view makes findViewById return null and the
     * check throws.
     */
    private static void assertShown(Activity activity, int[] visible, int[] gone) {
        for (int id : visible) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        for (int id : gone) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }
}
