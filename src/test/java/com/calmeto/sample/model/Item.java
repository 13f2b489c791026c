/*
 * JPA entity used only by the tests: the builders search on name, groupAndCount groups on color,
 * and isDeleted starts false so that a row created without setting it is not counted as deleted.
 * JPA needs the no-argument constructor.
 */
package com.calmeto.sample.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * A caller's entity, as a module that uses this base would bring it.
 */
@Entity
public class Item {

    @Id
    @GeneratedValue
    private Long id;

    private String name;

    private String color;

    private Boolean isDeleted = false;

    public Item() {
    }

    public Item(String name, String color, Boolean isDeleted) {
        this.name = name;
        this.color = color;
        this.isDeleted = isDeleted;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
}
