/*
 * Plays one of 62 bundled .ogg assets in a full-screen player. The song is chosen by the "i" extra
 * of the launching intent, and its title comes from a parallel list built in onCreate. The shared
 * songIndex selects both the asset name in songFiles and the Song in verses, so the two lists must
 * keep the same length and order. playSong resets and restarts the single MediaPlayer and posts
 * ProgressUpdater, which calls updateProgress to refresh the time labels and seek bar and reposts
 * itself every 100 ms while audio plays. controlClick handles next, previous, repeat and shuffle,
 * onBackPressed decides which list MainActivity shows, and onDestroy stops the update loop and
 * releases the player and database.
 */
package com.lorrorix.ShilatAlsharari;

import app.listeners.CursorHelpers;
import app.listeners.FavouriteClickListener;
import app.listeners.PlayBackToMainListener;
import app.listeners.PlayHook;
import app.listeners.PlayPauseClickListener;
import app.listeners.PlaybackCompletionListener;
import app.listeners.ProgressSeekListener;
import app.listeners.Song;
import app.listeners.TranslationAnimatorListener;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

import v2.e_2;

public class Play extends AppCompatActivity
{
    /**
     * Index of the asset loaded before the intent is read; the currentSong initializer below
     * depends on it.
     */
    public static final int initialPosition = 0;
    public SQLiteDatabase database;
    public View parentView;
    /**
     * Flipped between 0 and 1 on every controlClick call, whichever button was pressed.
     */
    public int toggleState = 0;
    /**
     * controlClick keeps these two mutually exclusive: turning one on turns the other off and
     * clears its highlight.
     */
    public boolean shuffleOn = false, repeatOn = false;
    /**
     * Position shared by songFiles and verses, so it must stay within 0..61.
     */
    public int songIndex = 0;
    /**
     * Set once from the launch intent; next and previous change songIndex but never this.
     */
    public int songId;
    /**
     * Raw list of Song entries where index i holds the title for songFiles[i].
     */
    public ArrayList verses;
    /**
     * Created with the activity so that playSong posts, and onDestroy removes, the same Runnable
     * instance.
     */
    public ProgressUpdater progressUpdater = new ProgressUpdater();
    public AppCompatSeekBar songSeekBar;
    public FloatingActionButton playButton;
    public MediaPlayer mediaPlayer;
    public TextView currentDurationText,totalDurationText,firstLineText,secondLineText,thirdLineText;

    public TimeFormatter timeFormatter;
    public String activityType;

    /**
     * Created on the thread running onCreate, so posted Runnables run on the UI thread and may
     * touch views.
     */
    public Handler handler = new Handler();
    public AdView adView;
    /**
     * Names are ordered by their number, so index i maps to "m (i+1).ogg"; for example, index 0 is
     * "m (1).ogg" and index 61 is "m (62).ogg".
     */
    public String[] songFiles = {"m (1).ogg","m (2).ogg","m (3).ogg","m (4).ogg","m (5).ogg","m (6).ogg","m (7).ogg","m (8).ogg","m (9).ogg","m (10).ogg","m (11).ogg","m (12).ogg","m (13).ogg","m (14).ogg","m (15).ogg","m (16).ogg","m (17).ogg","m (18).ogg","m (19).ogg","m (20).ogg","m (21).ogg","m (22).ogg","m (23).ogg","m (24).ogg","m (25).ogg","m (26).ogg","m (27).ogg","m (28).ogg","m (29).ogg","m (30).ogg","m (31).ogg","m (32).ogg","m (33).ogg","m (34).ogg","m (35).ogg","m (36).ogg","m (37).ogg","m (38).ogg","m (39).ogg","m (40).ogg","m (41).ogg","m (42).ogg","m (43).ogg","m (44).ogg","m (45).ogg","m (46).ogg","m (47).ogg","m (48).ogg","m (49).ogg","m (50).ogg","m (51).ogg","m (52).ogg","m (53).ogg","m (54).ogg","m (55).ogg","m (56).ogg","m (57).ogg","m (58).ogg","m (59).ogg","m (60).ogg","m (61).ogg","m (62).ogg"};
    /**
     * Declared after songFiles so the array is already filled when this initializer runs; in the
     * reverse order it would read a null array and throw.
     */
    public String currentSong = songFiles[initialPosition];

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        // Initialize the Mobile Ads SDK.
        MobileAds.a(this, PlayHook.INSTANCE);

