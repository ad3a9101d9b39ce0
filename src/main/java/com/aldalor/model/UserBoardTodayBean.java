package com.aldalor.model;

/**
 * A row of the user's activity board.
 */
public class UserBoardTodayBean {
}
