/*
 * RecyclerView adapter that shows the songs in visibleSongs, one item_songs row each, with a
 * title, an icon and a favourite button. The button's image follows the song's favourite value.
 * Both constructors point visibleSongs at the same list object as songs. onBindViewHolder attaches
 * per-row listeners built from the shared clickListener, the song and its position. The
 * two-argument constructor leaves clickListener null.
 */
package com.lorrorix.ShilatAlsharari;

import app.listeners.FavouriteToggleListener;
import app.listeners.Song;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class SongsAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Song> songs;
    /**
     * Holds the same list object as songs after construction. getItemCount and onBindViewHolder
     * both read this field.
     */
    public List<Song> visibleSongs;
    public SongClickListener clickListener;


    public SongsAdapter(Context context, List<Song> songs) {
        this.context = context;
        this.songs = songs;
        this.visibleSongs = this.songs;
    }

    public SongsAdapter(Context context, List<Song> songs, SongClickListener songClickListener) {
        this.context = context;
        this.songs = songs;
        this.clickListener = songClickListener;
        this.visibleSongs = this.songs;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_songs, viewGroup, false);
        return new SongViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        SongViewHolder songViewHolder = (SongViewHolder) viewHolder;
        Song song = visibleSongs.get(i);
        // The listener is rebuilt on every bind, so a recycled row never keeps the previous song
        // or position.
        songViewHolder.itemView.setOnClickListener(new app.listeners.SongClickListener(clickListener, song, i));
        // like listener

        songViewHolder.favoriteButton.setOnClickListener(new FavouriteToggleListener(songViewHolder, clickListener, song, i));

        // favourite 0 shows the plain icon and 1 the active icon. Any other value, such as 2 or
        // -1, shows the close icon.
        if (visibleSongs.get(i).favourite == 0) {
            songViewHolder.favoriteButton.setImageResource(R.drawable.favorite);
        } else if(visibleSongs.get(i).favourite == 1) {
            songViewHolder.favoriteButton.setImageResource(R.drawable.favorite_active);
        } else{
            songViewHolder.favoriteButton.setImageResource(R.drawable.ic_baseline_close_24);
        }

        songViewHolder.title.setText(visibleSongs.get(i).title);

        songViewHolder.userImage.setImageResource(visibleSongs.get(i).icon);

    }


    @Override
    public final int getItemCount() {

        // getItemCount() and onBindViewHolder() must read the same list, or bound positions can go out of range.
        return visibleSongs.size();
    }


    public final class SongViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView userImage;
        public ImageView favoriteButton;
        /**
         * Reference to the adapter that created this holder.
         */
        public SongsAdapter adapter = SongsAdapter.this;

        public SongViewHolder(View view) {
            super(view);

            LinearLayout container_songs = (LinearLayout) view.findViewById(R.id.container_songs);
            title = (TextView) view.findViewById(R.id.tv_title);
            userImage = (ImageView) view.findViewById(R.id.img_user);
            favoriteButton = (ImageView) view.findViewById(R.id.img_fav);

        }
    }

    public interface SongClickListener {}
}
