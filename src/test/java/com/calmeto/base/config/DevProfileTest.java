/*
 * Runs the ProfileTestBase tests under the dev profile, on a random port with a dev-named
 * datasource.
 */
package com.calmeto.base.config;

import org.springframework.boot.test.WebIntegrationTest;
import org.springframework.test.context.ActiveProfiles;

@ActiveProfiles("dev")
@WebIntegrationTest({ "server.port=0", "spring.datasource.name=dev" })
public class DevProfileTest extends ProfileTestBase {
}
