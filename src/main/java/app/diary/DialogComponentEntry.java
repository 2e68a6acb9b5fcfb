package app.diary;

/**
 * Empty type. The injected dialog fragment base of this package casts its generated component to it
 * before injecting (FragmentComponent implements it).
 */
public interface DialogComponentEntry {}
