// Stand-in for the Google Mobile Ads SDK's banner view (not served here): an empty view that
// keeps the last request it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private v2.e_2 request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(v2.e_2 request) {
        this.request = request;
    }
}
