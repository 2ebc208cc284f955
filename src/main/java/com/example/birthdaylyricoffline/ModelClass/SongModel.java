package com.example.birthdaylyricoffline.ModelClass;

/**
 * One offline song: its title, the raw resource name it plays from, its list index and lyrics.
 */
public class SongModel {
    int id;
    String name;
    String url;
    String lyrics;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLyrics() {
        return lyrics;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }
}
