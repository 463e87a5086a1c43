/*
 * Downloads an RSS 2.0 feed and turns each item into an RSSItem holding its title, description,
 * encoded content and guid, then hands the list or the failure to a callback. parseAsync shows a
 * spinner on act in onPreExecute, runs parse in doInBackground, and in onPostExecute calls onError
 * or onFeedParsed before dismissing the spinner. parse registers android.sax listeners under
 * rss/channel/item that fill one shared RSSItem and add the result of its copy() when each item
 * ends, so the list keeps feed order.
 */
package com.app.rssfeed.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the posts of an RSS2 feed: title, description, the whole post (content:encoded) and guid.
 */
public class CategoryRssParser extends SimpleFeedParser {

    /**
     * Namespace URI of the content module: the encoded element is matched by this URI plus its
     * local name, whatever prefix the feed binds to it.
     */
    private static final String CONTENT = "http://purl.org/rss/1.0/modules/content/";

    private CategoryRss2ParserCallback mCallback;
    ProgressDialog progress;

    Activity act;

    public CategoryRssParser(Activity activity,
            String feedUrl,
            CategoryRss2ParserCallback callback) {
        super(feedUrl);
        this.mCallback = callback;
        this.act = activity;
    }

    public void parseAsync() {
        new AsyncTask() {
            private List<RSSItem> items;
            // Set by doInBackground and read by onPostExecute, which runs on the UI thread after
            // it; when parse throws, items stays null and mEx holds the cause.
            private Exception mEx;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                progress = new ProgressDialog(act);
                progress.setMessage("Aggiornamento degli ultimi contenuti ...");
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.show();
            }

            @Override
            protected void onPostExecute(Object o) {
                if (mEx != null) {
                    if (mCallback != null)
                        mCallback.onError(mEx);
                } else {
                    if (mCallback != null)
                        mCallback.onFeedParsed(items);
                }
                // Dismissed after the callback on both outcomes, so the spinner shown before the
                // download closes either way.
                progress.dismiss();
            }

            @Override
            protected Object doInBackground(Object... objects) {
                try {
                    items = parse();
                } catch (Exception e) {
                    mEx = e;
                }
                return null;
            }
        }.execute();
    }

    @Override
    public List<RSSItem> parse() {
        // Reused for every item: the text listeners overwrite its fields and the end listener adds
        // the result of copy() rather than this shared object, which the next item overwrites.
        final RSSItem currentMessage = new RSSItem();
        RootElement root = new RootElement("rss");
        final List<RSSItem> messages = new ArrayList<RSSItem>();
        Element item = root.getChild("channel").getChild("item");

        item.setEndElementListener(new EndElementListener() {
            public void end() {
                messages.add(currentMessage.copy());
            }
        });
        item.getChild("title").setEndTextElementListener(
                new EndTextElementListener() {
                    public void end(String body) {
                        currentMessage.setTitle(body);
                    }
                });
        item.getChild("description").setEndTextElementListener(
                new EndTextElementListener() {
                    public void end(String body) {
                        currentMessage.setDescription(body);
                    }
                });
        item.getChild(CONTENT, "encoded").setEndTextElementListener(
                new EndTextElementListener() {
                    public void end(String body) {
                        currentMessage.setLargeDescription(body);
                    }
                });
        item.getChild("guid").setEndTextElementListener(
                new EndTextElementListener() {
                    public void end(String body) {
                        currentMessage.setGuid(body);
                    }
                });
        try {
            Xml.parse(this.getInputStream(), Xml.Encoding.UTF_8, root.getContentHandler());
        } catch (Exception e) {
            // An unreachable feed or malformed XML leaves as an unchecked exception, which
            // parseAsync catches and passes to onError.
            throw new RuntimeException(e);
        }
        return messages;
    }
}
