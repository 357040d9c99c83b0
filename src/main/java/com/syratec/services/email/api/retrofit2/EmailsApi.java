/*
 * Retrofit interface for calls on emails already under a domain: linking an email to an
 * interaction or unlinking it, listing a domain's emails, and retrieving one email. Path
 * parameters fill the URL segments. Retrofit leaves out query parameters passed as null, so
 * listEmails can page or filter by any subset of them. Adding and removing return Call<Void>, so
 * no response body is parsed.
 */
package com.syratec.services.email.api.retrofit2;

import com.syratec.services.email.api.models.FullEmail;
import com.syratec.services.email.api.models.ListEmailsResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EmailsApi {
    @PUT("domains/{domainId}/emails/{emailId}/interactions/{interactionId}")
    Call<Void> addEmailToInteraction(@Path("domainId") String domainId, @Path("emailId") String emailId, @Path("interactionId") String interactionId);

    @GET("domains/{domainId}/emails")
    Call<ListEmailsResponse> listEmails(@Path("domainId") String domainId, @Query("pageLimit") Integer pageLimit, @Query("pageCursor") String pageCursor, @Query("interactionId") String interactionId, @Query("threadId") String threadId);

    @DELETE("domains/{domainId}/emails/{emailId}/interactions/{interactionId}")
    Call<Void> removeEmailFromInteraction(@Path("domainId") String domainId, @Path("emailId") String emailId, @Path("interactionId") String interactionId);

    @GET("domains/{domainId}/emails/{emailId}")
    Call<FullEmail> retrieveEmail(@Path("domainId") String domainId, @Path("emailId") String emailId, @Query("includeMeta") Boolean includeMeta);
}
