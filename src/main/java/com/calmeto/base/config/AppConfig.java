/*
 * Registers one CORS filter instance as a servlet filter through a Spring bean, with order 1 so it
 * runs ahead of filters given higher order values.
 */
package com.calmeto.base.config;

import com.calmeto.base.filters.CORSFilter;
import com.calmeto.base.filters.JsonpCallbackFilter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.boot.context.embedded.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class AppConfig 
{ 
	private static Log LOGGER = LogFactory.getLog ( AppConfig.class);
	
	JsonpCallbackFilter jsonpFilter= new JsonpCallbackFilter();
        
	/**
	 * Created with this configuration object, so this is the same instance the registration bean
	 * passes to the container.
	 */
	CORSFilter corsFilter = new CORSFilter();
	
	@Bean
	public FilterRegistrationBean appCorsFilterReg() 
	{
		LOGGER.debug ( "Setting up CORSFilter with " +corsFilter );
                FilterRegistrationBean filterRegBean = new FilterRegistrationBean ( );
                filterRegBean.setFilter ( corsFilter );
                // Lower order values run earlier in the filter chain.
                filterRegBean.setOrder ( 1 ); 
                return filterRegBean;
	}
}
