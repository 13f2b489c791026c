package com.calmeto.base.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Properties bound under the "diy" prefix; nothing reads any of them yet.
 */
@ConfigurationProperties(prefix = "diy")
public class UserDiyProperties {
}
