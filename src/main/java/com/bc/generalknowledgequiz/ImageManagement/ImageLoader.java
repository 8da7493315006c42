/*
 * Downloads an image by URL on a new background thread, then hands the decoded bitmap to the main
 * thread through a Handler, since only that thread may change the view.
 */
package com.bc.generalknowledgequiz.ImageManagement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageLoader {
    private Handler handler;

    public ImageLoader(Context context) {
        // Binding the Handler to the main looper makes posted work run on the UI thread, whichever
        // thread built the loader.
        handler = new Handler(context.getMainLooper());
    }

    // Loads the image off the main thread and shows it on the main thread
    public void DisplayImage(final String url, final ImageView imageView) {
        // Each call starts its own thread and nothing is cached or cancelled, so two calls for one
        // ImageView end in the order their downloads finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    // When the download fails, nothing is posted and the view keeps what it
                    // already showed.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
