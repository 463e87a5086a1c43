/*
 * Main menu that maps four image buttons to the app's sections. initViews binds the buttons and
 * gives each a listener that checks connectivity at tap time through NetworkUtils. Each listener
 * then either launches the section's activity or shows a long toast asking for an internet
 * connection. Two sections receive a category id and a title as extras, and the other two are
 * launched without extras.
 */
package com.app.rssfeed.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.rssfeed.R;
import com.app.rssfeed.utils.NetworkUtils;

public class MainActivity extends Activity {
	
	private ImageView img_location,img_multi,img_arguemnti,img_suisdi;
	private Context mContext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// Kept in a field before initViews so the listeners, which run only on later taps, have a
		// context for the connectivity check.
		mContext = MainActivity.this;
		initViews();
	}
	private void initViews() {
		img_arguemnti=(ImageView)findViewById(R.id.img_argumenti);
		img_suisdi=(ImageView)findViewById(R.id.img_susidi);
		img_multi=(ImageView)findViewById(R.id.img_multi);
		img_location=(ImageView)findViewById(R.id.img_location);
		img_arguemnti.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(NetworkUtils.isConnectedToInternet(mContext))
				{
					Intent i=new Intent(MainActivity.this, SubCategoryActivity.class);
					// The same CAT_ID value is also sent by the multimedia button below; only the
					// TITTLE text differs between the two launches.
					i.putExtra("CAT_ID", "81");
					i.putExtra("TITTLE", "ARGOMENTI DI TIFLOLOGIA");
					startActivity(i);
				}
				else{
					Toast.makeText(MainActivity.this, "Please Connect Internet", Toast.LENGTH_LONG).show();
				}
				
			}
		});
		img_suisdi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(NetworkUtils.isConnectedToInternet(mContext))
				{
					// Unlike the arguments and multimedia buttons, this button and the location
					// button pass no extras to the activity they start.
					Intent i=new Intent(MainActivity.this, SusidieEstrumentiActivity.class);
					startActivity(i);
				}
				else{
					Toast.makeText(MainActivity.this, "Please Connect Internet", Toast.LENGTH_LONG).show();
				}
			}
		});
		img_multi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(NetworkUtils.isConnectedToInternet(mContext))
				{
					Intent i=new Intent(MainActivity.this, MultiMediaActivity.class);
					i.putExtra("CAT_ID", "81");
					i.putExtra("TITTLE", "TIFLOVISION");
					startActivity(i);
				}
				else{
					Toast.makeText(MainActivity.this, "Please Connect Internet", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		img_location.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View v) {
				if(NetworkUtils.isConnectedToInternet(mContext))
				{
					Intent i=new Intent(MainActivity.this, LocationActivity.class);
					startActivity(i);
				}
				else{
					Toast.makeText(MainActivity.this, "Please Connect Internet", Toast.LENGTH_LONG).show();
				}
			}
		});

	}
	

}
