// Stands in for the EWS client library's distinguished folders.
package com.independentsoft.exchange;

public enum StandardFolder {
    MAILBOX_ROOT("msgfolderroot");

    final String distinguishedId;

    StandardFolder(String distinguishedId) {
        this.distinguishedId = distinguishedId;
    }
}
