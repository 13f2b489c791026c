/*
 * Turns on component scanning under com.calmeto and JPA repositories in any "repository" package.
 * Those repositories are created through MyRepositoryFactoryBean rather than the default factory.
 * It also hooks into Spring Data REST setup.
 */
package com.calmeto.base.config;

import com.calmeto.base.util.jpa.MyRepositoryFactoryBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.data.rest.core.config.RepositoryRestConfiguration;
import org.springframework.data.rest.webmvc.config.RepositoryRestConfigurerAdapter;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Configuration
@ComponentScan(basePackages = { "com.calmeto" })

@EnableJpaRepositories(basePackages = { "com.calmeto.**.repository" }, repositoryFactoryBeanClass = MyRepositoryFactoryBean.class)

@EnableTransactionManagement
public class RestJpaConfiguration extends RepositoryRestConfigurerAdapter {
	private static final Logger LOGGER = LoggerFactory.getLogger(RestJpaConfiguration.class);

	// Spring Data REST calls this during startup; nothing is changed on config, so REST exposure
	// keeps its default settings.
	@Override
	public void configureRepositoryRestConfiguration(final RepositoryRestConfiguration config) {
		LOGGER.debug(" RestJpaConfiguration ");
	}

}
