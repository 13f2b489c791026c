/*
 * Runs the inherited ProfileTestBase tests as a web integration test with the ppd profile active.
 */
package com.calmeto.base.config;

import org.springframework.boot.test.WebIntegrationTest;
import org.springframework.test.context.ActiveProfiles;

/**
 * Port 0 starts the embedded server on any free port.
 */
@ActiveProfiles("ppd")
@WebIntegrationTest({ "server.port=0", "spring.datasource.name=ppd" })
public class PpdProfileTest extends ProfileTestBase {
}
