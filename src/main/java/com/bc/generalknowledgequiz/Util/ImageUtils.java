/*
 * Lists the images bundled under assets/Content, both as bare file names and as asset paths ready
 * for opening.
 */
package com.bc.generalknowledgequiz.Util;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageUtils {
    private Context _context;

    public ImageUtils(Context context) {
        this._context = context;
    }

    // File names under assets/Content/
    public List<String> getImageForSetWallpaper() {
        try {
            // Arrays.asList returns a fixed-size list, so callers cannot add to it. On IOException
            // the method returns an empty list instead.
            return Arrays.asList(_context.getAssets().list("Content"));
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<String>();
        }
    }

    // Asset paths of the same images, in the same order
    public List<String> getImageForDisplay(Context context) {
        List<String> paths = new ArrayList<String>();
        for (String name : getImageForSetWallpaper()) {
            // For example, 2.jpg becomes Content/2.jpg, the path form that AssetManager.open
            // takes.
            paths.add("Content/" + name);
        }
        return paths;
    }
}
