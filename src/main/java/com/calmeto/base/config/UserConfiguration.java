package com.calmeto.base.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * The vendor and version of the service, bound from user.configuration.vendor and
 * user.configuration.version.
 */
@ConfigurationProperties(prefix = "user.configuration")
public class UserConfiguration {

	private String vendor;

	private String version;

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
