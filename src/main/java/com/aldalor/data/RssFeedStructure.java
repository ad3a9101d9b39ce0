package com.aldalor.data;

/**
 * One item of a podcast feed.
 */
public class RssFeedStructure {
}
