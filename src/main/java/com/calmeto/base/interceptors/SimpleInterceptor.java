/*
 * Spring MVC interceptor that runs before each handler it is registered for and logs one info line
 * per request.
 */
package com.calmeto.base.interceptors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class SimpleInterceptor extends HandlerInterceptorAdapter {


    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleInterceptor.class);

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        LOGGER.info(" inside the SimpleInterceptor preHandle ");
        // Returning true lets the request continue to the handler, while false would end
        // processing here.
        return true;
    }

}
