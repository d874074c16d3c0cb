/*
 * Main menu activity. onCreate starts a consent information update on the consent loader's
 * executor, may call t2_2 once per instance, preloads an interstitial ad and opens the private
 * Songs2023 database with its Favourites table. Button handlers either open MainActivity with a
 * play_list_type extra or open store and policy pages through ACTION_VIEW intents with fallbacks.
 * GotoMainActivity uses the loaded interstitial and immediately calls loadInterstitialAd for the
 * next tap. The database opened in onCreate is read by GotoFavourite and closed in onDestroy.
 */
package com.lorrorix.ShilatAlsharari;

import app.ads.consent.ConsentOptions;

import app.listeners.MenuExitListener;
import app.listeners.MenuHomeListener;
import app.listeners.MenuListener;
import app.listeners.MenuRateListener;
import app.listeners.MenuShareListener;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import c3.t2_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import l4.f1_2;
import l4.j1_2;
import l4.k1_2;
import l4.v_2;

import v2.e_2;
import v2.i_2;

public class Menu extends AppCompatActivity {

    /**
     * Set through getAndSet in onCreate, so the t2_2 call runs at most once for this activity
     * instance.
     */
    public final AtomicBoolean consentFormShown = new AtomicBoolean(false);

    public f1_2 consentInformation;
    /**
     * Holds the latest loaded interstitial. It is null before the first load callback, after a
     * failed load, and after GotoMainActivity uses the ad.
     */
    public f3.a_2 interstitialAd;
    /**
     * Opened in onCreate and closed in onDestroy; GotoFavourite queries it in between.
     */
    public SQLiteDatabase database;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        ConsentOptions.Builder consentBuilder = new ConsentOptions.Builder();
        // Debug settings stay off before the options object is built from this builder.
        consentBuilder.debugEnabled = false;
        ConsentOptions consentOptions = new ConsentOptions(consentBuilder);

        consentInformation = v_2.j(this).k();
        MenuListener consentListener = new MenuListener(this);
        // Request a consent information update on the consent loader's executor
        synchronized (consentInformation.c) {
            consentInformation.d = true;
        }
        k1_2 consentLoader = consentInformation.b;
        consentLoader.c.execute(new j1_2(consentLoader, this, consentOptions, consentListener));

        // getAndSet(true) tests and sets the flag in one step, so only the first call that finds
        // a() true goes on to the t2_2 call.
        if (consentInformation.a() && !consentFormShown.getAndSet(true)) {
            t2_2.b().c(Menu.this, null);
        }


        loadInterstitialAd();

        // MODE_PRIVATE limits the file to this app. CREATE TABLE IF NOT EXISTS leaves an existing
        // Favourites table and its rows untouched when onCreate runs again.
        database = openOrCreateDatabase("Songs2023", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS Favourites(SongId INT);");
    }


    /**
     * Builds a default ad request for the admob_interstitial unit. In the anonymous callback, i
     * stores the loaded ad and g clears the field, so interstitialAd reflects only the latest
     * result.
     */
    public final void loadInterstitialAd() {
        e_2.a_2 adRequestBuilder = new e_2.a_2();
        e_2 adRequest = new e_2(adRequestBuilder);
        f3.a_2.b(this, getResources().getString(R.string.admob_interstitial), adRequest, new f3.b_2() {
            @Override
            public final void i(Object ad) {
                Log.i("Admob", "interstitial ad loaded:");
                // The cast is needed because the callback receives the ad as Object.
                interstitialAd = (f3.a_2) ad;
            }

            @Override
            public final void g(i_2 loadAdError) {
                Log.i("Admob", "onAdFailedToLoad: " + loadAdError);
                interstitialAd = null;
            }
        });
    }

    /**
     * Opens the marketAccount string as a URI. If no activity handles it, the same intent is
     * retried through a chooser.
     */
    public void GoToRating(View view) {
        try {
            Uri marketUri = Uri.parse(getString(R.string.marketAccount));
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            startActivity(marketIntent);
        } catch (ActivityNotFoundException ex) {
            // The system's chooser tells the user that no app can open the page.
            Uri marketUri = Uri.parse(getString(R.string.marketAccount));
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            startActivity(Intent.createChooser(marketIntent, null));
        }
    }

    public void GotoFavourite(View view) {
        int int_play_list_type;
        int value = 0;
        // COUNT(*) returns exactly one row, so moveToFirst followed by getInt(0) reads the count.
        // value stays 0 only when the cursor is null.
        Cursor cursor = (database.rawQuery("SELECT COUNT(*) FROM Favourites", null));
        if (cursor != null) {
            cursor.moveToFirst();
            value = cursor.getInt(0);
            cursor.close();
        }
        // Maps the count to a playlist type: no favourites gives 0, and any positive count gives
        // 1. For example, 3 rows give type 1.
        if (value == 0) {
            int_play_list_type = 0;
        } else {
            int_play_list_type = 1;
        }
        Intent nextPage = new Intent(getApplicationContext(), MainActivity.class);
        // The play_list_type extra carries the chosen type into MainActivity.
        nextPage.putExtra("play_list_type", int_play_list_type);
        startActivity(nextPage);
    }


