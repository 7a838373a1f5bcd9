/*
 * Callback contract for Retrofit calls whose request and response types may differ; onResponse may
 * throw JSONException.
 */
package com.alvobex.colortailor.module.network.interfaces;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public interface IResponseRetrofitCallBack<T1, T2> {
    void onResponse(Call<T1> call, Response<T2> response)throws JSONException;
    void onFailure(Call<T1> call, Throwable t);

}
