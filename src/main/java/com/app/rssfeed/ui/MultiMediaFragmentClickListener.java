/*
 * Click handler owned by a MultiMediaFragment that uses the fragment's host activity as its
 * context. When online, it starts MultiMediaActivity through the fragment with no extras;
 * otherwise it shows a long toast asking for a connection.
 */
package com.app.rssfeed.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.app.rssfeed.utils.NetworkUtils;

class MultiMediaFragmentClickListener implements OnClickListener {
    final MultiMediaFragment fragment;

    MultiMediaFragmentClickListener(MultiMediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(NetworkUtils.isConnectedToInternet(fragment.getActivity()))
		{
        	Intent i=new Intent(fragment.getActivity(), MultiMediaActivity.class);
			fragment.startActivity(i);
		}
		else{
			Toast.makeText(fragment.getActivity(), "Please Connect Internet", Toast.LENGTH_LONG).show();
		}
    }

}
