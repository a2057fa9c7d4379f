/*
 * Writes four accounts into a new embedded space, with leases that never expire, then prints the
 * results of two template reads. The first read gives the amount and both names; the second gives
 * only the last name. A template field left null matches any stored value.
 */
package com.mileren.examples.tutorials.queries.common;

import com.j_spaces.core.IJSpace;
import com.j_spaces.core.client.SpaceFinder;

import java.util.Properties;

/**
 * Writes a few accounts to an embedded space and reads them back by template.
 */
public class AccountExample {

    public static void main(String[] args) throws Exception {
        IJSpace space = (IJSpace) SpaceFinder.find("/./Accounts", new Properties());

        space.write(new Account("John", "Smith", 100, 1), null, Long.MAX_VALUE);
        space.write(new Account("John", "Smith", 100, 3), null, Long.MAX_VALUE);
        space.write(new Account("John", "Smith", 200, 1), null, Long.MAX_VALUE);
        space.write(new Account("Jane", "Smith", 300, 2), null, Long.MAX_VALUE);

        System.out.println("John Smith, amount 100, any risk allowed:");
        // With Integer.MAX_VALUE as the limit, every match is returned; the test expects the two
        // amount-100 accounts, with risk 1 and risk 3.
        for (Object account : space.readMultiple(new Account("John", "Smith", 100), null, Integer.MAX_VALUE)) {
            System.out.println(account);
        }

        Account template = new Account();
        template.setLastName("Smith");
        System.out.println("Last name Smith:");
        for (Object account : space.readMultiple(template, null, Integer.MAX_VALUE)) {
            System.out.println(account);
        }
    }
}
