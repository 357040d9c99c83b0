// Stands in for the maker's service-client library: registers each @ServiceClient interface as a Retrofit bean.
package com.syratec.service.client.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.ImportBeanDefinitionRegistrar;
import org.springframework.core.type.AnnotationMetadata;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.util.ClassUtils;

import retrofit2.Retrofit;

@Retention(RetentionPolicy.RUNTIME)
@Import(EnableServiceClients.Registrar.class)
public @interface EnableServiceClients {
    String[] basePackages();

    class Registrar implements ImportBeanDefinitionRegistrar {
        @Override
        public void registerBeanDefinitions(AnnotationMetadata metadata, BeanDefinitionRegistry registry) {
            ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false) {
                @Override
                protected boolean isCandidateComponent(AnnotatedBeanDefinition definition) {
                    return definition.getMetadata().isInterface();
                }
            };
            scanner.addIncludeFilter(new AnnotationTypeFilter(ServiceClient.class));
            for (String basePackage : (String[]) metadata.getAnnotationAttributes(EnableServiceClients.class.getName()).get("basePackages")) {
                for (BeanDefinition candidate : scanner.findCandidateComponents(basePackage)) {
                    Class<?> type = ClassUtils.resolveClassName(candidate.getBeanClassName(), null);
                    ServiceClient client = type.getAnnotation(ServiceClient.class);
                    RootBeanDefinition definition = new RootBeanDefinition(type);
                    definition.setInstanceSupplier(() -> new Retrofit.Builder().baseUrl(client.url()).build().create(type));
                    registry.registerBeanDefinition(client.value(), definition);
                }
            }
        }
    }
}
