/*
 * Receives parseAsync's outcome on the main thread: the parsed items or the failure.
 */
package com.app.rssfeed.helper;

import java.util.List;

public abstract class SimpleRss2ParserCallback {

	public abstract void onFeedParsed(List<RSSItem> items);
	public abstract void onError(Exception ex);
}
