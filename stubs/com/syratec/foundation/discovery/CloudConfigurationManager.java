// Stands in for the maker's service discovery: builds Email service clients on the Spring property email.api.url.
package com.syratec.foundation.discovery;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Component
public class CloudConfigurationManager {
    private final Environment environment;

    public CloudConfigurationManager(Environment environment) {
        this.environment = environment;
    }

    public <T> T getService(Class<T> type, long domainId) {
        return new Retrofit.Builder()
                .baseUrl(environment.getRequiredProperty("email.api.url"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(type);
    }
}
