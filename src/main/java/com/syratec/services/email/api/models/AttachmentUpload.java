/*
 * Response model carrying the URI to which an attachment's bytes are uploaded.
 */
package com.syratec.services.email.api.models;

public class AttachmentUpload {
    private String uploadUri;

    public String getUploadUri() {
        return uploadUri;
    }

    public void setUploadUri(String uploadUri) {
        this.uploadUri = uploadUri;
    }
}
