/*
 * Retrofit interface for an inbound email's lifecycle under a domain: create it from a subject,
 * then publish, complete or delete it. Create, publish and complete each answer with an Email
 * carrying the id, while delete answers with no body. The paths are relative, so they are resolved
 * against the client's base URL.
 */
package com.syratec.services.email.api.retrofit2;

import com.syratec.services.email.api.models.CreateInboundEmailRequest;
import com.syratec.services.email.api.models.Email;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InboundEmailsApi {
    @POST("domains/{domainId}/inbound-emails")
    Call<Email> createInboundEmail(@Body CreateInboundEmailRequest body, @Path("domainId") String domainId);

    @DELETE("domains/{domainId}/inbound-emails/{emailId}")
    Call<Void> deleteInboundEmail(@Path("domainId") String domainId, @Path("emailId") String emailId);

    @POST("domains/{domainId}/inbound-emails/{emailId}/publish")
    Call<Email> publishInboundEmail(@Path("domainId") String domainId, @Path("emailId") String emailId);

    @POST("domains/{domainId}/inbound-emails/{emailId}/complete")
    Call<Email> completeInboundEmail(@Path("domainId") String domainId, @Path("emailId") String emailId);
}
