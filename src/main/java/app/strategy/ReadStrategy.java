/*
 * Only one read strategy exists.
 */
package app.strategy;

/**
 * How cache entries are read back; DEFAULT reads the oldest readable file first.
 */
public enum ReadStrategy {
    DEFAULT
}
