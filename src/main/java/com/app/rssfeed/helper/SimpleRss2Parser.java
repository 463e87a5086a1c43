/*
 * Fetches an XML feed and turns it into RSSItem lists, using android.sax element-path listeners
 * and working off the main thread. parseAsync shows a spinner dialog on the given activity and
 * runs parse2, parse3 or parse4 in an AsyncTask, chosen by the status string. It then hands the
 * list or the caught exception to the SimpleRss2ParserCallback and closes the dialog. Each parse
 * method builds its own element tree, differing in how deeply the item element is nested and which
 * child fields it reads. Each one fills a single reused RSSItem and adds a copy of it to the
 * result at every matched item end tag.
 */
package com.app.rssfeed.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Log;
import android.util.Xml;

import java.util.ArrayList;
import java.util.List;

public class SimpleRss2Parser extends SimpleFeedParser{
	
	
	/**
	 * Activity the progress dialog is attached to.
	 */
	Activity act;
	ProgressDialog progress;
	/**
	 * Chooses the parse method in doInBackground: "0" uses parse2, "2" uses parse4, and any other
	 * value uses parse3.
	 */
	String Status;
	
	public SimpleRss2Parser(Activity activity ,String url, SimpleRss2ParserCallback callback ,String status) {
		super(url);
		act=activity;
		mCallback = callback;
		Status="";
		Status = status;
		
	}

	public static final String ITALIC_OPEN = "<I>";
	public static final String ITALIC_CLOSE = "</I>";
	public static final String PARAGRAPH = "<P/>";
	public static final String BOLD_OPEN = "<B>";
	public static final String BOLD_CLOSE = "</B>";
	public static final String SMALL_OPEN = "<SMALL>";
	public static final String SMALL_CLOSE = "</SMALL>";
	

	
	
