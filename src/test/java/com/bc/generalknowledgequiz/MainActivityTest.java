/*
 * Finds the launcher activity through the package manager instead of naming it, then builds it
 * with its launch intent. It checks that three images are listed and that tapping the second row
 * starts FullScreenViewActivity with position 1.
 */
package com.bc.generalknowledgequiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Also the README's start: prints what the launcher activity lists.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherListsTheImagesAndPickingOneOpensTheFullScreenViewAtIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest, so the test still finds the launcher if the manifest
        // points somewhere else.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        System.out.println(activity.getTitle() + " (" + type.getSimpleName() + "):");
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + list.getItemAtPosition(i));
        }
        assertEquals(3, list.getCount());
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenViewActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 separates a missing extra from a real position 0.
        assertEquals(1, next.getIntExtra("position", -1));
    }
}
