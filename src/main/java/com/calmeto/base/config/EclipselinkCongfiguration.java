/*
 * Under the ppd profile, builds JPA on Spring Boot's JpaBaseConfiguration and switches the vendor
 * adapter to EclipseLink. The base class calls the two overrides while it creates the entity
 * manager factory: createJpaVendorAdapter supplies the adapter, and getVendorProperties supplies
 * extra vendor properties. Here those extra properties are only logged.
 */
package com.calmeto.base.config;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.calmeto.base.util.jpa.MyRepositoryFactoryBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.autoconfigure.orm.jpa.JpaBaseConfiguration;
import org.springframework.boot.autoconfigure.orm.jpa.JpaProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Profile;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.orm.jpa.vendor.AbstractJpaVendorAdapter;
import org.springframework.orm.jpa.vendor.EclipseLinkJpaVendorAdapter;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Profile("ppd")
@Configuration
@ComponentScan(basePackages = {"com.calmeto"})
@EnableJpaRepositories(basePackages = {"com.calmeto.**.repository"}, repositoryFactoryBeanClass = MyRepositoryFactoryBean.class)
@EnableConfigurationProperties(value = {DataSourceProperties.class, JpaProperties.class})
@EnableTransactionManagement
public class EclipselinkCongfiguration extends JpaBaseConfiguration {
	private static final Logger LOGGER = LoggerFactory.getLogger(EclipselinkCongfiguration.class);

	@Autowired
	private DataSourceProperties dataSourceProperties;
	@Autowired
	private JpaProperties jpaProperties;

	@Override
	protected AbstractJpaVendorAdapter createJpaVendorAdapter() {
		return new EclipseLinkJpaVendorAdapter();
	}

	@Override
	protected Map<String, Object> getVendorProperties() {
		// The returned map stays empty; the spring.jpa.properties values are read below only to be
		// logged.
		HashMap<String, Object> map = new HashMap<String, Object>();

		LOGGER.info("\n\n\n");
		LOGGER.info("I am in the EclipselinkCongfiguration");
		Map<String, String> props = jpaProperties.getProperties();
		Set<String> keys = props.keySet();
		// Logs one "key = value" line for each entry of spring.jpa.properties; with no entries,
		// only the blank separator lines appear.
		for (String key : keys) {
			LOGGER.info(key + " = " + props.get(key));
		}
		LOGGER.info("\n\n\n");
		return map;
	}
}
