/*
 * Shows one step page of a tip sequence. An integer extra from the starting intent selects an
 * index into the title, link, image and content arrays of SplashActivshatostudioity, and a banner
 * ad and a native ad are loaded. After a two-second spinner, the content text and a next button
 * appear. Pressing next plays a two-second button animation and then opens
 * Page_stepdownloadMashatostudiop with the same index, either directly or once an Appodeal
 * interstitial closes or fails.
 */
package com.garrora.newstylemods.yandexmod;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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

public class Page_stepbystshatostudioepMap extends AppCompatActivity {
    TextView title,usern;
    String link;
    ImageView img,back;
    TextView typeWriterView;
    RelativeLayout tips1, actstep;
    ScrollView scrollView;
    static String tips;
    int position;
    CircularProgressButton circularProgressButton;
    ProgressBar prog;

    BannerAdView mBannerAdView;
    private NativeAdLoader mNativeAdLoader;
    private NativeBannerView mNativeBannerView;

    /**
     * Index into the SplashActivshatostudioity arrays for this page. It stays 0 unless loadTips
     * finds the intent position within range, and it is passed on to the next page.
     */
    int tipIndex = 0;
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stshatostudioeps);

        usern = findViewById(R.id.usernamofsteps);
        usern.setText("");

        // Must run before loadTips and before the back listener is set, because it assigns tips1
        // and back.
        InitializeTips();


        actstep=findViewById(R.id.actstep);
        actstep.setVisibility(View.GONE);

        scrollView=findViewById(R.id.scroll);
        prog=findViewById(R.id.prog);
        prog.setVisibility(View.VISIBLE);
        // banner
        mBannerAdView=findViewById(R.id.banner_ad_view);
        mBannerAdView.setBlockId(new AdsManshatostudioager(Page_stepbystshatostudioepMap.this).idbanner());
        mBannerAdView.setAdSize(AdSize.stickySize(-1));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        mBannerAdView.loadAd(bannerAdRequest);

        //Native
        mNativeBannerView = findViewById(R.id.native_template);
        // The loader has to exist before refreshNativeAd calls loadAd on it. The listener it uses
        // is a field initializer, so it is already set.
        createNativeAdLoader();
        refreshNativeAd();


        // Loading position...
        Intent intent = getIntent();
        // A missing extra gives position 0, which selects the first entry.
        position=intent.getIntExtra(tips,0);

        // pick the tip for this position...
        loadTips();

        Typeface typeface = Typeface.createFromAsset(getAssets(), SplashActivshatostudioity.fontxt);
        Typeface typefacebtnf = Typeface.createFromAsset(getAssets(), SplashActivshatostudioity.fontbtn);

        circularProgressButton=findViewById(R.id.next1);
        circularProgressButton.setTypeface(typefacebtnf); // button font ...
        // Hidden until the delayed runnable below shows it, so next cannot be pressed before the
        // content appears.
        circularProgressButton.setVisibility(View.GONE); // active button after loading ....
        circularProgressButton.setTextSize(40f);// font size of butotn text

        title=findViewById(R.id.title);
        title.setText(SplashActivshatostudioity.TitlePre_Arraymap[tipIndex]);
        link=SplashActivshatostudioity.Link_Arraymap[tipIndex];

        // typewirteview...
        typeWriterView = findViewById(R.id.textView);
        typeWriterView.setTypeface(typeface); // text font ...
        typeWriterView.setTextSize(30f); // font size of text


        img=findViewById(R.id.imagetips); //adding image by glide....
        Glide.with(this).load( SplashActivshatostudioity.ImgPre_Arraymap[tipIndex]).into(img);

        // show the content after the loading delay
        final Handler handlerprog = new Handler();
        // After 2000 ms, this swaps the spinner for the step layout and the button, and only then
        // fills in the content text for tipIndex.
        handlerprog.postDelayed(new Runnable() {
            @Override
            public void run() {
                prog.setVisibility(View.GONE);
                actstep.setVisibility(View.VISIBLE);
                circularProgressButton.setVisibility(View.VISIBLE);
                typeWriterView.setText(SplashActivshatostudioity.Content_Arraymap[tipIndex]);
            }
        }, 2000L);

        // next button ...
        circularProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button stops repeated taps from posting more delayed navigations
                // while the animation runs.
                circularProgressButton.setEnabled(false);
                circularProgressButton.startAnimation();
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the activity began finishing during the two-second delay, for example
                        // through back, no next page is started.
                        if (isFinishing()) return;
                        circularProgressButton.stopAnimation();
                        // With isInter false, the else branch opens the next page at once. With it
                        // true, navigation waits for one of the interstitial callbacks below.
                        if (AdsManshatostudioager.isInter()) {
                           // Callbacks are set before show is called. Failing to load, failing to
                           // show and closing all lead to the next page and finish this one.
                           Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {

                               @Override
                               public void onInterstitialLoaded(boolean isPrecache) {
                                   // Loading alone does not navigate; only a load failure, a show
                                   // failure or a close moves on.
                                   AdsManshatostudioager.startAlert();
                               }

                               @Override
                               public void onInterstitialFailedToLoad() {
                                   startActivity(new Intent(Page_stepbystshatostudioepMap.this, Page_stepdownloadMashatostudiop.class).putExtra(Page_stepdownloadMashatostudiop.tips, tipIndex));
                                   finish();
                               }

                               @Override
                               public void onInterstitialShown() {
                               }

                               @Override
                               public void onInterstitialShowFailed() {
                                   startActivity(new Intent(Page_stepbystshatostudioepMap.this, Page_stepdownloadMashatostudiop.class).putExtra(Page_stepdownloadMashatostudiop.tips, tipIndex));
                                   finish();
                               }

                               @Override
                               public void onInterstitialClicked() {
                               }

                               @Override
                               public void onInterstitialClosed() {
                                   startActivity(new Intent(Page_stepbystshatostudioepMap.this, Page_stepdownloadMashatostudiop.class).putExtra(Page_stepdownloadMashatostudiop.tips, tipIndex));
                                   finish();
                               }

                               @Override
                               public void onInterstitialExpired() {
                               }
                           });
                           Appodeal.show(Page_stepbystshatostudioepMap.this, Appodeal.INTERSTITIAL);

                        } else {
                            // Same extra key and index as the interstitial paths, so the next page
                            // gets tipIndex whichever path is taken.
                            startActivity(new Intent(Page_stepbystshatostudioepMap.this,Page_stepdownloadMashatostudiop.class).putExtra(Page_stepdownloadMashatostudiop.tips, tipIndex));
                            finish();
                        }
                    }
                }, 2000L);
            }});

        // back is assigned in InitializeTips, which ran earlier in onCreate.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void createNativeAdLoader() {
        mNativeAdLoader=new NativeAdLoader(this);
        mNativeAdLoader.setNativeAdLoadListener(mNativeAdLoadListener);
    }
    /**
     * On a successful load, bindNativeAd makes the template visible. On failure nothing is done,
     * so the view stays hidden after refreshNativeAd.
     */
    private final NativeAdLoadListener mNativeAdLoadListener=new NativeAdLoadListener() {
        @Override
        public void onAdLoaded(NativeAd nativeAd) {
            bindNativeAd(nativeAd);
        }

        @Override
        public void onAdFailedToLoad(AdRequestError adRequestError) {

        }
    };
    public void downloadFile(Uri uri, String name, String des) {
                DownloadManager downloadmanager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Request request;
                request=new DownloadManager.Request(uri);
                request.setTitle(name);
                request.setDescription(des);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                downloadmanager.enqueue(request);
    }

    private void refreshNativeAd()
    {
        // Kept hidden until an ad is bound, so an empty template never shows.
        mNativeBannerView.setVisibility(View.GONE);
        NativeAdRequestConfiguration mAdRequestConfiguration= new NativeAdRequestConfiguration
                .Builder(new AdsManshatostudioager(this).idnative())
                .setShouldLoadImagesAutomatically(true)
                .build();
        mNativeAdLoader.loadAd(mAdRequestConfiguration);
    }

    private void bindNativeAd(@NonNull final NativeAd nativeAd)
    {
        mNativeBannerView.setAd(nativeAd);
        mNativeBannerView.setVisibility(View.VISIBLE);
    }

    private void InitializeTips() {
        tips1 = findViewById(R.id.relative_tips1);
        back = findViewById(R.id.back);

    }

    private void loadTips() {
        // Each index from 0 to lengthmap minus 1 is compared with position, so at most one match
        // sets tipIndex and shows tips1.
        for (int i = 0; i<SplashActivshatostudioity.lengthmap; i++){
            if (position==i){
                setTips(tips1);
                tipIndex = i;
            }
        }
    }

    private void setTips(RelativeLayout t) {
        t.setVisibility(View.VISIBLE);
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
