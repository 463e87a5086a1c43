/*
 * Tab page showing a fixed description and a button that opens SubCategoryActivity for one fixed
 * category, but only after checking for network access.
 */
package com.app.rssfeed.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.app.rssfeed.R;
import com.app.rssfeed.utils.NetworkUtils;

public class ArgumentiDiTiflogiaActivity  extends SherlockFragment {
	Button btn_argumentiditiflogia;
	TextView largeDisc;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// With no parent passed, the root's layout_ attributes are not applied when inflating.
		View v = inflater.inflate(R.layout.abc_search_dropdown_item_icons_2line, null, false);
		init(v);
		return v;
	}

	private void init(View v) {
		btn_argumentiditiflogia = (Button) v.findViewById(R.color.list_background_pressed);
		largeDisc = (TextView) v.findViewById(R.color.list_background);

		largeDisc.setText("Some Text Here..");
		btn_argumentiditiflogia.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Connectivity is checked on each click. Without it only a toast appears; with it,
				// SubCategoryActivity receives the category id and the title string as extras.
				if (NetworkUtils.isConnectedToInternet(getActivity()))
				{
					Intent iTifolosubactivity =new Intent(getActivity(),SubCategoryActivity.class);
					iTifolosubactivity.putExtra("CAT_ID", "81");
					iTifolosubactivity.putExtra("TITTLE", "ARGOMENTI DI TIFLOLOGIA");
					startActivity(iTifolosubactivity);
					
				}
				else
					Toast.makeText(getActivity(), "Please Connect Internet.",Toast.LENGTH_LONG).show();
				}
		});
	}

}
