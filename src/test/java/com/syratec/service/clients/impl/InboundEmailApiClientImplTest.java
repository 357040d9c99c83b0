/*
 * Tests the InboundEmailApiClient bean against an in-process StandInServer that reports Exchange
 * 15. One test drives the full hand-over and compares the server's per-email request log with the
 * expected method, path, content type and body of each call. The other test deletes an email and
 * checks how later calls on it fail. Both tests share the static server and client, but each
 * creates its own email, so the server's ids keep their logs apart.
 */
package com.syratec.service.clients.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.service.clients.InboundEmailApiClient;
import com.syratec.services.email.api.models.CreateInboundEmailAttachmentRequest;
import com.syratec.services.email.api.models.CreateInboundEmailRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import standin.StandInServer;

class InboundEmailApiClientImplTest {
    private static final StandInServer server = new StandInServer(15);
    private static InboundEmailApiClient client;

    @BeforeAll
    static void start() throws IOException {
        // start(0) picks a free port, so the base URL is known only here; it is put into
        // email.api.url before the context is built.
        System.setProperty("email.api.url", server.start(0));
        client = new AnnotationConfigApplicationContext("com.syratec").getBean(InboundEmailApiClient.class);
    }

    /**
     * Creates an email in domain 7 and returns the id the server assigned. The server counts ids
     * up from 1 across both email creation and attachment creation, so each call gets a fresh id.
     */
    private static String create(String subject) throws IOException {
        CreateInboundEmailRequest request = new CreateInboundEmailRequest();
        request.setSubject(subject);
        return client.createInboundEmail(request, "7").getId();
    }

    @Test
    void handsOverAnInboundEmail() throws IOException {
        String id = create("Hello");
        assertTrue(client.createInboundEmailContent("Body text", "7", id, "text/plain"));
        CreateInboundEmailAttachmentRequest attachment = new CreateInboundEmailAttachmentRequest();
        attachment.setFileName("a.txt");
        String uploadUri = client.createInboundEmailAttachment(attachment, "7", id).getUploadUri();
        client.uploadInboudEmailAttachment(uploadUri, new ByteArrayInputStream("attached bytes".getBytes(StandardCharsets.UTF_8)));
        assertTrue(client.publishInboudEmail("7", id));
        assertTrue(client.completeInboudEmail("7", id));
        assertTrue(client.addEmailToInteraction("7", id, "9"));
        String path = "/domains/7/inbound-emails/" + id;
        assertEquals("{\"subject\":\"Hello\"}\n"
                + "POST " + path + "/contents text/plain Body text\n"
                + "POST " + path + "/attachments application/json; charset=UTF-8 {\"fileName\":\"a.txt\"}\n"
                + "PUT " + uploadUri.substring(uploadUri.indexOf(path)) + " application/octet-stream attached bytes\n"
                + "POST " + path + "/publish  \n"
                + "POST " + path + "/complete  \n"
                + "PUT /domains/7/emails/" + id + "/interactions/9  \n", server.log(id));
    }

    @Test
    void deletedEmailIsGoneAndLaterCallsFail() throws IOException {
        String id = create("Bye");
        // Deleting drops the email's log, so the server answers 404 to every later request for
        // this id. The test expects publish to give false and attachment creation to give null. It
        // expects a second delete and an upload to throw IOException.
        client.deleteInboundEmail("7", id);
        assertNull(server.log(id));
        assertFalse(client.publishInboudEmail("7", id));
        assertNull(client.createInboundEmailAttachment(new CreateInboundEmailAttachmentRequest(), "7", id));
        assertThrows(IOException.class, () -> client.deleteInboundEmail("7", id));
        assertThrows(IOException.class, () -> client.uploadInboudEmailAttachment(System.getProperty("email.api.url") + "domains/7/inbound-emails/" + id, new ByteArrayInputStream(new byte[0])));
    }
}
