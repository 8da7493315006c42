/*
 * Robolectric tests of the full-screen viewer, opened at image 1 of 3. They cover the pager, the
 * boom menu's Save, Share and Set As actions and what each sends to the system, and the
 * interstitial that shows after eight page changes. The MainActivity counters are static and
 * survive between tests in one process, so each test sets them before the activity is built.
 */
package com.bc.generalknowledgequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FullScreenViewActivityTest {
    private ActivityController<FullScreenViewActivity> controller;
    private FullScreenViewActivity activity;
    private ViewPager pager;

    @Before
    public void open() {
        MainActivity.showCustomAdCounter = 0;
        MainActivity.CustomAdControlCounter = 0;
        MainActivity.startAppFrequencyOnBackPressedCounter = 4;
        // With three images, position 1 opens the pager on the middle page.
        controller = Robolectric.buildActivity(FullScreenViewActivity.class, new Intent().putExtra("position", 1)).setup();
        activity = controller.get();
        pager = activity.viewPager;
    }

    // Opens the boom menu and returns its sub-buttons
    private ArrayList<View> boom() {
        controller.windowFocusChanged(true);
        activity.findViewById(R.id.boom).performClick();
        ArrayList<View> found = new ArrayList<>();
        for (String text : new String[]{"Save", "Share", "Set As"}) {
            // Each search appends its matches to found in turn, so the list runs Save, Share, Set
            // As, which are sub-button indices 0, 1 and 2 for tap().
            activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return found;
    }

    private void tap(int subButton) {
        // Each tap opens the menu afresh, because picking a sub-button closes it.
        boom().get(subButton).performClick();
    }

    @Test
    public void pagerShowsEveryImageFromThePickedOneAndFollowsPageChanges() {
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // get_pos is a static that the activity keeps equal to the pager's page. setCurrentItem
        // fires the page listener synchronously, so the new value can be read at once.
        assertEquals(1, FullScreenViewActivity.get_pos);
        pager.setCurrentItem(2);
        assertEquals(2, FullScreenViewActivity.get_pos);
    }

    @Test
    public void boomMenuShowsThreeSubButtonsAndATapRunsOneAndHidesThem() {
        ArrayList<View> subButtons = boom();
        assertEquals(3, subButtons.size());
        subButtons.get(0).performClick();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "General Knowledge Quiz/1.jpg").exists());
        // The tapped sub-button is no longer attached because the menu removes its overlay before
        // it runs the chosen action.
        assertFalse(subButtons.get(0).isAttachedToWindow());
    }

    @Test
    public void saveWritesTheImageAndAsksTheMediaScanner() {
        tap(0);
        File saved = new File(Environment.getExternalStorageDirectory(), "General Knowledge Quiz/1.jpg");
        assertEquals(480, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        // Index 0 means the scan request has to be the first broadcast that Save sends.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
    }

    @Test
    public void shareSendsTheImageThroughTheChooser() {
        tap(1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // A content: URI means the receiving app gets the image through a provider rather than
        // through a raw file path.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void setAsWallpaperShowsTheDialogThenSetsTheImageAtTwiceTheScreenWidth() {
        tap(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Robolectric's main looper runs posted work only when idled. After one simulated second,
        // the wallpaper must be set and the dialog closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(screen);
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The wallpaper is twice the real screen width and exactly its height, so a 480x800 screen
        // gives 960x800.
        assertEquals(screen.x * 2, wallpaper.getWidth());
        assertEquals(screen.y, wallpaper.getHeight());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eighthPageChangeShowsTheInterstitialOnceLoadedAndBackResetsTheSwipesAndLeaves() {
        final AdListener[] listener = new AdListener[1];
        final int[] shown = new int[1];
        // This subclass keeps the listener the activity registers and counts calls to show, so the
        // test can report the ad loaded itself.
        activity.inters = new InterstitialAd(activity) {
            @Override
            public void setAdListener(AdListener adListener) {
                listener[0] = adListener;
            }

            @Override
            public void show() {
                shown[0]++;
            }
        };
        for (int i = 0; i < 8; i++) {
            // The pager starts on 1, so alternating 0, 1, 0, 1 makes all eight calls real page
            // changes. Setting the current page again fires no change.
            pager.setCurrentItem(i % 2 == 0 ? 0 : 1);
        }
        assertEquals(8, activity.swipeCounter);
        // The ad is shown only once it reports loaded, and it is shown exactly once.
        listener[0].onAdLoaded();
        assertEquals(1, shown[0]);
        activity.onBackPressed();
        assertEquals(0, activity.swipeCounter);
        assertTrue(activity.isFinishing());
    }
}
