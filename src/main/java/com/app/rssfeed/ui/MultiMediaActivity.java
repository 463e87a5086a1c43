/*
 * Lists multimedia categories fetched from an RSS feed and opens a subcategory screen for the
 * chosen one. onCreate starts an asynchronous SimpleRss2Parser with the cached callback from
 * getCallback. When parsing finishes, the callback logs each title and installs a fresh
 * SusidiestrumentiAdapter on the list, or shows a toast with the error message. Tapping a row
 * reads that row's category id and passes it on.
 */
package com.app.rssfeed.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.rssfeed.R;
import com.app.rssfeed.adapter.SusidiestrumentiAdapter;
import com.app.rssfeed.helper.RSSItem;
import com.app.rssfeed.helper.SimpleRss2Parser;
import com.app.rssfeed.helper.SimpleRss2ParserCallback;

import java.util.ArrayList;
import java.util.List;

public class MultiMediaActivity extends Activity{
	ListView list;
	TextView back;
	List<RSSItem> item;
	private SimpleRss2ParserCallback mCallback;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_multimedia);
		
		item=new ArrayList<RSSItem>();
		list=(ListView)findViewById(R.id.multimedia_list);
		
		back=(TextView)findViewById(R.id.txt_back_multimedia);
		
		
	
		// The list has no rows until onFeedParsed installs an adapter, so the item click listener
		// set below can only fire after a successful parse.
		SimpleRss2Parser parser = new SimpleRss2Parser(MultiMediaActivity.this, "http://www.feedsite.example/?category_feed=category", getCallback(), "2");
		parser.parseAsync();
		
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				
				// The id comes from the row's txt_cat_id view, so the adapter must fill that view
				// for every row; the title sent along is always TIFLOVISION.
				String category_id = ((TextView)view.findViewById(R.id.txt_cat_id)).getText().toString();
				Intent i=new Intent(MultiMediaActivity.this, SubCategoryActivity.class);
				i.putExtra("CAT_ID",category_id);
				i.putExtra("TITTLE", "TIFLOVISION");
				startActivity(i);
				
			
		}
		});
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
	private SimpleRss2ParserCallback getCallback()
	{
		// The callback is built once and cached in mCallback, so repeated calls return the same
		// instance.
		if(mCallback == null){
			mCallback = new SimpleRss2ParserCallback() {
			
				@Override
				public void onFeedParsed(List<RSSItem> items) {
					
					for(int j=0;j<items.size();j++)
					{
						Log.d("SimpleRss2ParserDemo", items.get(j).getTitle()); 
						
					}
					SusidiestrumentiAdapter adpter=new SusidiestrumentiAdapter(MultiMediaActivity.this, R.layout.susidiestrumenti_row, items, "111");
					list.setAdapter(adpter);
					
				}
				
				@Override
				public void onError(Exception e) {
					Toast.makeText(MultiMediaActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
					
				}
			};
		}
		return mCallback;
	}

}
