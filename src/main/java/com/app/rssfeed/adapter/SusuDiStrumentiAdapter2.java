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
import java.util.Collections;
import java.util.List;

public class SusuDiStrumentiAdapter2 extends ArrayAdapter<RSSItem>{
	private Context ctx;
	private int layout;
	private List<RSSItem> items;
	/**
	 * Static lists shared by every instance; each constructor replaces them with one entry per item.
	 */
	public static ArrayList<String> LargeItem;
	public static ArrayList<String> ImageUrl;
	public static ArrayList<String> Guid;

	public SusuDiStrumentiAdapter2(Context context, int textViewResourceId, List<RSSItem> rssFeedItems) {
		super(context, textViewResourceId, rssFeedItems);
		this.items=rssFeedItems;
		this.ctx=context;
		this.layout=textViewResourceId;
		LargeItem=new ArrayList<String>(Collections.nCopies(rssFeedItems.size(), null));
		Guid=new ArrayList<String>(LargeItem);
		ImageUrl=new ArrayList<String>(LargeItem);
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
			TextView tvTitle = (TextView) v.findViewById(R.id.txt_tittle_details);
			TextView tvDescription = (TextView) v.findViewById(R.id.txt_short_desc);
			ImageView imgDetails=(ImageView)v.findViewById(R.id.img_details);
			if (tvTitle != null)
			{
				tvTitle.setText(Html.fromHtml(o.getTitle()));
				// Each list keeps a row's values at the row's position, whatever order rows are drawn in.
				LargeItem.set(position, o.getLargeDescription());
			}
				if (tvDescription != null) 
				{
					String tempdiss=Html.toHtml(Html.fromHtml(o.getDescription()));
					String temp[]=tempdiss.split("Continua");
                     tvDescription.setText(""+Html.fromHtml(temp[0].toString()));
				}
            // take the first .jpg image referenced in the full description, none when it has no src="
            String imageURL=Html.toHtml(Html.fromHtml(o.getLargeDescription()));
            String parts[]=imageURL.split("src=\"");
             // For example, img/a.jpg" x gives img/a, and ".jpg" is added back for loading.
             String imagLink[]=(parts.length>1 ? parts[1] : "").split("\\.jpg");
             
             Picasso.with(ctx).load(imagLink[0]+".jpg").placeholder(R.drawable.logo_prociechi).into(imgDetails);
             
             // Stored without the ".jpg" suffix.
             ImageUrl.set(position, imagLink[0]);
            Guid.set(position, o.getGuid());
			
		}
		return v;
	}
	public ArrayList<String> getLargeDiscription()
	{
		return LargeItem;
	}
	
	public ArrayList<String> getGuid()
	{
		return Guid;
	}
	
	public ArrayList<String> getImageURL()
	{
		return ImageUrl;
	}
}
