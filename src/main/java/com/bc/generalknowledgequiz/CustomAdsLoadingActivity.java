/*
 * Shows a full-window promotional image and reacts to two taps: the close icon finishes the
 * activity, and the image opens a Play Store details page. Both the image source and the
 * advertised package are read from the static AppConstant.IMGSRC and AppConstant.LINK fields at
 * the moment the activity is created or tapped, so it shows whatever values other code last stored
 * there.
 */
package com.bc.generalknowledgequiz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bc.generalknowledgequiz.ImageManagement.ImageLoader;
import com.bc.generalknowledgequiz.Util.AppConstant;

public class CustomAdsLoadingActivity extends Activity{
	
	ImageView imageview, _btn_img_close;
	String PACKAGE_NAME = null;
	ImageLoader imgLoader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		// Stretches the window to fill the screen in both directions, overriding any smaller size
		// the layout or theme would give it.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		
		PACKAGE_NAME = getApplicationContext().getPackageName();
		
		imageview = findViewById(R.id.imageview);
		_btn_img_close = findViewById(R.id.imageView_close);
		
		imgLoader = new ImageLoader(CustomAdsLoadingActivity.this);
		
		_btn_img_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CustomAdsLoadingActivity.this.finish();
			}
		});
		
		imgLoader.DisplayImage(AppConstant.IMGSRC, imageview);
		imageview.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Open the advertised app's Play Store page
				final String appPackageName = AppConstant.LINK;
				String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				
			}
		});		
	}
}
