/*
 * Searches a feed within a category list handed over by the caller, then opens a detail screen for
 * a tapped result. onCreate reads the CAT_ID extra once. Each tap on the search icon encodes the
 * typed text into a query with that list and parses it asynchronously. The shared callback puts
 * each result set into the list. A row tap sends that row's title, plus the description, image URL
 * and guid found at its position, to the detail screen.
 */
package com.app.rssfeed.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.rssfeed.R;
import com.app.rssfeed.adapter.SusuDiStrumentiAdapter2;
import com.app.rssfeed.helper.CategoryRss2ParserCallback;
import com.app.rssfeed.helper.CategoryRssParser;
import com.app.rssfeed.helper.RSSItem;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ShowToast")
public class SusisdiSerachActivity extends Activity {

	private CategoryRss2ParserCallback categoryCallback;
	List<RSSItem> item;
	ListView susitilist;
	SusuDiStrumentiAdapter2 adapter;
	TextView txt_back;
	EditText edt_susidiserach;
	ImageView img_susidiserach;
	ArrayList<String> largeDescription, Guid, ImageUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_susidisearch);

		// The adapter built on this empty list stays in the adapter field, and the item-click
		// handler reads its lists from that field.
		item = new ArrayList<RSSItem>();

		largeDescription = new ArrayList<String>();
		Guid = new ArrayList<String>();
		ImageUrl = new ArrayList<String>();

		adapter = new SusuDiStrumentiAdapter2(SusisdiSerachActivity.this,
				R.layout.susudiestrumenti2_row, item);

		susitilist = (ListView) findViewById(R.id.lv_susidisearch);
		txt_back = (TextView) findViewById(R.id.txt_back_susidiserach);
		edt_susidiserach = (EditText) findViewById(R.id.edt_susidisearch);
		img_susidiserach = (ImageView) findViewById(R.id.img_susidisearch);

		 Intent i=getIntent();
		 // Declared final so the click listener can capture it. If the extra is absent, the value
		 // is null and string concatenation puts the text "null" into the query.
		 final String Cat_id=i.getStringExtra("CAT_ID");
		 Log.d("TAg", "CAT ID==="+Cat_id);

		img_susidiserach.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Empty text is still sent; encoding it yields an empty s parameter.
				String search_text = edt_susidiserach.getText().toString();

				// the search text is encoded so it cannot break or extend the query
				CategoryRssParser parser = new CategoryRssParser(
						SusisdiSerachActivity.this,
						"http://www.feeds.example?s=" + Uri.encode(search_text) + "&cat="+Cat_id+"&feed=rss2",
						getCallbackCategory());
				// Each tap starts a new parse, and every parse that finishes replaces the list's
				// adapter through the shared callback.
				parser.parseAsync();
			}
		});

		susitilist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// The title comes from the tapped row's view, while the other values are looked up
				// by position.
				String title = ((TextView) view
						.findViewById(R.id.txt_tittle_details)).getText()
						.toString();

				Log.d("TAg", "Item Click ID=" + title);

				largeDescription = adapter.getLargeDiscription();
				ImageUrl = adapter.getImageURL();
				Guid = adapter.getGuid();

				Log.d("TAg", "Item Click SIZE=" + largeDescription.size());

				Intent i = new Intent(SusisdiSerachActivity.this,
						SusiDiDetailsActivity.class);
				i.putExtra("TITTLE", title);
				// pos indexes all three lists, so each must hold at least pos + 1 entries, or get
				// throws IndexOutOfBoundsException.
				i.putExtra("DESC", largeDescription.get(pos));
				i.putExtra("URL", ImageUrl.get(pos));
				i.putExtra("GUID", Guid.get(pos));

				startActivity(i);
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
	 * The callback is created on first use and reused for every later search.
	 */
	private CategoryRss2ParserCallback getCallbackCategory() {
		if (categoryCallback == null) {
			categoryCallback = new CategoryRss2ParserCallback() {

				@Override
				public void onFeedParsed(List<RSSItem> items) {

					for (int i = 0; i < items.size(); i++) {

						Log.d("SimpleRss2ParserDemo", items.get(i).getTitle());

					}

					// A fresh adapter per result set replaces the previous results rather than
					// appending to them.
					susitilist.setAdapter(
							new SusuDiStrumentiAdapter2(SusisdiSerachActivity.this,
							R.layout.susudiestrumenti2_row,
							items));

				}

				@Override
				public void onError(Exception ex) {
					Toast.makeText(SusisdiSerachActivity.this, ex.getMessage(),
							Toast.LENGTH_SHORT).show();
				}
			};
		}
		return categoryCallback;
	}

}
