/*
 * Lists the posts of one category, whose id arrives as the CAT_ID extra, and opens a detail screen
 * for the tapped post. onCreate builds a category feed URL from that id and starts an asynchronous
 * CategoryRssParser. The cached callback either installs a SusuDiStrumentiAdapter2 on the list or
 * shows the error in a toast. A row tap collects the post's description, image URL and guid from
 * adapter lists and forwards them, with the title, to SusiDiDetailsActivity.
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
import com.app.rssfeed.adapter.SusuDiStrumentiAdapter2;
import com.app.rssfeed.helper.CategoryRss2ParserCallback;
import com.app.rssfeed.helper.CategoryRssParser;
import com.app.rssfeed.helper.RSSItem;

import java.util.ArrayList;
import java.util.List;

public class SUSTListDetails extends Activity{
	SusuDiStrumentiAdapter2 adapter;
	ListView susitilist;
	TextView txt_back;
	ArrayList<String>largeDescription,ImageUrl,Guid;
	private CategoryRss2ParserCallback categoryCallback;
	List<RSSItem> item;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sustilistdetails);
		
		item=new ArrayList<RSSItem>();
		largeDescription=new ArrayList<String>();
		Guid=new ArrayList<String>();
		ImageUrl=new ArrayList<String>();
		adapter=new SusuDiStrumentiAdapter2( SUSTListDetails.this, R.layout.susudiestrumenti2_row, item);
		susitilist=(ListView)findViewById(R.id.sisiti_list);
		txt_back=(TextView)findViewById(R.id.txt_back_sustlist);
		
		Intent i=getIntent();
		String Cat_id=i.getStringExtra("CAT_ID");
		
		Log.d("TAg", "CAT ID==="+Cat_id);
		
		
		
		// The id is inserted into the query as given, without encoding, and an absent extra puts
		// the text null into the URL.
		String URL="http://www.feedsite.example?cat="+Cat_id+"&feed=rss2";
		CategoryRss2ParserCallback callbackCategory = getCallbackCategory();
		CategoryRssParser parser = new CategoryRssParser(SUSTListDetails.this,URL , callbackCategory);
		parser.parseAsync();
		
		susitilist.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// The title is read from the row's own txt_tittle_details view rather than from a
				// list, so it matches what the row displays.
				String title = ((TextView)view.findViewById(R.id.txt_tittle_details)).getText().toString();
				Log.d("TAg", "Item Click ID="+title);
				// The three lists are read at the clicked position, so each must hold one entry
				// per row in row order; a shorter list makes get throw IndexOutOfBoundsException.
				largeDescription=adapter.getLargeDiscription();
		    	ImageUrl=adapter.getImageURL();
		    	Guid=adapter.getGuid();
			
				Log.d("TAg", "Item Click SIZE="+largeDescription.size());
				Intent i=new Intent(SUSTListDetails.this, SusiDiDetailsActivity.class);
		    	i.putExtra("TITTLE", title);
		    	i.putExtra("DESC", largeDescription.get(pos));
		    	i.putExtra("URL", ImageUrl.get(pos));
		    	i.putExtra("GUID", Guid.get(pos));
		    	startActivity(i);
				
		    	
				
				
		}
		});
		txt_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
	 private CategoryRss2ParserCallback getCallbackCategory()
		{
			// Created once and kept in categoryCallback, so later calls hand the parser the same
			// instance.
			if(categoryCallback == null){
				categoryCallback = new CategoryRss2ParserCallback() {
				
					@Override
					public void onFeedParsed(List<RSSItem> items) {
						
						for(int j=0;j<items.size();j++)
						{
							Log.d("SimpleRss2ParserDemo", items.get(j).getTitle()); 
							
						}
						// Each successful parse replaces the list's adapter with a new one built
						// over the parsed items.
						SusuDiStrumentiAdapter2 adpter=new SusuDiStrumentiAdapter2( SUSTListDetails.this, R.layout.susudiestrumenti2_row, items);
						susitilist.setAdapter(adpter);
						
						
					}
					
					@Override
					public void onError(Exception e) {
						Toast.makeText(SUSTListDetails.this, e.getMessage(), Toast.LENGTH_SHORT).show();
						
					}
				};
			}
			return categoryCallback;
		}

}
