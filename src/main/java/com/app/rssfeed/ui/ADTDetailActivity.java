/*
 * Shows one item's title and description, passed as extras in the launching Intent, with a back
 * label that acts like the system back key.
 */
package com.app.rssfeed.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.app.rssfeed.R;

public class ADTDetailActivity extends Activity {
	
	 TextView txt_back,tittle,Desc;
	 @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_details);
			tittle =(TextView) findViewById(R.id.txt_tittle_details);
			Desc =(TextView) findViewById(R.id.txt_decription_details);
			txt_back=(TextView) findViewById(R.id.txt_back_adtdetail);
			
			Intent i = getIntent();
			String m_tittle=i.getStringExtra("TITTLE");
			String m_desc=i.getStringExtra("DESC");
			
			Log.d("TAG", "DESC =: "+m_desc);
			// Html.fromHtml turns markup in both strings into styled text, so tags from the feed
			// show as formatting rather than as raw characters.
			tittle.setText(Html.fromHtml(m_tittle));
			Desc.setText(Html.fromHtml(m_desc));
			
			txt_back.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onBackPressed();
					}
			});
			
		}


}
