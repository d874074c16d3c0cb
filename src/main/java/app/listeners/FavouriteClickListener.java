/*
 * Records the current song of the Play screen as a favourite or removes it, then switches the
 * heart icon and shows a styled toast. Play supplies the database, the current songId and the
 * context for the toasts. Both toasts are built on every click and only the one for the chosen
 * branch is shown.
 */
package app.listeners;

import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrorix.ShilatAlsharari.Play;
import com.lorrorix.ShilatAlsharari.R;

public final class FavouriteClickListener implements View.OnClickListener
{
    public final Play play;
    public final int favourite;
    public final ImageView icon;
    /**
     * The favourite flag passed here decides the action for every click on this listener.
     */
    public FavouriteClickListener(final Play play, final int favourite, final ImageView icon) {
        this.play = play;
        this.favourite = favourite;
        this.icon = icon;
    }
    
    @Override
    public void onClick(final View v) {
        final Toast makeText = Toast.makeText(this.play.getApplicationContext(), "\u062a\u0645 \u0625\u0636\u0627\u0641\u0629 \u0647\u0630\u0647 \u0627\u0644\u0623\u063a\u0646\u064a\u0629 \u0625\u0644\u0649 \u0642\u0627\u0626\u0645\u062a\u0643 \u0627\u0644\u0645\u0641\u0636\u0644\u0629 ", Toast.LENGTH_SHORT);
        final View view = makeText.getView();
        // From API 30, getView returns null for plain text toasts, so the custom background and
        // white centred text are applied only up to API 29.
        if (Build.VERSION.SDK_INT <= 29) {
            view.setBackgroundResource(R.drawable.bg_toast_green);
            final TextView textView = view.findViewById(android.R.id.message);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setGravity(Gravity.CENTER);
        }
        final Toast makeText2 = Toast.makeText(this.play.getApplicationContext(), "\u062a\u0645 \u062d\u0630\u0641 \u0647\u0630\u0647 \u0627\u0644\u0623\u063a\u0646\u064a\u0629 \u0645\u0646 \u0642\u0627\u0626\u0645\u062a\u0643 \u0627\u0644\u0645\u0641\u0636\u0644\u0629", Toast.LENGTH_SHORT);
        final View view2 = makeText2.getView();
        if (Build.VERSION.SDK_INT <= 29) {
            view2.setBackgroundResource(R.drawable.bg_toast_red);
            final TextView textView2 = view2.findViewById(android.R.id.message);
            textView2.setTextColor(Color.parseColor("#FFFFFF"));
            textView2.setGravity(Gravity.CENTER);
        }
        // favourite is fixed when the listener is built. 0 inserts the song and any other value
        // deletes it.
        if (this.favourite == 0) {
            // VALUES with a single value requires Favourites to have exactly one column, the song
            // id.
            this.play.database.execSQL("INSERT INTO Favourites VALUES(" + this.play.songId + ");");
            // The filled icon is set so the button matches the row just inserted.
            this.icon.setImageResource(R.drawable.favorite_active);
            makeText.show();
        }
        else {
            this.play.database.execSQL("DELETE FROM Favourites WHERE SongId = " + this.play.songId + ";");
            // The outline icon marks the song as no longer a favourite after the delete.
            this.icon.setImageResource(R.drawable.favorite);
            makeText2.show();
        }
    }
}
