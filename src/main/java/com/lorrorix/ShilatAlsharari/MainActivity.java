/*
 * Shows a fixed catalogue of 62 songs in a RecyclerView, either all of them or only the ones saved
 * as favourites. onCreate reads a launch counter, starts the mobile ads and OneSignal SDKs, and
 * opens a private SQLite database whose Favourites table stores song indices. The intent extra
 * "play_list_type" picks the mode. Mode 0 flags saved songs in the full list. Mode 1 narrows both
 * the song list and the parallel songFiles array to favourites. Pressing back opens a dialog whose
 * panels hand control to separate listeners, and onDestroy closes the database.
 */
package com.lorrorix.ShilatAlsharari;

import actions.MoreAppsListener;
import actions.RateListener;

import app.listeners.MainActivityBackClickListener;
import app.listeners.MainActivityExitListener;
import app.listeners.MainActivityHomeListener;
import app.listeners.MainActivityHook;
import app.listeners.MainActivityPlayListener;
import app.listeners.MainActivityShareListener;
import app.listeners.Song;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import v2.e_2;
import v2.i_2;

public class MainActivity extends AppCompatActivity
{
    /**
     * Mode 0 shows the full catalogue with saved favourites flagged; mode 1, set through the
     * intent extra, shows favourites only.
     */
    public static final int DEFAULT_PLAY_MODE = 0;

    public RecyclerView recyclerView;

    public SongsAdapter songAdapter;

    /**
     * Read once in onCreate from the "counts" key of the "count" preferences, falling back to 0
     * when the key is absent; this class never writes it back.
     */
    public int launchCount = 0;

    public SharedPreferences preferences;
    /**
     * Catalogue in index order; in mode 1 onCreate replaces it with the filtered favourites list.
     */
    public ArrayList<Song> songs;


    public int playListType = DEFAULT_PLAY_MODE;

    /**
     * Filled only in mode 1, in ascending song index; favouriteNames holds the matching file names
     * and becomes the new songFiles.
     */
    public ArrayList<Song> favouriteSongs = new ArrayList<>();
    public ArrayList favouriteNames = new ArrayList();

    /**
     * Set by the load callback in loadInterstitialAd; it is null before any callback runs and
     * after a failed load.
     */
    public f3.a_2 interstitialAd;

    public SQLiteDatabase database;


