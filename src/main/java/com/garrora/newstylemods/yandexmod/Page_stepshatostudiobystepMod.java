/*
 * Shows one mod entry's title, image and content, then after a tap passes its index on to
 * Page_stshatostudioepdownloadMod, sometimes by way of an interstitial. onCreate starts a sticky
 * banner, and also a native template ad whose view stays hidden until the loader's listener binds
 * a loaded ad. loadTips checks the intent's position against lengthmod and sets tipIndex, which
 * indexes the four SplashActivshatostudioity mod arrays. The content appears after a 2000 ms
 * delay. A tap waits another 2000 ms before moving on, and every path that moves on finishes this
 * page.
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

import androidx.appcompat.app.AppCompatActivity;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.bumptech.glide.Glide;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

/**
 * Step screen for a single mod entry, with its index taken from the launching intent.
 */
public class Page_stepshatostudiobystepMod extends AppCompatActivity
{


    RelativeLayout actstep;
    TextView title, typeWriterView, usern;
    static String tips;


    BannerAdView mBannerAdView;
    /**
     * Created once by createNativeAdLoader, and its listener is attached before any load request.
     */
    private NativeAdLoader mNativeAdLoader;
    /**
     * Template view for the native ad. It is hidden at each refresh and shown only in
     * bindNativeAd.
     */
    private NativeBannerView mNativeBannerView;

    ScrollView scrollView;
    RelativeLayout tips1;
    ProgressBar prog;

