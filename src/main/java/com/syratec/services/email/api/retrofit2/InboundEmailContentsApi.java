/*
 * Retrofit interface that posts an inbound email's content as a String body, with the Content-Type
 * header chosen per call, such as text/plain.
 */
package com.syratec.services.email.api.retrofit2;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InboundEmailContentsApi {
    @POST("domains/{domainId}/inbound-emails/{emailId}/contents")
    Call<Void> createInboundEmailContent(@Body String body, @Path("domainId") String domainId, @Path("emailId") String emailId, @Header("Content-Type") String contentType);
}
