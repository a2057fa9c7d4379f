/*
 * Checks that a three-argument Account template, read from a fresh embedded space, matches both
 * stored amount-100 accounts whatever their risk factor and skips the amount-200 one.
 */
package com.mileren.examples.tutorials.queries.common;

import static org.junit.Assert.assertEquals;

import com.j_spaces.core.IJSpace;
import com.j_spaces.core.client.SpaceFinder;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

public class AccountTest {

    @Test
    public void threeArgumentTemplateMatchesAnyRiskAllowedButNotAnotherAmount() throws Exception {
        IJSpace space = (IJSpace) SpaceFinder.find("/./Accounts", new Properties());
        space.write(new Account("John", "Smith", 100, 1), null, Long.MAX_VALUE);
        space.write(new Account("John", "Smith", 100, 3), null, Long.MAX_VALUE);
        space.write(new Account("John", "Smith", 200, 1), null, Long.MAX_VALUE);

        Object[] found = space.readMultiple(new Account("John", "Smith", 100), null, Integer.MAX_VALUE);

        // Results are sorted by their printed form, so the check does not depend on the order in
        // which the space returns them.
        assertEquals(List.of("First Name [John] Last Name [Smith] Amount [100] Risk Allowed Factor [1]",
                "First Name [John] Last Name [Smith] Amount [100] Risk Allowed Factor [3]"),
                Arrays.stream(found).map(Object::toString).sorted().toList());
    }
}
