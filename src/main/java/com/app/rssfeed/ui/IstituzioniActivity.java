/*
 * Tab page that only inflates a layout; init does no setup, so the view is returned as inflated.
 */
package com.app.rssfeed.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.app.rssfeed.R;

public class IstituzioniActivity extends SherlockFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.abc_simple_dropdown_hint, null, false);
		init(v);
		return v;
	}

	private void init(View v) {


	}
}
