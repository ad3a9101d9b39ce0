/*
 * Declares one method per server request, each taking form values such as a user id, email, month
 * or search term. Every method returns a String, so callers receive raw text and must parse it
 * themselves. Most parameters are strings too; only the two food searches take an int, two
 * nutrition calls take an NT_FoodBean, and the share call takes a File.
 */
package com.aldalor.controller;

import com.aldalor.model.NT_FoodBean;

import java.io.File;

public interface PostMethodInterface {

	
	public  String allReadyExistgetUser(String name,String pass,String deviceId,String deviceNumber);
	public  String localNotification(String usrId, String check);
	public  String registerUser(String fname, String lname,String email, String pass, String height, String weight,String gender, String birthdate,String phone,String address,String city) ;
	public  String requestPassword(String email,String id);
	/**
	 * The two edit_profile overloads differ only by the trailing status argument. Java picks one
	 * by argument count, so passing twelve strings selects this form.
	 */
	public  String edit_profile(String user_id, String fname, String lname,String email, String height, String weight,String gender, String birthdate,String phone,String address,String city,String status) ;
	public  String edit_profile(String user_id, String fname, String lname,String email, String height, String weight,String gender, String birthdate,String phone,String address,String city) ;
	public  String bariatric(String user_id);
	public  String map(String user_id);
	public  String surgeons(String user_id);
	public  String ditician(String user_id);
	public  String contact_john(String user_id);
	public  String myJourney(String user_id);
	public  String receips(String user_id);
    public  String mainMenu(String name,String usrId);
	public  String weigh_me(String weight,String note,String user_id);
	public  String user_board(String month,String email);
	public  String invitation(String txtmessage,String email,String userId);
	/**
	 * Takes the target address as an argument, along with the seminar, user and surgery ids.
	 */
	public  String surdery_details(String semianerId,String userId,String surgeryId,String url);
	public  String appointment(String status,String title, String mgs, String txtfrom, String txtto, String place,String user);
    public  String seminarEmail(String email,String seminarId);
    public  String beforeAndAfter(String email,String link);

    public  String dischargeNewPost(String user_id);
    public String DisCharge(String cat,String status,String ID);
    public String discharge_content_check(String message,String articelNo,String UsrId,String tittle,String dischargeID);
    public String preOfDietNewPost(String user_id);
    
	/*Nutritional */
	public  String nut_UPCFoodSearch(String upc, int page);
	public  String nut_FoodSearch(String name,int i);
	public  String nut_Search(String string);
	public  String nut_FoodServing(String selectedUpcId,NT_FoodBean food);
	/**
	 * This also takes a url argument, so the caller supplies the address for the water upload.
	 */
	public  String nut_WaterUpload(String user_id, String url);
	public  String nut_FoodUpload(NT_FoodBean food);
	
	
	public  String user_board_today(String month,String userId);
	public  String user_board_weekly(String month,String userId);
	public  String user_board_monthly(String month,String userId);
	
	/**
	 * The leader board calls take only the month, while the user board calls also need a user id.
	 */
	public  String leader_board_today(String month);
	public  String leader_board_weekly(String month);
	public  String leader_board_monthly(String month);
	public  String leader_board_yesterday(String month) ;
	
	public String supportGroupForAddloin(String groupId,String userID);
	public String supportGroup(String groupId, String userID);

	public String graph_show(String userId,String deviceId);
	public String calendar(String userId,String deviceId);
	/**
	 * The only method with a File parameter, which is paired with the message text.
	 */
	public String nut_shareData(File MsgImage, String Message);
	
}
