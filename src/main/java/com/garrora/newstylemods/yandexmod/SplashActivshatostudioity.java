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

    ProgressBar progressBar;
    TextView textView;
    /**
     * This intent is built once per successful onCreate and opens this app's store page through
     * the market: scheme.
     */
    public static Intent i;
    public static String alllinks="https://modhub.example/allmodmaplinks.json";
    public static String url="https://modhub.example/new_publish_mods/aco3/spiderman.json";
    public static String pushlink="https://modhub.example/pushlink.json";
    long delay = 4000;
    public static int lengthmod,lengthmap,lengthskins,lenghtNotif;
    public static String notif;
    /**
     * These defaults stay in place until the app_info response is parsed, so readers see "",
     * "none" and "false" before that.
     */
    public static String appkey,teststatus="",helpmod,helpmap,helskins,niche="none",notified="false";
    public static String[] Link_Arraymod,notifLink,notifContent,notifImage,notiftitle;
    public static String[] TitlePre_Arraymod,ImgPre_Arraymod,Content_Arraymod;
    public static String[] TitlePre_Arraymap,ImgPre_Arraymap,Content_Arraymap,Link_Arraymap;
    public static String[] TitlePre_Arrayskins,ImgPre_Arrayskins,Content_Arrayskins,Link_Arrayskins;
    public static DataServshatostudioice dataServshatostudioice,dataServshatostudioice2,dataServshatostudioice3;
    public static String fontxt,fontbtn,titleniche,contentniche,imageniche,linkniche,welcometxt1,welcometxt2,welcometxt3,welcomeimage2;
    public static int nbrads;
    public static String banid1,banid2,banid3,nativeid1,nativeid2,nativeid3,welcomeentry;

    WP7ProgressBar progressBar2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activitshatostudioy_splash);


        // Without a network, only the exit dialog is shown. No request is sent, and the views
        // below are never looked up, so progressAnim must not run in that state.
        if (!isConnected(SplashActivshatostudioity.this)) buildDialog(SplashActivshatostudioity.this).show();
        else {



            // The layout is set a second time here, so the fields below bind to the views of this
            // later inflation.
            setContentView(R.layout.activitshatostudioy_splash);
            // Three instances are created, but the methods shown only use the first one, which
            // serves both the list request and the notification request.
            dataServshatostudioice = new DataServshatostudioice(this);
            dataServshatostudioice2 = new DataServshatostudioice(this);
            dataServshatostudioice3 = new DataServshatostudioice(this);
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("market://details?id=" + getPackageName()));
            getappkeyfromserver();

            // Full screen is set after the request has been queued, and this is possible because
            // the response arrives asynchronously.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            progressBar2 = findViewById(R.id.progressBar);
            progressBar2.showProgressBar();
            progressBar2.setVisibility(View.VISIBLE);
            progressBar = findViewById(R.id.progressb);
            textView = findViewById(R.id.text_View);

            // The bar runs from 0 to 100 to match the 0f to 100f range passed to the animation.
            progressBar.setMax(100);
            progressBar.setScaleY(3f);
        }
    }

    /**
     * Hides the spinner and shows the determinate bar and its text. The animation then goes from 0
     * to 100 over 3000 ms. It must run only after onCreate has taken the connected branch, because
     * the views are assigned only there.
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
    private void getappkeyfromserver() {


        // A new request queue is created on each call and bound to the application context, not to
        // the activity.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());


        JsonObjectRequest jsonOblistArray = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    // The app_info array is read by fixed position, so entry 0 must hold
                    // "teststatus", entry 1 "welcomeentry" and so on up to entry 22 holding
                    // "notification". A missing entry or key throws JSONException, which skips
                    // every later field and the call to getdatafromserver, so the splash never
                    // moves on.
                    JSONArray ctnewArr = response.getJSONArray("app_info");
                    JSONObject oop = ctnewArr.getJSONObject(0);
                    String contentH = oop.getString("teststatus");
                    teststatus=contentH;


                     oop = ctnewArr.getJSONObject(1);
                     contentH = oop.getString("welcomeentry");
                    welcomeentry=contentH;
                    oop = ctnewArr.getJSONObject(2);
                    contentH = oop.getString("welcome1");
                    welcometxt1=contentH;
                    oop = ctnewArr.getJSONObject(3);
                    contentH = oop.getString("welcome2");
                    welcometxt2=contentH;

                    oop = ctnewArr.getJSONObject(4);
                    contentH = oop.getString("welcome3");
                    welcometxt3=contentH;
                    oop = ctnewArr.getJSONObject(5);
                    contentH = oop.getString("image3");
                    welcomeimage2=contentH;

                    oop = ctnewArr.getJSONObject(6);
                    contentH = oop.getString("idbanner1");
                    banid1=contentH;
                    oop = ctnewArr.getJSONObject(7);
                    contentH = oop.getString("idbanner2");
                    banid2=contentH;
                    oop = ctnewArr.getJSONObject(8);
                    contentH = oop.getString("idbanner3");
                    banid3=contentH;

                    oop = ctnewArr.getJSONObject(9);
                    contentH = oop.getString("idNative1");
                    nativeid1=contentH;
                    oop = ctnewArr.getJSONObject(10);
                    contentH = oop.getString("idNative2");
                    nativeid2=contentH;
                    oop = ctnewArr.getJSONObject(11);
                    contentH = oop.getString("idNative3");
                    nativeid3=contentH;

                    oop = ctnewArr.getJSONObject(12);
                    contentH = oop.getString("appkey");
                    appkey=contentH;

                    oop = ctnewArr.getJSONObject(13);
                    // timeinter must be numeric, because getInt throws on a value that cannot be
                    // read as an int, and that ends parsing here.
                    int intads = oop.getInt("timeinter");
                    nbrads=intads;


                    oop = ctnewArr.getJSONObject(14);
                    contentH = oop.getString("niche");
                    niche=contentH;
                    // The niche picks the text and button fonts with a case-insensitive match. Any
                    // other value, including the initial "none", falls back to the casual fonts.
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

                     oop = ctnewArr.getJSONObject(15);
                     contentH = oop.getString("title");
                    titleniche=contentH;

                    oop = ctnewArr.getJSONObject(16);
                    contentH = oop.getString("text");
                    contentniche=contentH;


                    oop = ctnewArr.getJSONObject(17);
                    contentH = oop.getString("image");
                    imageniche=contentH;

                    oop = ctnewArr.getJSONObject(18);
                    contentH = oop.getString("link");
                    linkniche=contentH;

                    oop = ctnewArr.getJSONObject(19);
                    contentH = oop.getString("helpmod");
                    helpmod=contentH;
                    oop = ctnewArr.getJSONObject(20);
                    contentH = oop.getString("helpmap");
                    helpmap=contentH;
                    oop = ctnewArr.getJSONObject(21);
                    contentH = oop.getString("helskins");
                    helskins=contentH;

                    oop = ctnewArr.getJSONObject(22);
                    contentH = oop.getString("notification");
                    notif=contentH;





                    // The requests run as a chain: app info, then the mod, map and skin lists,
                    // then notifications, then the progress animation. Each step starts only from
                    // the previous step's callback, so none of them runs in parallel with another.
                    // A failed app info or list request shows the exit dialog instead.
                    getdatafromserver();

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                buildDialog(SplashActivshatostudioity.this).show();
            }
        });

        queue.add(jsonOblistArray);


    }


    /**
     * The exception caught by the outer try only covers setting up the request. Parsing errors are
     * handled inside the callback.
     */
    private void getdatafromserver(){

        try {
            dataServshatostudioice.getData(alllinks,new DataServshatostudioice.OnDataResponse() {
                @Override
                public void onResponse(JSONObject response) {


                    try {
                        JSONArray ctnewArr = response.getJSONArray("mods_app");
                        // Each length field always equals the length of its four arrays. An empty
                        // JSON array gives zero-length arrays and a length of 0, not null.
                        lengthmod=ctnewArr.length();
                        TitlePre_Arraymod = new String [ctnewArr.length()];
                        ImgPre_Arraymod = new String [ctnewArr.length()];
                        Content_Arraymod = new String [ctnewArr.length()];
                        Link_Arraymod = new String [ctnewArr.length()];

                        // The title, image, text and link arrays share indexes, so entry i in each
                        // one describes the same item. A missing key in any item aborts the rest
                        // of this list and all later lists.
                        for (int i = 0; i < ctnewArr.length();i++) {
                            JSONObject oop = ctnewArr.getJSONObject( i );
                            String contentH = oop.getString( "title" );
                            TitlePre_Arraymod[i]=contentH;
                            oop = ctnewArr.getJSONObject( i );
                            contentH = oop.getString( "image" );
                            ImgPre_Arraymod[i]=contentH;
                            oop = ctnewArr.getJSONObject( i );
                            contentH = oop.getString( "text" );
                            Content_Arraymod[i]=contentH;
                            oop = ctnewArr.getJSONObject( i );
                            contentH = oop.getString( "link" );
                            Link_Arraymod[i]=contentH;

                        }



                        JSONArray ctnewArr2 = response.getJSONArray("maps_app");
                        lengthmap=ctnewArr2.length();
                        TitlePre_Arraymap = new String [ctnewArr2.length()];
                        ImgPre_Arraymap = new String [ctnewArr2.length()];
                        Content_Arraymap = new String [ctnewArr2.length()];
                        Link_Arraymap = new String [ctnewArr2.length()];

                        for (int i = 0; i < ctnewArr2.length();i++) {
                            JSONObject oop = ctnewArr2.getJSONObject( i );
                            String contentH = oop.getString( "title" );
                            TitlePre_Arraymap[i]=contentH;
                            oop = ctnewArr2.getJSONObject( i );
                            contentH = oop.getString( "image" );
                            ImgPre_Arraymap[i]=contentH;
                            oop = ctnewArr2.getJSONObject( i );
                            contentH = oop.getString( "text" );
                            Content_Arraymap[i]=contentH;
                            oop = ctnewArr2.getJSONObject( i );
                            contentH = oop.getString( "link" );
                            Link_Arraymap[i]=contentH;

                        }

                        JSONArray ctnewArr3 = response.getJSONArray("skins_app");
                        lengthskins=ctnewArr3.length();
                        TitlePre_Arrayskins = new String [ctnewArr3.length()];
                        ImgPre_Arrayskins = new String [ctnewArr3.length()];
                        Content_Arrayskins = new String [ctnewArr3.length()];
                        Link_Arrayskins = new String [ctnewArr3.length()];

                        for (int i = 0; i < ctnewArr3.length();i++) {
                            JSONObject oop = ctnewArr3.getJSONObject( i );

                            String contentH = oop.getString( "title" );
                            TitlePre_Arrayskins[i]=contentH;
                            oop = ctnewArr3.getJSONObject( i );
                            contentH = oop.getString( "image" );
                            ImgPre_Arrayskins[i]=contentH;
                            oop = ctnewArr3.getJSONObject( i );
                            contentH = oop.getString( "text" );
                            Content_Arrayskins[i]=contentH;
                            oop = ctnewArr3.getJSONObject( i );
                            contentH = oop.getString( "link" );
                            Link_Arrayskins[i]=contentH;

                        }


                        } catch(JSONException e){
                            e.printStackTrace();
                        }

                    // This call sits outside the try, so notifications are still fetched when the
                    // list parsing throws. Any arrays not reached before the exception keep their
                    // earlier values, or stay null on the first run.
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

    private void getnotiffromserver(){

        try {
            dataServshatostudioice.getData(pushlink,new DataServshatostudioice.OnDataResponse() {
                @Override
                public void onResponse(JSONObject response) {


                    try {
                        JSONArray ctnewArr = response.getJSONArray("notif_app");
                        lenghtNotif=ctnewArr.length();
                        notiftitle = new String [ctnewArr.length()];
                        notifContent = new String [ctnewArr.length()];
                        notifImage = new String [ctnewArr.length()];
                        notifLink = new String [ctnewArr.length()];

                        for (int i = 0; i < ctnewArr.length();i++) {
                            JSONObject oop = ctnewArr.getJSONObject( i );
                            String contentH = oop.getString( "title" );
                            notiftitle[i]=contentH;
                            oop = ctnewArr.getJSONObject( i );
                            contentH = oop.getString( "content" );
                            notifContent[i]=contentH;
                            oop = ctnewArr.getJSONObject( i );
                            contentH = oop.getString( "Image" );
                            notifImage[i]=contentH;
                            oop = ctnewArr.getJSONObject( i );
                            contentH = oop.getString( "link" );
                            notifLink[i]=contentH;

                        }


                    } catch(JSONException e){
                        e.printStackTrace();
                    }

                    // The animation starts even if the notification JSON failed to parse. The
                    // arrays and lenghtNotif may then be partly filled or left from an earlier
                    // run.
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
     * Returns true only when there is an active network that is connected or connecting, and the
     * Wi-Fi or mobile network is itself connected or connecting. Any other network type counts as
     * offline.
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
     * The dialog's only button closes the activity and then ends the process, so the app cannot go
     * on offline.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Internet Connection");
        builder.setMessage("Please enable Mobile Data or wifi to access this. Press ok to Exit");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                finish();
                // finish() alone would leave the process running. The exit comes after it so the
                // activity is first asked to close.
                System.exit(0);
            }
        });


        return builder;
    }


}
