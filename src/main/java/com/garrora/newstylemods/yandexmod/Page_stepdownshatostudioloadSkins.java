/*
 * Shows one skin entry, picked by an int extra, and queues its download through the system
 * DownloadManager when the button is tapped. onCreate binds the views and starts a sticky banner.
 * loadTips then turns the intent's position into tipIndex, and every later lookup into the
 * SplashActivshatostudioity skin arrays uses that index. A 2000 ms handler swaps the progress bar
 * for the content and the button. A tap waits another 2000 ms, calls downloadFile, and then either
 * shows an interstitial whose outcome callbacks open MashatostudioinActivity, or goes back.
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
 * Screen for a single skin, which takes its index from the launching intent.
 */
public class Page_stepdownshatostudioloadSkins extends AppCompatActivity
{

    RelativeLayout actstep;
    TextView typeWriterView, usern;
    /**
     * Key under which the position extra is read. It is static, so every instance of this page
     * reads the extra under the same key.
     */
    static String tips;

    BannerAdView mBannerAdView;
    ScrollView scrollView;
    ProgressBar prog;
    RelativeLayout tips1;

    ImageView img, back;
    CircularProgressButton circularProgressButton;
    String link;
    /**
     * tipIndex starts at 0 and keeps that value when position matches no valid skin index.
     * position holds the raw extra.
     */
    int tipIndex=0, position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stepdownlshatostudiooad);
        usern = findViewById(R.id.usernamofsteps);
        usern.setText("");

        InitializeTips();
        actstep = findViewById(R.id.actstep);
        // The content is hidden and the progress bar shown, so the page looks like it is loading
        // until the delayed runnable below swaps them.
        actstep.setVisibility(View.GONE);
        scrollView = findViewById(R.id.scroll);
        prog = findViewById(R.id.prog);
        prog.setVisibility(View.VISIBLE);
        mBannerAdView = findViewById(R.id.banner_ad_view);

        mBannerAdView.setBlockId(new AdsManshatostudioager(this).idbanner());
        mBannerAdView.setAdSize(AdSize.stickySize(-1));

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAdView.loadAd(adRequest);


        Intent intent = getIntent();
        // getIntExtra returns the default 0 when the extra is absent, so a bare launch shows the
        // first skin.
        position = intent.getIntExtra(tips, 0);

        // Must run before any SplashActivshatostudioity array is read at tipIndex, because this is
        // the only place tipIndex gets its value.
        loadTips();

        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), SplashActivshatostudioity.fontxt);
        Typeface myCustomFont2 = Typeface.createFromAsset(getAssets(), SplashActivshatostudioity.fontbtn);

        circularProgressButton = findViewById(R.id.next1);
        circularProgressButton.setTypeface(myCustomFont2);
        // The button stays hidden until the 2000 ms runnable reveals it, so it cannot be tapped
        // before the content appears.
        circularProgressButton.setVisibility(View.GONE);
        circularProgressButton.setTextSize(40f);

        // Reads the skin link at the chosen index. Link_Arrayskins must have at least tipIndex + 1
        // entries.
        link = SplashActivshatostudioity.Link_Arrayskins[tipIndex];

        typeWriterView = findViewById(R.id.textView);
        typeWriterView.setTypeface(myCustomFont);
        typeWriterView.setTextSize(30f);

        img = findViewById(R.id.imagetips);
        // The preview image comes from the skin image array at the same index as the link. Glide
        // loads it asynchronously into img.
        Glide.with(this).load(SplashActivshatostudioity.ImgPre_Arrayskins[tipIndex]).into(img);
        final Handler ha = new Handler();
        // Posted on the handler created in onCreate. After 2000 ms it hides the progress bar and
        // shows the content and the button together.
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

                // Disabling the button before the animation blocks a second tap. It is re-enabled
                // only after the download has been queued.
                circularProgressButton.setEnabled(false);
                circularProgressButton.startAnimation();
                final Handler handler = new Handler();
                // The download starts 2000 ms after the tap, while the button animation plays. The
                // button takes no other tap in that window.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the user left during the 2000 ms wait, for example with back, neither
                        // the download nor the ad runs.
                        if (isFinishing()) return;

                        Uri uri = Uri.parse( link );
                        // The notification title and description come from the parallel skin
                        // arrays. Both need an entry at tipIndex, just like the link and image
                        // arrays.
                        downloadFile(uri, SplashActivshatostudioity.TitlePre_Arrayskins[tipIndex], SplashActivshatostudioity.Content_Arrayskins[tipIndex]);
                        circularProgressButton.setEnabled(true);

                        // AdsManshatostudioager.isInter() chooses between showing an interstitial
                        // and simply going back.
                        if (AdsManshatostudioager.isInter())
                        {
                            // The callbacks are registered before show so the outcome of this show
                            // reaches this page. A load calls startAlert. A failed load, a failed
                            // show and a close each start MashatostudioinActivity without
                            // finishing this page, so this page stays on the back stack.
                            Appodeal.setInterstitialCallbacks(new InterstitialCallbacks()
                            {
                                @Override
                                public void onInterstitialLoaded(boolean b) {
                                    AdsManshatostudioager.startAlert();
                                }

                                @Override
                                public void onInterstitialFailedToLoad() {
                                    startActivity(new Intent( Page_stepdownshatostudioloadSkins.this, MashatostudioinActivity.class));
                                }

                                @Override
                                public void onInterstitialShown() {

                                }

                                @Override
                                public void onInterstitialShowFailed() {
                                    startActivity(new Intent( Page_stepdownshatostudioloadSkins.this, MashatostudioinActivity.class));
                                }

                                @Override
                                public void onInterstitialClicked() {

                                }

                                @Override
                                public void onInterstitialClosed() {
                                    startActivity(new Intent( Page_stepdownshatostudioloadSkins.this, MashatostudioinActivity.class));
                                }

                                @Override
                                public void onInterstitialExpired() {

                                }
                            });
                            Appodeal.show(Page_stepdownshatostudioloadSkins.this, Appodeal.INTERSTITIAL);
                        }
                        else
                        {
                            // With no interstitial, the flow returns to the previous screen.
                            // onBackPressed here only calls super.
                            onBackPressed();
                        }
                    }

                }, 2000);
            }
        });


        // back was bound in InitializeTips, which is why that call must come before this line.
        // Tapping it finishes only this page.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Page_stepdownshatostudioloadSkins.this.finish();


            }
        });


    }


    /**
     * Queues uri with the given title and description, and the system notification stays visible
     * after completion. The toast appears as soon as the request is queued, not when the transfer
     * ends. The notification call runs only when notif is "true" and notified is "false". Any
     * exception there, including a null flag, is caught and printed, so the caller's ad and
     * navigation steps still run.
     */
    public void downloadFile(Uri uri, String title, String content)
    {
        DownloadManager mgr = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(title);
        request.setDescription(content);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        mgr.enqueue(request);
        Toast.makeText(this, "Successfully Downloaded", Toast.LENGTH_SHORT).show();
        //call notif
        try {
            if (SplashActivshatostudioity.notif.equals("true") && SplashActivshatostudioity.notified.equals("false")) {
                new SendNshatostudiootif(this).callnotif();
            }
        }catch (Exception e)
        {
            System.out.println(e);
        }
    }


    /**
     * Binds tips1 and back. It must run before loadTips, which shows tips1, and before back gets
     * its listener.
     */
    private void InitializeTips() {

        tips1 = findViewById(R.id.relative_tips1);


        back = findViewById(R.id.back);
    }


    /**
     * Sets tipIndex to position only when 0 <= position < lengthskins. For any other value,
     * tipIndex stays 0 and tips1 keeps the visibility set in the layout. For example, with
     * lengthskins 5, position 7 gives tipIndex = 0.
     */
    private void loadTips() {



        // Visits each index below lengthskins. At most one index can equal position, so this acts
        // as a range check, and tipIndex is assigned at most once.
        for (int i = 0; i < SplashActivshatostudioity.lengthskins; i++) {
            if (position == i) {

                // tips1 is made visible only on a match. For an out-of-range position it keeps the
                // visibility set in the layout.
                setTips(tips1);

                tipIndex = i;
            }
        }

    }



    private void setTips(RelativeLayout relativeLayout) {
        relativeLayout.setVisibility(View.VISIBLE);
    }




    /**
     * onBackPressed and the lifecycle overrides below add nothing beyond the superclass behaviour.
     */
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
