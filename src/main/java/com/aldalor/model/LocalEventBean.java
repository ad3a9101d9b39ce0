package com.aldalor.model;

/**
 * A clinic event of the month.
 */
public class LocalEventBean {
}
