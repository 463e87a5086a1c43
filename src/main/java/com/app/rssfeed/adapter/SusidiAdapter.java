/*
 * Builds three parallel static lists from the given items: title, category count and category id.
 * Any item titled "SAM" is skipped, and one row is shown per kept entry. getCount reports the
 * filtered size, so getView's position indexes these lists, not items. A ViewHolder stored as the
 * row's tag keeps the three TextViews, so a recycled row skips the lookups. Because the lists are
 * static, a newer instance's constructor replaces what any earlier instance displays.
 */
package com.app.rssfeed.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.rssfeed.R;
import com.app.rssfeed.helper.RSSItem;

import java.util.ArrayList;
import java.util.List;

public class SusidiAdapter extends ArrayAdapter<RSSItem>{
	private Context ctx;
	private int layout;
	private List<RSSItem> items;
	/**
	 * Entries at the same index in tittle, caunt and id belong to one item.
	 */
	public static ArrayList<String> tittle;
	public static ArrayList<String> caunt;
	public static ArrayList<String> id;

	public SusidiAdapter(Context context, int textViewResourceId, List<RSSItem> rssFeedItems) {
		super(context, textViewResourceId, rssFeedItems);
		this.items=rssFeedItems;
		this.ctx=context;
		this.layout=textViewResourceId;
		tittle=new ArrayList<String>();
		caunt=new ArrayList<String>();
		id=new ArrayList<String>();
		Log.d("TAG","ITEMS="+items.size());
		// keep every item except the one titled "SAM"
		for(int i=0;i<items.size();i++)
		{
			RSSItem o = items.get(i);
			if(!o.getTitle().equals("SAM"))
			{
				// The ""+ concatenation turns a null value into the text "null".
				tittle.add(""+o.getTitle());
				caunt.add(""+o.getCatCaunt());
				id.add(""+o.getCatID());
			}
		}
	}
	

	/**
	 * For example, 5 items with one titled "SAM" give 4 rows.
	 */
	@Override
	public int getCount() {
		return tittle.size();
	}
	
	private class ViewHolder {
	TextView  tvTitle;	
	TextView  tvCount;
	TextView  tvId;	
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		
		// This fresh holder is filled only for a newly inflated row; a recycled row replaces it
		// with the holder from its tag.
		ViewHolder holder=new ViewHolder();
		
		if (v == null) 
		{
			LayoutInflater vi = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(layout,null );
			holder.tvTitle =(TextView)v.findViewById(R.id.txt_tittle);
			holder.tvCount =(TextView)v.findViewById(R.id.txt_caunt);
			holder.tvId =(TextView)v.findViewById(R.id.txt_cat_id);
			v.setTag(holder);
		}
		else
			holder=(ViewHolder)v.getTag();
		
		if(!tittle.get(position).equals(null))
		{			
			holder.tvTitle.setText(tittle.get(position));
			holder.tvId.setText(id.get(position));
			holder.tvCount.setText(caunt.get(position));
		}

		
		return v;
	}
	
	
	
	

}
