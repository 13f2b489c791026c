/*
 * Standard Spring Data JPA repository extended with groupAndCount, which runs one Criteria query
 * for a grouped count. It selects an attribute and COUNT over the entity, applies the given
 * Specification as the WHERE clause, groups by that attribute and returns a map from each
 * attribute value to its count.
 */
package com.calmeto.base.util.jpa;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.Tuple;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.repository.support.SimpleJpaRepository;

public class MySimpleJpaRepository<ENTITY, ID extends Serializable> extends SimpleJpaRepository<ENTITY, ID>
        implements GroupJpaSpecificationExecutor<ENTITY> {


    private static final Logger LOGGER = LoggerFactory.getLogger(MySimpleJpaRepository.class);

    private final EntityManager em;

    public MySimpleJpaRepository(Class<ENTITY> entityClass, EntityManager em) {
        super(entityClass, em);
        this.em = em;
    }


    /**
     * 组内计数查询
     */
    @Override
    public <KEY> Map<KEY, Long> groupAndCount(SingularAttribute<ENTITY, KEY> singularAttribute, Specification<ENTITY> where) {
        CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
        CriteriaQuery<Tuple> query = criteriaBuilder.createQuery(Tuple.class);
        Root<ENTITY> root = query.from(this.getDomainClass());
        Path<KEY> expression = root.get(singularAttribute);
        query.multiselect(expression, criteriaBuilder.count(root));
        // This select replaces the multiselect above, and either way the tuple holds the key at
        // index 0 and the count at index 1.
        query.select(
                criteriaBuilder.tuple(expression, criteriaBuilder.count(root)));
        // where is dereferenced directly, so a null specification throws NullPointerException.
        query.where(where.toPredicate(root, query, criteriaBuilder));
        query.groupBy(expression);
        List<Tuple> resultList = em.createQuery(query).getResultList();
        // GROUP BY makes each key unique, which keeps Collectors.toMap from hitting a duplicate
        // key.
        return resultList.stream().collect(Collectors.toMap(t -> t.get(0, singularAttribute.getJavaType()), t -> t.get(1, Long.class)));
    }


}
