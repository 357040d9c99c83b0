/*
 * Request body giving the subject when an inbound email is created.
 */
package com.syratec.services.email.api.models;

public class CreateInboundEmailRequest {
    private String subject;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
