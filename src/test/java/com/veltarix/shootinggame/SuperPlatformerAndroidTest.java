/*
 * Each test starts SuperPlatformerAndroid through a full lifecycle, drives it with screen and
 * event ids, then checks its window, dialogs, toasts, finishing and stored level count. The ads
 * and the rewarded video are dialogs whose steps are posted to the main looper. That looper runs
 * posted tasks only when a test idles it, so most steps are followed by an idle.
 */
package com.veltarix.shootinggame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowDialog.getShownDialogs;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerAndroidTest {
    private SuperPlatformerAndroid activity;
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void start() {
        // setup() takes the activity to resumed and visible and runs the queued main-looper tasks,
        // so the entry ad has already cached and shown before each test.
        activity = Robolectric.buildActivity(SuperPlatformerAndroid.class).setup().get();
    }

    private void track(int id) {
        activity.trackEvent(id);
        // Idling runs what the event posted and every callback those tasks post in turn, so the
        // effects can be seen when this returns.
        looper.idle();
    }

    private static int unlockedLevels() {
        // This uses the same store, key and default of 1 as SuperPlatformer, so a run with no
        // completed video reads 1.
        return Gdx.app.getPreferences("superplatformer").getInteger("unlockedLevels", 1);
    }

    @Test
    public void launchesFullScreenWithTheGameView() {
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup mainLayout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(((AndroidGraphics) Gdx.graphics).getView(), mainLayout.getChildAt(0));
        assertSame(activity, Gdx.app);
    }

    @Test
    public void entryAdShowsOnceCached() {
        assertEquals(1, getShownDialogs().size());
        assertTrue(getLatestDialog().isShowing());
    }

    @Test
    public void exitEventFinishes() {
        track(105);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ignoredIdsAndTheFirstScreenDoNothing() {
        Gdx.app.getApplicationListener().create();
        activity.trackScreen(3);
        track(101);
        // create() reports screen 1, which the activity logs. Screen 3 and event 101 must neither
        // finish the activity nor show another dialog.
        assertTrue(ShadowLog.getLogsForTag("SuperPlatformerAndroid").stream().anyMatch(log -> log.msg.equals("trackScreen, id=1")));
        assertFalse(activity.isFinishing());
        assertEquals(1, getShownDialogs().size());
    }

    @Test
    public void levelAdShowsAgainAfterItIsClosed() {
        track(106);
        Dialog first = getLatestDialog();
        first.dismiss();
        // After a dismissal the ad reloads through a posted task, so the looper must run before
        // the second request, or no new dialog appears.
        looper.idle();
        track(106);
        assertNotSame(first, getLatestDialog());
        assertTrue(getLatestDialog().isShowing());
    }

    @Test
    public void watchedVideoUnlocksALevel() {
        activity.trackEvent(107);
        // This runs only the task the event posted, which catches the progress dialog before the
        // posted cache result swaps it for the video.
        looper.runOneTask();
        Dialog progress = getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        looper.idle();
        assertFalse(progress.isShowing());
        assertTrue(getLatestDialog().isShowing());
        // Ten seconds passes the five-second video timer, which completes the video and raises the
        // count from 1 to 2.
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals("Level unlocked", getTextOfLatestToast());
        assertEquals(2, unlockedLevels());
    }

    @Test
    public void offlineVideoFails() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        track(107);
        assertFalse(getLatestDialog().isShowing());
        assertEquals("Video not available", getTextOfLatestToast());
        assertEquals(1, unlockedLevels());
    }

    @Test
    public void backClosesTheVideoWithoutRewardThenFinishes() {
        track(107);
        // The first press only closes the video, and the later timer then finds it closed and
        // grants nothing. A second press is needed to finish.
        activity.onBackPressed();
        assertFalse(getLatestDialog().isShowing() || activity.isFinishing());
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals(1, unlockedLevels());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
