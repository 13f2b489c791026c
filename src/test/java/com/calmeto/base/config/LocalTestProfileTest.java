/*
 * Runs the ProfileTestBase tests under the localtest profile and adds checks on start-up output,
 * CORS headers and the message listener. The class-level properties set vendor Acme and version
 * 2.1 so that the printed line can be matched, and they raise one logger to DEBUG so that its
 * Tomcat line is printed. OutputCapture is a class rule, so output printed while the context
 * starts is still in the capture when each test reads it.
 */
package com.calmeto.base.config;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import org.junit.ClassRule;
import org.junit.Test;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.MessageProperties;
import org.springframework.amqp.rabbit.listener.adapter.MessageListenerAdapter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.OutputCapture;
import org.springframework.boot.test.WebIntegrationTest;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.ActiveProfiles;

/**
 * Under localtest, also what the service prints at start, its CORS headers and its listener.
 */
@ActiveProfiles("localtest")
@WebIntegrationTest({ "server.port=0", "spring.datasource.name=localtest", "user.configuration.vendor=Acme",
        "user.configuration.version=2.1", "logging.level.com.calmeto.base.config.LogTomcatVersion=DEBUG" })
public class LocalTestProfileTest extends ProfileTestBase {

    @ClassRule
    public static OutputCapture output = new OutputCapture();

    @Autowired
    MessageListenerAdapter listenerAdapter;

    @Test
    public void startPrintsVendorVersionAndTomcat() {
        // Expects the exact text printed at start from the user.configuration.vendor and version
        // values set on this class.
        assertThat(output.toString(), containsString("@ setVendorAndVersion using env vendor=Acme, @ version = 2.1@"));
        assertThat(output.toString(), containsString("Tomcat -v 8.0.37"));
    }

    @Test
    public void everyResponseCarriesCorsHeaders() {
        HttpHeaders headers = new HttpHeaders();
        headers.setOrigin("http://client.test");
        // The Origin header makes this a cross-origin request, and the _links in the body show it
        // went through the filter to the REST endpoint.
        ResponseEntity<String> root = rest.exchange(url("/"), HttpMethod.GET, new HttpEntity<>(headers), String.class);
        assertThat(root.getBody(), containsString("_links"));
        assertEquals("*", root.getHeaders().getAccessControlAllowOrigin());

        headers.setAccessControlRequestMethod(HttpMethod.POST);
        // An OPTIONS request with Access-Control-Request-Method is a preflight; /anything need not
        // exist, because the filter answers 200 itself with a max age of 3600.
        ResponseEntity<String> preflight = rest.exchange(url("/anything"), HttpMethod.OPTIONS, new HttpEntity<>(headers), String.class);
        assertEquals(HttpStatus.OK, preflight.getStatusCode());
        assertEquals("*", preflight.getHeaders().getAccessControlAllowOrigin());
        assertEquals(3600, preflight.getHeaders().getAccessControlMaxAge());
    }

    @Test
    public void listenerPrintsTextMessage() throws Exception {
        MessageProperties properties = new MessageProperties();
        properties.setContentType(MessageProperties.CONTENT_TYPE_TEXT_PLAIN);
        // Calls the adapter directly with a text/plain message, so no broker is involved; the null
        // second argument is the channel.
        listenerAdapter.onMessage(new Message("hello".getBytes("UTF-8"), properties), null);
        assertThat(output.toString(), containsString("received the message: hello"));
    }
}
