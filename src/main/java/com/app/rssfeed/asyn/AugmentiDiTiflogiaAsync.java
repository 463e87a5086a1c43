/*
 * Runs a login check off the UI thread and reports the outcome as a toast. onPreExecute shows a
 * progress dialog the user cannot cancel. doInBackground checks connectivity, posts the email and
 * password as form fields through ServiceHandler and records the result in Flag. onPostExecute
 * then closes the dialog and picks the message from Flag. The activity given to the constructor is
 * the context for the connectivity check, the dialog and the toasts.
 */
package com.app.rssfeed.asyn;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.app.rssfeed.R;
import com.app.rssfeed.helper.ServiceHandler;
import com.app.rssfeed.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AugmentiDiTiflogiaAsync extends AsyncTask<Void, Void, Void> {

	Activity mcContext;
	String Username;
	String Password;
	Dialog pDialog;
	public static final String TAG = "AugmentiDiTiflogiaAsync";
	
	/**
	 * Outcome read by onPostExecute: 0 for rejected credentials, 1 when all six profile fields are
	 * present, 2 for no connection, 3 for an unreadable or incomplete answer. AsyncTask makes the
	 * value written in doInBackground visible there.
	 */
	int Flag=0;

	public AugmentiDiTiflogiaAsync(Activity emailactivity,String uername,String password) {
		mcContext=emailactivity;
		Username=uername;
		Password=password;
		
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		pDialog = new Dialog(mcContext,R.style.CustomDialogTheme);
		pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pDialog.setContentView(R.layout.progress);//layout for dialog
		pDialog.setCancelable(false);
		pDialog.show();

	}
	@Override
	protected Void doInBackground(Void... params) {
		// When offline, no request is made and Flag becomes 2.
		if(NetworkUtils.isConnectedToInternet(mcContext))
		{
			JSONObject jsoobj;

			try {


				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
				nameValuePairs.add(new BasicNameValuePair("email", Username));
				nameValuePairs.add(new BasicNameValuePair("password", Password));
				ServiceHandler sh=new ServiceHandler();
				// A failed transfer comes back from ServiceHandler as an empty string. That passes
				// the check below and makes new JSONObject throw, so it ends as Flag 3, not 0.
				String jsonstr=sh.makeServiceCall("https://service.example/app/index.php?call=apis&action=login", ServiceHandler.POST,nameValuePairs);
				// the server answers {"status":1} for rejected credentials
				if(!(jsonstr.equals("{\"status\":1}")))
				{
					
						jsoobj=new JSONObject(jsonstr);
						
						// each required field must be present, otherwise a JSONException is thrown
						jsoobj.getString("id");
						jsoobj.getString("name");
						jsoobj.getString("verified");
						jsoobj.getString("country");
						jsoobj.getString("region");
						jsoobj.getString("pincode");
						
						Flag=1;

				}else{
					Flag=0;
					Log.d("TAG", "Failed");
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();

				// Also reached when a single field is missing; for example, an answer without
				// pincode stops at that getString and never gets to Flag=1.
				Flag=3;
			}
		}

		else{
			Flag=2;

			Log.d("TAG", "NET IS NOT CONNETED");
		}
		return null;
	}
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Closed on every outcome, before that outcome's toast.
		pDialog.dismiss();
		if(Flag==1)
		{
			
		}else if(Flag==0)
		{
			Toast.makeText(mcContext, "Ungultig E-Mail-ID And Passwort", Toast.LENGTH_LONG).show();
		}else if(Flag==2)
		{
			Toast.makeText(mcContext, "Schlie\ufffden Sie Internet", Toast.LENGTH_LONG).show();
		}else if(Flag==3){
			Toast.makeText(mcContext, "Langsam Internet",Toast.LENGTH_LONG).show();
		}

	}



}
