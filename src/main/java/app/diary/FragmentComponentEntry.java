package app.diary;

/**
 * Empty type. The injected fragment base of this package casts its generated component to it
 * before injecting (FragmentComponent implements it).
 */
public interface FragmentComponentEntry {}
