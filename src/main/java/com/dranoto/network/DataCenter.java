/*
 * Retrofit endpoint that fetches the setup document as an OnlineSetup.
 */
package com.dranoto.network;

import com.dranoto.entity.OnlineSetup;

import retrofit2.Call;
import retrofit2.http.GET;

public interface DataCenter {

    @GET("https://media-host.example/setup.php")
    Call<OnlineSetup> getSetup();
}
