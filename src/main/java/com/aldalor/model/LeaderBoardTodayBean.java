package com.aldalor.model;

/**
 * A row of the leader board.
 */
public class LeaderBoardTodayBean {
}
