package com.calmeto.base.config;

import com.calmeto.base.filters.SecurityCorsFilter;

import javax.servlet.Filter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.boot.context.embedded.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;

/**
 * To enable CORS for application.
 */
@Configuration
public class FilterConfig {

    private static Log LOGGER = LogFactory.getLog(FilterConfig.class);

    @Bean
    Filter corsFilter() {
        return new SecurityCorsFilter();
    }

    /**
     * As we have to add the returned Filter interface of corsFilter(), to add the filter, we have to add this Bean method.
     * 
     * @return the registration of the CORS filter with the highest precedence
     */
    @Bean
    public FilterRegistrationBean corsFilterReg() {
        LOGGER.trace("Setting up SecurityCorsFilter with " + corsFilter());
        FilterRegistrationBean filterRegBean = new FilterRegistrationBean();
        filterRegBean.setFilter(corsFilter());
        // HIGHEST_PRECEDENCE places the CORS filter ahead of every other registered filter in the
        // chain.
        filterRegBean.setOrder(Ordered.HIGHEST_PRECEDENCE);
        return filterRegBean;
    }

}
