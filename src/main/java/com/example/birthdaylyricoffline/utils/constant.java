/*
 * Shared static strings used as keys ("cat", "name", "url") and two mutable globals, pos and
 * song_id, which stay 0 until some code assigns them.
 */
package com.example.birthdaylyricoffline.utils;

public class constant {

    public static String cat = "cat";
    public static String name = "name";
    public static String url = "url";
    public static int pos;
    public static int song_id;

}
