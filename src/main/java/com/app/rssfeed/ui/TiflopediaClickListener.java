package com.app.rssfeed.ui;

import android.view.View;
import android.widget.Toast;

class TiflopediaClickListener implements View.OnClickListener {
    /**
     * Reference to the enclosing object, used to get the context for the toast.
     */
    final TiflopediaActivity activity;

    @Override
    public void onClick(View v) {
        Toast.makeText(activity.getActivity(), "Only ARGOMENTI DI TIFLOGIA \n SUSIDI E STRUMENTIWorking..", Toast.LENGTH_LONG).show();
    }

    TiflopediaClickListener(final TiflopediaActivity tiflopediaactivity) {
        activity = tiflopediaactivity;
    }
}
