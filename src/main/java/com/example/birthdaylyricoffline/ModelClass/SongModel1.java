/*
 * Plain holder that pairs an integer id with a SongModel, with a getter and setter for each, and
 * no checks on either value.
 */
package com.example.birthdaylyricoffline.ModelClass;

public class SongModel1 {
    int id;
    SongModel songModels_with_id;

    public SongModel1(int id, SongModel songModels_with_id) {
        this.id = id;
        this.songModels_with_id = songModels_with_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public SongModel getSongModels_with_id() {
        return songModels_with_id;
    }

    public void setSongModels_with_id(SongModel songModels_with_id) {
        this.songModels_with_id = songModels_with_id;
    }
}
