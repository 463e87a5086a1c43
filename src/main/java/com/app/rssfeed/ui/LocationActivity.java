/*
 * Lists locations parsed from a remote XML feed and opens a detail screen for the tapped row.
 * onCreate starts LocationRss2Parser with a callback that fills the list when parsing ends, or
 * shows the error message as a toast. A tap reads the texts shown in that row's views and passes
 * them on as extras.
 */
package com.app.rssfeed.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.rssfeed.R;
import com.app.rssfeed.adapter.LocationAdapter;
import com.app.rssfeed.helper.LocationRss2Parser;
import com.app.rssfeed.helper.LocationRss2ParserCallback;
import com.app.rssfeed.helper.RSSItem;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends Activity {
	private LocationRss2ParserCallback locationCallback; 
	/**
	 * Static, so it refers to the list of the most recently created instance.
	 */
	public static ListView lvLocationItems;
	final RSSItem currentMessage = new RSSItem();
	 TextView txt_back;

	 List<RSSItem> item;
	 
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_location);
		lvLocationItems = (ListView) findViewById(R.id.list_location);
		txt_back = (TextView) findViewById(R.id.txt_back_location);

		LocationRss2Parser ad = new LocationRss2Parser(this,
				"http://www.portal.example/centri.xml",
				getCallbackLocation());
		ad.parseAsync();
		
		   lvLocationItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        @Override
		        public void onItemClick(AdapterView<?> i, View v, int position, long id) {

		        	
		        	// Values are read from the tapped row's TextViews, so the row layout must
		        	// contain all four of these ids.
		        	String txt_nome = ((TextView) v.findViewById(R.id.txt_nome)).getText().toString();
		        	String txt_address = ((TextView) v.findViewById(R.id.txt_address)).getText().toString();
		        	String txt_phone  = ((TextView) v.findViewById(R.id.txt_phone)).getText().toString();
		        	String txt_email = ((TextView) v.findViewById(R.id.txt_email)).getText().toString();
		        	Log.d("TAG", "Addrs:"+txt_address);
		        	Log.d("TAG", "Phone:"+txt_phone);
		        	Log.d("TAG", "Email:"+txt_email);
		        	// The detail screen gets the four strings under the keys NOME, ADD, PH and EM.
		        	Intent i1 = new Intent(LocationActivity.this,LocationItemDetailsActivity.class);
		        	i1.putExtra("NOME", txt_nome);
		        	i1.putExtra("ADD", txt_address);
		        	i1.putExtra("PH", txt_phone);
		        	i1.putExtra("EM", txt_email);
		        	startActivity(i1);
		        }
		    });
		   
		   
		   txt_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		}); 

	

		
	}
	
	

	
	/**
	 * Created once and cached in the field, so repeated calls return the same callback.
	 */
	private LocationRss2ParserCallback getCallbackLocation() {
		if (locationCallback == null) {
			locationCallback = new LocationRss2ParserCallback() {

				@Override
				public void onFeedParsed(List<RSSItem> items) {
					
					
					for (int i = 0; i < items.size(); i++) {
						
					}

					
					
					// The cast requires the parser to deliver an ArrayList; any other List type
					// throws ClassCastException here.
					lvLocationItems.setAdapter(new LocationAdapter(LocationActivity.this,R.layout.activity_location_row,
							(ArrayList<RSSItem>) items));
					
				}

				
				@Override
				public void onError(Exception ex) {
					// Shows the exception's message as it is, for a short time.
					Toast.makeText(LocationActivity.this, ex.getMessage(),Toast.LENGTH_SHORT).show();
				}
			};
		}
		return locationCallback;
	}
	
}
