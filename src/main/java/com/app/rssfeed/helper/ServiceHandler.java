/*
 * Performs one blocking HTTP request with Apache DefaultHttpClient and returns the response body
 * as a string. POST sends the params as a URL-encoded form body, while GET appends them to the URL
 * as a query string. Encoding, protocol and I/O errors are printed and give an empty string, so
 * callers get "" instead of an exception.
 */
package com.app.rssfeed.helper;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class ServiceHandler {
	
	/**
	 * Static, so one value is shared by every instance and every thread; makeServiceCall resets it
	 * at the start of each call and returns it at the end.
	 */
	static String response = null;
	/**
	 * Accepted values for the method argument of makeServiceCall.
	 */
	public final static int GET = 1;
	public final static int POST = 2;
	static String TAG="Service Handler";
	
	 public String makeServiceCall(String url, int method) {
	        return this.makeServiceCall(url, method, null);
	    }
	 public String makeServiceCall(String url, int method, List<NameValuePair> params) {
	        
		 Log.d(TAG," url="+url);
		 // a failed call answers empty, never with an earlier call's answer
		 response = "";
	        try {
	           
	            DefaultHttpClient httpClient = new DefaultHttpClient();
	            HttpResponse httpResponse = null;
				Log.d(TAG,"Methods"+method);

	            if (method == POST) {
	                HttpPost httpPost = new HttpPost(url);
	                // With null params, the POST is sent with no body.
	                if (params != null) {
	                    httpPost.setEntity(new UrlEncodedFormEntity(params));
	                }
	                httpResponse = httpClient.execute(httpPost);
	 
	            } else if (method == GET) {
	                if (params != null) {
	                    String paramString = URLEncodedUtils.format(params, "utf-8");
	                    url += "?" + paramString;
	                }
	                HttpGet httpGet = new HttpGet(url);
	                
	                httpResponse = httpClient.execute(httpGet);
	 
	            }
	            HttpEntity httpEntity = httpResponse.getEntity();
	            // Reads the whole body into one string in memory.
	            response = EntityUtils.toString(httpEntity);
	 
	        } catch (UnsupportedEncodingException e) {
	            e.printStackTrace();
	        } catch (ClientProtocolException e) {
	            e.printStackTrace();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	        return response;
	 
	    }
	

}
