/*
 * Implements the inbound email client on Retrofit APIs. Each domain-keyed call parses the domain
 * id to a long and asks CloudConfigurationManager for that domain's API instance. It then runs the
 * request synchronously with execute() and passes the Response to Utilities. Failures show up in
 * three ways: delete and upload throw IOException carrying the status code, the boolean calls
 * return false, and the two model-returning create calls return null. Attachment bytes go through
 * the separate generic upload client, which is not chosen per domain.
 */
package com.syratec.service.clients.impl;

import com.syratec.email.util.StreamingRequestBody;
import com.syratec.email.util.Utilities;
import com.syratec.foundation.discovery.CloudConfigurationManager;
import com.syratec.service.client.annotation.EnableServiceClients;
import com.syratec.service.clients.GenericAttachmentUploadApiClient;
import com.syratec.service.clients.InboundEmailApiClient;
import com.syratec.services.email.api.models.AttachmentUpload;
import com.syratec.services.email.api.models.CreateInboundEmailAttachmentRequest;
import com.syratec.services.email.api.models.CreateInboundEmailRequest;
import com.syratec.services.email.api.models.Email;
import com.syratec.services.email.api.retrofit2.EmailsApi;
import com.syratec.services.email.api.retrofit2.InboundEmailAttachmentsApi;
import com.syratec.services.email.api.retrofit2.InboundEmailContentsApi;
import com.syratec.services.email.api.retrofit2.InboundEmailsApi;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

import retrofit2.Response;

@Component
@EnableServiceClients(basePackages = "com.syratec.service.clients")
public class InboundEmailApiClientImpl implements InboundEmailApiClient {

    private static final Logger log = LoggerFactory.getLogger(InboundEmailApiClientImpl.class);

    /**
     * Sends attachment bytes to an absolute upload address, with no per-domain lookup.
     */
    private final GenericAttachmentUploadApiClient genericFileUploadApi;
    private final CloudConfigurationManager cloudConfigurationManager;

    public InboundEmailApiClientImpl(GenericAttachmentUploadApiClient genericFileUploadApi, CloudConfigurationManager cloudConfigurationManager) {
        this.genericFileUploadApi = genericFileUploadApi;
        this.cloudConfigurationManager = cloudConfigurationManager;
    }

    @Override
    public Email createInboundEmail(CreateInboundEmailRequest body, String domainId) throws IOException {
        // Long.parseLong runs before any request, so an id of "42" selects domain 42L. A
        // non-numeric or null id throws NumberFormatException, which is not an IOException.
        Response<Email> response = cloudConfigurationManager.getService(InboundEmailsApi.class, Long.parseLong(domainId)).createInboundEmail(body, domainId).execute();
        // A null result means either a non-2xx answer or a successful answer without a body.
        return Utilities.returnResponseBody(response);
    }

    @Override
    public void deleteInboundEmail(String domainId,String emailId) throws IOException {
        Response<Void> response = cloudConfigurationManager.getService(InboundEmailsApi.class, Long.parseLong(domainId)).deleteInboundEmail(domainId, emailId).execute();
        // Unlike the boolean methods, a failed delete is raised: a 404 reply becomes IOException
        // "Delete failed: 404".
        if (!Utilities.checkResponse(response)) {
            throw new IOException("Delete failed: " + response.code());
        }
    }

    @Override
    public boolean createInboundEmailContent(String body, String domainId, String emailId, String contentType) throws IOException {
        Response<Void> response = cloudConfigurationManager.getService(InboundEmailContentsApi.class, Long.parseLong(domainId)).createInboundEmailContent(body, domainId, emailId, contentType).execute();
        return Utilities.checkResponse(response);
    }

    @Override
    public AttachmentUpload createInboundEmailAttachment(CreateInboundEmailAttachmentRequest body, String domainId, String emailId) throws IOException {
        Response<AttachmentUpload> response = cloudConfigurationManager.getService(InboundEmailAttachmentsApi.class, Long.parseLong(domainId)).createInboundEmailAttachment(body, domainId, emailId).execute();
        return Utilities.returnResponseBody(response);
    }

    @Override
    public void uploadInboudEmailAttachment(String uploadUri, InputStream inputStream) throws IOException {
        // The stream is read while execute() writes the body and is closed by StreamingRequestBody
        // afterwards, so the caller cannot reuse it.
        Response<Void> uploadResponse = genericFileUploadApi.uploadFile(uploadUri, new StreamingRequestBody(inputStream)).execute();
        if (!Utilities.checkResponse(uploadResponse)) {
            throw new IOException("Attachment upload failed: " + uploadResponse.code());
        }
    }

    @Override
    public boolean publishInboudEmail(String domainId, String emailId) throws IOException {
        // The returned Email is not read; only whether the status code is 2xx is reported.
        Response<Email> response = cloudConfigurationManager.getService(InboundEmailsApi.class, Long.parseLong(domainId)).publishInboundEmail(domainId, emailId).execute();
        return Utilities.checkResponse(response);
    }

    @Override
    public boolean completeInboudEmail(String domainId, String emailId) throws IOException {
        Response<Email> response = cloudConfigurationManager.getService(InboundEmailsApi.class, Long.parseLong(domainId)).completeInboundEmail(domainId, emailId).execute();
        return Utilities.checkResponse(response);
    }

    @Override
    public boolean addEmailToInteraction(String domainId, String emailId, String interactionId) throws IOException {
        Response<Void> response = cloudConfigurationManager.getService(EmailsApi.class, Long.parseLong(domainId)).addEmailToInteraction(domainId, emailId, interactionId).execute();
        return Utilities.checkResponse(response);
    }
}
