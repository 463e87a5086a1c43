/*
 * Inflates the shared activity_home layout and binds its button to TiflopediaClickListener, which
 * only shows a long toast from the fragment's activity and checks no connection, so it appears
 * offline too.
 */
package com.app.rssfeed.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.app.rssfeed.R;

/**
 * Tab page of TIFLOPEDIA and ABOUT; its button shows a notice.
 */
public class TiflopediaActivity extends SherlockFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.activity_home, null, false);
		v.findViewById(R.color.primary_material_dark).setOnClickListener(new TiflopediaClickListener(this));
		return v;
	}
}
