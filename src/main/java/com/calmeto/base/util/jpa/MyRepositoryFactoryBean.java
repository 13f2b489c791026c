/*
 * Wires a custom base implementation into Spring Data JPA. The factory bean creates
 * MyRepositoryFactory with the EntityManager, and that factory builds each repository as a
 * MySimpleJpaRepository for the repository's domain type. So every repository created through this
 * bean also gets groupAndCount, on top of the standard JPA methods.
 */
package com.calmeto.base.util.jpa;

import java.io.Serializable;

import javax.persistence.EntityManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.support.JpaRepositoryFactory;
import org.springframework.data.jpa.repository.support.JpaRepositoryFactoryBean;
import org.springframework.data.repository.core.RepositoryInformation;
import org.springframework.data.repository.core.RepositoryMetadata;
import org.springframework.data.repository.core.support.RepositoryFactorySupport;

public class MyRepositoryFactoryBean<ENTITY, ID extends Serializable, REPO extends JpaRepository<ENTITY, ID>>
        extends JpaRepositoryFactoryBean<REPO, ENTITY, ID> {

    private static final Logger LOGGER = LoggerFactory.getLogger(MyRepositoryFactoryBean.class);


    @Override
    protected RepositoryFactorySupport createRepositoryFactory(EntityManager em) {
        // Replaces the default factory, so repositories built by this bean get the custom base
        // class.
        return new MyRepositoryFactory(em);
    }


    private static class MyRepositoryFactory<ENTITY, ID extends Serializable> extends JpaRepositoryFactory {
        private final EntityManager entityManager;

        public MyRepositoryFactory(EntityManager entityManager) {
            super(entityManager);
            this.entityManager = entityManager;
        }

        @Override
        protected Object getTargetRepository(RepositoryInformation metadata) {
            // Only the domain type comes from the metadata, while the id type is left to generic
            // inference.
            return new MySimpleJpaRepository<>(metadata.getDomainType(), entityManager);
        }

        @Override
        protected Class<?> getRepositoryBaseClass(RepositoryMetadata metadata) {
            // The reported base class must match the object built in getTargetRepository, since
            // Spring Data looks up the base methods on this class.
            return MySimpleJpaRepository.class;
        }
    }


}
