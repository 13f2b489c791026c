/*
 * Registers the diy-prefixed UserDiyProperties, and its main method can start a Spring application
 * with this class as the only source. While the context is built, Spring calls setEnv with the
 * Environment. setEnv prints the user.configuration.vendor and user.configuration.version
 * properties to standard out, showing null for any that are unset.
 */
package com.calmeto.base.config;

import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

@Configuration
@EnableConfigurationProperties(UserDiyProperties.class)
public class UserAutoConfiguration {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(UserAutoConfiguration.class);

	@Autowired
	UserDiyProperties userDiyProperties;

	/**
	 * This class is the only configuration source, so only what it declares and imports is loaded.
	 */
	public static void main(String[] args) {
		SpringApplication.run(UserAutoConfiguration.class, args);
	}
    @ConfigurationProperties(prefix="diy")  
    @Bean
    public Properties localProps (Map<String, Object> props) {
    	return null;
    }
    
    @Autowired
    void setEnv(Environment env)
    {
    	System.out.println("\n\n@ setVendorAndVersion using env vendor="+env.getProperty("user.configuration.vendor")+", @ version = "+env.getProperty("user.configuration.version")+"@\n\n");
    }
}
