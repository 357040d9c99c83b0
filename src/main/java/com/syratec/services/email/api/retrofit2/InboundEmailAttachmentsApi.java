/*
 * Retrofit interface that registers an attachment on an inbound email by posting its file name.
 * The AttachmentUpload answer gives the URI to which the file's bytes are then sent.
 */
package com.syratec.services.email.api.retrofit2;

import com.syratec.services.email.api.models.AttachmentUpload;
import com.syratec.services.email.api.models.CreateInboundEmailAttachmentRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InboundEmailAttachmentsApi {
    @POST("domains/{domainId}/inbound-emails/{emailId}/attachments")
    Call<AttachmentUpload> createInboundEmailAttachment(@Body CreateInboundEmailAttachmentRequest body, @Path("domainId") String domainId, @Path("emailId") String emailId);
}
