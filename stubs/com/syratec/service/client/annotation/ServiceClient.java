// Stands in for the maker's service-client library: marks a Retrofit interface to register as a bean.
package com.syratec.service.client.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceClient {
    String value();

    String url();
}
