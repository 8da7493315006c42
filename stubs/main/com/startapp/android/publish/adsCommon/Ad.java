// Stand-in for StartApp's Ad (not served by any registry).
package com.startapp.android.publish.adsCommon;

public class Ad {
}