        // Load an ad into the AdMob banner view.
        adView= findViewById(R.id.adView);
        e_2.a_2 builder=new e_2.a_2();
        e_2 adRequest=new e_2(builder);
        adView.a(adRequest);

        TextView textView1  = findViewById(R.id.first);
        TextView textView2  = findViewById(R.id.second);
        TextView textView3  = findViewById(R.id.third);

        // Runs from 0 to 1 over 15 seconds with even pacing and repeats forever; it is started
        // only at the end of onCreate, after the title views have text.
        ValueAnimator yAnimator = ValueAnimator.ofFloat(0f, 1f);
        yAnimator.setRepeatCount(ValueAnimator.INFINITE);
        yAnimator.setInterpolator(new LinearInterpolator());
        yAnimator.setDuration(15000);
        yAnimator.addUpdateListener(new TranslationAnimatorListener( textView1, textView2));

        // Titles are added in songFiles order with their positions 0 to 60, and the last one, 61,
        // is appended directly as a Song.
        verses=new ArrayList();

        CursorHelpers.addItem("نادر - درب الفلاح",0,verses);
        CursorHelpers.addItem("عثمان - اجمل من عرفته",1,verses);
        CursorHelpers.addItem("نادر - أنت وحدك",2,verses);
        CursorHelpers.addItem("مشعل - تمنيتك",3,verses);
        CursorHelpers.addItem("نادر وعثمان - لاتنزعج",4,verses);
        CursorHelpers.addItem("نادر - صفوف الدحية",5,verses);
        CursorHelpers.addItem("عثمان - خلها عندك",6,verses);
        CursorHelpers.addItem("نادر - افخري يادار",7,verses);
        CursorHelpers.addItem("مشعل - ياغرامي",8,verses);
        CursorHelpers.addItem("نادر - صدمة عمر",9,verses);
        CursorHelpers.addItem("نادر - الله اكبر ياجمالك",10,verses);
        CursorHelpers.addItem("عثمان - كثير اشتقت",11,verses);
        CursorHelpers.addItem("مشعل - هداك الله",12,verses);
        CursorHelpers.addItem("عثمان - يارب لاتبلاني",13,verses);
        CursorHelpers.addItem("نادر - الغربة",14,verses);
        CursorHelpers.addItem("نادر - تراك واضح",15,verses);
        CursorHelpers.addItem("عثمان - أفكر أخونك",16,verses);
        CursorHelpers.addItem("نادر - السعودي ماينضام",17,verses);
        CursorHelpers.addItem("مشعل - جرح صدك",18,verses);
        CursorHelpers.addItem("نادر - يارهيف القلب",19,verses);
        CursorHelpers.addItem("عثمان - خسرتك",20,verses);
        CursorHelpers.addItem("نادر - أشعلوها ولعوها",21,verses);
        CursorHelpers.addItem("نادر - تمون",22,verses);
        CursorHelpers.addItem("عثمان - أرجوك لاتمشكلني",23,verses);
        CursorHelpers.addItem("نادر - يامجرمة",24,verses);
        CursorHelpers.addItem("نادر - يا عرب حنيت",25,verses);
        CursorHelpers.addItem("عثمان - نساني وغاب",26,verses);
        CursorHelpers.addItem("نادر وعثمان - كشختك بالعيد",27,verses);
        CursorHelpers.addItem("نادر - وينه",28,verses);
        CursorHelpers.addItem("عثمان - يا علم رفرف",29,verses);
        CursorHelpers.addItem("نادر - الله لايوفقهم",30,verses);
        CursorHelpers.addItem("نادر - الغياب الشين",31,verses);
        CursorHelpers.addItem("عثمان - وش الي صار",32,verses);
        CursorHelpers.addItem("نادر وعثمان - عز وسطر",33,verses);
        CursorHelpers.addItem("عثمان - تذكر",34,verses);
        CursorHelpers.addItem("مشعل - اناديلك",35,verses);
        CursorHelpers.addItem("نادر - دار السعودي",36,verses);
        CursorHelpers.addItem("نادر وعثمان - لابوه لابو هالحب",37,verses);
        CursorHelpers.addItem("نادر - هانت العشره",38,verses);
        CursorHelpers.addItem("عثمان - مسلسل ذكرياتي",39,verses);
        CursorHelpers.addItem("نادر - طالبك وارتجيك",40,verses);
        CursorHelpers.addItem("نادر - التخرج",41,verses);
        CursorHelpers.addItem("مشعل - لملم جروحي",42,verses);
        CursorHelpers.addItem("نادر - وقف هنا",43,verses);
        CursorHelpers.addItem("مشعل - جمالك",44,verses);
        CursorHelpers.addItem("نادر - حنا قبايل حرب",45,verses);
        CursorHelpers.addItem("نادر - حرب الحرايب",46,verses);
        CursorHelpers.addItem("نادر - من عرفته",47,verses);
        CursorHelpers.addItem("نادر - زحول العضيلات",48,verses);
        CursorHelpers.addItem("نادر وعثمان - ولعت والجو ناري",49,verses);
        CursorHelpers.addItem("مشعل - ياقو قلبك",50,verses);
        CursorHelpers.addItem("نادر - سلمولي عليهم",51,verses);
        CursorHelpers.addItem("نادر - الدحة",52,verses);
        CursorHelpers.addItem("نادر وعثمان - ياحبيبي لاتروح",53,verses);
        CursorHelpers.addItem("نادر - حرب الدول",54,verses);
        CursorHelpers.addItem("نادر - سيف المملكه",55,verses);
        CursorHelpers.addItem("نادر - الفريدي من طناخته",56,verses);
        CursorHelpers.addItem("نادر - ركن من ركون حرب",57,verses);
        CursorHelpers.addItem("نادر - فعل الشراري",58,verses);
        CursorHelpers.addItem("نادر - العوازم",59,verses);
        CursorHelpers.addItem("نادر - شرارات الفخر",60,verses);

