/*
 * Shows a splash screen that, when a network is available, loads the app's remote settings and
 * content into public static fields that other classes read. onCreate checks connectivity and then
 * starts a strictly ordered chain: getappkeyfromserver fills the settings fields,
 * getdatafromserver fills the mod, map and skin arrays, getnotiffromserver fills the notification
 * arrays, and progressAnim starts a 3000 ms bar animation that is handed this activity. No
 * connection, or a failed settings or list request, opens a dialog whose button ends the process.
 * Because the results are statics, they persist for the life of the process and are overwritten on
 * each launch.
 */
package com.garrora.newstylemods.yandexmod;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivshatostudioity extends AppCompatActivity {

    /**
     * Determinate bar driven from 0 to 100 by the final animation. It is switched to visible only
     * in progressAnim, after every request has finished.
     */
    ProgressBar progressBar;
    TextView textView;
    /**
     * Set only on the connected path in onCreate, to a view intent for this app's own market
     * details page. It stays null if the app starts offline.
     */
    public static Intent marketIntent;
    /**
     * Source of the mods_app, maps_app and skins_app arrays read by getdatafromserver, the second
     * request in the chain.
     */
    public static String alllinks="https://modhub.example/allmodmaplinks.json";
    /**
     * Source of the app_info array read by getappkeyfromserver, the first request in the chain.
     */
    public static String url="https://modhub.example/new_publish_mods/aco3/spiderman.json";
    /**
     * Source of the notif_app array read by getnotiffromserver, the last request before the
     * animation.
     */
    public static String pushlink="https://modhub.example/pushlink.json";
    long delay = 4000;
    /**
     * Each count equals the length of the matching arrays. It stays 0, with the arrays null, until
     * its request has been parsed; an empty JSON array gives 0 with empty, non-null arrays.
     */
    public static int lengthmod,lengthmap,lengthskins,lenghtNotif;
    public static String notif;
    /**
     * niche starts as "none" and is replaced by app_info entry 14; the font choice below treats
     * any unmatched value as casual.
     */
    public static String appkey,teststatus="",helpmod,helpmap,helskins,niche="none",notified="false";
    public static String[] Link_Arraymod,notifLink,notifContent,notifImage,notiftitle;
    /**
     * Parallel arrays: for one index i, the title, image, text and link entries all describe the
     * same list item.
     */
    public static String[] TitlePre_Arraymod,ImgPre_Arraymod,Content_Arraymod;
    public static String[] TitlePre_Arraymap,ImgPre_Arraymap,Content_Arraymap,Link_Arraymap;
    public static String[] TitlePre_Arrayskins,ImgPre_Arrayskins,Content_Arrayskins,Link_Arrayskins;
    public static DataServshatostudioice dataServshatostudioice,dataServshatostudioice2,dataServshatostudioice3;
    public static String fontxt,fontbtn,titleniche,contentniche,imageniche,linkniche,welcometxt1,welcometxt2,welcometxt3,welcomeimage2;
    /**
     * Read from the "timeinter" key of app_info entry 13.
     */
    public static int nbrads;
    public static String banid1,banid2,banid3,nativeid1,nativeid2,nativeid3,welcomeentry;

    /**
     * Indeterminate spinner shown while the request chain runs; progressAnim hides it.
     */
    WP7ProgressBar progressBar2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activitshatostudioy_splash);


        // When offline only the dialog appears: no request is sent and the view fields stay null.
        if (!isConnected(SplashActivshatostudioity.this)) buildDialog(SplashActivshatostudioity.this).show();
        else {



            setContentView(R.layout.activitshatostudioy_splash);
            // Three instances are created, but only the first one is used: it serves both the
            // list request and the notification request.
            dataServshatostudioice = new DataServshatostudioice(this);
            dataServshatostudioice2 = new DataServshatostudioice(this);
            dataServshatostudioice3 = new DataServshatostudioice(this);
            marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
            // The request is queued before the views below are looked up. This works because
            // Volley delivers responses on the main thread, which cannot run them until onCreate
            // has returned.
            getappkeyfromserver();

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            progressBar2 = findViewById(R.id.progressBar);
            progressBar2.showProgressBar();
            progressBar2.setVisibility(View.VISIBLE);
            progressBar = findViewById(R.id.progressb);
            textView = findViewById(R.id.text_View);

            // A max of 100 matches the 0f to 100f range passed to the animation in progressAnim,
            // so the bar ends full; a scale of 3 makes it three times as tall.
            progressBar.setMax(100);
            progressBar.setScaleY(3f);
        }
    }

    /**
     * Last step of the chain, reached from both the success and the error callback of the
     * notification request. It swaps the spinner for the bar and label and attaches a 3000 ms
     * animation from 0 to 100, which receives the bar, the label and this activity.
     */
    public void progressAnim(){

        progressBar2.setVisibility(View.GONE);
        progressBar2.hideProgressBar();
        progressBar.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        ClassProgressanishatostudiomation classProgressanishatostudiomation=new ClassProgressanishatostudiomation(SplashActivshatostudioity.this,progressBar,textView,0f,100f,SplashActivshatostudioity.this);
        classProgressanishatostudiomation.setDuration(3000);
        progressBar.setAnimation(classProgressanishatostudiomation);
    }
    /**
     * Each call creates a new request queue. The app_info array is read strictly by position, so
     * entry 0 must hold "teststatus" and so on through entry 22, which must hold "notification". A
     * missing entry or key throws at that point.
     */
    private void getappkeyfromserver() {


        // The application context keeps the queue from holding a reference to this activity.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());


        JsonObjectRequest appInfoRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    JSONArray appInfo = response.getJSONArray("app_info");
                    JSONObject entry = appInfo.getJSONObject(0);
                    teststatus=entry.getString("teststatus");


                    entry = appInfo.getJSONObject(1);
                    welcomeentry=entry.getString("welcomeentry");
                    entry = appInfo.getJSONObject(2);
                    welcometxt1=entry.getString("welcome1");
                    entry = appInfo.getJSONObject(3);
                    welcometxt2=entry.getString("welcome2");

                    entry = appInfo.getJSONObject(4);
                    welcometxt3=entry.getString("welcome3");
                    entry = appInfo.getJSONObject(5);
                    welcomeimage2=entry.getString("image3");

                    entry = appInfo.getJSONObject(6);
                    banid1=entry.getString("idbanner1");
                    entry = appInfo.getJSONObject(7);
                    banid2=entry.getString("idbanner2");
                    entry = appInfo.getJSONObject(8);
                    banid3=entry.getString("idbanner3");

                    entry = appInfo.getJSONObject(9);
                    nativeid1=entry.getString("idNative1");
                    entry = appInfo.getJSONObject(10);
                    nativeid2=entry.getString("idNative2");
                    entry = appInfo.getJSONObject(11);
                    nativeid3=entry.getString("idNative3");

                    entry = appInfo.getJSONObject(12);
                    appkey=entry.getString("appkey");

                    entry = appInfo.getJSONObject(13);
                    // org.json's getInt also accepts a numeric string, so "5" gives 5; a
                    // non-numeric value throws JSONException.
                    nbrads=entry.getInt("timeinter");


                    entry = appInfo.getJSONObject(14);
                    niche=entry.getString("niche");
                    // Matching ignores case, so "ACTION" selects the action pair. Every other
                    // value, including the default "none", falls through to the casual pair, so
                    // both font fields are always set once this line is reached.
                    if(niche.equalsIgnoreCase("horror")){
                        fontxt="horshatostudioror.ttf";
                        fontbtn="horrorbtn.ttf";
                    }
                    else if(niche.equalsIgnoreCase("casual")){
                        fontxt="casvual.ttf";
                        fontbtn="casualbtn.ttf";
                    }

                    else if(niche.equalsIgnoreCase("action")){
                        fontxt="actishatostudioon.ttf";
                        fontbtn="actioshatostudionbtn.otf";}
                    else if(niche.equalsIgnoreCase("kids")){
                        fontxt="shatostudiokid.ttf";
                        fontbtn="kidbshatostudiotn.ttf";}
                    else{
                        fontxt="casvual.ttf";
                        fontbtn="casualbtn.ttf";}

                    entry = appInfo.getJSONObject(15);
                    titleniche=entry.getString("title");

                    entry = appInfo.getJSONObject(16);
                    contentniche=entry.getString("text");


                    entry = appInfo.getJSONObject(17);
                    imageniche=entry.getString("image");

                    entry = appInfo.getJSONObject(18);
                    linkniche=entry.getString("link");

                    entry = appInfo.getJSONObject(19);
                    helpmod=entry.getString("helpmod");
                    entry = appInfo.getJSONObject(20);
                    helpmap=entry.getString("helpmap");
                    entry = appInfo.getJSONObject(21);
                    helskins=entry.getString("helskins");

                    entry = appInfo.getJSONObject(22);
                    notif=entry.getString("notification");





                    // The requests run as a chain: app info, then the mod, map and skin lists,
                    // then notifications, then the progress animation. Each step starts only from
                    // the previous step's callback, so none of them runs in parallel with another.
                    // A failed app info or list request shows the exit dialog instead.
                    getdatafromserver();

                } catch (JSONException e) {
                    // A parse error ends the chain here. Fields after the failing entry keep their
                    // earlier values, getdatafromserver is never called, no dialog is shown and
                    // the spinner keeps running.
                    e.printStackTrace();
                }


            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any request failure, such as a timeout, an HTTP error or a body that is not
                // JSON, shows the exit dialog.
                buildDialog(SplashActivshatostudioity.this).show();
            }
        });

        queue.add(appInfoRequest);


    }


    /**
     * Sends one request for all three categories and turns each JSON array into four parallel
     * arrays of matching length.
     */
    private void getdatafromserver(){

        try {
            dataServshatostudioice.getData(alllinks,new DataServshatostudioice.OnDataResponse() {
                @Override
                public void onResponse(JSONObject response) {


                    try {
                        JSONArray mods = response.getJSONArray("mods_app");
                        lengthmod=mods.length();
                        // Arrays are sized from the JSON length. For example, 5 mods give indexes
                        // 0 to 4, each filled from the object at the same position.
                        TitlePre_Arraymod = new String [mods.length()];
                        ImgPre_Arraymod = new String [mods.length()];
                        Content_Arraymod = new String [mods.length()];
                        Link_Arraymod = new String [mods.length()];

                        for (int i = 0; i < mods.length();i++) {
                            JSONObject item = mods.getJSONObject( i );
                            TitlePre_Arraymod[i]=item.getString( "title" );
                            ImgPre_Arraymod[i]=item.getString( "image" );
                            Content_Arraymod[i]=item.getString( "text" );
                            Link_Arraymod[i]=item.getString( "link" );

                        }



                        JSONArray maps = response.getJSONArray("maps_app");
                        lengthmap=maps.length();
                        TitlePre_Arraymap = new String [maps.length()];
                        ImgPre_Arraymap = new String [maps.length()];
                        Content_Arraymap = new String [maps.length()];
                        Link_Arraymap = new String [maps.length()];

                        for (int i = 0; i < maps.length();i++) {
                            JSONObject item = maps.getJSONObject( i );
                            TitlePre_Arraymap[i]=item.getString( "title" );
                            ImgPre_Arraymap[i]=item.getString( "image" );
                            Content_Arraymap[i]=item.getString( "text" );
                            Link_Arraymap[i]=item.getString( "link" );

                        }

                        JSONArray skins = response.getJSONArray("skins_app");
                        lengthskins=skins.length();
                        TitlePre_Arrayskins = new String [skins.length()];
                        ImgPre_Arrayskins = new String [skins.length()];
                        Content_Arrayskins = new String [skins.length()];
                        Link_Arrayskins = new String [skins.length()];

                        for (int i = 0; i < skins.length();i++) {
                            JSONObject item = skins.getJSONObject( i );

                            TitlePre_Arrayskins[i]=item.getString( "title" );
                            ImgPre_Arrayskins[i]=item.getString( "image" );
                            Content_Arrayskins[i]=item.getString( "text" );
                            Link_Arrayskins[i]=item.getString( "link" );

                        }


                        } catch(JSONException e){
                            // After a parse error, earlier categories are complete, the current
                            // one may be only partly filled with nulls after the failing item, and
                            // later categories keep their previous values.
                            e.printStackTrace();
                        }

                    // Sits outside the try, so notifications are requested after any successful
                    // list response, even one that failed to parse.
                    getnotiffromserver();

                    }


                @Override
                public void onError(String error) {
                    buildDialog(SplashActivshatostudioity.this).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the notif_app array into four parallel arrays and then always calls progressAnim,
     * whether parsing succeeds, fails or the request errors.
     */
    private void getnotiffromserver(){

        try {
            dataServshatostudioice.getData(pushlink,new DataServshatostudioice.OnDataResponse() {
                @Override
                public void onResponse(JSONObject response) {


                    try {
                        JSONArray notifs = response.getJSONArray("notif_app");
                        lenghtNotif=notifs.length();
                        notiftitle = new String [notifs.length()];
                        notifContent = new String [notifs.length()];
                        notifImage = new String [notifs.length()];
                        notifLink = new String [notifs.length()];

                        for (int i = 0; i < notifs.length();i++) {
                            JSONObject item = notifs.getJSONObject( i );
                            notiftitle[i]=item.getString( "title" );
                            notifContent[i]=item.getString( "content" );
                            // Key lookup is case-sensitive: this field must be named "Image" with
                            // a capital I, unlike the "image" key in the content lists.
                            notifImage[i]=item.getString( "Image" );
                            notifLink[i]=item.getString( "link" );

                        }


                    } catch(JSONException e){
                        e.printStackTrace();
                    }

                    progressAnim();

                }

                @Override
                public void onError(String error) {
                    // Without notifications the app still moves on, as when their JSON fails to parse.
                    progressAnim();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true only when the active network is connected or connecting and, in addition,
     * either the Wi-Fi or the mobile network is as well. For example, a device whose only link is
     * Ethernet gets false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetworkInfo != null && mobileNetworkInfo.isConnectedOrConnecting()) || (wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting())) {

                return true;
            } else
                return false;
        } else
            return false;
    }

    /**
     * Returns an unshown builder that each caller shows itself. The same "No Internet Connection"
     * text is used both when offline and when a settings or list request fails.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Internet Connection");
        builder.setMessage("Please enable Mobile Data or wifi to access this. Press ok to Exit");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                // finish closes the activity and System.exit(0) then ends the whole process, which
                // also clears every static field above.
                finish();
                System.exit(0);
            }
        });


        return builder;
    }


}
