/*
 * Shows the items of one category feed as a list and sends taps to other screens. onCreate sets up
 * the view, starts an asynchronous parse of the feed and wires the list and the search icon. The
 * parser later reports back through the cached callback: onFeedParsed fills the list's adapter and
 * onError shows a toast.
 */
package com.app.rssfeed.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.app.rssfeed.R;
import com.app.rssfeed.adapter.SusidiAdapter;
import com.app.rssfeed.helper.RSSItem;
import com.app.rssfeed.helper.SimpleRss2Parser;
import com.app.rssfeed.helper.SimpleRss2ParserCallback;

import java.util.ArrayList;
import java.util.List;

public class SusidieEstrumentiActivity extends Activity {

	private SimpleRss2ParserCallback mCallback;

	ListView list;
	ImageView img_search_susidi;
	ArrayList<String> TITLES;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_susidiestrumentiactivity);

		list = (ListView) findViewById(R.id.list_sisidi);
		img_search_susidi = (ImageView) findViewById(R.id.img_search_susidi);
		TITLES = new ArrayList<String>();

		// The parser is given the lazily built callback. Results arrive later, so the list stays
		// empty until onFeedParsed runs.
		SimpleRss2Parser parser = new SimpleRss2Parser(SusidieEstrumentiActivity.this, "http://www.feeds.example/?category_feed=category", getCallback(), "0");

		parser.parseAsync();

		// Tap handling depends only on position: 0 and 2 open their own screens, 1 only shows a
		// toast, and any later position does nothing.
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if(position==0){
					startActivity(new Intent(SusidieEstrumentiActivity.this,SusiDiStrumenti1.class));
				}else if(position==1){
					Toast.makeText(SusidieEstrumentiActivity.this, "No Category Found...", Toast.LENGTH_LONG).show();	
				}else if(position==2){
					startActivity(new Intent(SusidieEstrumentiActivity.this,SusiDiStrumenti3.class));
				}

			}
		});
		img_search_susidi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				 Intent i=new Intent(SusidieEstrumentiActivity.this, SusisdiSerachActivity.class);
				 // The search screen reads this comma-separated list from the CAT_ID extra and
				 // puts it unchanged into its query's cat parameter.
				 i.putExtra("CAT_ID", "59,60,61,62,63,64,65,66,67,68,69,70,71,72,73,74,75,76,77,78");
				 startActivity(i);
			}
		});
		

	}

	/**
	 * The callback is built once and kept in mCallback, so every call returns the same instance.
	 */
	private SimpleRss2ParserCallback getCallback() {
		if (mCallback == null) {
			mCallback = new SimpleRss2ParserCallback() {

				@Override
				public void onFeedParsed(List<RSSItem> items) {

					// Titles are collected from index 5 on, so with six or fewer items TITLES gets
					// nothing. The adapter below still receives the full list.
					for(int  i=5;i<items.size();i++){

						Log.d("SimpleRss2ParserDemo", items.get(i).getTitle());
						TITLES.add(items.get(i).getTitle());
					}
					SusidiAdapter asAdapter = new SusidiAdapter(SusidieEstrumentiActivity.this, R.layout.susidiestrumenti_row, items);
					list.setAdapter(asAdapter);

				}

				@Override
				public void onError(Exception ex) {
					// A parse failure shows only the exception message; the list keeps whatever
					// adapter it had.
					Toast.makeText(SusidieEstrumentiActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
				}
			};
		}
		return mCallback;
	}

}
