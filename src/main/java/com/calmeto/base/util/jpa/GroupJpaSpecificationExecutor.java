/*
 * Repository contract that adds a grouped count to specification queries. @NoRepositoryBean stops
 * Spring Data from creating a repository for this interface itself.
 */
package com.calmeto.base.util.jpa;

import java.util.Map;

import javax.persistence.metamodel.SingularAttribute;

import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface GroupJpaSpecificationExecutor<ENTITY> extends JpaSpecificationExecutor<ENTITY> {


    <KEY> Map<KEY, Long> groupAndCount(SingularAttribute<ENTITY, KEY> singularAttribute, Specification<ENTITY> where);


}
