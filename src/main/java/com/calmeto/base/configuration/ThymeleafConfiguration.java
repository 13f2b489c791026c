/*
 * Marks an empty Spring configuration class that declares no beans and holds only a logger.
 */
package com.calmeto.base.configuration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ThymeleafConfiguration {

    private static final Logger LOGGER = LoggerFactory.getLogger(ThymeleafConfiguration.class);

}
