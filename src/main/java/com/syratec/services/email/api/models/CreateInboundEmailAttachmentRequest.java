/*
 * Request body naming the file of an inbound email attachment to register.
 */
package com.syratec.services.email.api.models;

public class CreateInboundEmailAttachmentRequest {
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
