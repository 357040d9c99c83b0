/*
 * An in-process Spring component implementing EmailsApi. Its addEmailToInteraction is built with
 * Retrofit's mock Calls helper rather than an HTTP request.
 */
package com.syratec.services.email.api.impl;

import com.syratec.services.email.api.models.FullEmail;
import com.syratec.services.email.api.models.ListEmailsResponse;
import com.syratec.services.email.api.retrofit2.EmailsApi;

import org.springframework.stereotype.Component;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.mock.Calls;

@Component
public class EmailsApiImpl implements EmailsApi {
    @Override
    public Call<Void> addEmailToInteraction(String domainId, String emailId, String interactionId) {
        // Calls.response wraps an already successful response with a null body. execute()
        // therefore returns at once, and Utilities.checkResponse would see a 2xx code and report
        // true.
        return Calls.response(Response.success(null));
    }

    @Override
    public Call<ListEmailsResponse> listEmails(String domainId, Integer pageLimit, String pageCursor, String interactionId, String threadId) {
        return null;
    }

    @Override
    public Call<Void> removeEmailFromInteraction(String domainId, String emailId, String interactionId) {
        return null;
    }

    @Override
    public Call<FullEmail> retrieveEmail(String domainId, String emailId, Boolean includeMeta) {
        return null;
    }
}
