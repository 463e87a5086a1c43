/*
 * Fills each list row with one RSSItem's name, address, phone and email, each rendered from HTML,
 * and loads the item's picture with Picasso. getView reuses a recycled row when one is passed and
 * otherwise inflates the layout given to the constructor. The static LargeItem list is shared by
 * all instances, and each constructor replaces it with a new empty list.
 */
package com.app.rssfeed.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.rssfeed.R;
import com.app.rssfeed.helper.RSSItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LocationAdapter extends ArrayAdapter<RSSItem>{
	
	private Context ctx;
	private int layout;
	private ArrayList<RSSItem> items;
	public static ArrayList<String> LargeItem;

	public LocationAdapter(Context context, int textViewResourceId, ArrayList<RSSItem> obj) {
		super(context, textViewResourceId, obj);
		this.items=obj;
		this.ctx=context;
		this.layout=textViewResourceId;
		LargeItem = new ArrayList<String>();

	}
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) 
		{
			LayoutInflater vi = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(layout,null );
		}
		// The same list backs the superclass, so the row count and this index agree.
		RSSItem o = items.get(position);

		if (o != null)
		{
			TextView tvname = (TextView) v.findViewById(R.id.txt_nome);
			TextView tvaddress = (TextView) v.findViewById(R.id.txt_address);
			TextView tvphone = (TextView) v.findViewById(R.id.txt_phone);
			TextView tvemail = (TextView) v.findViewById(R.id.txt_email);
			ImageView imgPic=(ImageView)v.findViewById(R.id.img_pic);
			if (tvname != null) 
				tvname.setText(Html.fromHtml(o.getName()));
			if (tvaddress != null) 
				tvaddress.setText(Html.fromHtml(o.getAddress()));
			if (tvphone != null) 
				tvphone.setText(Html.fromHtml(o.getPhone()));
			if (tvemail != null) 
				tvemail.setText(Html.fromHtml(o.getEmail()));
				// Runs whether or not tvemail exists; only the setText above is under the if. The
				// image source is the item's getPIC value.
				Picasso.with(ctx).load(o.getPIC()).into(imgPic);

			
		}
		return v;
	}
	public ArrayList<String> getLargeDiscription()
	{
		return LargeItem;
		
	}
	
	
	

}
