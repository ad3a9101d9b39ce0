/*
 * Gathers the app name and every server address the app calls as static final strings, each built
 * by appending a path segment to one of a few base strings. Because each value is a concatenation
 * of compile-time constants, the compiler folds it and inlines it into every class that reads it.
 * Editing a base or a path here therefore means those callers must be rebuilt too.
 */
package com.aldalor.constants;

public class AldaLorConstants {
	public static final String APP_NAME ="Summit Surgical";
	
 /**
  * Base for the main web services. It ends in a slash, so each endpoint below just appends its
  * name; for example, REGISTERATION_URL becomes this base followed by register_new.
  */
 public static final String URL="http://www.app-backend.example/apps/WebServices2/"; 

  public static final String REGISTERATION_URL=URL+"register_new";
  public static final String AllReadyExist=URL+"get_user";  
  public static final String Bariatric_URL=URL+"bariatric/";   
  public static final String Surgeons_URL=URL+"surgeons";	
  public static final String MainMenu_URL=URL+"main_menu_last_login";
  public static final String Myjourney_URL=URL+"my_journey";
  public static final String Discharge_URL=URL+"url_app6";
  public static final String Receips_URL=URL+"recipes";
  public static final String Map_URL=URL+"map";    
  
  public static final String Surgery_type_URL=URL+"my_surgery";
  public static final String AskDitician_URL=URL+"dietitian";	
  public static final String Contact_John_URL=URL+"contact";
  public static final String Graph_URL=URL+"all_graph";
  public static final String Calendar_URL=URL+"calendar";
  public static final String EditProfile_URL=URL+"update_profile";
  public static final String Weigh_me_URL=URL+"weigh_me";
  public static final String Support_Url_URL=URL+"url";
  public static final String Support_GroupInvite_URL=URL+"invitegroup";
  public static final String Invitation_URL=URL+"invitation";
  
  public static final String Appointment_URL=URL+"appointment";
  /**
   * This uses the same suffix as Support_Url_URL, so both constants hold an identical endpoint
   * string, and editing one leaves the other unchanged.
   */
  public static final String BeforeAfter_URL=URL+"url";
  
  public static final String LOCAL_NOTIFICATION_URL=URL+"calendar_push";
  public static final String RequestPassword_URL=URL+"requestPassword";
  
  /* Discharge paperWork */
  
  public static final String Discharge_Content_Checked_URL=URL+"contant_check";
  public static final String PaperDischarge=URL+"discharge_paperwork";
  public static final String PreDiet=URL+"perioperative_diet";
  
  
  /* Fitbit */
  public static final String FitBitURL="http://www.app-backend.example/apps/Fitbits2/"; 
  
  
  /**
   * The Fitbit boards use a separate base. User boards come in plain, today, weekly and monthly
   * forms, and leader boards have the same forms plus a yesterday form.
   */
  public static final String FitBitUserboard_URL=FitBitURL+"user_board";
  public static final String FitBitLeaderboard_URL=FitBitURL+"leader_board";
  
  public static final String FitBitUserboard_today_URL=FitBitURL+"user_board_today";
  public static final String FitBitLeaderboard_today_URL=FitBitURL+"leader_board_today";
  
  public static final String FitBitUserboard_weekly_URL=FitBitURL+"user_board_weekly";
  public static final String FitBitLeaderboard_weekly_URL=FitBitURL+"leader_board_weekly";
    
  public static final String FitBitLeaderboard_yesterday_URL=FitBitURL+"leader_board_yesterday";
  
  public static final String FitBitUserboard_monthly_URL=FitBitURL+"user_board_monthly";
  public static final String FitBitLeaderboard_monthly_URL=FitBitURL+"leader_board_monthly";
  
   /**
    * This is a full image folder address, not built from URL or ImageURL, so it must be edited on
    * its own.
    */
   public static final String About_Us_Image_URL="http://www.app-backend.example/apps/uploads/profile/small_thumb/";
  
   /* Add user Activity */  
   public static final String NUT_ADD_WATER_URL=URL+"add_water";
   public static final String NUT_ADD_MEAL_URL=URL+"add_meal";
   public static final String NUT_UPC_FOOD_SEARCH_URL=URL+"upc_food_search";
   public static final String NUT_FOOD_SEARCH_URL=URL+"food_search";
   public static final String NUT_SEARCH_URL=URL+"search";
   public static final String NUT_FOOD_SERVING_URL=URL+"food_serving";
   public static final String NUT_SHARE_DATA_URL=URL+"share_data";
   public static final String SeminarEmail=URL+"seminarEmail1";
   
  
  /*Web Services image Url */
  
  public static final String ImageURL=				 "http://www.app-backend.example/apps/uploads/";      
  /**
   * The image folders hang off ImageURL. Surgeon and bariatric images share the profile folder,
   * and contact and dietitian images share its small_thumb subfolder, which is the same path as
   * About_Us_Image_URL.
   */
  public static final String Surgeons_Image_URL=       ImageURL+"profile/";	
  public static final String Bariatric_Image_URL=      ImageURL+"profile/";
  public static final String ContactJohn_Image_URL=    ImageURL+"profile/small_thumb/";
  public static final String Recipe_Image_URL=    	   ImageURL+"recipe/thumb/";
  public static final String Ditician_Image_URL=    ImageURL+"profile/small_thumb/";

}