    /**
     * File names run parallel to songs: the song at index i plays songFiles[i], so index 5 maps to
     * "m (6).ogg". Both hold 62 entries and must be edited together.
     */
    public String[] songFiles = {"m (1).ogg", "m (2).ogg", "m (3).ogg","m (4).ogg", "m (5).ogg","m (6).ogg", "m (7).ogg","m (8).ogg", "m (9).ogg", "m (10).ogg","m (11).ogg", "m (12).ogg","m (13).ogg", "m (14).ogg","m (15).ogg", "m (16).ogg", "m (17).ogg", "m (18).ogg"
            ,"m (19).ogg", "m (20).ogg", "m (21).ogg", "m (22).ogg", "m (23).ogg", "m (24).ogg", "m (25).ogg", "m (26).ogg",
            "m (27).ogg", "m (28).ogg", "m (29).ogg","m (30).ogg", "m (31).ogg", "m (32).ogg", "m (33).ogg","m (34).ogg","m (35).ogg", "m (36).ogg", "m (37).ogg","m (38).ogg", "m (39).ogg", "m (40).ogg","m (41).ogg", "m (42).ogg"
            ,"m (43).ogg", "m (44).ogg", "m (45).ogg", "m (46).ogg", "m (47).ogg", "m (48).ogg","m (49).ogg", "m (50).ogg", "m (51).ogg","m (52).ogg", "m (53).ogg", "m (54).ogg","m (55).ogg","m (56).ogg","m (57).ogg","m (58).ogg","m (59).ogg","m (60).ogg","m (61).ogg","m (62).ogg"};

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferences = getSharedPreferences("count", MODE_PRIVATE);
        launchCount = preferences.getInt("counts", 0);
        // Passes the MainActivityHook singleton as the initialisation callback, then requests the
        // interstitial load straight away.
        MobileAds.initialize(this, MainActivityHook.INSTANCE );
        loadInterstitialAd();
        // The context is supplied before the app id, which is read from the ONESIGNAL_APP_ID
        // string resource.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.ONESIGNAL_APP_ID));
        // Creates the database on first launch, and IF NOT EXISTS keeps later launches from
        // failing on the existing table; each row stores one song index.
        database = openOrCreateDatabase("Songs2023", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS Favourites(SongId INT);");
        recyclerView = findViewById(R.id.news_rv);

        // Each Song gets an index equal to its list position, and both the Favourites rows and
        // songFiles rely on that.
        songs  = new ArrayList<>();

        songs.add(new Song("نادر - درب الفلاح", 0));
        songs.add(new Song("عثمان - اجمل من عرفته", 1));
        songs.add(new Song("نادر - أنت وحدك", 2));
        songs.add(new Song("مشعل - تمنيتك", 3));
        songs.add(new Song("نادر وعثمان - لاتنزعج", 4));
        songs.add(new Song("نادر - صفوف الدحية", 5));
        songs.add(new Song("عثمان - خلها عندك", 6));
        songs.add(new Song("نادر - افخري يادار", 7));
        songs.add(new Song("مشعل - ياغرامي", 8));
        songs.add(new Song("نادر - صدمة عمر", 9));
        songs.add(new Song("نادر - الله اكبر ياجمالك", 10));
        songs.add(new Song("عثمان - كثير اشتقت", 11));
        songs.add(new Song("مشعل - هداك الله", 12));
        songs.add(new Song("عثمان - يارب لاتبلاني", 13));
        songs.add(new Song("نادر - الغربة", 14));
        songs.add(new Song("نادر - تراك واضح", 15));
        songs.add(new Song("عثمان - أفكر أخونك", 16));
        songs.add(new Song("نادر - السعودي ماينضام", 17));
        songs.add(new Song("مشعل - جرح صدك", 18));
        songs.add(new Song("نادر - يارهيف القلب", 19));
        songs.add(new Song("عثمان - خسرتك", 20));
        songs.add(new Song("نادر - أشعلوها ولعوها", 21));
        songs.add(new Song("نادر - تمون", 22));
        songs.add(new Song("عثمان - أرجوك لاتمشكلني", 23));
        songs.add(new Song("نادر - يامجرمة", 24));
        songs.add(new Song("نادر - يا عرب حنيت", 25));
        songs.add(new Song("عثمان - نساني وغاب", 26));
        songs.add(new Song("نادر وعثمان - كشختك بالعيد", 27));
        songs.add(new Song("نادر - وينه", 28));
        songs.add(new Song("عثمان - يا علم رفرف", 29));
        songs.add(new Song("نادر - الله لايوفقهم", 30));
        songs.add(new Song("نادر - الغياب الشين", 31));
        songs.add(new Song("عثمان - وش الي صار", 32));
        songs.add(new Song("نادر وعثمان - عز وسطر", 33));
        songs.add(new Song("عثمان - تذكر", 34));
        songs.add(new Song("مشعل - اناديلك", 35));
        songs.add(new Song("نادر - دار السعودي", 36));
        songs.add(new Song("نادر وعثمان - لابوه لابو هالحب", 37));
        songs.add(new Song("نادر - هانت العشره", 38));
        songs.add(new Song("عثمان - مسلسل ذكرياتي", 39));
        songs.add(new Song("نادر - طالبك وارتجيك", 40));
        songs.add(new Song("نادر - التخرج", 41));
        songs.add(new Song("مشعل - لملم جروحي", 42));
        songs.add(new Song("نادر - وقف هنا", 43));
        songs.add(new Song("مشعل - جمالك", 44));
        songs.add(new Song("نادر - حنا قبايل حرب", 45));
        songs.add(new Song("نادر - حرب الحرايب", 46));
        songs.add(new Song("نادر - من عرفته", 47));
        songs.add(new Song("نادر - زحول العضيلات", 48));
        songs.add(new Song("نادر وعثمان - ولعت والجو ناري", 49));
        songs.add(new Song("مشعل - ياقو قلبك", 50));
        songs.add(new Song("نادر - سلمولي عليهم", 51));
        songs.add(new Song("نادر - الدحة", 52));
        songs.add(new Song("نادر وعثمان - ياحبيبي لاتروح", 53));
        songs.add(new Song("نادر - حرب الدول", 54));
        songs.add(new Song("نادر - سيف المملكه", 55));
        songs.add(new Song("نادر - الفريدي من طناخته", 56));
        songs.add(new Song("نادر - ركن من ركون حرب", 57));
        songs.add(new Song("نادر - فعل الشراري", 58));
        songs.add(new Song("نادر - العوازم", 59));
        songs.add(new Song("نادر - شرارات الفخر", 60));


        songs.add(new Song("نادر - لادمس الليل بظلامه", 61));

        Bundle extras = getIntent().getExtras();

        // With no extras, or no play_list_type key, the mode stays DEFAULT_PLAY_MODE.
        if (extras != null) {
            if (extras.containsKey("play_list_type")) {
                playListType = extras.getInt("play_list_type");
            }
        }

        // Each SongId read below indexes songs directly, so stored values must lie in 0..61.
        Cursor cursor = this.database.rawQuery("Select * from Favourites", null);
        if (playListType == 0) {
            try {
                // Mode 0 only flags favourites with 1 and keeps every song visible.
                while (cursor.moveToNext()) {
                    Song song = songs.get(cursor.getInt(0));
                    song.favourite = 1;
                }
            } finally {
                cursor.close();
            }
        } else if (playListType == 1) {
            // Favourites play list: keep only the saved songs and their files
            try {
                while (cursor.moveToNext()) {
                    Song song2 = songs.get(cursor.getInt(0));
                    song2.favourite = 2;
                }
            } finally {
                cursor.close();
            }
            // Filtering walks songs rather than the cursor, so the result follows catalogue order
            // whatever the row order, and a SongId stored twice still adds its song once. Example:
            // rows 10 then 3 yield songs 3 and 10 with files "m (4).ogg" and "m (11).ogg".
            for (int i = 0; i < songs.size(); i++) {
                if (songs.get(i).favourite == 2) {
                    favouriteSongs.add(songs.get(i));
                    favouriteNames.add(songFiles[i]);
                }
            }
            // Both fields are replaced together so that position i still pairs a song with its
            // file; with no favourites both become empty.
            songFiles = (String[]) favouriteNames.toArray(new String[0]);
            songs = favouriteSongs;
        }

        // Now pass the filtered list to the adapter
        songAdapter = new SongsAdapter(this, songs, new SongClickHandler(this));

        recyclerView.setAdapter(songAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ((ImageButton) findViewById(R.id.backbutton1)).setOnClickListener(new MainActivityBackClickListener(this));
        ((ImageButton) findViewById(R.id.backsongbutton)).setOnClickListener(new MainActivityPlayListener(this , extras));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the handle opened in onCreate; nothing in this class uses database after this
        // point.
        database.close();
    }


    /**
     * Builds an e_2 from a fresh e_2.a_2 and passes it to f3.a_2.b, along with the
     * admob_interstitial string and a callback. The callback's i stores the delivered object in
     * interstitialAd, while g logs the error and clears the field so no earlier object is kept.
     */
    public final void loadInterstitialAd() {
        e_2.a_2 builder = new e_2.a_2();
        e_2 adRequest = new e_2(builder);
        f3.a_2.b(this, getResources().getString(R.string.admob_interstitial), adRequest, new f3.b_2() {
            @Override
            public final void i(Object loaded) {
                f3.a_2 ad = (f3.a_2) loaded;
                Log.i("Admob", "interstitial ad loaded:");
                MainActivity.this.interstitialAd = ad;
            }

            @Override
            public final void g(i_2 loadAdError) {
                Log.i("Admob", "onAdFailedToLoad: " + loadAdError);
                MainActivity.this.interstitialAd = null;
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // Replaces the default back behaviour: super is not called, so the activity is not
        // finished here, and leaving goes through the dialog's listeners.
        final Dialog dialog = new Dialog(this);
        // The no-title feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key dismisses the dialog, but a tap outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.premum);
        ((RelativeLayout) dialog.findViewById(R.id.relativeLayout3)).setOnClickListener(new MainActivityHomeListener(this, dialog));
        ((RelativeLayout) dialog.findViewById(R.id.relativeLayout2)).setOnClickListener(new MainActivityExitListener(this, dialog));
        ((RelativeLayout) dialog.findViewById(R.id.relativeLayout4)).setOnClickListener(new RateListener(this));
        ((RelativeLayout) dialog.findViewById(R.id.relativeLayout9)).setOnClickListener(new MainActivityShareListener(this));
        ((RelativeLayout) dialog.findViewById(R.id.relativeLayout13)).setOnClickListener(new MoreAppsListener(this));
        dialog.show();
    }

    /**
     * The adapter's listener: the row listeners reach this activity through it.
     */
    public static final class SongClickHandler implements SongsAdapter.SongClickListener {
        public final MainActivity activity;

        public SongClickHandler(MainActivity mainActivity) {
            this.activity = mainActivity;
        }
    }
}
