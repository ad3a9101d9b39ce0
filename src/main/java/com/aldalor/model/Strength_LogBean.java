package com.aldalor.model;

/**
 * One logged strength entry for a day.
 */
public class Strength_LogBean {
}
