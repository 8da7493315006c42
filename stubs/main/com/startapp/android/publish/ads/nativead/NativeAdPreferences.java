// Stand-in for StartApp's NativeAdPreferences (not served by any registry): asks for nothing.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {
    public enum NativeAdBitmapSize { SIZE150X150 }

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setContentAd(boolean contentAd) {
        return this;
    }

    public NativeAdPreferences setImageSize(NativeAdBitmapSize imageSize) {
        return this;
    }
}
