/*
 * Spring Data repository for Item that adds groupAndCount and the findAll(Specification) calls
 * used by the tests.
 */
package com.calmeto.sample.repository;

import com.calmeto.base.util.jpa.GroupJpaSpecificationExecutor;
import com.calmeto.sample.model.Item;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ItemRepository extends JpaRepository<Item, Long>, GroupJpaSpecificationExecutor<Item> {
}
