/*
 * Sets up JPA over Hibernate for the "localtest" profile only. It builds a DataSource from the
 * spring.datasource settings and a Hibernate vendor adapter from the spring.jpa settings. Spring
 * passes both beans into the entity manager factory bean. The EntityManagerFactory that bean
 * produces is then injected into the JPA transaction manager, so @Transactional methods run
 * against that data source.
 */
package com.calmeto.base.config;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.jdbc.DataSourceBuilder;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.autoconfigure.orm.jpa.JpaProperties;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.JpaVendorAdapter;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Profile("localtest")
@Configuration
@EnableConfigurationProperties({ DataSourceProperties.class, JpaProperties.class })
@EnableTransactionManagement
public class HibernateConfiguration {
	// The injected properties objects below are registered by @EnableConfigurationProperties on
	// this class, so they are populated before any bean method reads them.
	private static final Logger LOGGER = LoggerFactory.getLogger(HibernateConfiguration.class);

	@Autowired
	private DataSourceProperties dataSourceProperties;

	@Autowired
	private JpaProperties jpaProperties;

	// Besides the explicit builder calls, @ConfigurationProperties binds any spring.datasource.*
	// keys onto the built DataSource after it is returned. Keys matching setters of the concrete
	// pool class can therefore still change it.
	@Bean
	@ConfigurationProperties(prefix = "spring.datasource")
	public DataSource dataSource() {
		LOGGER.debug(" setting localtest environment ");
		LOGGER.debug(" >>>>>>>>>>>>>  inside HibernateConfiguration dataSource <<<<<<<<<<<<<<<<< ");

		LOGGER.debug(" driverClassName " + dataSourceProperties.getDriverClassName());
		LOGGER.debug(" username " + dataSourceProperties.getUsername());
		// Only whether a password is set is logged, never its value.
		LOGGER.debug(" password " + (dataSourceProperties.getPassword() == null ? "null" : "******"));
		LOGGER.trace(" url " + dataSourceProperties.getUrl());
		DataSourceBuilder factory = DataSourceBuilder.create(this.dataSourceProperties.getClassLoader())
				.driverClassName(this.dataSourceProperties.getDriverClassName())
				.url(this.dataSourceProperties.getUrl())
				.username(this.dataSourceProperties.getUsername())
				.password(this.dataSourceProperties.getPassword());
		// The implementation type is set only when one is configured; otherwise DataSourceBuilder
		// chooses its own default.
		if (this.dataSourceProperties.getType() != null) {
			factory.type(this.dataSourceProperties.getType());
		}
		return factory.build();
	}

	@Bean
	@ConfigurationProperties(prefix = "spring.jpa")
	public JpaVendorAdapter jpaVendorAdapter() {

		HibernateJpaVendorAdapter adapter = new HibernateJpaVendorAdapter();
		LOGGER.debug(" >>>>>>>>>>>>>  inside HibernateConfiguration jpaVendorAdapter <<<<<<<<<<<<<<<<< ");
		LOGGER.trace(" isGenerateDdl " + this.jpaProperties.isGenerateDdl());
		LOGGER.trace(" isShowSql " + this.jpaProperties.isShowSql());
		LOGGER.trace(" getDatabase " + this.jpaProperties.getDatabase());
		LOGGER.trace(" getDatabasePlatform " + this.jpaProperties.getDatabasePlatform());
		// The adapter copies the same four values that were just traced, so the logs match what
		// Hibernate receives.
		adapter.setGenerateDdl(this.jpaProperties.isGenerateDdl());
		adapter.setDatabase(this.jpaProperties.getDatabase());
		adapter.setDatabasePlatform(this.jpaProperties.getDatabasePlatform());
		adapter.setShowSql(this.jpaProperties.isShowSql());
		return adapter;
	}

	// Spring Data JPA repositories look up the bean named "entityManagerFactory" by default, so
	// renaming it would break repository wiring.
	@Bean(name = "entityManagerFactory")
	LocalContainerEntityManagerFactoryBean entityManagerFactoryBean(final JpaVendorAdapter jpaVendorAdapter,
			final DataSource dataSource) {
		final LocalContainerEntityManagerFactoryBean entityManagerFactoryBean = new LocalContainerEntityManagerFactoryBean();
		// "**" matches model packages at any depth under com.calmeto; entities outside such a
		// package are not mapped.
		entityManagerFactoryBean.setPackagesToScan(new String[] { "com.calmeto.**.model" });
		entityManagerFactoryBean.setDataSource(dataSource);
		entityManagerFactoryBean.setJpaVendorAdapter(jpaVendorAdapter);
		// Free-form spring.jpa.properties.* entries go straight to Hibernate as provider settings.
		entityManagerFactoryBean.setJpaPropertyMap(jpaProperties.getProperties());
		return entityManagerFactoryBean;
	}

	@Bean
	PlatformTransactionManager transactionManager(EntityManagerFactory entityManagerFactory) {
		return new JpaTransactionManager(entityManagerFactory);
	}
}