        verses.add(new Song("نادر - لادمس الليل بظلامه",61));


        ImageButton backbutton = findViewById(R.id.backbutton);


        // Private database that onBackPressed queries for the favourites count and onDestroy
        // closes.
        database = openOrCreateDatabase("Songs2023", MODE_PRIVATE, null);


        // IF NOT EXISTS lets this run on every launch without failing once the table is present.
        String sql = "CREATE TABLE IF NOT EXISTS Favourites(SongId INT);";
        database.execSQL(sql);

        parentView = findViewById(R.id.parent_view);
        songSeekBar = findViewById(R.id.seek_song_progressbar);
        playButton = findViewById(R.id.btn_play);

        // The seek bar uses a 0..10000 scale rather than milliseconds, so updateProgress converts
        // the position into ten-thousandths of the track.
        songSeekBar.setProgress(0);
        songSeekBar.setMax(10000);

        currentDurationText = findViewById(R.id.tv_song_current_duration);
        totalDurationText = findViewById(R.id.total_duration);
        currentSong = songFiles[0];
        songIndex=0;
        // The player first loads songFiles[0], which is replaced by the requested song once the
        // intent has been read.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));

        // Same steps as playSong but without start, so updateProgress has a prepared player with a
        // known duration before the intent is handled.
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor afd =getAssets().openFd(currentSong);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();

