/*
 * Launcher list of the image names under assets/Content. Tapping a row opens the full-screen
 * viewer at that row's index.
 */
package com.bc.generalknowledgequiz;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bc.generalknowledgequiz.Util.ImageUtils;

public class MainActivity extends ListActivity {
    /**
     * These static counters outlive the activity and are shared with other screens for the whole
     * process, which is why the tests reset them before each run.
     */
    public static int showCustomAdCounter = 0;
    public static int CustomAdControlCounter = 0;
    public static int startAppFrequencyOnBackPressedCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                new ImageUtils(getApplicationContext()).getImageForSetWallpaper()));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent i = new Intent(MainActivity.this, FullScreenViewActivity.class);
        // FullScreenViewActivity opens its pager at this index, so row 1 starts on page 1.
        i.putExtra("position", position);
        startActivity(i);
    }
}
