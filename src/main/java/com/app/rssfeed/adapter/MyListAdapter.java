/*
 * Shows each RSSItem as a row with its title and category id, both rendered from HTML. getView
 * reuses a recycled row when one is passed and otherwise inflates the layout given to the
 * constructor. The row count comes from the ArrayAdapter superclass, which holds the same list as
 * items.
 */
package com.app.rssfeed.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.rssfeed.R;
import com.app.rssfeed.helper.RSSItem;

import java.util.ArrayList;

public class MyListAdapter extends ArrayAdapter<RSSItem>{
	private Context ctx;
	private int layout;
	private ArrayList<RSSItem> items;

	public MyListAdapter(Context context, int textViewResourceId, ArrayList<RSSItem> rssFeedItems) {
		super(context, textViewResourceId, rssFeedItems);
		this.items=rssFeedItems;
		this.ctx=context;
		this.layout=textViewResourceId;

	}
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) 
		{
			LayoutInflater vi = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(layout,null );
		}
		RSSItem o = items.get(position);

		// A null item leaves the row untouched, so a recycled row keeps the previous item's text.
		if (o != null)
		{
			TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
			TextView tvDescription = (TextView) v.findViewById(R.id.tvDescription);
			TextView tvCatId = (TextView) v.findViewById(R.id.tvcatid);
			if (tvTitle != null) 
				tvTitle.setText(Html.fromHtml(o.getTitle()));
			if (tvCatId != null)
			      tvCatId.setText(Html.fromHtml(o.getCatID()));	

			
		}
		return v;
	}
	
	
	

}
