package com.example.birthdaylyricoffline.Activity;

import com.example.birthdaylyricoffline.ModelClass.SongModel;

/**
 * Receives the song of a tapped list row.
 */
public interface AdapterCallback1 {
    void onItemClicked(SongModel songModel);
}
