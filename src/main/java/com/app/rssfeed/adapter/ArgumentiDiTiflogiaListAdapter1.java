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
import java.util.Collections;

public class ArgumentiDiTiflogiaListAdapter1 extends ArrayAdapter<RSSItem>{
	
	private Context ctx;
	private int layout;
	private ArrayList<RSSItem> items;
	/**
	 * Static, so every instance shares it; each constructor replaces it with one entry per item.
	 */
	public static ArrayList<String> LargeItem;

	public ArgumentiDiTiflogiaListAdapter1(Context context, int textViewResourceId, ArrayList<RSSItem> obj) {
		super(context, textViewResourceId, obj);
		this.items=obj;
		this.ctx=context;
		this.layout=textViewResourceId;
		LargeItem = new ArrayList<String>(Collections.nCopies(obj.size(), ""));

	}
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) 
		{
			LayoutInflater vi = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(layout,null );
		}
		RSSItem o = items.get(position);

		if (o != null)
		{
			TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
			TextView tvDescription = (TextView) v.findViewById(R.id.tvDescription);
			TextView tvCatId=(TextView)v.findViewById(R.id.tvcatid);
			if (tvTitle != null) 
				tvTitle.setText(Html.fromHtml(o.getTitle()));
			    // Runs whether or not tvTitle exists; only the setText above is under the if.
			    // Kept at the row's position, so redraws and jumps in any order leave each row its text.
			    LargeItem.set(position, ""+o.getLargeDescription());
				if (tvDescription != null) 
				{
					// show only the part of the description before "Continua"
					String tempdiss=Html.toHtml(Html.fromHtml(o.getDescription()));
					// split takes a regex; with no "Continua" the whole text stays in temp[0].
					String temp[]=tempdiss.split("Continua");
					tvDescription.setText(""+Html.fromHtml(temp[0].toString()));
				}

			
		}
		return v;
	}
	public ArrayList<String> getLargeDiscription()
	{
		return LargeItem;
		
	}
	
	
	

}
