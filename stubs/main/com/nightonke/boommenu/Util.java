// Replacement for the BoomMenu library's Util (not served by any registry), written from its callers.
package com.nightonke.boommenu;

import android.content.res.Resources;
import android.graphics.Color;

public class Util {
    private static final Util INSTANCE = new Util();

    public static Util getInstance() {
        return INSTANCE;
    }

    // A darker shade of the colour
    public int getPressedColor(int color) {
        return Color.argb(Color.alpha(color), Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5);
    }

    public int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
