/*
 * Static helpers: a contact dialog and a regex email check. In the dialog, each of three icons
 * dismisses it and passes the phone, email or address on to another screen. Each call to
 * showInternetDialog also stores a new PrefrenceUtils in the static pref field.
 */
package com.app.rssfeed.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.rssfeed.R;
import com.app.rssfeed.ui.GeoMapActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommanUtils {

	static final String TAG = "CommanUtils";
	static PrefrenceUtils pref;
	
	public static void showInternetDialog(final Activity context, final String phone, final String email, String address){
		 
		// The views below are looked up in the dialog's own custom layout, not in the activity.
		final Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customedialog);
		pref = new PrefrenceUtils(context);
		
		TextView textphone = (TextView) dialog.findViewById(R.id.txt_Custom_phone);
		TextView textemail = (TextView) dialog.findViewById(R.id.txt_custom_email);
		TextView textaddress= (TextView) dialog.findViewById(R.id.txt_custom_address);
		ImageView img_address=(ImageView) dialog.findViewById(R.id.img_address);
		ImageView img_phone=(ImageView) dialog.findViewById(R.id.img_phone);
		ImageView img_email=(ImageView) dialog.findViewById(R.id.img_mail);
		
		Log.d("TAG", "Addrs:"+textphone);
		Log.d("TAG", "Phone:"+textphone);
		Log.d("TAG", "Email:"+textemail);
		
		textphone.setText(phone);
		textemail.setText(email);
		textaddress.setText(address);
		
		img_address.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Dismissing first keeps the dialog from still showing when the user comes back to
				// this activity.
				dialog.dismiss();
				Intent i=new Intent(context, GeoMapActivity.class);
				i.putExtra("ADDRESS", address);
				context.startActivity(i);
			}
		});
		img_phone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Log.d("TAG", "PHONE:"+phone);
				// ACTION_DIAL with a "tel:" URI opens the dialer with the number filled in; it
				// does not place the call.
				intent.setData(Uri.parse("tel:"+phone));
				context.startActivity(intent);
			}
		});
		
		img_email.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The email string goes out as plain body text through a chooser, not as a mail
				// recipient.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = email;
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				context.startActivity(Intent.createChooser(sharingIntent, "Application Share via"));
				
			}
		});
				
		dialog.show();
		
	}
	
	public static boolean isEmailValid(String email) {
		boolean isValid = false;

		String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
		CharSequence inputStr = email;

		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}
}
