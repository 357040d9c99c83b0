// Stands in for the EWS client library's service failure.
package com.independentsoft.exchange;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
