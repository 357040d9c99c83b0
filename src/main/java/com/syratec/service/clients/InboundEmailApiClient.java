/*
 * Declares the calls used to build an inbound email: creating it, adding body content and
 * attachments, publishing, completing or deleting it, and linking it to an interaction. Every
 * domain-scoped method takes the domain id as a string. Every method reports failures to reach the
 * service as IOException.
 */
package com.syratec.service.clients;

import com.syratec.services.email.api.models.AttachmentUpload;
import com.syratec.services.email.api.models.CreateInboundEmailAttachmentRequest;
import com.syratec.services.email.api.models.CreateInboundEmailRequest;
import com.syratec.services.email.api.models.Email;

import java.io.IOException;
import java.io.InputStream;

public interface InboundEmailApiClient {
    Email createInboundEmail(CreateInboundEmailRequest body, String domainId) throws IOException;

    void deleteInboundEmail(String domainId,String emailId) throws IOException;

    boolean createInboundEmailContent(String body, String domainId, String emailId, String type) throws IOException;

    AttachmentUpload createInboundEmailAttachment(CreateInboundEmailAttachmentRequest body, String domainId, String emailId) throws IOException;

    /**
     * The only method keyed by an upload address rather than a domain id.
     */
    void uploadInboudEmailAttachment(String uploadUri, InputStream inputStream) throws IOException;

    boolean publishInboudEmail(String domainId, String emailId) throws IOException;

    boolean completeInboudEmail(String domainId, String emailId) throws IOException;

    boolean addEmailToInteraction(String domainId, String emailId, String interactionId) throws IOException;
}
