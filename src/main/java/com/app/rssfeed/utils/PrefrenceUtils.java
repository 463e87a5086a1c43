/*
 * Wraps the default SharedPreferences to store and read a single string under the key "ID".
 */
package com.app.rssfeed.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefrenceUtils {
Context context;
SharedPreferences sharedPreferences;
	
	public PrefrenceUtils(Context context) {
		this.context = context;
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public void setID(String Id){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ID", Id);
        // commit writes synchronously and returns only after the value is saved.
        editor.commit();
	}
	
	public String getId(){
		// Returns an empty string until setID has been called.
		return sharedPreferences.getString("ID", "");
		
	}
}