    /**
     * With an ad ready, this shows a waiting dialog for 2000 ms, then shows the ad. MainActivity
     * opens from the dismiss callback, or from the failure callback when the ad cannot show. With
     * no ad, MainActivity opens at once. Both paths use play_list_type 0.
     */
    public void GotoMainActivity(View view) {
        if (interstitialAd != null) {
            final Dialog waitingDialog = new Dialog(Menu.this);
            waitingDialog.setContentView(R.layout.waiting_int);
            // The transparent background leaves only the waiting_int layout visible.
            waitingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Outside touches and the back key are both blocked, so the dialog stays until the
            // delayed runnable dismisses it.
            waitingDialog.setCanceledOnTouchOutside(false);
            waitingDialog.setCancelable(false);
            waitingDialog.show();

            // new Handler() binds to the current thread's looper. Because a click handler runs on
            // the main thread, run executes on the UI thread 2000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    waitingDialog.dismiss();
                    // Captures the ad being shown so that f can tell whether a newer load has
                    // replaced interstitialAd by the time f runs.
                    final f3.a_2 shownAd = interstitialAd;
                    interstitialAd.c(new androidx.activity.result.c_2() {
                        @Override
                        public final void f() {
                            Log.d("Admob", "Ad dismiss: ");
                            // Cleared so the next tap takes the no-ad path until
                            // loadInterstitialAd succeeds again, unless the next ad has loaded
                            // while this one showed.
                            if (interstitialAd == shownAd) {
                                interstitialAd = null;
                            }
                            Intent gotoSong = new Intent(getApplicationContext(), MainActivity.class);
                            gotoSong.putExtra("play_list_type", 0);
                            startActivity(gotoSong);
                        }

                        @Override
                        public final void h(v2.a_2 adError) {
                            Log.d("Admob", "ad failed to show: " + adError);
                            interstitialAd = null;
                            // Reuses f so a failed show still opens MainActivity with
                            // play_list_type 0. interstitialAd is already null here, so f's
                            // comparison leaves it unchanged.
                            f();
                        }

                        @Override
                        public final void j() {
                            Log.d("Admob", "Ad displayed: ");
                        }

                    });
                    interstitialAd.e(Menu.this);
                    // The next load starts right away, so a newer ad can arrive while this one is
                    // on screen; that is the case the shownAd check in f guards.
                    loadInterstitialAd();
                }
            }, 2000);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            Intent gotoSong = new Intent(getApplicationContext(), MainActivity.class);
            gotoSong.putExtra("play_list_type", 0);
            startActivity(gotoSong);

        }
    }


    /**
     * Same pattern as GoToRating, applied to the provicyPolicy string.
     */
    public void GotoPrivacy(View view) {
        try {
            Intent brows = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.provicyPolicy)));
            startActivity(brows);
        } catch (ActivityNotFoundException ex) {
            Intent brows = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.provicyPolicy)));
            startActivity(Intent.createChooser(brows, null));
        }
    }

    /**
     * Unlike the other two link handlers, the fallback here builds a store web URL from the
     * package name instead of showing a chooser.
     */
    public void GotoRateApp(View view) {
        try {
            Uri marketUri = Uri.parse(getString(R.string.rate_the_app));
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            startActivity(marketIntent);
        } catch (ActivityNotFoundException ex) {
            // Without a store app, the store's web page.
            Uri marketUri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            startActivity(marketIntent);
        }
    }

    /**
     * Replaces the default back action. Nothing is finished here; instead a dialog with four rows
     * is shown. Every row listener receives this activity, and the home and exit listeners also
     * receive the dialog.
     */
    @Override
    public final void onBackPressed() {
        final Dialog dialogBack = new Dialog(Menu.this);
        dialogBack.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogBack.setCanceledOnTouchOutside(false);
        // The back key can dismiss this dialog, but touches outside it cannot.
        dialogBack.setCancelable(true);
        dialogBack.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogBack.setContentView(R.layout.back_menu);

        RelativeLayout tvUnlock = (RelativeLayout) dialogBack.findViewById(R.id.relativeLayout3);
        tvUnlock.setOnClickListener(new MenuHomeListener(this, dialogBack));
        RelativeLayout tvExit = (RelativeLayout) dialogBack.findViewById(R.id.relativeLayout2);
        tvExit.setOnClickListener(new MenuExitListener(this, dialogBack));
        RelativeLayout tvRate = (RelativeLayout) dialogBack.findViewById(R.id.relativeLayout4);
        tvRate.setOnClickListener(new MenuRateListener(this));
        RelativeLayout share = (RelativeLayout) dialogBack.findViewById(R.id.relativeLayout9);
        share.setOnClickListener(new MenuShareListener(this));


        dialogBack.show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closed after super.onDestroy, so no handler that reads database may run after this
        // point.
        database.close();
    }
}
