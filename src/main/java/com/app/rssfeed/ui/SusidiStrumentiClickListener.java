/*
 * Handles a click for SusidiStrumentiFragment: with a connection it starts
 * SusidieEstrumentiActivity from the fragment, and without one it shows a long toast and stays.
 */
package com.app.rssfeed.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.app.rssfeed.utils.NetworkUtils;

class SusidiStrumentiClickListener implements View.OnClickListener {
    final SusidiStrumentiFragment fragment;

    SusidiStrumentiClickListener(SusidiStrumentiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Connectivity is checked on each click, with the fragment's current activity as the
        // context.
        if (NetworkUtils.isConnectedToInternet(fragment.getActivity())) {
            fragment.startActivity(new Intent(fragment.getActivity(), SusidieEstrumentiActivity.class));
        } else {
            Toast.makeText(fragment.getActivity(), "Please Connect Internet", Toast.LENGTH_LONG).show();
        }
    }
}
