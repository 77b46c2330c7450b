/*
 * Shows one map from the splash's map arrays and queues its file for download. onCreate hides the
 * step view behind a spinner, loads a banner, reads the row position from the intent and turns it
 * into tipIndex through loadTips; link and image are then looked up at tipIndex. After 2000 ms the
 * step view and the Next button appear. A tap on Next waits another 2000 ms, queues the download,
 * then shows an Appodeal interstitial if the AdsManshatostudioager gate is open, or goes back if
 * it is closed. The fields are shared between onCreate and these delayed callbacks.
 */
package com.garrora.newstylemods.yandexmod;

import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.bumptech.glide.Glide;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

/**
 * The map download page that Page_stepbystshatostudioepMap opens: it does for maps what
 * Page_stshatostudioepdownloadMod does for mods.
 */
public class Page_stepdownloadMashatostudiop extends AppCompatActivity
{


    RelativeLayout actstep;
    TextView typeWriterView, usern;

    BannerAdView mBannerAdView;
    ScrollView scrollView;

    ProgressBar prog;
    RelativeLayout tips1;

    ImageView img, back;
    CircularProgressButton circularProgressButton;
    String link;

    int position;
    int tipIndex=0;

    static String tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stepdownlshatostudiooad);
        usern = findViewById(R.id.usernamofsteps);
        // Cleared here; nothing else in this class writes to this view.
        usern.setText("");

        // Must run before loadTips, which makes tips1 visible, and before the back listener near
        // the end of onCreate, since back is found here.
        InitializeTips();
        actstep = findViewById(R.id.actstep);
        actstep.setVisibility(View.GONE);
        scrollView = findViewById(R.id.scroll);
        prog = findViewById(R.id.prog);
        prog.setVisibility(View.VISIBLE);

        mBannerAdView = findViewById(R.id.banner_ad_view);

        // A new manager picks one of the three banner ids at random on each page open.
        mBannerAdView.setBlockId(new AdsManshatostudioager(this).idbanner());
        mBannerAdView.setAdSize(AdSize.stickySize(-1));

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAdView.loadAd(adRequest);



        Intent intent = getIntent();
        // Reads position under the static key tips, as the map step page passes it, or 0 without
        // an extra.
        position = intent.getIntExtra(tips, 0);

        // Must come before the link and image lookups, which index the map arrays with tipIndex.
        loadTips();

        // The asset names are static fields that the splash fills; both fonts are loaded before
        // the button and text view need them.
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), SplashActivshatostudioity.fontxt);
        Typeface myCustomFont2 = Typeface.createFromAsset(getAssets(), SplashActivshatostudioity.fontbtn);

        circularProgressButton = findViewById(R.id.next1);
        circularProgressButton.setTypeface(myCustomFont2);
        circularProgressButton.setVisibility(View.GONE);
        circularProgressButton.setTextSize(40f);

        // With a position out of range, tipIndex stays 0: position 5 with lengthmap 2 queues the
        // first map's link.
        link = SplashActivshatostudioity.Link_Arraymap[tipIndex];

        typeWriterView = findViewById(R.id.textView);
        typeWriterView.setTypeface(myCustomFont);
        typeWriterView.setTextSize(30f);


        img = findViewById(R.id.imagetips);
        // Glide loads the image off the main thread and sets it when done, using the same index as
        // the link.
        Glide.with(this).load(SplashActivshatostudioity.ImgPre_Arraymap[tipIndex]).into(img);
        final Handler ha = new Handler();
        // This 2000 ms delay is what PagesTest.tapNext waits out before it taps Next.
        ha.postDelayed(new Runnable() {

            @Override
            public void run() {

                prog.setVisibility(View.GONE);
                actstep.setVisibility(View.VISIBLE);
                circularProgressButton.setVisibility(View.VISIBLE);

            }
        }, 2000);


        circularProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                circularProgressButton.setEnabled(false);
                circularProgressButton.startAnimation();
                final Handler handler = new Handler();
                // The download is queued 2000 ms after the tap. The button takes no other tap in
                // that window.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the page is finishing when the delay ends, for example after back was
                        // tapped, nothing is queued and no ad is shown.
                        if (isFinishing()) return;

                        Uri uri = Uri.parse( link );
                        // Notification title and description come from TitlePre_Arraymap and
                        // Content_Arraymap at the same index as the link.
                        downloadFile(uri, SplashActivshatostudioity.TitlePre_Arraymap[tipIndex], SplashActivshatostudioity.Content_Arraymap[tipIndex]);
                        // Enabled again right after queuing, so a later tap queues the same link
                        // once more.
                        circularProgressButton.setEnabled(true);

                        // isInter reads false for nbrads seconds after an interstitial loaded;
                        // while it is false the page goes back with no ad.
                        if (AdsManshatostudioager.isInter())
                        {
                            // The callbacks are set on Appodeal's static state, so they replace
                            // any that were set earlier. Load failure, show failure and closing
                            // each start the main screen; shown, clicked and expired do nothing.
                            Appodeal.setInterstitialCallbacks(new InterstitialCallbacks()
                            {
                                @Override
                                public void onInterstitialLoaded(boolean b) {
                                    // Closing the gate here means a tap on any download page in
                                    // the next nbrads seconds takes the back path instead.
                                    AdsManshatostudioager.startAlert();
                                }

                                @Override
                                public void onInterstitialFailedToLoad() {
                                    startActivity(new Intent( Page_stepdownloadMashatostudiop.this, MashatostudioinActivity.class));
                                }

                                @Override
                                public void onInterstitialShown() {

                                }

                                @Override
                                public void onInterstitialShowFailed() {
                                    startActivity(new Intent( Page_stepdownloadMashatostudiop.this, MashatostudioinActivity.class));
                                }

                                @Override
                                public void onInterstitialClicked() {

                                }

                                @Override
                                public void onInterstitialClosed() {
                                    startActivity(new Intent( Page_stepdownloadMashatostudiop.this, MashatostudioinActivity.class));
                                }

                                @Override
                                public void onInterstitialExpired() {

                                }
                            });
                            // Called right after the callbacks are set, so their outcome goes to
                            // this page.
                            Appodeal.show(Page_stepdownloadMashatostudiop.this, Appodeal.INTERSTITIAL);
                        }
                        else
                        {
                            // super.onBackPressed returns to the previous screen, by default by
                            // finishing this page.
                            onBackPressed();
                        }
                    }

                }, 2000);
            }
        });



        // back was found in InitializeTips; a tap only finishes this page.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Page_stepdownloadMashatostudiop.this.finish();


            }
        });





    }


    /**
     * The request is handed to the system DownloadManager, which fetches the file in the
     * background; the toast appears as soon as the request is queued.
     */
    public void downloadFile(Uri uri, String title, String content)
    {
        DownloadManager mgr = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(title);
        request.setDescription(content);
        // The system notification stays visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        mgr.enqueue(request);
        Toast.makeText(this, "Successfully Downloaded", Toast.LENGTH_SHORT).show();
        //call notif
        try {
            // The push goes out only while notif is "true" and notified is still "false".
            // callnotif sets notified to "true", so later downloads in the same run post nothing.
            // Any exception here is printed and leaves the queued download in place.
            if (SplashActivshatostudioity.notif.equals("true") && SplashActivshatostudioity.notified.equals("false")) {
                new SendNshatostudiootif(this).callnotif();
            }
        }catch (Exception e)
        {
            System.out.println(e);
        }
    }

    private void InitializeTips() {

        tips1 = findViewById(R.id.relative_tips1);


        back = findViewById(R.id.back);
    }


    /**
     * tipIndex is set only for 0 <= position < lengthmap. Otherwise it keeps its initial 0.
     */
    private void loadTips() {



        // At most one i equals position, so tips1 is made visible once and tipIndex ends equal to
        // position.
        for (int i = 0; i < SplashActivshatostudioity.lengthmap; i++) {
            if (position == i) {

                setTips(tips1);

                tipIndex = i;
            }
        }

    }



    private void setTips(RelativeLayout relativeLayout) {
        relativeLayout.setVisibility(View.VISIBLE);
    }




    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
