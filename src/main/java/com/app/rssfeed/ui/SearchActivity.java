/*
 * Searches a category's feed for typed text and opens the matching post. The category id and a
 * title arrive as the ID and TIT extras. Each tap on the search icon builds a query URL and starts
 * a new asynchronous CategoryRssParser. The shared callback then replaces the result list's
 * adapter with the new items, shows a toast when nothing matched, or shows the error. A row tap
 * picks the detail screen from the title extra and passes on the row's title and description.
 */
package com.app.rssfeed.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.rssfeed.R;
import com.app.rssfeed.adapter.ArgumentiDiTiflogiaListAdapter1;
import com.app.rssfeed.helper.CategoryRss2ParserCallback;
import com.app.rssfeed.helper.CategoryRssParser;
import com.app.rssfeed.helper.RSSItem;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends Activity{
	ImageView  img_serach;
	EditText edt_serach;
	ListView lv_search;
	ArgumentiDiTiflogiaListAdapter1 adpter;
	ArrayList<String> LargeDiscription;
	TextView txt_back;
	private CategoryRss2ParserCallback categoryCallback;
	
	List<RSSItem> item;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_search);
		item=new ArrayList<RSSItem>();
		adpter=new ArgumentiDiTiflogiaListAdapter1( SearchActivity.this, R.layout.list_subcategory_item, (ArrayList<RSSItem>) item);
		img_serach=(ImageView)findViewById(R.id.img_search);
		edt_serach=(EditText)findViewById(R.id.edt_search);
		lv_search=(ListView)findViewById(R.id.lv_search);
		txt_back=(TextView)findViewById(R.id.txt_back_serach);
		LargeDiscription=new ArrayList<String>();
		
		Intent i=getIntent();
		final String Cat_id=i.getStringExtra("ID");
		final String tit=i.getStringExtra("TIT");
		img_serach.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String search_text=edt_serach.getText().toString();
				// Uri.encode escapes the search text so that spaces or ampersands cannot break the
				// query; for example, a b becomes a%20b. The category id is appended without
				// encoding.
				String URL="http://www.feedsite.example?s="+Uri.encode(search_text)+"&cat="+Cat_id+"&feed=rss2";
				// Every search reuses the same cached callback, so results from each search go
				// through the one handler below.
				CategoryRss2ParserCallback callbackCategory = getCallbackCategory();
				CategoryRssParser parser = new CategoryRssParser(SearchActivity.this,URL , callbackCategory);
				parser.parseAsync();
				
			}
		});
		
		lv_search.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				
				// Only the exact title TIFLOVISION opens the video detail screen, which looks for
				// a video URL in the description; any other title opens ADTDetailActivity.
				if(tit.equals("TIFLOVISION"))
				{
					String title = ((TextView)view.findViewById(R.id.tvTitle)).getText().toString();
					LargeDiscription=adpter.getLargeDiscription();
					Intent i=new Intent(SearchActivity.this, MultiMediaDetailsActivity.class);
					i.putExtra("TITTLE", title);
					// The description is looked up by the tapped position, so the adapter's
					// description list must line up with the rows.
					i.putExtra("DESC", LargeDiscription.get(pos));
					startActivity(i);
				}
				else
				{
					String title = ((TextView)view.findViewById(R.id.tvTitle)).getText().toString();
					LargeDiscription=adpter.getLargeDiscription();
					Intent i=new Intent(SearchActivity.this, ADTDetailActivity.class);
					i.putExtra("TITTLE", title);
					i.putExtra("DESC", LargeDiscription.get(pos));
					startActivity(i);
					
				}
				
				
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
			if(categoryCallback == null){
				categoryCallback = new CategoryRss2ParserCallback() {
				
					@Override
					public void onFeedParsed(List<RSSItem> items) {
						
						for(int j=0;j<items.size();j++)
						{
							Log.d("SimpleRss2ParserDemo", items.get(j).getTitle()); 
							
						}
						// An empty result still falls through to the new adapter below, so the
						// previous results are cleared as well as the toast being shown.
						if(items.size()==0)
						{
							Toast.makeText(SearchActivity.this, "No Data Found..", Toast.LENGTH_LONG).show();
						}
						ArgumentiDiTiflogiaListAdapter1 adpter=new ArgumentiDiTiflogiaListAdapter1(SearchActivity.this, R.layout.list_subcategory_item, (ArrayList<RSSItem>) items);
						lv_search.setAdapter(adpter);
						
						
					}
					
					@Override
					public void onError(Exception e) {
						Toast.makeText(SearchActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
						
					}
				};
			}
			return categoryCallback;
		}
	

}