            mediaPlayer.getAudioSessionId();
        }catch(Exception e){

            // If loading fails, the player stays unprepared and only a short Snackbar reports it.
            Snackbar.make(parentView, "Cannot load audio file", Snackbar.LENGTH_SHORT).show();

        }
        timeFormatter = new TimeFormatter();

        songSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

        GifImageView equalizer=findViewById(R.id.equalizer);
        ImageView artist_pic=findViewById(R.id.artist_pic);


        playButton.setOnClickListener(new PlayPauseClickListener(this,equalizer,artist_pic));
        // Called once here to fill the labels from the preloaded first track; the repeating loop
        // only begins later through playSong.
        updateProgress();

        Intent in=getIntent();
        Bundle b=in.getExtras();
        // A missing "i" or "favourite" key reads as 0 from getInt.
        songIndex = b.getInt("i");
        // "i" carries the song's id in both lists; "id" is the row's position in the favourites list.
        songId = songIndex;
        int favourite = b.getInt("favourite");
        activityType = b.getString("activity_type");

        ImageView imgFav=findViewById(R.id.img_fav_1);

        // Any value other than 0 shows the active favourite icon.
        imgFav.setImageResource(favourite == 0 ? R.drawable.favorite : R.drawable.favorite_active);

        imgFav.setOnClickListener(new FavouriteClickListener(this,favourite,imgFav));




        backbutton.setOnClickListener(new PlayBackToMainListener(this));

        mediaPlayer.stop();
        // playSong resets the player, so the track prepared above is discarded and the one at
        // songIndex loads instead.
        currentSong = songFiles[songIndex];
        playSong(currentSong);
        // Set initial text
        textView1.setText(((Song)verses.get(songIndex)).title);
        textView2.setText(((Song)verses.get(songIndex)).title);
        textView3.setText(((Song)verses.get(songIndex)).title);
        // Start the animation
        yAnimator.start();

        // Pivots at 0.5 of the view's own width and height turn the artist picture about its
        // centre, one full turn every 10 seconds, forever.
        Animation rotateAnimation = new RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(10000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        ImageView artistPic = findViewById(R.id.artist_pic);
        artistPic.startAnimation(rotateAnimation);


    }

    /**
     * Reads duration and position in milliseconds. For example, 30000 ms into a 120000 ms track
     * gives 30000 / 120000 * 10000 = 2500 on the seek bar.
     */
    public final void updateProgress()
    {
        long totalDuration = mediaPlayer.getDuration();
        long currentDuration = mediaPlayer.getCurrentPosition();

        // Displaying Total Duration time
        totalDurationText.setText(timeFormatter.format(totalDuration));
        // Displaying time completed playing
        currentDurationText.setText(timeFormatter.format(currentDuration));

        // Updating progress bar (scaled to the seek bar's max of 10000)
        int progress = (int) ((double) currentDuration / (double) totalDuration * 10000.0);
        songSeekBar.setProgress(progress);
    }

    /**
     * The three title views are looked up again on each click because before this only onCreate's
     * local variables held them.
     */
    public void controlClick(View view){
        firstLineText  = findViewById(R.id.first);
        secondLineText  = findViewById(R.id.second);
        thirdLineText  = findViewById(R.id.third);

        if (toggleState > 0) {
            toggleState = 0;

        }else {
            toggleState++;

        }

        // Repeat and shuffle only change flags and highlights. Next and previous pick a new index,
        // load that song and set all three title lines.
        switch(view.getId()){
            case R.id.btn_repeat:
                if(repeatOn){
                    repeatOn = false;
                    toggleSelection((ImageButton) view);
                }else{
                    repeatOn = true;
                    toggleSelection((ImageButton)view);
                    ImageButton btShuffle = findViewById(R.id.btn_shuffle);
                    if(shuffleOn)
                        toggleSelection(btShuffle);
                    shuffleOn = false;
                }
                break;
            case R.id.btn_shuffle:
                if(shuffleOn){
                    shuffleOn = false;
                    toggleSelection((ImageButton) view);
                }else{
                    shuffleOn= true;
                    ImageButton btRepeat = findViewById(R.id.btn_repeat);
                    toggleSelection((ImageButton)view);
                    if(repeatOn)
                        toggleSelection(btRepeat);
                    repeatOn = false;
                }
                break;
            case R.id.btn_next:
                int curSongIndex = songIndex;
                // The wrap test comes first, so from the last song next goes to index 0 even with
                // repeat or shuffle on. Otherwise repeat keeps the index and replays the same
                // song.
                if(curSongIndex==songFiles.length-1)
                    songIndex = 0;
                else if(repeatOn){
                    // Do nothing
                }else if(shuffleOn){
                    Random rand = new Random();
                    // The bound works out to songFiles.length, so nextInt returns 0..61 and may
                    // pick the current song again.
                    songIndex  = rand.nextInt((songFiles.length - 1 - 0) + 1) + 0;
                }else {
                    songIndex+=1;
                }
                currentSong = songFiles[songIndex];
                playSong(currentSong);
                // Show the song title
                firstLineText.setText(((Song)verses.get(songIndex)).title);
                secondLineText.setText(((Song)verses.get(songIndex)).title);
                thirdLineText.setText(((Song)verses.get(songIndex)).title);
                break;
            case R.id.btn_prev:
                curSongIndex = songIndex;
                // Mirror of next: from index 0 it wraps to the last index, 61, before repeat or
                // shuffle are checked.
                if(curSongIndex==0)
                    songIndex = songFiles.length - 1;
                else if(repeatOn){
                    // Do nothing
                }else if(shuffleOn){
                    Random rand = new Random();
                    songIndex  = rand.nextInt((songFiles.length - 1 - 0) + 1) + 0;
                }else{
                    songIndex-=1;
                }

                currentSong = songFiles[songIndex];
                playSong(currentSong);
                // Show the song title
                firstLineText.setText(((Song)verses.get(songIndex)).title);
                secondLineText.setText(((Song)verses.get(songIndex)).title);
                thirdLineText.setText(((Song)verses.get(songIndex)).title);

                break;
            default:
        }
    }
    /**
     * A non-null tag stored under the button's own id marks it selected. The method flips that
     * mark, recolours the icon (yellow when selected, dark orange when not) and returns the new
     * state, true when now selected.
     */
    public final boolean toggleSelection(ImageButton bt){
        if(bt.getTag(bt.getId()) != null){
            bt.setColorFilter(getResources().getColor(R.color.colorDarkOrange), PorterDuff.Mode.SRC_ATOP);
            bt.setTag(bt.getId(), null);
            return false;
        }else{
            bt.setTag(bt.getId(), "selected");
            bt.setColorFilter(getResources().getColor(R.color.colorYellow), PorterDuff.Mode.SRC_ATOP);
            return true;
        }
    }

    @Override
    public final void onBackPressed() {
        // When launched from the main list, MainActivity gets play_list_type 0 and PlayActive 1,
        // and this activity is not finished, so playback continues behind it.
        if (Objects.equals(activityType, "main") ) {

            Intent intent = new Intent(Play.this, MainActivity.class);
            int k=0;
            intent.putExtra("play_list_type", k);
            intent.putExtra("PlayActive", 1);
            startActivity(intent);
        }
        else{
            Cursor cursor;
            // One or more favourite rows selects list type 1 and none selects 0; if the cursor is
            // null, k stays 0.
            cursor=database.rawQuery("SELECT COUNT(*) FROM Favourites",null);
            int k=0;
            if (cursor!= null) {
                cursor.moveToFirst();
                int count = cursor.getInt(0);
                if(count==0) k=0;
                else k=1;
                cursor.close();
            }
            Intent intent = new Intent(Play.this, MainActivity.class);
            intent.putExtra("play_list_type", k);
            // No "PlayActive": this Play finishes, so the list's now-playing button has nothing to
            // reopen.
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void onDestroy(){
        super.onDestroy();
        handler.removeCallbacks(progressUpdater);
        mediaPlayer.release();
        database.close();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        if(id == android.R.id.home){
            finish();
        }else{
            // Any other menu item just shows its title.
            Snackbar.make(parentView, item.getTitle(), Snackbar.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * An inner class, so it reads the outer player and handler directly. Once playback pauses it
     * stops reposting, and the loop needs a new post to resume.
     */
    public class ProgressUpdater implements Runnable {
        @Override
        public final void run() {
            updateProgress();
            if (mediaPlayer.isPlaying()) {
                handler.postDelayed(this, 100);
            }
        }
    }

    public final void playSong(String song){
        try {

            // reset returns the player to the idle state from any state, which setDataSource
            // requires.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor afd =getAssets().openFd(song);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // prepare blocks until the asset is ready to play, so start can follow immediately.
            mediaPlayer.prepare();
            mediaPlayer.start();

            mediaPlayer.getAudioSessionId();
            // Shows the pause icon because playback has just started.
            playButton.setImageResource(R.drawable.ic_pause);
            songSeekBar.setProgress(0);
            songSeekBar.setMax(10000);

            // Updating progress bar
            handler.post(progressUpdater);

        } catch (Exception e) {
            // Any failure, from opening the asset through start, ends here and skips the UI
            // updates and the progress post above.
            Snackbar.make(parentView, "Cannot load audio file", Snackbar.LENGTH_SHORT).show();
        }
    }
}
