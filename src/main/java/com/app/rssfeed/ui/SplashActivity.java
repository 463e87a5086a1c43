/*
 * Shows a splash layout for three seconds on a background thread, then opens MainActivity and
 * finishes itself so that pressing back does not return to the splash.
 */
package com.app.rssfeed.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.app.rssfeed.R;

public class SplashActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		Thread timer=new Thread(){
			public void run(){
				try{
					sleep(3000);
				}catch(Exception e){
					e.printStackTrace();
				}finally{
					Intent i=new Intent(SplashActivity.this, MainActivity.class);
					startActivity(i);
					finish();
				}
			}
		};
		timer.start();
	}
	
	

}
