/*
 * Command-line walk-through that hands one inbound email to the Email service through the
 * InboundEmailApiClient bean. It creates the email with a subject and posts a plain-text body. It
 * then registers and uploads each file as an attachment, and publishes, completes and links the
 * email to an interaction. The id from the first call goes into each later call that names the
 * email, together with the domain id. It ends by printing the domain's compatibility-mode flag and
 * the Exchange request version chosen for the server at the ews.url system property. Arguments are
 * positional: domain id, subject, body text, interaction id, then any number of attachment paths.
 */
import com.independentsoft.exchange.Service;
import com.syratec.email.util.IDSUtils;
import com.syratec.email.util.Utilities;
import com.syratec.service.clients.InboundEmailApiClient;
import com.syratec.services.email.api.models.CreateInboundEmailAttachmentRequest;
import com.syratec.services.email.api.models.CreateInboundEmailRequest;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class InboundEmailExample {
    public static void main(String[] args) throws IOException {
        String domainId = args[0];
        // Scanning com.syratec builds the client and what it depends on; try-with-resources closes
        // the context whether the run ends normally or throws.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.syratec")) {
            InboundEmailApiClient client = context.getBean(InboundEmailApiClient.class);
            CreateInboundEmailRequest request = new CreateInboundEmailRequest();
            request.setSubject(args[1]);
            String emailId = client.createInboundEmail(request, domainId).getId();
            System.out.println("Created email " + emailId);
            System.out.println("Content added: " + client.createInboundEmailContent(args[2], domainId, emailId, "text/plain"));
            // Starts at 4 because args[3] holds the interaction id; with exactly four arguments no
            // attachment is sent.
            for (int i = 4; i < args.length; i++) {
                Path file = Path.of(args[i]);
                CreateInboundEmailAttachmentRequest attachment = new CreateInboundEmailAttachmentRequest();
                attachment.setFileName(file.getFileName().toString());
                // Each attachment takes two calls: posting its file name returns an upload URI,
                // and the file's bytes are then sent to that URI.
                String uploadUri = client.createInboundEmailAttachment(attachment, domainId, emailId).getUploadUri();
                client.uploadInboudEmailAttachment(uploadUri, Files.newInputStream(file));
                System.out.println("Uploaded " + file + " to " + uploadUri);
            }
            System.out.println("Published: " + client.publishInboudEmail(domainId, emailId));
            System.out.println("Completed: " + client.completeInboudEmail(domainId, emailId));
            System.out.println("Added to interaction: " + client.addEmailToInteraction(domainId, emailId, args[3]));
            // Long.valueOf throws NumberFormatException for a non-numeric domain id, and it does
            // so only after all the email calls have run.
            System.out.println("Compatibility mode: " + Utilities.isCompatibilityModeEnabled(Long.valueOf(domainId)));
            Service service = new Service(System.getProperty("ews.url"));
            // setExchangeVersion stores the version it picks on the service, and the next line
            // reads it back.
            IDSUtils.setExchangeVersion(service);
            System.out.println("Exchange request version: " + service.getRequestServerVersion());
        }
    }
}