	private SimpleRss2ParserCallback mCallback;
	/**
	 * Runs the parse on a background thread and reports through mCallback on the main thread. It
	 * returns immediately, and each call starts a new task and replaces the progress field with a
	 * new dialog.
	 */
	public void parseAsync(){
		
	
			AsyncTask task = new AsyncTask(){
				
			

				// Written by doInBackground and read in onPostExecute; it stays null when parsing
				// failed.
				private List<RSSItem> items;
				
				// Holds any exception from the parse, including a NullPointerException when Status
				// is null. The failure is reported through onError instead of escaping the worker
				// thread.
				private Exception mEx;

						@Override
						protected void onPreExecute() {
							super.onPreExecute();
							// Runs on the main thread before the work starts, so the spinner is
							// visible for the whole download and parse.
							progress = new ProgressDialog(act);

							progress
									.setMessage("Aggiornament degli ultimi conteniti ....");
							progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
							progress.setIndeterminate(true);
							progress.setProgress(0);
							progress.show();
				
						}

						@Override
						protected void onPostExecute(Object result) {
							// At most one callback method runs: onError when the background step
							// stored an exception, otherwise onFeedParsed with the list. A null
							// mCallback skips both, but the dialog is still dismissed.
							if(mEx != null) {
								if(mCallback != null)
									mCallback.onError(mEx);
							}else {
								if(mCallback != null)
									mCallback.onFeedParsed(items);
							}
							progress.dismiss();
						}

						@Override
						protected Object doInBackground(Object... params) {

							try {
								
								// Example: "2" goes to parse4 (rss/channel/item/item), "0" goes to
								// parse2 (same depth, fewer fields), and "5" or "" goes to parse3
								// (three levels of item).
								if(Status.equals("0"))
								{
									items=parse2();
								}
								else if(Status.equals("2"))
								{
									items=parse4();
								}
								else
								{
									items=parse3();
								}
								
								
								
							} catch (Exception e) {
								mEx = e;
							}
							// The return value is not used; items and mEx carry the outcome to
							// onPostExecute.
							return null;

						}
					
				
				};
				
				task.execute();
		
	}
	
	
	/**
	 * Reads flat items at rss/channel/item with title, count, description, category_id and
	 * parent_id; parseAsync does not choose this method.
	 */
	public List<RSSItem> parse(){
		// One RSSItem is reused for every item and never reset. An item that lacks a child element
		// keeps the value left by the previous item.
		final RSSItem currentMessage = new RSSItem();
		RootElement root = new RootElement("rss");
		final List<RSSItem> messages = new ArrayList<RSSItem>();
		Element channel = root.getChild("channel");
		Element item = channel.getChild("item");
		item.setEndElementListener(new EndElementListener(){
			public void end() {
				// An item's end fires after its children's end listeners, so the copy holds the
				// fields just read.
				messages.add(currentMessage.copy());
			}
		});
		item.getChild("title").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				currentMessage.setTitle(body);
			}
		});
		item.getChild("count").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				currentMessage.setCatCaunt(body);
			}
		});
		item.getChild("description").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				currentMessage.setDescription(body);
			}
		});
		item.getChild("category_id").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				currentMessage.setCatID(body);
			}
		});
		item.getChild("parent_id").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				Log.d("TAG",  "Parent ID: "+body);
				currentMessage.setParentID(body);
			}
		});
		
		
		try {
			// Parsing is synchronous and decodes the stream as UTF-8. Any I/O or SAX failure is
			// rethrown unchecked, which parseAsync turns into an onError call.
			Xml.parse(this.getInputStream(), Xml.Encoding.UTF_8, root.getContentHandler());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		Log.d("TAG",  "Mesage ="+messages);
		return messages;
	}
	
	/**
	 * Reads items nested one level deeper, at rss/channel/item/item, taking count, title and
	 * category_id.
	 */
	public List<RSSItem> parse2(){
		Log.d("TAG",  "Call PARSSER 2");
		final RSSItem currentMessage = new RSSItem();
		RootElement root = new RootElement("rss");
		final List<RSSItem> messages = new ArrayList<RSSItem>();
		Element channel = root.getChild("channel");
		Element items = channel.getChild("item");
		Element item = items.getChild("item");
		item.setEndElementListener(new EndElementListener(){
			public void end() {
				Log.d("TAG",  "Call FIRST"+messages.size());
					messages.add(currentMessage.copy());
			}
		});
		item.getChild("count").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
					currentMessage.setCatCaunt(body);
			}
		});
		item.getChild("title").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				// The title depends on how many items were already collected. Below four, a fixed
				// title replaces the text; at exactly four, no title is set, so the previous
				// item's value remains; from five on, the element text is used.
				if(messages.size()<4)
				{
					currentMessage.setTitle("SAM");
				}
				else if(messages.size()>4)
				{
					Log.d("TAG" ,  "> 4"+body);
					currentMessage.setTitle(body);
				}
				}
		});
		
		item.getChild("category_id").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				currentMessage.setCatID(body);
			}
		});
		
		try {
			Xml.parse(this.getInputStream(), Xml.Encoding.UTF_8, root.getContentHandler());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		Log.d("TAG",  "Mesage ="+messages);
		return messages;
	}
	
	
	/**
	 * Reads items at rss/channel/item/item/item with count, parent_id, category_id and title. Only
	 * elements at exactly that depth match, so item elements at shallower levels add nothing.
	 */
	public List<RSSItem> parse3(){
		Log.d("TAG",  "Call PARSSER 3");
		final RSSItem currentMessage = new RSSItem();
		RootElement root = new RootElement("rss");
		final List<RSSItem> messages = new ArrayList<RSSItem>();
		Element channel = root.getChild("channel");
		Element items = channel.getChild("item");
		Element item = items.getChild("item");
		Element item1 = item.getChild("item");

		item1.setEndElementListener(new EndElementListener(){
			public void end() {
					
					messages.add(currentMessage.copy());
			}
		});
		item1.getChild("count").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
					currentMessage.setCatCaunt(body);
			}
		});
		
		item1.getChild("parent_id").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				Log.d("TAG",  "Parent ID: "+body);
				currentMessage.setParentID(body);
			}
		});
		
		item1.getChild("category_id").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				currentMessage.setCatID(body);
			}
		});
		
		item1.getChild("title").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				Log.d("TAG",  "Tittle :"+body);
				currentMessage.setTitle(body);
			}
		});
		
		try {
			Xml.parse(this.getInputStream(), Xml.Encoding.UTF_8, root.getContentHandler());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		Log.d("TAG",  "Mesage ="+messages);
		return messages;
	}

	/**
	 * Same fields as parse3, but at rss/channel/item/item, the depth parse2 uses.
	 */
	public List<RSSItem> parse4(){
		Log.d("TAG",  "Call PARSSER 3");
		final RSSItem currentMessage = new RSSItem();
		RootElement root = new RootElement("rss");
		final List<RSSItem> messages = new ArrayList<RSSItem>();
		Element channel = root.getChild("channel");
		Element items = channel.getChild("item");
		Element item1 = items.getChild("item");
		

		item1.setEndElementListener(new EndElementListener(){
			public void end() {
					
					messages.add(currentMessage.copy());
			}
		});
		item1.getChild("count").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
					currentMessage.setCatCaunt(body);
			}
		});
		
		item1.getChild("parent_id").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				Log.d("TAG",  "Parent ID: "+body);
				currentMessage.setParentID(body);
			}
		});
		
		item1.getChild("category_id").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				currentMessage.setCatID(body);
			}
		});
		
		item1.getChild("title").setEndTextElementListener(new EndTextElementListener(){
			public void end(String body) {
				Log.d("TAG",  "Tittle :"+body);
				currentMessage.setTitle(body);
			}
		});
		
		try {
			Xml.parse(this.getInputStream(), Xml.Encoding.UTF_8, root.getContentHandler());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		Log.d("TAG",  "Mesage ="+messages);
		return messages;
	}

}
