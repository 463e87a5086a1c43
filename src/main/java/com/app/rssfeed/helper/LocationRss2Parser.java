/*
 * Parses an RSS document of location entries into RSSItem objects, either on the calling thread or
 * in the background behind a progress dialog. parse registers android.sax listeners under
 * rss/channel/item. A start listener blanks one shared RSSItem, child text listeners fill its
 * name, address, phone, email and image, and the end listener appends a copy to the result list.
 * parseAsync runs parse in an AsyncTask, keeps either the list or the exception, and passes it to
 * the callback on the UI thread before dismissing the dialog. The input comes from the inherited
 * getInputStream for the feed URL given to the superclass.
 */
package com.app.rssfeed.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import org.xml.sax.Attributes;

import java.util.ArrayList;
import java.util.List;

public class LocationRss2Parser extends SimpleFeedParser {

    /**
     * May be null; parseAsync then still parses but hands the result to no one.
     */
    private LocationRss2ParserCallback mCallback;
    /**
     * Assigned in each run's onPreExecute and dismissed in that run's onPostExecute.
     */
    ProgressDialog progress;

    Activity act;

    public LocationRss2Parser(Activity activity,
            String feedUrl,
            LocationRss2ParserCallback callback) {
        super(feedUrl);
        this.mCallback = callback;
        this.act= activity;
    }

    public void parseAsync() {
        // Raw AsyncTask, so doInBackground takes and returns Object; the result travels through
        // the items and mEx fields instead of the return value.
        new AsyncTask() {
            private List<RSSItem> items;
            private Exception mEx;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                progress = new ProgressDialog(act);
                progress.setMessage("Aggiornamento Centri di consulenza");
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.show();
            }

            @Override
            protected void onPostExecute(Object o) {
                // Exactly one callback method fires per run: onError if parse threw, otherwise
                // onFeedParsed with the list.
                if (mEx != null) {
                    if (mCallback != null)
                        mCallback.onError(mEx);
                } else {
                    if (mCallback != null)
                        mCallback.onFeedParsed(items);
                }
                progress.dismiss();
            }


            @Override
            protected Object doInBackground(Object... objects) {
                // Every exception, including the RuntimeException that parse wraps around XML or
                // stream errors, is kept here instead of escaping, so it reaches onError on the UI
                // thread.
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
        // One object is reused for every item element; the end listener stores a copy, so later
        // entries do not overwrite earlier ones in the list.
        final RSSItem currentMessage = new RSSItem();
        RootElement root = new RootElement("rss");
        final List<RSSItem> messages = new ArrayList<RSSItem>();
        Element channel = root.getChild("channel");
        Element item = channel.getChild("item");

        // Each centre starts blank, so one that lacks an element shows it empty, not the previous one's.
        item.setStartElementListener(new StartElementListener(){
            public void start(Attributes attributes) {
                currentMessage.setName("");
                currentMessage.setAddress("");
                currentMessage.setPhone("");
                currentMessage.setEmail("");
                currentMessage.setPIC(null);
            }
        });
        item.setEndElementListener(new EndElementListener(){
            public void end() {
                // Without copy, every list element would be the same object, holding the last
                // entry's values.
                messages.add(currentMessage.copy());
            }
        });

        // Child text listeners fire at each child's end tag, between the item's start and end
        // listeners. For example, an item with only a nome of A yields name A, empty address,
        // phone and email, and a null image.
        item.getChild("nome").setEndTextElementListener(
                new EndTextElementListener(){
                    public void end(String body) {
                        currentMessage.setName(body);
                    }
                });	
        item.getChild("indirizzo").setEndTextElementListener(
                new EndTextElementListener(){
                    public void end(String body) {
                        currentMessage.setAddress(body);
                    }
                });	
        item.getChild("telefono").setEndTextElementListener(
                new EndTextElementListener(){
                    public void end(String body) {
                        currentMessage.setPhone(body);
                    }
                });	
        item.getChild("email").setEndTextElementListener(
                new EndTextElementListener(){
                    public void end(String body) {
                        currentMessage.setEmail(body);
                    }
                });	
        item.getChild("img").setEndTextElementListener(
                new EndTextElementListener(){
                    public void end(String body) {
                        currentMessage.setPIC(body);
                    }
                });	
        try {
            // Runs synchronously on the calling thread, reading the stream as UTF-8; the listeners
            // above fill messages as events arrive.
            Xml.parse(this.getInputStream(), Xml.Encoding.UTF_8, root.getContentHandler());
        } catch (Exception e) {
            // parse declares no checked exceptions, so stream and SAX errors are wrapped;
            // parseAsync stores them as mEx.
            throw new RuntimeException(e);
        }
        // An rss document with no item elements yields an empty list.
        return messages;
    }
}
