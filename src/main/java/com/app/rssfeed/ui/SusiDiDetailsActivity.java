/*
 * Shows one post in detail: the title from the intent at once, a picture loaded from the intent's
 * URL, and the rest fetched as JSON by post id. onCreate starts DownloadGUID only when a
 * connection is found; otherwise it toasts and goes back. The task fetches in the background,
 * copies the wanted values into fields and sets Flag on failure. onPostExecute then reads those
 * fields on the UI thread and fills the text views and two icon images, because doInBackground
 * returns nothing.
 */
package com.app.rssfeed.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.rssfeed.R;
import com.app.rssfeed.helper.ServiceHandler;
import com.app.rssfeed.helper.TouchImageView;
import com.app.rssfeed.utils.NetworkUtils;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

public class SusiDiDetailsActivity extends Activity {
    TextView txt_back;
    TextView txt_era;
    TextView txt_utilozo;
    TextView txt_sivilop;
    TextView txt_maincontent;
    TextView txt_largcontent;
    TextView txt_tipologia;
    ScrollView scroll;

    String guid = "";
    String excerpt;
    TextView tittle;
    TextView Desc;
    ProgressDialog progress;
    /**
     * Stays 0 unless the task fails; it becomes 1 on a null response or on any exception while
     * reading the JSON, and nothing resets it.
     */
    int Flag = 0;
    String ets;
    String da;
    String ob;
    String sv;
    String tiplogia_icon;
    String utillizo_icon;
    ImageView img_utilizzo;
    ImageView img_tipoicon;
    private TouchImageView img_main_pic;
    private ScaleGestureDetector scaleGestureDetector;
    private Matrix matrix = new Matrix();
    private float scale = 1f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_susididetails);


        scroll = (ScrollView) findViewById(R.id.scroll_details);
        txt_era = findViewById(R.id.txt_eta);
        txt_utilozo = findViewById(R.id.txt_utilizo);
        txt_tipologia = findViewById(R.id.txt_tipologia);
        txt_maincontent = findViewById(R.id.txt_maincontent);
        txt_largcontent = findViewById(R.id.txt_detials_content);
        txt_sivilop = findViewById(R.id.txt_svilop);

        tittle = (TextView) findViewById(R.id.txt_tittle_details);
        Desc = (TextView) findViewById(R.id.txt_decription_details);
        txt_back = (TextView) findViewById(R.id.txt_back_susididetails);
        img_main_pic = (TouchImageView) findViewById(R.id.img_main_pic);
        img_tipoicon = (ImageView) findViewById(R.id.tipo_icon);
        img_utilizzo = (ImageView) findViewById(R.id.img_utilizzo);

        Intent i = getIntent();
        String tittle = i.getStringExtra("TITTLE");
        String desc = i.getStringExtra("DESC");
        String url = i.getStringExtra("URL");
        guid = i.getStringExtra("GUID");
        // ".jpg" is appended to the URL extra, so URL "pic" loads "pic.jpg" and a missing extra
        // gives "null.jpg"; the logo shows until the image loads.
        Picasso.with(this).load(url + ".jpg").placeholder(R.drawable.logo_prociechi).into(img_main_pic);
        Log.d("TAG", "TIITLE =: " + tittle);
        Log.d("TAG", "DESC =: " + desc);
        Log.d("TAG", "URL =: " + url);
        Log.d("TAG", "GUID =: " + guid);

        if (NetworkUtils.isConnectedToInternet(this)) {
            DownloadGUID task = new DownloadGUID();
            task.execute();
        } else {
            Toast.makeText(SusiDiDetailsActivity.this, "Please Connect Intenet..", Toast.LENGTH_LONG).show();
            // onCreate still runs to its end after this, so the title and back button are set
            // either way.
            onBackPressed();
        }

        // The local tittle string shadows the field, hence this.tittle for the view; Html.fromHtml
        // renders any markup in the title.
        this.tittle.setText(Html.fromHtml(tittle));

        txt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Takes no parameters and returns null; results reach onPostExecute through the activity's
     * fields and Flag.
     */
    private class DownloadGUID extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Made here on the UI thread before the background work starts; onPostExecute
            // dismisses it in every case.
            progress = new ProgressDialog(SusiDiDetailsActivity.this);
            progress.setMessage("Aggiornamento degli ultimi contenuti ...");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            ServiceHandler sh = new ServiceHandler();

            // The GUID extra goes straight into the query, e.g. GUID "42" gives "post_id=42"; a
            // null GUID gives "post_id=null".
            String response = sh.makeServiceCall("http://www.portal.example/api/get_post/?post_id=" + guid, ServiceHandler.GET, null);

            Log.d("TAG", "Response: " + response);

            // A failed call answers empty, which fails to parse below. Flag = 1 turns the result
            // into "No Data Found".
            if (response != null) {

                try {
                    // Expects an object with "status" and "post", where "post" holds "content" and
                    // "custom_fields" and each custom field is an array whose first element is
                    // used. A missing key or an empty array throws, and the catch turns that into
                    // Flag = 1.
                    JSONObject Obj = new JSONObject(response);
                    String status = Obj.getString("status");
                    Log.d("TAG", "status: " + status);
                    JSONObject Objtemp = Obj.getJSONObject("post");
                    excerpt = Objtemp.getString("content");
                    Log.d("TAG", "excerpt: " + excerpt);


                    JSONObject custom = Objtemp.getJSONObject("custom_fields");
                    Log.d("TAG", "LENGHTH:" + custom.length());
                    JSONArray e = custom.getJSONArray("eta");

                    Log.d("TAG", "ETS:" + e.get(0));
                    JSONArray distribuito_da = custom.getJSONArray("distribuito_da");
                    Log.d("TAG", "DD:" + distribuito_da.get(0));

                    JSONArray obbiettivi = custom.getJSONArray("obbiettivi");
                    Log.d("TAG", "OB:" + obbiettivi.get(0));
                    JSONArray sviluppo = custom.getJSONArray("sviluppo");
                    Log.d("TAG", "SV:" + sviluppo.get(0));

                    JSONArray tipo_icon = custom.getJSONArray("tipologia_icone");

                    Log.d("TAG", "TPICON:" + tipo_icon.get(0));

                    JSONArray uti_icon = custom.getJSONArray("utilizzo-selezione");
                    Log.d("TAG", "utilizzo-selezione:" + uti_icon.get(0));


                    // Assigned only after every lookup above has succeeded, so a failure changes
                    // none of the six values; a post with "eta":["6-10"] gives ets "6-10".
                    ets = String.valueOf(e.get(0));
                    da = String.valueOf(distribuito_da.get(0));
                    ob = String.valueOf(obbiettivi.get(0));
                    sv = String.valueOf(sviluppo.get(0));
                    tiplogia_icon = String.valueOf(tipo_icon.get(0));
                    utillizo_icon = String.valueOf(uti_icon.get(0));

                } catch (Exception e) {
                    // Incomplete response: show "no data" instead of using unset fields
                    Flag = 1;
                }

            } else {


                Flag = 1;

            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Dismissed before the Flag check so the spinner closes on success and on failure
            // alike.
            progress.dismiss();

            if (Flag == 1) {
                Toast.makeText(SusiDiDetailsActivity.this, "No Data Found..", Toast.LENGTH_LONG).show();
            } else {
                Log.d("TAG", "Progress Dissmiss:");
                Log.d("TAG", "String ETS :" + ets);
                Log.d("TAG", "String DA :" + da);
                Log.d("TAG", "String OB :" + ob);
                Log.d("TAG", "String SV :" + sv);

                // ets shows as received, while the values below pass through Html.fromHtml;
                // joining the result to a string keeps only its text, so markup and styling are
                // dropped.
                txt_era.setText("eta: " + ets);
                txt_maincontent.setText("Distribuito da:" + Html.fromHtml(da));
                txt_largcontent.setText("Obbiettivi operativi-percettivi-cognitivi:\n" + Html.fromHtml(ob));
                txt_sivilop.setText("Sviluppo del linguaggio: \n" + Html.fromHtml(sv));
                Log.d("TAG", "BEFORE :" + excerpt);
                // replace changes every "<img" in the content, so Html.fromHtml receives no img
                // tags from it.
                if (excerpt.contains("<img")) {
                    excerpt = excerpt.replace("<img", "<input type=\"hidden\"");

                }
                Log.d("TAG", "AFTER :" + excerpt);
                Desc.setText(Html.fromHtml(excerpt));

                // The icon text must hold "src='" and later "' alt", and the part between them is
                // loaded as the image. For "<img src='icon.png' alt=''>", sss[1] is "icon.png'
                // alt=''>" and ss[0] is "icon.png". Without "src='" the split yields one element,
                // and sss[1] throws outside any try.
                String sp = "" + Html.fromHtml(tiplogia_icon);
                String[] sss = sp.split("src='");
                String[] ss = sss[1].split("' alt");
                Picasso.with(SusiDiDetailsActivity.this).load(ss[0]).into(img_tipoicon);

                // The same extraction for the utilizzo icon, with the same need for "src='" and "'
                // alt" in its text.
                String sp1 = "" + Html.fromHtml(utillizo_icon);
                String[] sss1 = sp1.split("src='");
                String[] ss1 = sss1[1].split("' alt");
                Picasso.with(SusiDiDetailsActivity.this).load(ss1[0]).into(img_utilizzo);
            }
        }


    }
}
