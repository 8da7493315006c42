/*
 * Shows images bundled in the app's assets as ViewPager pages, one full-screen ImageView per path
 * in the list it is given. The pager calls instantiateItem to decode the asset at a position and
 * add its view, and destroyItem to remove it. Because the ImageView itself is returned as the page
 * key, isViewFromObject can compare by identity.
 */
package com.bc.generalknowledgequiz.Adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FullScreenImageAdapter extends PagerAdapter {
    private Activity _activity;
    private List<String> _imagePaths;

    public FullScreenImageAdapter(Activity activity, List<String> imagePaths) {
        this._activity = activity;
        this._imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return _imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imgDisplay = new ImageView(_activity);
        try {
            // The path is relative to the assets folder, in the Content/2.jpg form that
            // ImageUtils.getImageForDisplay builds.
            InputStream in = _activity.getAssets().open(_imagePaths.get(position));
            imgDisplay.setImageBitmap(BitmapFactory.decodeStream(in));
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The view is added even when opening failed, so a bad path gives an empty page and the
        // later positions keep their places.
        container.addView(imgDisplay);
        return imgDisplay;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
