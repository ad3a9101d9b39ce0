/*
 * Declares the parsers that turn a raw response string into lists the screens can use, either
 * typed beans or rows of String arrays. Each method takes the result text and returns an
 * ArrayList, and the notification parser alone also receives a Context.
 */
package com.aldalor.controller;

import android.content.Context;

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

public interface BarriApp_ParseMethodInterface {
	
   /**
    * Only this parser receives a Context, so implementations of the other parsers have no Android
    * context to work with.
    */
   public ArrayList<LocalEventBean> getLocalNotificationParse(Context context,String result);
   /**
    * Methods returning ArrayList<String[]> give no field names, so the meaning of each array
    * position is fixed only by the implementing parser and its callers.
    */
   public ArrayList<String[]> getRegistrationModelParse(String result);
   public ArrayList<String[]> getEditProfileModelParse(String result);
   public ArrayList<Surgeons_Bean> getSurgeonsModelParse(String result);
   public ArrayList<String[]> getBariatricModelParse(String result);
   public ArrayList<String[]> getDischargePaperModelParse(String result);
   public ArrayList<String[]> getPreOpDietModelParse(String result);
   
   public ArrayList<String[]> getReceipsModelParse(String result);
   public ArrayList<String[]> getMainmenuModelParse(String result);
   public ArrayList<Map_Bean> getMapModelParse(String resultMap);

   public ArrayList<String[]> getWeighMeModelParse(String result);
   public ArrayList<String[]> getaddToJoin(String result);
   public ArrayList<String[]> getInvitationModelParse(String result);
   
   public ArrayList<Ditician_Bean> getDiticianModelParse(String result);
   public ArrayList<Contact_John_Bean> getContactJohnModelParse(String result);
   public ArrayList<Graph_Bean> getGraph(String result);
   public ArrayList<Calendar_Bean> getCalendarModelParse(String result);
/* Fitbit */
   public ArrayList<UserBoardTodayBean> getUserBoardToday(String result);   
   public ArrayList<LeaderBoardTodayBean> getLeaderBoardToday(String result); 
   
   
   public ArrayList<MyJourney_bean> getMyjourneyModelParse(String result);
   public ArrayList<String[]> getAppointmentModelParse(String result);
   
   public ArrayList<String[]> getBeforeAfterRes(String result);
   
   /**
    * This returns the same bean type as getSurgeonsModelParse, so either one can feed code that
    * expects surgeon beans.
    */
   public ArrayList<Surgeons_Bean> getSurgeonsModelParseSurgeons(String result);
}
