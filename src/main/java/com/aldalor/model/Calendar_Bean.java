package com.aldalor.model;

/**
 * A calendar event of the clinic.
 */
public class Calendar_Bean {
}
