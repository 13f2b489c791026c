package com.calmeto.base.config;

import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.core.env.Environment;

/**
 * Application entry point: starts the whole service (Boot's auto-configuration with
 * Tomcat, and every configuration under com.calmeto: filters, JPA and REST repositories,
 * the profile configurations, RabbitMQ), enables binding of {@link UserConfiguration}
 * and prints the configured vendor and version on startup.
 */
@EnableAutoConfiguration
@ComponentScan ( basePackages = { "com.calmeto" } )
@EnableConfigurationProperties ( UserConfiguration. class )
public class Autoconfiguration 
{	
	private static final Logger LOGGER = LoggerFactory.getLogger (Autoconfiguration.class );
	
	@Autowired
	UserConfiguration userConfiguration;
		
	/**
	 * Starts the application.
	 * @param args 
	 */
	public static void main ( String[] args ) 
	{
		// Passing this class as the source makes Spring process its @Bean and @Autowired members
		// even without @Configuration.
		SpringApplication.run ( Autoconfiguration.class , args );
	}
	
	/**
	 * Properties bound under the "diy" prefix; always returns null.
	 * @return Properties
	 */
	@ConfigurationProperties(prefix = "diy")
	@Bean
	public Properties localProps ( Map<String, Object> props )
	{
		return null;
	}
	
	// Spring calls this once while creating the bean. getProperty returns null for a missing key,
	// so absent values print as null.
	@Autowired
	void setEnv (Environment env) 
	{
	    System.out.println ("\n\n@ setVendorAndVersion using env vendor=" + env.getProperty("user.configuration.vendor") + ", @ version = " + env.getProperty("user.configuration.version")+"@\n\n"); 
	}
}
