// Stand-in for the Criteo SDK's banner view, which no registry here serves.
package com.criteo.publisher;

import android.content.Context;
import android.view.View;

public class CriteoBannerView extends View {

    public CriteoBannerView(Context context) {
        super(context);
    }
}
