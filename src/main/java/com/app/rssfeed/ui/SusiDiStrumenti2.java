/*
 * Inflates activity_susudi1 and starts an asynchronous parse of the category feed whose outcome
 * reaches a SusiDiStrumenti2Callback holding this fragment; the view is returned at once, before
 * the parse ends.
 */
package com.app.rssfeed.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.app.rssfeed.R;
import com.app.rssfeed.helper.SimpleRss2Parser;

/**
 * Fragment that reads the category feed into SusiDiStrumenti2Callback.
 */
public class SusiDiStrumenti2 extends SherlockFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.activity_susudi1, null, false);
		SimpleRss2Parser parser = new SimpleRss2Parser(getActivity(), "http://www.portal.example/?category_feed=category", new SusiDiStrumenti2Callback(this), "1");
		// Runs on each onCreateView, so every recreation of the view fetches the feed again.
		parser.parseAsync();
		return v;
	}
}
