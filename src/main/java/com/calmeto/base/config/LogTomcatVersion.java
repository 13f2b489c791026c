package com.calmeto.base.config;

import javax.annotation.PostConstruct;

import org.apache.catalina.startup.Tomcat;
import org.apache.log4j.Logger;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.web.ServerProperties;
import org.springframework.context.annotation.Configuration;

/**
 * To print out the Tomcat version the application is configured to use.
 */
@Configuration
@ConditionalOnClass(ServerProperties.Tomcat.class)
@ConditionalOnProperty(name = "log-tomcat-version", matchIfMissing = true)
public class LogTomcatVersion {

    private static Logger logger = Logger.getLogger(LogTomcatVersion.class);

    /**
     * Runs once after construction, and only if log-tomcat-version is unset or not false. The
     * version is read from the manifest of Tomcat's own jar and prints null if that manifest has
     * none.
     */
    @PostConstruct
    public void logTomcatVersion() {
        logger.debug("\n\n\n Tomcat -v " + Tomcat.class.getPackage().getImplementationVersion() + "\n\n");
    }

}
