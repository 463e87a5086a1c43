/*
 * Lists categories from a feed in the activity_susudi1 layout and opens SUSTListDetails for the
 * tapped one. init starts SimpleRss2Parser with a callback created once in mCallback. On success,
 * that callback puts over the items a SusidiestrumentiAdapter built with "57", and a tap passes
 * the row's category id on as CAT_ID.
 */
package com.app.rssfeed.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.rssfeed.R;
import com.app.rssfeed.adapter.SusidiestrumentiAdapter;
import com.app.rssfeed.helper.RSSItem;
import com.app.rssfeed.helper.SimpleRss2Parser;
import com.app.rssfeed.helper.SimpleRss2ParserCallback;

import java.util.ArrayList;
import java.util.List;

public class SusiDiStrumenti3 extends Activity {
    ListView list;
    TextView txt_back;
    ArrayList<RSSItem> item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_susudi1);
        init();
    }

    private void init() {

        // Init variables
        item = new ArrayList<>();
        // The ids name views in activity_susudi1, so the layout set in onCreate must contain them.
        list = (ListView) findViewById(R.id.susidi_list1);
        txt_back = (TextView) findViewById(R.id.txt_back_susidi1);

        // Nothing is shown until the callback's onFeedParsed puts an adapter on the list.
        SimpleRss2Parser parser = new SimpleRss2Parser(this, "http://www.portal.example/?category_feed=category", getCallback(),"1");
        parser.parseAsync();

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is the text the adapter placed in the row's txt_cat_id view.
                String category_id = ((TextView)view.findViewById(R.id.txt_cat_id)).getText().toString();
                Intent i1  = new Intent(SusiDiStrumenti3.this,SUSTListDetails.class);
                i1.putExtra("CAT_ID",category_id);
                startActivity(i1);
            }
        });

        txt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    /*RSS Feed Parsing*/



    private SimpleRss2ParserCallback mCallback;


    private SimpleRss2ParserCallback getCallback()
    {
        // Made on the first call and reused on later ones.
        if(mCallback == null)
        {
            mCallback = new SimpleRss2ParserCallback()
            {
                @Override
                public void onFeedParsed(List<RSSItem> items)
                {

                    for( int i = 0; i < items.size(); i++)
                    {
                        Log.d( "SimpleRss2ParserDemo",
                                items.get( i).getTitle());
                    }
                    // A new adapter is built for every parsed feed and replaces any earlier one on
                    // the list.
                    SusidiestrumentiAdapter asAdapter = new SusidiestrumentiAdapter(SusiDiStrumenti3.this, R.layout.susidiestrumenti_row, items,"57");
                    list.setAdapter(asAdapter);

                }

                @Override
                public void onError(Exception ex)
                {
                    // The parse error's message shows in a short toast, and the list keeps its
                    // current content.
                    Toast.makeText( SusiDiStrumenti3.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            };
        }
        return mCallback;
    }
}
