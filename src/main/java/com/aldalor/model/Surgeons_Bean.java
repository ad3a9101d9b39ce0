package com.aldalor.model;

/**
 * A surgeon of the clinic.
 */
public class Surgeons_Bean {
}
