/*
 * Marker interface with no members, implemented by the abstract task base.
 */
package com.gs.example.query;

public interface QueryTask {
}
