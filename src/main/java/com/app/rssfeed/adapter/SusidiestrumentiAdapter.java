/*
 * Keeps three parallel static lists: the title, category count and category id of each item whose
 * parent id equals the status string passed in. One row is shown per kept item. getCount returns
 * the size of those lists, so getView's position indexes them rather than the full items list. A
 * ViewHolder set as the row's tag holds the three TextViews for reuse. A new instance's
 * constructor replaces the static lists that any earlier instance reads.
 */
package com.app.rssfeed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.rssfeed.R;
import com.app.rssfeed.helper.RSSItem;

import java.util.ArrayList;
import java.util.List;

public class SusidiestrumentiAdapter extends ArrayAdapter<RSSItem> {
	private Context ctx;
	private int layout;
	private List<RSSItem> items;
	public static ArrayList<String> tittle;
	public static ArrayList<String> caunt;
	public static ArrayList<String> id;
	/**
	 * Parent id that items must match to be listed; set only by the constructor.
	 */
	String Status;

	public SusidiestrumentiAdapter(Context context, int textViewResourceId,
			List<RSSItem> rssFeedItems, String status) {
		super(context, textViewResourceId, rssFeedItems);
		this.items = rssFeedItems;
		this.ctx = context;
		this.layout = textViewResourceId;
		tittle = new ArrayList<String>();
		caunt = new ArrayList<String>();
		id = new ArrayList<String>();
		Status = status;
		// keep only the items whose parent id matches the given status
		for (int i = 0; i < items.size(); i++) {
			RSSItem o = items.get(i);
			// The equals match is exact and case-sensitive: status "3" keeps items with parent id
			// "3" but drops "03".
			if (o.getParentID().equals(Status)) {
				tittle.add("" + o.getTitle());
				caunt.add("" + o.getCatCaunt());
				id.add("" + o.getCatID());
			}
		}
	}

	@Override
	public int getCount() {
		// With no matching item this is 0, and the list shows no rows.
		return tittle.size();
	}

	private class ViewHolder {
		TextView tvTitle;
		TextView tvCount;
		TextView tvId;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		ViewHolder holder = new ViewHolder();

		if (v == null) {
			LayoutInflater vi = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(layout, null);
			holder.tvTitle = (TextView) v.findViewById(R.id.txt_tittle);
			holder.tvCount = (TextView) v.findViewById(R.id.txt_caunt);
			holder.tvId = (TextView) v.findViewById(R.id.txt_cat_id);
			v.setTag(holder);
		} else
			holder = (ViewHolder) v.getTag();

		// Each entry is non-null text, because the constructor stores ""+value, so a null value
		// shows as "null".
		holder.tvTitle.setText(tittle.get(position));
		holder.tvId.setText(id.get(position));
		holder.tvCount.setText(caunt.get(position));
		return v;
	}

}
