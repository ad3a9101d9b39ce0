package com.aldalor.model;

/**
 * A point of the user's weight graph.
 */
public class Graph_Bean {
}
