/*
 * Copy contract: createForCopy supplies the blank instance, and copyTo fills it.
 */
package com.app.rssfeed.helper;

public interface Copyable<T> {

    public T copy();

    public T createForCopy();

    public void copyTo(T target);

}
