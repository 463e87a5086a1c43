/*
 * Receives parse results for SusiDiStrumenti2: a parsed feed only has each item's title logged,
 * and an error shows its message in a short toast.
 */
package com.app.rssfeed.ui;

import android.util.Log;
import android.widget.Toast;

import com.app.rssfeed.helper.RSSItem;
import com.app.rssfeed.helper.SimpleRss2ParserCallback;

import java.util.List;

class SusiDiStrumenti2Callback extends SimpleRss2ParserCallback {
    final SusiDiStrumenti2 fragment;

    SusiDiStrumenti2Callback(SusiDiStrumenti2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFeedParsed(List<RSSItem> items) {
        for (int i = 0; i < items.size(); i++) {
            Log.d("SimpleRss2ParserDemo", items.get(i).getTitle());
        }
    }

    @Override
    public void onError(Exception ex) {
        // The fragment kept since construction supplies the activity used as the toast's context.
        Toast.makeText(fragment.getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
