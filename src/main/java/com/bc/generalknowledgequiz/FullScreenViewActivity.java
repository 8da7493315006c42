/*
 * Pages through the app's bundled images full screen and lets the user save, share or set the
 * current one as wallpaper from a three-button boom menu, each action reading the asset at the
 * shared index get_pos. Static counters on MainActivity, bumped on each creation, decide when a
 * back press shows a StartApp ad and when a connectivity receiver is registered. Once registered,
 * a network change runs ImageNetCheck, which on an HTTP 200 runs urlProcess; that fetches ad
 * settings into AppConstant and may open CustomAdsLoadingActivity. Page swipes separately trigger
 * an AdMob interstitial, and a StartApp native ad is requested on creation.
 */
package com.bc.generalknowledgequiz;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bc.generalknowledgequiz.Adapter.FullScreenImageAdapter;
import com.bc.generalknowledgequiz.Util.AppConstant;
import com.bc.generalknowledgequiz.Util.ImageUtils;
import com.bc.generalknowledgequiz.Util.JSONParser;
import com.bc.generalknowledgequiz.Util.NetworkUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.Types.BoomType;
import com.nightonke.boommenu.Types.ButtonType;
import com.nightonke.boommenu.Types.PlaceType;
import com.nightonke.boommenu.Util;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FullScreenViewActivity extends AppCompatActivity {
    FullScreenImageAdapter adapter;
    AdView adView;
    String PACKAGE_NAME = null;
    ViewPager viewPager;
    WallpaperManager mWallpaperManager;
    ImageUtils imageUtils;
    File dest;
    InterstitialAd inters;

    /**
     * Counts page selections: the 8th shows an interstitial and the 9th resets to 0, so after the
     * first ad one appears every 9 selections; a back press also resets it.
     */
    int swipeCounter = 0;

    /**
     * Guards onWindowFocusChanged so the boom menu is built only once per activity instance.
     */
    private boolean init = false;
    /**
     * True only when mConnReceiver was registered in onCreate; onDestroy checks it because
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private boolean registered = false;
    private BoomMenuButton boomMenuButton;
    /**
     * Index of the page on screen, read by save, share and wallpaper as a position in
     * getImageForSetWallpaper(); being static, it is shared by every instance of this activity.
     */
    public static int get_pos;

    private StartAppAd startAppAd = new StartAppAd(this);
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    private NativeAdDetails nativeAd = null;
    private ImageView imgFreeApp = null;
    private TextView txtFreeApp = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the StartApp SDK before the StartApp ad objects created in the field
        // initialisers load or show anything.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_fullscreen_view);
        // Must come before onWindowFocusChanged runs initBoom, which attaches the menu to the
        // button found here.
        initViews();

        adView = (AdView) findViewById(R.id.adView);
        displayBanner();

        viewPager = (ViewPager) findViewById(R.id.pager);
        imageUtils = new ImageUtils(getApplicationContext());
        inters = new InterstitialAd(this);
        inters.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");

        Intent i = getIntent();
        // Falls back to the first page when the starting intent carries no position extra.
        int position = i.getIntExtra("position", 0);
        // Pages come from getImageForDisplay(); get_pos indexes getImageForSetWallpaper() later,
        // so both lists are read at the same positions.
        adapter = new FullScreenImageAdapter(FullScreenViewActivity.this, imageUtils.getImageForDisplay(getBaseContext()));

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // Records the starting page so the menu actions work before any swipe.
        get_pos = viewPager.getCurrentItem();


        setupToolBar();
        PACKAGE_NAME = getApplicationContext().getPackageName();

        MainActivity.showCustomAdCounter++;
        MainActivity.CustomAdControlCounter++;

        // Start App On Back Pressed Frequency Counter
        MainActivity.startAppFrequencyOnBackPressedCounter++ ;

        // After the increment the counter runs 1 to 5, and a 6 is reset to 0, so the back-press ad
        // (checked for 5) comes up on one opening in six.
        if (MainActivity.startAppFrequencyOnBackPressedCounter > 5)
            MainActivity.startAppFrequencyOnBackPressedCounter = 0;

        // This block runs only while CustomAdControlCounter is 9 or less. Inside it,
        // showCustomAdCounter goes 1, 2, 3 (register the receiver), 4 (reset to 0), so the
        // receiver is registered on every fourth opening.
        if (MainActivity.CustomAdControlCounter <= 9) {
            if (MainActivity.showCustomAdCounter == 3) {
                registerReceiver(mConnReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                registered = true;
            }

            if (MainActivity.showCustomAdCounter > 3) {
                MainActivity.showCustomAdCounter = 0;
            }
        }

        // Requests four content native ads with 150x150 images downloaded automatically; the
        // result arrives in nativeAdListener.
        startAppNativeAd.loadAd(new NativeAdPreferences()
                        .setAdsNumber(4)
                        .setAutoBitmapDownload(true)
                        .setContentAd(true)
                        .setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE150X150)
                , nativeAdListener);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps get_pos in step with the visible page so the menu actions act on the image
                // the user sees.
                get_pos = viewPager.getCurrentItem();

                swipeCounter++;

                if (swipeCounter == 8) {
                    displayInterstitial();
                } else if (swipeCounter > 8) {
                    swipeCounter = 0;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Whenever a drag or settle begins, each attached page view is switched to
                // LAYER_TYPE_NONE; getChildCount counts only attached views, not every adapter
                // item.
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    int currentViewPagerItem = viewPager.getChildCount();
                    for (int i = 0; i < currentViewPagerItem; i++) {
                        viewPager.getChildAt(i).setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                }
            }
        });

    }

    private void setupToolBar() {
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        if (myToolbar != null) {
            myToolbar.setTitleTextColor(Color.WHITE);
        }
    }


    public void settingWallpaperDelay() {
        // ProgressDialog.show already displays the dialog; it stays up through the one-second
        // delay and the wallpaper work that follows on the main thread.
        final ProgressDialog _dialog = ProgressDialog.show(FullScreenViewActivity.this, "", "Setting Wallpaper Please Wait", true);
        _dialog.show();
        Handler _handler = new Handler();

        _handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SetWallpaper();
                _dialog.dismiss();
            }
        }, 1000);

    }


    /**
     * Decodes the current asset, inserts it into MediaStore to get a content URI, and offers it
     * through a chooser as image/jpeg. If insertImage returns null, Uri.parse throws a
     * NullPointerException that the inner catch prints; any other failure is printed by the outer
     * catch.
     */
    private void shareImage() {
        try {
            try {
                AssetManager ass = getAssets();
                // Assets live under the Content/ folder, named by the entry at get_pos.
                InputStream inputStream = ass.open("Content/" + imageUtils.getImageForSetWallpaper().get(get_pos));

                Bitmap bm = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                String path = MediaStore.Images.Media.insertImage(this.getContentResolver(), bm, null, null);
                Uri imageUri = Uri.parse(path);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(Intent.createChooser(shareIntent, "Select"));
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the current asset to twice the screen width by the full screen height and sets it as
     * the system wallpaper.
     */
    public void SetWallpaper() {
        mWallpaperManager = WallpaperManager.getInstance(this);

        final Display screen = getWindowManager().getDefaultDisplay();
        // Starts from the wallpaper manager's desired minimum size; on API 17 and above the real
        // display size replaces it.
        Point screenSize = new Point(mWallpaperManager.getDesiredMinimumWidth(), mWallpaperManager.getDesiredMinimumHeight());
        int width, height;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            screen.getRealSize(screenSize);
            screen.getRefreshRate();
        }

        // For a 1080x1920 display this gives a 2160x1920 bitmap, twice as wide as the screen.
        width = screenSize.x * 2;
        height = screenSize.y;

        try {
            AssetManager ass = getAssets();
            InputStream inputStream = ass.open("Content/" + imageUtils.getImageForSetWallpaper().get(get_pos));

            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // Tells the wallpaper manager the scaled size before handing it the bitmap.
            mWallpaperManager.suggestDesiredDimensions(bitmap.getWidth(), bitmap.getHeight());
            mWallpaperManager.setBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the "General Knowledge Quiz" folder on external storage if absent, decodes the
     * current asset, writes it as a quality-100 JPEG named after get_pos, then asks the media
     * scanner to index it.
     */
    public void SaveImage() {
        Bitmap bm = null;
        File file = null;
        try {
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/General Knowledge Quiz");
            if (!file.exists()) {
                boolean created = file.mkdirs();
                Toast.makeText(this, "Folder Created Successfully", Toast.LENGTH_SHORT).show();
                System.out.print(created);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AssetManager ass = getAssets();
            InputStream inputStream = ass.open("Content/" + imageUtils.getImageForSetWallpaper().get(get_pos));

            bm = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // For get_pos 4 the file is 4.jpg, so saving the same page twice replaces the earlier
        // file, which is deleted first.
        String filename = String.valueOf(get_pos) + ".jpg";
        dest = new File(file, filename);

        try {
            if (dest.exists()) {
                dest.delete();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            FileOutputStream out = new FileOutputStream(dest);
            out.write(bytes.toByteArray());

            // When decoding failed, bm is null: the file is still created, nothing is compressed
            // into it, and the success toast still appears.
            if (bm != null)
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();
            out.close();
            System.gc();
            Toast.makeText(this, "Image Saved in General Knowledge Quiz /" + filename, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "File not Saved", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        // Runs after the save attempt, whether or not it succeeded, and relies on dest having just
        // been set here.
        FreshBroadCast();
    }

    /**
     * Broadcasts a media-scanner request for dest so the saved image appears in gallery apps; dest
     * must be set by SaveImage first, since Uri.fromFile needs a non-null file.
     */
    public void FreshBroadCast() {
        Intent scanner = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(dest);
        scanner.setData(uri);
        sendBroadcast(scanner);
    }

    /**
     * Loads the banner on the UI thread.
     */
    private void displayBanner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

            }
        });

    }

    /**
     * Starts an interstitial load, then on the UI thread shows it immediately if it has already
     * loaded; otherwise a listener shows it on onAdLoaded and swaps itself for one that only calls
     * the base methods, so later loads do not show it again.
     */
    private void displayInterstitial() {
        AdRequest adReq = new AdRequest.Builder().build();
        inters.loadAd(adReq);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (inters.isLoaded()) {
                    inters.show();
                }
                inters.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        inters.show();
                        inters.setAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                            }

                            @Override
                            public void onAdLeftApplication() {
                                super.onAdLeftApplication();
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters only what onCreate registered, before the base class tears the activity
        // down.
        if (registered)
            unregisterReceiver(mConnReceiver);
        super.onDestroy();
    }

    /**
     * When the StartApp back-press counter is exactly 5, a StartApp ad is shown, and once it is
     * hidden MainActivity is brought to the front with CLEAR_TOP and SINGLE_TOP while this
     * activity finishes. In every case the swipe count is reset, the pager's views are dropped,
     * and the default back handling runs.
     */
    @Override
    public void onBackPressed() {

        // Start App Frequency on Back Pressed

        if (MainActivity.startAppFrequencyOnBackPressedCounter == 5) {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    Intent intent = new Intent(FullScreenViewActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    FullScreenViewActivity.this.finish();
                }

                @Override
                public void adDisplayed(Ad ad) {

                }

                @Override
                public void adClicked(Ad ad) {

                }

                @Override
                public void adNotDisplayed(Ad ad) {

                }
            });
            startAppAd.onBackPressed();
        }

        swipeCounter = 0;
        viewPager.destroyDrawingCache();
        viewPager.removeAllViews();
        System.gc();
        super.onBackPressed();
    }

    /**
     * Builds three sub-buttons whose index order (0 Save, 1 Share, 2 Set As) must match the click
     * handler below, each with an icon, label and a random normal colour.
     */
    private void initBoom() {


        final int NUMBER = 3;
        Drawable[] subButtonDrawables = new Drawable[NUMBER];
        int[] drawablesResource = new int[]{
                R.drawable.save,
                R.drawable.share,
                R.drawable.set_as_wallpaper,
        };
        for (int i = 0; i < NUMBER; i++)
            subButtonDrawables[i] = ContextCompat.getDrawable(this, drawablesResource[i]);

        final String[] STRINGS = {
                "Save",
                "Share",
                "Set As",
        };
        String[] subButtonTexts = new String[NUMBER];
        System.arraycopy(STRINGS, 0, subButtonTexts, 0, NUMBER);

        final int[][] subButtonColors = new int[NUMBER][2];
        int normalColor;
        for (int i = 0; i < NUMBER; i++) {
            normalColor = getRandomColor();
            subButtonColors[i][1] = normalColor;
            // Slot 1 holds the normal colour and slot 0 the pressed colour derived from it.
            subButtonColors[i][0] = Util.getInstance().getPressedColor(subButtonColors[i][1]);
        }

        // Build the boom menu and attach it to the button
        new BoomMenuButton.Builder()
                .subButtons(subButtonDrawables, subButtonColors, subButtonTexts)
                .button(ButtonType.CIRCLE)
                .boom(BoomType.HORIZONTAL_THROW_2)
                .place(getPlaceType())
                .boomButtonShadow(Util.getInstance().dp2px(2), Util.getInstance().dp2px(2))
                .subButtonsShadow(Util.getInstance().dp2px(2), Util.getInstance().dp2px(2))
                .shareStyle(3, getRandomColor(), getRandomColor())
                .onSubButtonClick(new BoomMenuButton.OnSubButtonClickListener() {
                    @Override
                    public void onClick(int buttonIndex) {
                        // Index 2 goes through the delayed path so the progress dialog shows while
                        // the wallpaper is set.
                        if (buttonIndex == 0) {
                            SaveImage();
                        } else if (buttonIndex == 1) {
                            shareImage();
                        } else if (buttonIndex == 2) {
                            settingWallpaperDelay();
                        }
                    }
                })
                .init(boomMenuButton);
    }

    private void initViews() {
        boomMenuButton = (BoomMenuButton) findViewById(R.id.boom);
    }

    private PlaceType getPlaceType() {
        return PlaceType.SHARE_3_1;
    }

    private String[] Colors = {
            "#F44336",
            "#E91E63",
            "#607D8B"};

    /**
     * Picks one of the three colours in Colors at random, using a new Random on each call.
     */
    public int getRandomColor() {
        Random random = new Random();
        int p = random.nextInt(Colors.length);
        return Color.parseColor(Colors[p]);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on the first focus change of either kind, since hasFocus is not checked.
        if (!init) {
            init = true;
            initBoom();
        }
    }


    /**
     * Requests the ad settings with show=check, reads the static JSONParser.Result, and stores
     * show, imagesrc and link into AppConstant; optString yields an empty string for a missing
     * key. A JSON error cancels the task, so AsyncTask calls onCancelled instead of onPostExecute
     * and no ad activity opens.
     */
    public class urlProcess extends AsyncTask<String, Object, Object> {

        @Override
        protected String doInBackground(String... arg0) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("show", "check"));
            JSONParser.makeHttpRequest("http://ads.example/admanagerapi/", "GET",
                    params);

            try {
                JSONObject jsonobject = new JSONObject(JSONParser.Result);
                AppConstant.STATUS = jsonobject.optString("show");
                AppConstant.IMGSRC = jsonobject.optString("imagesrc");
                AppConstant.LINK = jsonobject.optString("link");

            } catch (JSONException e) {
                e.printStackTrace();
                cancel(false);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {

            // When link equals this app's own package, nothing is shown; for any other value,
            // including an empty one, CustomAdsLoadingActivity is started.
            if (PACKAGE_NAME.equals(AppConstant.LINK)) {
                Log.d("Same URL", "URL");
            } else if (!PACKAGE_NAME.equals(AppConstant.LINK)) {
                Intent _loading_activity = new Intent(getApplicationContext(), CustomAdsLoadingActivity.class);
                startActivity(_loading_activity);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Checks that an active connected network exists, then confirms the ad server answers HTTP 200
     * before onPostExecute starts urlProcess; any other response or an IOException yields false.
     */
    public class ImageNetCheck extends AsyncTask<String, Object, Boolean> {
        NetworkInfo netInfo;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            netInfo = cm.getActiveNetworkInfo();

            if (netInfo != null && netInfo.isConnected()) {
                try {
                    URL url = new URL("http://ads.example/admanagerapi/");
                    HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
                    // Gives up connecting after 3 seconds.
                    urlc.setConnectTimeout(3000);
                    urlc.connect();

                    if (urlc.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        isNetActive = 1;
                        return true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                isNetActive = 0;
                return false;
            } else {

                isNetActive = 0;
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean response) {
            if (response) {
                isNetActive = 1;
                new urlProcess().execute();
            } else {
                isNetActive = 0;
            }
            super.onPostExecute(response);
        }
    }

    /**
     * Set to 1 after the last check got HTTP 200 and to 0 otherwise; written both on the
     * background thread and again in onPostExecute.
     */
    int isNetActive = 0;

    /**
     * On each connectivity broadcast whose network info says connected, and NetworkUtil also
     * reports a network, starts ImageNetCheck; repeated broadcasts each start a new check.
     */
    private BroadcastReceiver mConnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

            String reason = intent.getStringExtra(ConnectivityManager.EXTRA_REASON);
            boolean isFailover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);

            NetworkInfo currentNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            NetworkInfo otherNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);

            if (currentNetworkInfo != null && currentNetworkInfo.isConnected()) {
                if (NetworkUtil.isNetworkAvailable(FullScreenViewActivity.this)) {
                    new ImageNetCheck().execute();
                }
            } else {
                System.out.print("Internet Error");
            }
        }
    };

    /**
     * Takes the first of the loaded native ads, records its impression, and fills the free-app
     * image and title only when both views are set. An empty list keeps any ad kept from an
     * earlier load.
     */
    private AdEventListener nativeAdListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad arg0) {
            // Get native ads list
            ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();
            // Get the first ad in the list
            if (nativeAds.size() > 0) {
                nativeAd = nativeAds.get(0);
            }
            if (nativeAd != null) {
                // Send the impression once the ad details are used
                nativeAd.sendImpression(FullScreenViewActivity.this);

                // Populate details in views
                if (imgFreeApp != null && txtFreeApp != null) {
                    imgFreeApp.setEnabled(true);
                    txtFreeApp.setEnabled(true);
                    imgFreeApp.setImageBitmap(nativeAd.getImageBitmap());
                    txtFreeApp.setText(nativeAd.getTitle());
                }
            }

        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onFailedToReceiveAd(Ad arg0) {
            // Shows a load error in the title view when that view exists.
            if (txtFreeApp != null) {
                txtFreeApp.setText("Error while loading Native Ad");
            }
        }
    };
}
