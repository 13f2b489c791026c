/*
 * Holds the integration tests that each profile subclass runs against the full application,
 * started from Autoconfiguration on a random port. Before every test the repository is cleared and
 * refilled with five items, one flagged deleted, so that counts and searches have fixed
 * expectations. Tests reach the service over HTTP through TestRestTemplate and directly through
 * ItemRepository and the specification builders. DirtiesContext discards the context after each
 * class, so every profile starts its own.
 */
package com.calmeto.base.config;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.EntityManagerFactory;

import com.calmeto.base.util.jpa.DefaultSpecificationsBuilder;
import com.calmeto.base.util.jpa.EnhancedSpecificationBuilder;
import com.calmeto.base.util.jpa.SpecificationBuilder;
import com.calmeto.sample.model.Item;
import com.calmeto.sample.repository.ItemRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.SpringApplicationConfiguration;
import org.springframework.boot.test.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The service as Autoconfiguration starts it, under the profile of each subclass: its REST
 * repositories, groupAndCount and the search specifications on the in-memory database.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@SpringApplicationConfiguration(Autoconfiguration.class)
@DirtiesContext
public abstract class ProfileTestBase {

    /**
     * With server.port=0, local.server.port holds the port that was actually bound.
     */
    @Value("${local.server.port}")
    int port;

    @Autowired
    ItemRepository repository;

    @Autowired
    EntityManagerFactory entityManagerFactory;

    TestRestTemplate rest = new TestRestTemplate();

    @Before
    public void storeItems() {
        // Clearing first keeps rows from earlier tests, such as the posted plum, out of the counts
        // and searches.
        repository.deleteAll();
        repository.save(new Item("apple", "red", false));
        repository.save(new Item("apricot", "orange", false));
        repository.save(new Item("cherry", "red", false));
        repository.save(new Item("grape", "green", false));
        // applause is red and deleted, and no test expects it in a result, which shows that the
        // builders leave deleted rows out.
        repository.save(new Item("applause", "red", true));
    }

    String url(String path) {
        return "http://localhost:" + port + path;
    }

    List<String> names(SpecificationBuilder<Item> builder) {
        return repository.findAll(builder.build()).stream().map(Item::getName).collect(Collectors.toList());
    }

    List<String> enhancedNames(String operation, String value, String... args) {
        EnhancedSpecificationBuilder<Item> builder = new EnhancedSpecificationBuilder<>();
        // The two args are the prefix and suffix around the value: "" and "*" on "ap" give
        // STARTS_WITH, "*" and "" give ENDS_WITH, and "*" on both sides gives CONTAINS.
        builder.with("name", operation, value, args);
        return names(builder);
    }

    @Test
    public void postedRowIsServedAndCountedByGroup() {
        Item plum = new Item("plum", "purple", false);
        assertEquals(HttpStatus.CREATED, rest.postForEntity(url("/items"), plum, String.class).getStatusCode());
        assertThat(rest.getForObject(url("/items"), String.class), containsString("\"plum\""));

        Map<String, Long> expected = new HashMap<>();
        expected.put("red", 2L);
        expected.put("orange", 1L);
        expected.put("green", 1L);
        expected.put("purple", 1L);
        // Counts by color over the default builder's specification: red is 2 because applause is
        // deleted, and the posted plum adds purple 1.
        assertEquals(expected, repository.groupAndCount(entityManagerFactory.getMetamodel().entity(Item.class)
                .getDeclaredSingularAttribute("color", String.class), new DefaultSpecificationsBuilder<Item>().build()));
    }

    @Test
    public void defaultBuilderMatchesAndHidesDeletedRows() {
        DefaultSpecificationsBuilder<Item> builder = new DefaultSpecificationsBuilder<>();
        builder.with("color", ":", "red");
        assertThat(names(builder), containsInAnyOrder("apple", "cherry"));
    }

    @Test
    public void enhancedBuilderTurnsAsterisksIntoLike() {
        assertThat(enhancedNames(":", "ap", "", "*"),
                containsInAnyOrder("apple", "apricot"));
        assertThat(enhancedNames(":", "e", "*", ""),
                containsInAnyOrder("apple", "grape"));
        // Contains "ap" also takes in grape, while applause stays out because it is deleted.
        assertThat(enhancedNames(":", "ap", "*", "*"),
                containsInAnyOrder("apple", "apricot", "grape"));
        assertThat(enhancedNames(":", "apple", "", ""),
                containsInAnyOrder("apple"));
    }

    @Test
    public void enhancedBuilderDropsUnknownOperation() {
        // '>' is not an operation that getSimpleOperation resolves, and the result is all four
        // undeleted rows, so the criterion adds no restriction.
        assertThat(enhancedNames(">", "zzz", "", ""),
                containsInAnyOrder("apple", "apricot", "cherry", "grape"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void enhancedBuilderWantsTwoArgs() {
        // Only one of prefix and suffix is given, and the builder rejects that with
        // IllegalArgumentException.
        enhancedNames(":", "apple", "*");
    }
}
