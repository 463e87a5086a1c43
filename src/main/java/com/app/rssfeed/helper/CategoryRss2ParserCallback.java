/*
 * Receives the result of a category feed parse: either the items or the exception.
 */
package com.app.rssfeed.helper;

import java.util.List;

public abstract class CategoryRss2ParserCallback {
    public abstract void onFeedParsed(List<RSSItem> feedItems);

    public abstract void onError(Exception e);
}
