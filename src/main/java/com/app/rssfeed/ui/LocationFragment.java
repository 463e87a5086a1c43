/*
 * Tab page with a fixed descriptive text and a button that opens LocationActivity when the device
 * has network access, and otherwise shows a toast.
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

public class LocationFragment extends SherlockFragment {
	Button btn_location;
	TextView largeDisc;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.activity_home, null, false);
		init(v);
		return v;
	}

	private void init(View v) {
		btn_location = (Button) v.findViewById(R.color.primary_material_dark);

		largeDisc = (TextView) v.findViewById(R.color.list_background);

		// The text is set in code each time the view is created, replacing whatever the layout
		// defines.
		largeDisc.setText("Ti\u001fopedia è un portale per l’informazione culturale,sociale, pedagogica, metodologica, didattica eriabilitativa riferita all’educazione, allo sviluppo, allacrescita, all’apprendimento e all’inclusione dei nonvedenti e ipovedenti.");
		btn_location.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Network state is checked at click time, so the same button works once
				// connectivity returns.
				if (NetworkUtils.isConnectedToInternet(getActivity()))
				{
					startActivity(new Intent(getActivity(),LocationActivity.class));
				}
				else
				Toast.makeText(getActivity(), "Please Connect Internet",Toast.LENGTH_LONG).show();
				}
		});
	}
}
