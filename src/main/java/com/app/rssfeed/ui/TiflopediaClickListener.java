package com.app.rssfeed.ui;

import android.view.View;
import android.widget.Toast;

class TiflopediaClickListener implements View.OnClickListener {
    /**
     * The tab page whose button this listens to; its activity is the toast's context.
     */
    final TiflopediaActivity fragment;

    @Override
    public void onClick(View v) {
        Toast.makeText(fragment.getActivity(), "Only ARGOMENTI DI TIFLOGIA \n SUSIDI E STRUMENTIWorking..", Toast.LENGTH_LONG).show();
    }

    TiflopediaClickListener(final TiflopediaActivity fragment) {
        this.fragment = fragment;
    }
}
