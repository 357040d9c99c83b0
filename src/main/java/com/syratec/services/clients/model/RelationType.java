/*
 * Three fixed relation kinds; declaration order sets their ordinal values.
 */
package com.syratec.services.clients.model;

public enum RelationType {
    THREAD,
    REPLY,
    INTERACTION
}
