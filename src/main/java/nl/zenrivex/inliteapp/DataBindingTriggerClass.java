package nl.zenrivex.inliteapp;

/**
 * Empty class that makes the build generate the data binding classes.
 */
public class DataBindingTriggerClass { }
