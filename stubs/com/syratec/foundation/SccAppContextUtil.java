// Stands in for the maker's foundation library: keeps the Spring context for static bean lookups.
package com.syratec.foundation;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class SccAppContextUtil implements ApplicationContextAware {
    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    public static <T> T getService(Class<T> type) {
        return context.getBean(type);
    }
}
