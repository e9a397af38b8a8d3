/*
 * Base for screens that handle their own views' clicks: after onCreate, mContext refers to the
 * activity itself, and the two methods show or hide the shared overlay. A subclass must assign
 * waitingBox before it calls either method.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Base of the app's screens: each screen listens to the clicks of its own views and may show a
 * waiting overlay (waitingBox) while it waits for the server.
 */
public abstract class UIBaseActivity extends Activity implements View.OnClickListener {
    protected Context mContext;
    protected View waitingBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void showWaitingView() {
        waitingBox.setVisibility(View.VISIBLE);
    }

    public void hideWaitingView() {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        waitingBox.setVisibility(View.GONE);
    }
}
