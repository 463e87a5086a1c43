package com.app.rssfeed.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.app.rssfeed.R;

/**
 * Shows the ADDRESS extra on a map page in a WebView. It stands in for the Google Maps view, whose
 * library needs Google Play services on the device.
 */
public class GeoMapActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_geomap);
		WebView map = (WebView) findViewById(R.id.webView);
		map.getSettings().setJavaScriptEnabled(true);
		map.loadUrl("https://www.openstreetmap.org/search?query=" + Uri.encode(getIntent().getStringExtra("ADDRESS")));
	}
}
