/*
 * Empty holder class with only a public no-argument constructor.
 */
package com.jalvatro.init;

/**
 * Export Manifest
 *
 */
public final class Manifest {
    public Manifest() {
    }
}
