/*
 * Runs once to tell a publisher's banner listener what happened to an ad, chosen by the given
 * state value. It reads the banner view from the reference, passes the logger a message built from
 * that view for the INVALID and VALID states, and then calls the listener callback that matches
 * the state.
 */
package com.criteo.publisher.banner;

import com.criteo.publisher.CriteoBannerAdListener;
import com.criteo.publisher.CriteoBannerView;
import com.criteo.publisher.CriteoErrorCode;
import com.criteo.publisher.logging.g;
import com.criteo.publisher.logging.h;
import com.criteo.publisher.p;

import java.lang.ref.Reference;

public class BannerAdNotifier implements Runnable {

  private final g logger = h.b(getClass());

  private final CriteoBannerAdListener listener;
  /**
   * The view is held through a Reference, so it may be cleared before run executes, and get() then
   * returns null.
   */
  private final Reference<CriteoBannerView> viewReference;
  private final p state;

  public BannerAdNotifier(
      CriteoBannerAdListener listener,
      Reference<CriteoBannerView> viewReference,
      p state) {
    this.listener = listener;
    this.viewReference = viewReference;
    this.state = state;
  }

  @Override
  public void run() {
    // Read once so the log calls and the listener call all use the same view, even if the referent
    // is cleared in between.
    CriteoBannerView criteoBannerView = viewReference.get();
    if (state == p.INVALID) {
      logger.a(com.criteo.publisher.b.a(criteoBannerView));
    } else if (state == p.VALID) {
      logger.a(com.criteo.publisher.b.b(criteoBannerView));
    }

    // The log calls above run even with a null view, but no callback is made without both a
    // listener and a live view.
    if (listener != null && criteoBannerView != null) {
      switch (state) {
        case INVALID:
          listener.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_NO_FILL);
          break;
        case VALID:
          listener.onAdReceived(criteoBannerView);
          break;
        // A click is reported as two callbacks in this order: clicked, then left application.
        case CLICK:
          listener.onAdClicked();
          listener.onAdLeftApplication();
          break;
        default:
          break;
      }
    }
  }
}
