package com.aldalor.model;

/**
 * A dietitian of the clinic.
 */
public class Ditician_Bean {
}
