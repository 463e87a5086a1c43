package com.app.rssfeed.helper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Base of the feed parsers: holds the feed's address and opens it for reading.
 */
public abstract class SimpleFeedParser implements FeedParser {

    private final String feedUrl;

    protected SimpleFeedParser(String feedUrl) {
        this.feedUrl = feedUrl;
    }

    protected InputStream getInputStream() throws IOException {
        return new URL(feedUrl).openStream();
    }
}
