/*
 * Retrofit interface whose one POST call returns an AdStructure response body.
 */
package com.lanletec.stock.manager.appBase.utils;

import retrofit2.Call;
import retrofit2.http.POST;

public interface APIService {
    @POST("")
    Call<AdStructure> readJson();
}
