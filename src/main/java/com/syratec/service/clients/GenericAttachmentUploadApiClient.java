/*
 * Declares one PUT that sends raw octet-stream bytes to the absolute address the caller passes
 * through @Url, rather than to a path under the annotated base URL.
 */
package com.syratec.service.clients;

import com.syratec.service.client.annotation.ServiceClient;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Url;

@ServiceClient(value = "genericAttachmentUploadApi", url = "http://dummy-placeholder-required-by-library/")
public interface GenericAttachmentUploadApiClient {


    @PUT
    @Headers("Content-Type: application/octet-stream")
    Call<Void> uploadFile(@Url String url, @Body RequestBody file);
}
