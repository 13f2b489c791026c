/*
 * Under the localtest profile, builds the JPA stack by hand with Hibernate: a DataSource from the
 * spring.datasource properties, a Hibernate vendor adapter from the spring.jpa settings, an entity
 * manager factory that joins the two, and a JPA transaction manager over that factory. Spring
 * wires them by type: entityManagerFactoryBean takes the adapter and DataSource beans as
 * parameters, and transactionManager receives the EntityManagerFactory that the factory bean
 * produces. The DataSourceProperties and JpaProperties read here are registered by the
 * EnableConfigurationProperties annotation, and the same repository and Mongo scanning as the
 * other profiles is turned on.
 */
package com.calmeto.base.config;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import com.calmeto.base.util.jpa.MyRepositoryFactoryBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.jdbc.DataSourceBuilder;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.autoconfigure.orm.jpa.JpaProperties;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.orm.jpa.EntityScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.JpaVendorAdapter;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Profile("localtest")
@Configuration
@ComponentScan(basePackages = {"com.calmeto"})
@EntityScan(basePackages = {"com.calmeto.**.model"})
//if there are multiple sources on the classpath, need to tell the app.
@EnableJpaRepositories(basePackages = {"com.calmeto.**.repository"}, repositoryFactoryBeanClass = MyRepositoryFactoryBean.class)
@EnableMongoRepositories(basePackages = {"com.calmeto.**.mongorepo"})
@EnableConfigurationProperties(value = {DataSourceProperties.class, JpaProperties.class})
@EnableTransactionManagement
public class LocalTestConfiguration {
	private static final Logger LOGGER = LoggerFactory.getLogger(LocalTestConfiguration.class);

	@Autowired
	private DataSourceProperties dataSourceProperties;
	@Autowired
	private JpaProperties jpaProperties;

	 /**
	  * Builds the DataSource from the spring.datasource properties.
	  * @return the configured DataSource
	  */
	 @Bean
	 @ConfigurationProperties(prefix="spring.datasource")
	 public DataSource dataSource() {
		 LOGGER.debug(" setting localtest environment ");
		 LOGGER.debug(" >>>>>>>>>>>>>  inside HibernateConfiguration dataSource <<<<<<<<<<<<<<<<< ");
		 LOGGER.debug(" driverClassName "+ dataSourceProperties.getDriverClassName());
		 LOGGER.debug(" username "+ dataSourceProperties.getUsername());
		 /*
		  * Do not print the password to the console. 
		  */
		 LOGGER.trace(" url "+ dataSourceProperties.getUrl());
		 // The builder copies the driver, URL, user and password; the ConfigurationProperties
		 // annotation on this method then binds any further spring.datasource keys onto the
		 // DataSource it returns.
		 DataSourceBuilder factory = DataSourceBuilder.create(dataSourceProperties.getClassLoader())
				 .driverClassName(this.dataSourceProperties.getDriverClassName())
				 .url(this.dataSourceProperties.getUrl())
				 .username(this.dataSourceProperties.getUsername())
				 .password(this.dataSourceProperties.getPassword());
		 // With no type set, the builder picks the pool implementation itself from what is on the
		 // classpath.
		 if (this.dataSourceProperties.getType() != null) {
			 factory.type(this.dataSourceProperties.getType());
		 }
		 return factory.build();
	 }

	 @Bean
	 @ConfigurationProperties(prefix="spring.jpa")
	 public JpaVendorAdapter jpaVendorAdapter() {
		HibernateJpaVendorAdapter adapter = new HibernateJpaVendorAdapter();
		LOGGER.debug(" >>>>>>>>>>>>>  inside HibernateConfiguration jpaVendorAdapter <<<<<<<<<<<<<<<<< ");
		LOGGER.debug(" isGenerateDdl "+ jpaProperties.isGenerateDdl());
		LOGGER.debug(" isShowSql "+ jpaProperties.isShowSql());
		LOGGER.debug(" getDatabase "+ jpaProperties.getDatabase());
		LOGGER.debug(" getDatabasePlatform "+ jpaProperties.getDatabasePlatform());
		// Prints the raw spring.jpa.properties map, which is later passed to the provider
		// unchanged.
		LOGGER.debug(jpaProperties.getProperties().toString());

		//spring.jpa.generate-ddl
		adapter.setGenerateDdl(jpaProperties.isGenerateDdl());
		//spring.jpa.database
		adapter.setDatabase(jpaProperties.getDatabase());
		//spring.jpa.database-platform
		adapter.setDatabasePlatform(jpaProperties.getDatabasePlatform());
		// These four adapter settings come from the typed spring.jpa fields, not from the raw
		// properties map.
		adapter.setShowSql(jpaProperties.isShowSql());

		return adapter;

	 }

	 // Named entityManagerFactory so that beans looking for the default name find it; Spring
	 // exposes the EntityManagerFactory built by this factory bean, and that is what
	 // transactionManager receives.
	 @Bean(name="entityManagerFactory")
	 LocalContainerEntityManagerFactoryBean entityManagerFactoryBean(JpaVendorAdapter adapter, DataSource dataSource) {
		LocalContainerEntityManagerFactoryBean entityManagerFactoryBean = new LocalContainerEntityManagerFactoryBean();
		// The ** matches model packages at any depth under com.calmeto.
		entityManagerFactoryBean.setPackagesToScan("com.calmeto.**.model");//MUST be same as the one in the @EntityScan
		entityManagerFactoryBean.setDataSource(dataSource);
		entityManagerFactoryBean.setJpaVendorAdapter(adapter);
		// The raw spring.jpa.properties entries go to the JPA provider as they are, alongside the
		// settings the adapter contributes.
		entityManagerFactoryBean.setJpaPropertyMap(jpaProperties.getProperties());

		return entityManagerFactoryBean;
	 }

	 // Transactions started through EnableTransactionManagement run on this manager, which ties an
	 // EntityManager from the factory to each transaction.
	 @Bean
	 PlatformTransactionManager transactionManager(EntityManagerFactory entityManagerFactory) {
		return new JpaTransactionManager(entityManagerFactory);
	 }
}
