package com.aldalor.model;

/**
 * The clinic's contact details.
 */
public class Contact_John_Bean {
}
