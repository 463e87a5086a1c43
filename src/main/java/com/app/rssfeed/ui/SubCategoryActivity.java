/*
 * Shows the posts of one category, read from an RSS2 feed, and opens a detail screen for the
 * tapped post. onCreate takes the category id and title from the starting intent, builds the feed
 * address from the id, and starts CategoryRssParser with a callback that is created once and kept
 * in categoryCallback. When the feed arrives, the callback puts a fresh adapter on the list, which
 * has none until then. The shown title picks the route: "TIFLOVISION" sends taps to
 * MultiMediaDetailsActivity and search to three category ids, while any other title sends them to
 * ADTDetailActivity and the single id "81".
 */
package com.app.rssfeed.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.rssfeed.R;
import com.app.rssfeed.adapter.ArgumentiDiTiflogiaListAdapter;
import com.app.rssfeed.helper.CategoryRss2ParserCallback;
import com.app.rssfeed.helper.CategoryRssParser;
import com.app.rssfeed.helper.RSSItem;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryActivity extends Activity {
    List<RSSItem> item;
    ArrayList<String> LargeDiscription;
    /**
     * Static, so every instance shares this field and it points at the list of the most recently
     * created screen; the parse callback reaches the list through it.
     */
    public static ListView lvFeedItems;
    TextView txt_back;
    TextView txt_tittle;
    ImageView img_search_adt;
    ArgumentiDiTiflogiaListAdapter adpter;

    private CategoryRss2ParserCallback categoryCallback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_subcategory);
        Log.e("SimpleRss2ParserDemo", "CALLLLL");
        txt_tittle = findViewById(R.id.txt_activity_tittle);
        img_search_adt = findViewById(R.id.img_search_adt);
        LargeDiscription = new ArrayList<>();
        txt_back = findViewById(R.id.txt_back_subcategory);
        item = new ArrayList<>();
        lvFeedItems = findViewById(R.id.lv_subcategory);
        // Built over the still empty item list and kept in adpter; both tap branches read their
        // descriptions from this field.
        adpter = new ArgumentiDiTiflogiaListAdapter(SubCategoryActivity.this, R.layout.list_subcategory_item, (ArrayList<RSSItem>) item);
        Intent i = getIntent();

        String Cat_id = i.getStringExtra("CAT_ID");
        // TITTLE fills the header, and the header text then picks the branch in both click
        // handlers below.
        String Cat_tittle = i.getStringExtra("TITTLE");
        Log.d("TAg", "CAT ID===" + Cat_id);
        txt_tittle.setText(Cat_tittle);
        // The category id goes into the query as given, e.g. CAT_ID "81" gives
        // "cat=81&feed=rss2".
        String feedUrl = "http://www.portal.example?cat=" + Cat_id + "&feed=rss2";
        // categoryCallback is made on the first call and reused on later ones.
        CategoryRss2ParserCallback callbackCategory = getCallbackCategory();
        final CategoryRssParser parser = new CategoryRssParser(this, feedUrl, callbackCategory);
        parser.parseAsync();

        lvFeedItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // An exact, case-sensitive match on the header text, so "Tiflovision" takes the
                // else branch.
                if (txt_tittle.getText().toString().equals("TIFLOVISION")) {
                    String title = ((TextView) view.findViewById(R.id.tvTitle)).getText().toString();
                    LargeDiscription = adpter.getLargeDiscription();
                    Intent i = new Intent(SubCategoryActivity.this, MultiMediaDetailsActivity.class);
                    i.putExtra("TITTLE", title);
                    // The position must lie within the list that getLargeDiscription returns, or
                    // get throws IndexOutOfBoundsException.
                    i.putExtra("DESC", LargeDiscription.get(position));
                    startActivity(i);
                } else {
                    String title = ((TextView) view.findViewById(R.id.tvTitle)).getText().toString();
                    LargeDiscription = adpter.getLargeDiscription();
                    Intent i = new Intent(SubCategoryActivity.this, ADTDetailActivity.class);
                    i.putExtra("TITTLE", title);
                    i.putExtra("DESC", LargeDiscription.get(position));
                    startActivity(i);
                }

            }
        });
        img_search_adt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (txt_tittle.getText().toString().equals("TIFLOVISION")) {
                    Intent i = new Intent(SubCategoryActivity.this, SearchActivity.class);
                    // Three category ids travel as one comma-separated string, with the label in
                    // TIT.
                    i.putExtra("ID", "113,115,143");
                    i.putExtra("TIT", "TIFLOVISION");
                    startActivity(i);
                } else {
                    Intent i = new Intent(SubCategoryActivity.this, SearchActivity.class);
                    i.putExtra("ID", "81");
                    i.putExtra("TIT", "ADT");
                    startActivity(i);
                }

            }
        });
        txt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private CategoryRss2ParserCallback getCallbackCategory() {
        if (categoryCallback == null) {
            categoryCallback = new CategoryRss2ParserCallback() {
                @Override
                public void onFeedParsed(List<RSSItem> items) {


                    for (int i = 0; i < items.size(); i++) {
                        Log.d("SimpleRss2ParserDemo",
                                items.get(i).getTitle());
                    }
                    // The cast needs the parser to hand over an ArrayList, or it throws
                    // ClassCastException; each parse sets a new adapter and replaces any earlier
                    // one.
                    ArgumentiDiTiflogiaListAdapter adapter = new ArgumentiDiTiflogiaListAdapter(SubCategoryActivity.this, R.layout.list_subcategory_item, (ArrayList<RSSItem>) items);
                    lvFeedItems.setAdapter(adapter);

                }

                @Override
                public void onError(Exception ex)
                {
                    // The exception message shows in a short toast, and the list keeps whatever
                    // adapter it had.
                    Toast.makeText(
                            SubCategoryActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            };
        }
        return categoryCallback;
    }

}
