/*
 * Response type of listEmails; it declares no fields.
 */
package com.syratec.services.email.api.models;

public class ListEmailsResponse {
}
