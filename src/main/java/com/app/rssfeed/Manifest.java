/*
 * Holds the app's custom MAPS_RECEIVE permission name as a string constant.
 */
package com.app.rssfeed;

public final class Manifest {
	public static final class permission {
		public static final String MAPS_RECEIVE="com.app.rssfeed.permission.MAPS_RECEIVE";
	}
}