    ImageView img, back;
    CircularProgressButton circularProgressButton;
    String link;
    /**
     * Stays 0 unless loadTips finds position inside [0, lengthmod).
     */
    int tipIndex=0;

    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stshatostudioeps);
        usern = findViewById(R.id.usernamofsteps);
        usern.setText("");

        InitializeTips();
        actstep = findViewById(R.id.actstep);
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

        // The order matters here. The view must be found before refreshNativeAd hides it, and
        // createNativeAdLoader must run first because refreshNativeAd calls loadAd on
        // mNativeAdLoader.
        mNativeBannerView = findViewById(R.id.native_template);
        createNativeAdLoader();
        refreshNativeAd();


        Intent intent = getIntent();
        // A missing extra gives 0, so the first mod entry is shown.
        position = intent.getIntExtra(tips, 0);

        // Must run before the title, link, image and content lookups below, because it is the only
        // place tipIndex changes.
        loadTips();

        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), SplashActivshatostudioity.fontxt);
        Typeface myCustomFont2 = Typeface.createFromAsset(getAssets(), SplashActivshatostudioity.fontbtn);

        circularProgressButton = findViewById(R.id.next1);
        circularProgressButton.setTypeface(myCustomFont2);
        // Hidden until the delayed runnable reveals it, so no tap can happen while the progress
        // bar is showing.
        circularProgressButton.setVisibility(View.GONE);
        circularProgressButton.setTextSize(40f);


        title = findViewById(R.id.title);
        // Title, link, image and content are all read from the mod arrays at tipIndex. They need
        // matching lengths of at least lengthmod.
        title.setText(SplashActivshatostudioity.TitlePre_Arraymod[tipIndex]);

        link = SplashActivshatostudioity.Link_Arraymod[tipIndex];


        typeWriterView = findViewById(R.id.textView);
        typeWriterView.setTypeface(myCustomFont);
        typeWriterView.setTextSize(30f);

        img = findViewById(R.id.imagetips);
        // Glide loads the preview from the image array at tipIndex asynchronously.
        Glide.with(this).load(SplashActivshatostudioity.ImgPre_Arraymod[tipIndex]).into(img);
        final Handler ha = new Handler();
        ha.postDelayed(new Runnable() {

            @Override
            public void run() {

                prog.setVisibility(View.GONE);
                actstep.setVisibility(View.VISIBLE);
                circularProgressButton.setVisibility(View.VISIBLE);
                // The content text is set only here, so typeWriterView stays empty during the
                // first 2000 ms. It appears together with the button.
                typeWriterView.setText(SplashActivshatostudioity.Content_Arraymod[tipIndex]);

            }
        }, 2000);


        circularProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing in this class turns the button back on. Once the delay has passed, a tap
                // can only be followed by an interstitial or by a jump to the download page.
                circularProgressButton.setEnabled(false);
                circularProgressButton.startAnimation();
                final Handler handler = new Handler();
                // After 2000 ms the animation is stopped and, unless the page is closing, the flow
                // moves on. This page does not download anything itself.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips navigation and the ad when the activity is already finishing, for
                        // example after back was pressed during the delay.
                        if (isFinishing()) return;

                        // Stops the loading animation before the page leaves, so the button does
                        // not keep spinning behind an interstitial.
                        circularProgressButton.stopAnimation();
                        if (AdsManshatostudioager.isInter())
                        {
                            // Closed and both failures open the download page and finish this one,
                            // so Back does not return here. Shown, clicked and expired do nothing.
                            // The new intent carries this page's position on to the download page.
                            Appodeal.setInterstitialCallbacks(new InterstitialCallbacks()
                            {
                                @Override
                                public void onInterstitialLoaded(boolean b) {
                                    // A load only triggers AdsManshatostudioager.startAlert() and
                                    // does not navigate.
                                    AdsManshatostudioager.startAlert();
                                }

                                @Override
                                public void onInterstitialFailedToLoad() {
                                    startActivity(new Intent( Page_stepshatostudiobystepMod.this, Page_stshatostudioepdownloadMod.class).putExtra(Page_stshatostudioepdownloadMod.tips, tipIndex));
                                    finish();
                                }

                                @Override
                                public void onInterstitialShown() {

                                }

                                @Override
                                public void onInterstitialShowFailed() {
                                    startActivity(new Intent( Page_stepshatostudiobystepMod.this, Page_stshatostudioepdownloadMod.class).putExtra(Page_stshatostudioepdownloadMod.tips, tipIndex));
                                    finish();
                                }

                                @Override
                                public void onInterstitialClicked() {

                                }

                                @Override
                                public void onInterstitialClosed() {
                                    startActivity(new Intent( Page_stepshatostudiobystepMod.this, Page_stshatostudioepdownloadMod.class).putExtra(Page_stshatostudioepdownloadMod.tips, tipIndex));
                                    finish();
                                }

                                @Override
                                public void onInterstitialExpired() {

                                }
                            });
                            // Shows an interstitial for this activity. What happens next depends
                            // on the callbacks registered just above.
                            Appodeal.show(Page_stepshatostudiobystepMod.this, Appodeal.INTERSTITIAL);
                        }
                        else
                        {
                            // Without an interstitial, the flow goes straight to the download
                            // page, again with the position.
                            startActivity(new Intent( Page_stepshatostudiobystepMod.this, Page_stshatostudioepdownloadMod.class).putExtra(Page_stshatostudioepdownloadMod.tips, tipIndex));
                            finish();
                        }
                    }

                }, 2000);
            }
        });





        // Finishing here skips the ad and the download page and returns to the previous screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Page_stepshatostudiobystepMod.this.finish();


            }
        });





    }

    /**
     * The listener is attached as soon as the loader is built, so onAdLoaded or onAdFailedToLoad
     * is delivered for each loadAd call made afterwards.
     */
    private void createNativeAdLoader() {
        mNativeAdLoader = new NativeAdLoader(this);
        mNativeAdLoader.setNativeAdLoadListener(mNativeAdLoadListener);
    }

    /**
     * Queues uri with the given title and description, with the notification kept after
     * completion. This version shows no toast and does not check the notification flags.
     */
    public void downloadFile(Uri uri, String title, String content)
    {
        DownloadManager mgr = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(title);
        request.setDescription(content);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        mgr.enqueue(request);

    }

    /**
     * Hides the template first, so nothing is shown until a new ad is bound. The request uses the
     * native block id from AdsManshatostudioager and asks for images to be loaded automatically,
     * so they are ready when bindNativeAd runs.
     */
    private void refreshNativeAd() {

        mNativeBannerView.setVisibility(View.GONE);

        NativeAdRequestConfiguration adRequestConfiguration =
                new NativeAdRequestConfiguration.Builder(
                        new AdsManshatostudioager(this).idnative()
                )
                        .setShouldLoadImagesAutomatically(true)
                        .build();
        mNativeAdLoader.loadAd( adRequestConfiguration );
    }

    /**
     * Field initialiser, so the listener exists before onCreate calls createNativeAdLoader.
     */
    private final NativeAdLoadListener mNativeAdLoadListener = new NativeAdLoadListener() {

        @Override
        public void onAdFailedToLoad(final AdRequestError adRequestError)
        {

        }

        @Override
        public void onAdLoaded(final NativeAd nativeAd) {

            bindNativeAd( nativeAd );
        }
    };

    /**
     * Attaches the loaded ad to the template and only then makes the view visible.
     */
    private void bindNativeAd(NativeAd nativeAd) {

        mNativeBannerView.setAd( nativeAd );
        mNativeBannerView.setVisibility(View.VISIBLE);

    }

    /**
     * Must run before loadTips and before back gets its listener, since both use the fields bound
     * here.
     */
    private void InitializeTips() {

        tips1 = findViewById(R.id.relative_tips1);


        back = findViewById(R.id.back);
    }


    /**
     * tipIndex takes position only when position lies in [0, lengthmod). Otherwise it stays 0.
     */
    private void loadTips() {



        // Tries each index below lengthmod. Only an index equal to position updates tipIndex. With
        // lengthmod 4 and position 4, nothing matches and tipIndex stays 0.
        for (int i = 0; i < SplashActivshatostudioity.lengthmod; i++) {
            if (position == i) {

                // tips1 becomes visible only on a match. Otherwise it keeps its layout visibility.
                setTips(tips1);

                tipIndex = i;
            }
        }

    }



    private void setTips(RelativeLayout relativeLayout) {
        relativeLayout.setVisibility(View.VISIBLE);
    }




    /**
     * onBackPressed and the lifecycle overrides that follow only call super.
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
