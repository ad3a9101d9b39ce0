package com.barriapp.android.service;

import android.content.Context;

import com.aldalor.controller.BarriApp_ParseMethodInterface;
import com.aldalor.model.Calendar_Bean;
import com.aldalor.model.Contact_John_Bean;
import com.aldalor.model.Ditician_Bean;
import com.aldalor.model.Graph_Bean;
import com.aldalor.model.LeaderBoardTodayBean;
import com.aldalor.model.LocalEventBean;
import com.aldalor.model.Map_Bean;
import com.aldalor.model.MyJourney_bean;
import com.aldalor.model.Surgeons_Bean;
import com.aldalor.model.UserBoardTodayBean;

import java.util.ArrayList;

/**
 * Reads the clinic server's replies into rows or beans.
 */
public class BarriApp_CommonMethodParsing implements BarriApp_ParseMethodInterface {

	public ArrayList<LocalEventBean> getLocalNotificationParse(Context context,String result) {
		return new ArrayList<LocalEventBean>();
	}

	public ArrayList<String[]> getRegistrationModelParse(String result) {
		return new ArrayList<String[]>();
	}

	public ArrayList<String[]> getEditProfileModelParse(String result) {
		return new ArrayList<String[]>();
	}

	public ArrayList<Surgeons_Bean> getSurgeonsModelParse(String result) {
		return new ArrayList<Surgeons_Bean>();
	}

	public ArrayList<String[]> getBariatricModelParse(String result) {
		return new ArrayList<String[]>();
	}

	public ArrayList<String[]> getDischargePaperModelParse(String result) {
		return new ArrayList<String[]>();
	}

	public ArrayList<String[]> getPreOpDietModelParse(String result) {
		return new ArrayList<String[]>();
	}

	public ArrayList<String[]> getReceipsModelParse(String result) {
		return new ArrayList<String[]>();
	}

	public ArrayList<String[]> getMainmenuModelParse(String result) {
		return new ArrayList<String[]>();
	}

	public ArrayList<Map_Bean> getMapModelParse(String resultMap) {
		return new ArrayList<Map_Bean>();
	}

	public ArrayList<String[]> getWeighMeModelParse(String result) {
		return new ArrayList<String[]>();
	}

	public ArrayList<String[]> getaddToJoin(String result) {
		return new ArrayList<String[]>();
	}

	public ArrayList<String[]> getInvitationModelParse(String result) {
		return new ArrayList<String[]>();
	}

	public ArrayList<Ditician_Bean> getDiticianModelParse(String result) {
		return new ArrayList<Ditician_Bean>();
	}

	public ArrayList<Contact_John_Bean> getContactJohnModelParse(String result) {
		return new ArrayList<Contact_John_Bean>();
	}

	public ArrayList<Graph_Bean> getGraph(String result) {
		return new ArrayList<Graph_Bean>();
	}

	public ArrayList<Calendar_Bean> getCalendarModelParse(String result) {
		return new ArrayList<Calendar_Bean>();
	}

	public ArrayList<UserBoardTodayBean> getUserBoardToday(String result) {
		return new ArrayList<UserBoardTodayBean>();
	}

	public ArrayList<LeaderBoardTodayBean> getLeaderBoardToday(String result) {
		return new ArrayList<LeaderBoardTodayBean>();
	}

	public ArrayList<MyJourney_bean> getMyjourneyModelParse(String result) {
		return new ArrayList<MyJourney_bean>();
	}

	public ArrayList<String[]> getAppointmentModelParse(String result) {
		return new ArrayList<String[]>();
	}

	public ArrayList<String[]> getBeforeAfterRes(String result) {
		return new ArrayList<String[]>();
	}

	public ArrayList<Surgeons_Bean> getSurgeonsModelParseSurgeons(String result) {
		return new ArrayList<Surgeons_Bean>();
	}
}
