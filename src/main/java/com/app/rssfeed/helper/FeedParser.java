/*
 * Turns a feed into a list of RSSItem entries.
 */
package com.app.rssfeed.helper;

import java.util.List;

public interface FeedParser {

	List<RSSItem> parse();
 
}
