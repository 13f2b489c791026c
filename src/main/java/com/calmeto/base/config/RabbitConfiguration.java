package com.calmeto.base.config;

import com.calmeto.base.handlers.Receiver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.annotation.RabbitBootstrapConfiguration;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.listener.SimpleMessageListenerContainer;
import org.springframework.amqp.rabbit.listener.adapter.MessageListenerAdapter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Only considered when Spring AMQP's RabbitBootstrapConfiguration is on the classpath.
 */
@Configuration
@ConditionalOnClass(RabbitBootstrapConfiguration.class)
public class RabbitConfiguration {

	private static final Logger LOGGER = LoggerFactory.getLogger(RabbitConfiguration.class);
	/**
	 * Queue the listener container consumes from; senders must publish to this same name.
	 */
	final static String queueName = "comm";

	// Boot's RabbitAdmin declares this queue on the broker when it connects.
	@Bean
	Queue queue() {
		return new Queue(queueName);
	}
	
	@Bean
	SimpleMessageListenerContainer container(ConnectionFactory connectionFactory, MessageListenerAdapter listenerAdapter) {
		// The container's lifecycle belongs to Spring, which starts consuming when the context
		// starts and stops it on shutdown.
		SimpleMessageListenerContainer container = new SimpleMessageListenerContainer();
		container.setConnectionFactory(connectionFactory);
		container.setQueueNames(queueName);
		container.setMessageListener(listenerAdapter);
		LOGGER.debug("### the messageListenerContainer(a thread maybe) has been successfully created and returned to the spring context");
		return container; //container will be run as a thread concurrently with the application.
	}

	// This listener object will be in a container together with the above container.
	@Bean
	protected MessageListenerAdapter listenerAdapter(Receiver receiver) {
		// For each message, the adapter reflectively invokes the method named onReceive on
		// the receiver, passing the body converted by its default message converter.
		return new MessageListenerAdapter(receiver, "onReceive"); 
	}
	
	@Bean
	Receiver receiver() {
		LOGGER.debug("### creating the receiver to receive message from the other clientside");
		return new Receiver<String>() {
			@Override
			public void onReceive(String message) {
				System.out.println("received the message: "+message);
			}
		};
	}

}
