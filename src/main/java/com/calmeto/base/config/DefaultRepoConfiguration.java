/*
 * Under the dev, prd and ppd profiles, turns on component scanning of com.calmeto, entity scanning
 * of model packages, JPA repositories built through MyRepositoryFactoryBean, Mongo repositories
 * from mongorepo packages and annotation-driven transactions, and hooks into the Spring Data REST
 * setup.
 */
package com.calmeto.base.config;

import com.calmeto.base.util.jpa.MyRepositoryFactoryBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.orm.jpa.EntityScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;
import org.springframework.data.rest.core.config.RepositoryRestConfiguration;
import org.springframework.data.rest.webmvc.config.RepositoryRestConfigurerAdapter;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * The class is loaded only when at least one of these profiles is active; ppd is also the profile
 * of EclipselinkCongfiguration, so both load together under it.
 */
@Profile({"dev", "prd", "ppd"})
@Configuration
@ComponentScan(basePackages = {"com.calmeto"})
@EntityScan(basePackages = {"com.calmeto.**.model"})
//if there are multiple sources on the classpath, need to tell the app.
@EnableJpaRepositories(basePackages = {"com.calmeto.**.repository"}, repositoryFactoryBeanClass = MyRepositoryFactoryBean.class)
@EnableMongoRepositories(basePackages = {"com.calmeto.**.mongorepo"})
@EnableTransactionManagement
public class DefaultRepoConfiguration extends RepositoryRestConfigurerAdapter {
	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultRepoConfiguration.class);

	@Override
	public void configureRepositoryRestConfiguration(RepositoryRestConfiguration config) {
		// The REST configuration is left at its defaults; the only effect is a debug line naming
		// this class.
		LOGGER.debug(" " + DefaultRepoConfiguration.class.getSimpleName() + " ... ");
	}
}
