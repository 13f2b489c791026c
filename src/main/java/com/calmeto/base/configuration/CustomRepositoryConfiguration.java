/*
 * Customizes Spring Data REST through the configurer adapter's callback, but the override only
 * passes the configuration on to the superclass, so the REST setup stays at its defaults.
 */
package com.calmeto.base.configuration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.rest.core.config.RepositoryRestConfiguration;
import org.springframework.data.rest.webmvc.config.RepositoryRestConfigurerAdapter;

public class CustomRepositoryConfiguration extends RepositoryRestConfigurerAdapter {

    private static final Logger LOGGER = LoggerFactory.getLogger(CustomRepositoryConfiguration.class);


    @Override
    public void configureRepositoryRestConfiguration(RepositoryRestConfiguration config) {
        super.configureRepositoryRestConfiguration(config);
    }
}
