/*
 * Holds an account's first and last name, amount and allowed risk as a mutable bean marked as a
 * space class, with BASIC index annotations on all four getters. toString prints every field for
 * display.
 */
package com.mileren.examples.tutorials.queries.common;

import com.mileren.annotation.pojo.SpaceClass;
import com.mileren.annotation.pojo.SpaceProperty;
import com.mileren.annotation.pojo.SpaceProperty.IndexType;

@SpaceClass
public class Account {

    private String firstName;
    private String lastName;
    private Integer amount;
    private Integer riskAllowed;

    /**
     * Leaves every field null until the setters fill them.
     */
    public Account() {
    }

    public Account(String firstName, String lastName, Integer amount, Integer riskAllowed) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.amount = amount;
        this.riskAllowed = riskAllowed;
    }

    /**
     * Leaves riskAllowed null, so it stays unset until setRiskAllowed is called.
     */
    public Account(String firstName, String lastName, Integer amount) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.amount = amount;
    }

    @SpaceProperty(index = IndexType.BASIC)
    public Integer getRiskAllowed() {
        return riskAllowed;
    }

    @SpaceProperty(index = IndexType.BASIC)
    public void setRiskAllowed(Integer riskAllowed) {
        this.riskAllowed = riskAllowed;
    }

    @SpaceProperty(index = IndexType.BASIC)
    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    @SpaceProperty(index = IndexType.BASIC)
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @SpaceProperty(index = IndexType.BASIC)
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public String toString() {
        // Null fields append as the text null, e.g. an account built with the three-argument
        // constructor ends with "Risk Allowed Factor [null]".
        return new StringBuilder("First Name [").append(firstName).append("] Last Name [").append(lastName).append("] Amount [").append(amount).append("] Risk Allowed Factor [").append(riskAllowed).append("]").toString();
    }
}
