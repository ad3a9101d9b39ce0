package com.aldalor.model;

/**
 * An entry of the user's journey.
 */
public class MyJourney_bean {
}
