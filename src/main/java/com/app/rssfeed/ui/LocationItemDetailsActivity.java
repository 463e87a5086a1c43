/*
 * Shows one location's name, address, phone and email, passed in as intent extras, and turns three
 * icons into actions on them. The extras are read once in onCreate into final locals, which the
 * anonymous listeners capture. The map icon hands the address to GeoMapActivity, the phone icon
 * opens the dialer, and the email icon offers a mail chooser; a back label returns to the previous
 * screen.
 */
package com.app.rssfeed.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.rssfeed.R;

public class LocationItemDetailsActivity extends Activity{
	ImageView img_add,img_ph,img_em;
	TextView txt_add,txt_ph,txt_em,txt_nome,txt_back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_locationitemdetails);
		img_add=(ImageView)findViewById(R.id.img_map);
		img_ph=(ImageView)findViewById(R.id.img_phone);
		img_em=(ImageView)findViewById(R.id.img_email);
		txt_add=(TextView)findViewById(R.id.txt_add);
		txt_ph=(TextView)findViewById(R.id.txt_ph);
		txt_em=(TextView)findViewById(R.id.txt_em);
		txt_nome=(TextView)findViewById(R.id.txt_nome);
		txt_back=(TextView)findViewById(R.id.txt_back_locationdetail);
		// The extra keys must match what the launching screen puts in; an absent extra comes back
		// as null and is shown as the text null after its label.
		Intent i=getIntent();
		final String nome=i.getStringExtra("NOME");
		final String address=i.getStringExtra("ADD");
		final String phone=i.getStringExtra("PH");
		final String email=i.getStringExtra("EM");
		
		txt_nome.setText("Nome:"+nome);
		txt_add.setText("Indirizzo:"+address);
		txt_ph.setText("Telefono:"+phone);
		txt_em.setText("Email:"+email);
		
		img_add.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(LocationItemDetailsActivity.this, GeoMapActivity.class);
				i.putExtra("ADDRESS", address);
				startActivity(i);
				
			}
		});
		img_ph.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only fills in the dialer with the number from the tel: URI, so the
				// user still has to place the call.
				Intent phone_intent = new Intent(Intent.ACTION_DIAL);
				Log.d("TAG", "PHONE:"+phone);
				phone_intent.setData(Uri.parse("tel:"+phone));
				startActivity(phone_intent);
			}
		});
		img_em.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				// The message/rfc822 type narrows the chooser to apps that handle email, and the
				// recipient goes in as a one-element array because EXTRA_EMAIL takes an array.
				emailIntent.setType("message/rfc822");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{email});
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
				startActivity(Intent.createChooser(emailIntent,"Application Share via"));
			
			}
		});
		txt_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

}
