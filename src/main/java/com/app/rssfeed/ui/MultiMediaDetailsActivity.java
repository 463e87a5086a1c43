/*
 * Shows a video post: its title, its HTML description rendered as styled text, and a WebView that
 * loads the video URL found in the description. The title and description arrive as the TITTLE and
 * DESC extras. onPause pauses the WebView so that playback does not continue when the screen
 * leaves the foreground.
 */
package com.app.rssfeed.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.rssfeed.R;

import java.lang.reflect.InvocationTargetException;

public class MultiMediaDetailsActivity extends Activity{
	TextView txt_tittle,txt_description,back;
	WebView video;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_multimedia_detail);
		
		Intent i=getIntent();
		String tittle=i.getStringExtra("TITTLE");
		String desc=i.getStringExtra("DESC");
		Log.d("TAG", "DESC =: "+desc);

		back=(TextView)findViewById(R.id.txt_back_multimedia_detials);
		txt_tittle=(TextView)findViewById(R.id.txt_video_tittle);
		txt_description=(TextView)findViewById(R.id.txt_video_detail);
		
		video=(WebView)findViewById(R.id.webView);
		txt_tittle.setText(tittle);
		
		// Html.fromHtml turns the description's markup into styled text, while the raw string is
		// kept for the URL search below.
		txt_description.setText(Html.fromHtml(desc));
	      // Video URL is taken from the first src="..." attribute in the description; a post
	      // without one loads no video
	      String temp[] = desc.split("src=\"");
	      if (temp.length > 1) {
	          // The URL ends at the first quote followed by a space. For example, with src="V"
	          // width=... the first split leaves V" width=..., this split gives V, and V is
	          // loaded.
	          String temp1[] = temp[1].split("\" ");
	          Log.d("TAG", "URL VIDEO:="+temp1[0]);
	          video.loadUrl(temp1[0]);
	      }
	        
	        WebSettings webSettings = video.getSettings();
	        webSettings.setJavaScriptEnabled(true);

		
	       
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
	@Override
	protected void onPause() {
		super.onPause();
		  // Pause the WebView through reflection so playback stops
		  try {
		        // The call goes through reflection, and every failure of the lookup or the
		        // invocation is caught and ignored, so pausing the activity proceeds either way.
		        Class.forName("android.webkit.WebView")
		                .getMethod("onPause", (Class[]) null)
		                .invoke(video, (Object[]) null);

		    } catch(ClassNotFoundException cnfe) {

		    } catch(NoSuchMethodException nsme) {

		    } catch(InvocationTargetException ite) {

		    } catch (IllegalAccessException iae) {

		    }
	}

}
