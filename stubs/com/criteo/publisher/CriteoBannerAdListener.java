// Stand-in for the Criteo SDK's banner listener, which no registry here serves.
package com.criteo.publisher;

public interface CriteoBannerAdListener {

    void onAdReceived(CriteoBannerView view);

    void onAdFailedToReceive(CriteoErrorCode code);

    void onAdClicked();

    void onAdLeftApplication();
}
