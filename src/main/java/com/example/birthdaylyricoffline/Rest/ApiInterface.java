/*
 * Retrofit interface with one form-encoded POST that sends a "key" header and a "category" form
 * field, and returns the response body as an untyped Object.
 */
package com.example.birthdaylyricoffline.Rest;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiInterface {

    // Using Retrofit

    @FormUrlEncoded
    @POST("B_song/song_duration.php")
    Call<Object> getSong(@Header("key") String headerkey, @Field("category") String category);
}
