/*
 * Sends form-encoded POST requests and hands back the reply body as text. `post` builds the body
 * from alternating name/value arguments, writes it, and reads the whole reply. `send` wraps `post`
 * so any failure becomes null, and nearly every public method just maps its arguments to field
 * names and a URL from `AldaLorConstants`. `nut_shareData` reads a file, Base64-encodes it and
 * calls `post` inside its own catch. No field is kept between calls: each request opens and closes
 * its own connection.
 */
package com.barriapp.android.service;

import android.util.Base64;

import com.aldalor.constants.AldaLorConstants;
import com.aldalor.controller.PostMethodInterface;
import com.aldalor.model.NT_FoodBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts each request to the clinic's server as form fields and returns the reply text. Field
 * names follow what the callers pass: several callers hand clinic_id in the first argument.
 */
public class CommonPostMethodBarriapp implements PostMethodInterface {

	/** Posts name/value pairs to url and returns the whole reply body. */
	String post(String url, String... pairs) throws Exception {
		// The body takes the shape name=value&name=value, which matches the Content-Type set
		// below.
		StringBuilder body = new StringBuilder();
		// Steps two at a time; with an odd count the trailing name has no value and is dropped.
		// For example "a","1","b" gives the body "a=1".
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			// The '&' goes only between pairs, never before the first.
			if (body.length() > 0)
				body.append('&');
			// Names and values are both URL-encoded as UTF-8, so a space becomes '+' and '&'
			// becomes %26. A null value is sent as empty, so "note", null becomes "note=".
			body.append(URLEncoder.encode(pairs[i], "UTF-8")).append('=')
					.append(URLEncoder.encode(pairs[i + 1] == null ? "" : pairs[i + 1], "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Both timeouts are in milliseconds: 15 seconds to connect and 30 seconds for each read.
		// Going past either throws, which `send` turns into null.
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		conn.setRequestMethod("POST");
		// Without `setDoOutput(true)` the connection gives no output stream for the request body.
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		// The whole body is written and the stream closed before the reply is asked for.
		OutputStream out = conn.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		// For an HTTP error status (400 and up) `getInputStream` throws rather than returning the
		// error page. Through `send` that becomes null.
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// `read` returns -1 at the end of the stream, which ends the loop. Any other result is at
		// least one byte, because the buffer is not empty.
		for (int n; (n = in.read(buf)) > 0;)
			reply.write(buf, 0, n);
		in.close();
		conn.disconnect();
		// The reply is always decoded as UTF-8, whatever charset the server declares.
		return reply.toString("UTF-8");
	}

	/** Same as post, but a failure gives null instead of an exception. */
	String send(String url, String... pairs) {
		// Callers must check for null: a bad URL, a timeout, an HTTP error or an encoding failure
		// all end here as null.
		try {
			return post(url, pairs);
		} catch (Exception e) {
			return null;
		}
	}

	public String allReadyExistgetUser(String name, String pass, String deviceId, String deviceNumber) {
		return send(AldaLorConstants.AllReadyExist, "name", name, "password", pass, "device_id", deviceId,
				"device_number", deviceNumber);
	}

	public String localNotification(String clinic_id, String month) {
		return send(AldaLorConstants.LOCAL_NOTIFICATION_URL, "clinic_id", clinic_id, "month", month);
	}

	/**
	 * All eleven values become form fields, the password among them, in the order given.
	 */
	public String registerUser(String fname, String lname, String email, String pass, String height, String weight,
			String gender, String birthdate, String phone, String address, String city) {
		return send(AldaLorConstants.REGISTERATION_URL, "fname", fname, "lname", lname, "email", email, "password",
				pass, "height", height, "weight", weight, "gender", gender, "birthdate", birthdate, "phone", phone,
				"address", address, "city", city);
	}

	public String requestPassword(String clinic_id, String user_id) {
		return send(AldaLorConstants.RequestPassword_URL, "clinic_id", clinic_id, "user_id", user_id);
	}

	/**
	 * This overload is the same as the one below, plus a trailing "status" field.
	 */
	public String edit_profile(String user_id, String fname, String lname, String email, String height,
			String weight, String gender, String birthdate, String phone, String address, String city,
			String status) {
		return send(AldaLorConstants.EditProfile_URL, "user_id", user_id, "fname", fname, "lname", lname, "email",
				email, "height", height, "weight", weight, "gender", gender, "birthdate", birthdate, "phone", phone,
				"address", address, "city", city, "status", status);
	}

	public String edit_profile(String user_id, String fname, String lname, String email, String height,
			String weight, String gender, String birthdate, String phone, String address, String city) {
		return send(AldaLorConstants.EditProfile_URL, "user_id", user_id, "fname", fname, "lname", lname, "email",
				email, "height", height, "weight", weight, "gender", gender, "birthdate", birthdate, "phone", phone,
				"address", address, "city", city);
	}

	public String bariatric(String clinic_id) {
		return send(AldaLorConstants.Bariatric_URL, "clinic_id", clinic_id);
	}

	public String map(String clinic_id) {
		return send(AldaLorConstants.Map_URL, "clinic_id", clinic_id);
	}

	public String surgeons(String clinic_id) {
		return send(AldaLorConstants.Surgeons_URL, "clinic_id", clinic_id);
	}

	public String ditician(String clinic_id) {
		return send(AldaLorConstants.AskDitician_URL, "clinic_id", clinic_id);
	}

	public String contact_john(String clinic_id) {
		return send(AldaLorConstants.Contact_John_URL, "clinic_id", clinic_id);
	}

	public String myJourney(String user_id) {
		return send(AldaLorConstants.Myjourney_URL, "user_id", user_id);
	}

	public String receips(String clinic_id) {
		return send(AldaLorConstants.Receips_URL, "clinic_id", clinic_id);
	}

	public String mainMenu(String clinic_id, String user_id) {
		return send(AldaLorConstants.MainMenu_URL, "clinic_id", clinic_id, "user_id", user_id);
	}

	/**
	 * The argument order here (weight, note, user) differs from the field order of most other
	 * calls, so callers must match it.
	 */
	public String weigh_me(String weight, String note, String user_id) {
		return send(AldaLorConstants.Weigh_me_URL, "weight", weight, "note", note, "user_id", user_id);
	}

	/**
	 * Unlike the `user_board_*` variants below, this one identifies the user by "email" rather
	 * than "user_id".
	 */
	public String user_board(String month, String email) {
		return send(AldaLorConstants.FitBitUserboard_URL, "month", month, "email", email);
	}

	public String invitation(String txtmessage, String email, String userId) {
		return send(AldaLorConstants.Invitation_URL, "message", txtmessage, "email", email, "user_id", userId);
	}

	/**
	 * The parameter `semianerId` is sent under the field name "seminar_id".
	 */
	public String surdery_details(String semianerId, String userId, String surgeryId, String url) {
		return send(AldaLorConstants.Surgery_type_URL, "seminar_id", semianerId, "user_id", userId, "surgery_id",
				surgeryId, "url", url);
	}

	/**
	 * `mgs`, `txtfrom` and `txtto` go out as "message", "from" and "to". `AppointmentPage` passes
	 * "1" as status and the user id last.
	 */
	public String appointment(String status, String title, String mgs, String txtfrom, String txtto, String place,
			String user) {
		return send(AldaLorConstants.Appointment_URL, "status", status, "title", title, "message", mgs, "from",
				txtfrom, "to", txtto, "place", place, "user_id", user);
	}

	public String seminarEmail(String clinic_id, String user_id) {
		return send(AldaLorConstants.SeminarEmail, "clinic_id", clinic_id, "user_id", user_id);
	}

	public String beforeAndAfter(String clinic_id, String menu_id) {
		return send(AldaLorConstants.BeforeAfter_URL, "clinic_id", clinic_id, "menu_id", menu_id);
	}

	public String dischargeNewPost(String user_id) {
		return send(AldaLorConstants.Discharge_URL, "user_id", user_id);
	}

	public String DisCharge(String clinic_id, String menu_id, String user_id) {
		return send(AldaLorConstants.PaperDischarge, "clinic_id", clinic_id, "menu_id", menu_id, "user_id", user_id);
	}

	/**
	 * `DischargePaperCheckNew` calls this with the item's "1"/"0" check flag as message, the item
	 * id as articelNo, the item text as tittle and the screen's menu_id as dischargeID.
	 */
	public String discharge_content_check(String message, String articelNo, String UsrId, String tittle,
			String dischargeID) {
		return send(AldaLorConstants.Discharge_Content_Checked_URL, "message", message, "article_no", articelNo,
				"user_id", UsrId, "title", tittle, "discharge_id", dischargeID);
	}

	public String preOfDietNewPost(String clinic_id) {
		return send(AldaLorConstants.PreDiet, "clinic_id", clinic_id);
	}

	/**
	 * The page number is sent as decimal text, e.g. 2 becomes "2".
	 */
	public String nut_UPCFoodSearch(String upc, int page) {
		return send(AldaLorConstants.NUT_UPC_FOOD_SEARCH_URL, "upc", upc, "page", String.valueOf(page));
	}

	public String nut_FoodSearch(String name, int i) {
		return send(AldaLorConstants.NUT_FOOD_SEARCH_URL, "name", name, "page", String.valueOf(i));
	}

	public String nut_Search(String string) {
		return send(AldaLorConstants.NUT_SEARCH_URL, "search", string);
	}

	/**
	 * `food.getKEY_ITEM_NAME()` is evaluated before `send` is entered. A null food therefore
	 * throws NullPointerException to the caller instead of returning null.
	 */
	public String nut_FoodServing(String selectedUpcId, NT_FoodBean food) {
		return send(AldaLorConstants.NUT_FOOD_SERVING_URL, "upc_id", selectedUpcId, "item_name",
				food.getKEY_ITEM_NAME());
	}

	public String nut_WaterUpload(String user_id, String url) {
		return send(AldaLorConstants.NUT_ADD_WATER_URL, "user_id", user_id, "url", url);
	}

	/**
	 * The user id comes from the static `AppConstants.USER_ID`, not from an argument, so it must
	 * be set before a meal is uploaded. Every getter runs before `send`, so a null food throws to
	 * the caller.
	 */
	public String nut_FoodUpload(NT_FoodBean food) {
		return send(AldaLorConstants.NUT_ADD_MEAL_URL, "user_id", AppConstants.USER_ID, "date", food.getKEY_DATE(),
				"item_name", food.getKEY_ITEM_NAME(), "nf_calories", food.getKEY_NF_CALORIES(), "nf_protein",
				food.getKEY_NF_PROTEIN(), "nf_total_carbohydrate", food.getKEY_NF_TOTAL_CARBOHYDRATE(), "nf_sugars",
				food.getKEY_NF_SUGARS(), "nf_total_fat", food.getKEY_NF_TOTAL_FAT(), "nf_dietary_fiber",
				food.getKEY_NF_DIETARY_FIBER());
	}

	public String user_board_today(String month, String userId) {
		return send(AldaLorConstants.FitBitUserboard_today_URL, "month", month, "user_id", userId);
	}

	public String user_board_weekly(String month, String userId) {
		return send(AldaLorConstants.FitBitUserboard_weekly_URL, "month", month, "user_id", userId);
	}

	public String user_board_monthly(String month, String userId) {
		return send(AldaLorConstants.FitBitUserboard_monthly_URL, "month", month, "user_id", userId);
	}

	/**
	 * The four leaderboard calls differ only in URL, and each sends just the month.
	 */
	public String leader_board_today(String month) {
		return send(AldaLorConstants.FitBitLeaderboard_today_URL, "month", month);
	}

	public String leader_board_weekly(String month) {
		return send(AldaLorConstants.FitBitLeaderboard_weekly_URL, "month", month);
	}

	public String leader_board_monthly(String month) {
		return send(AldaLorConstants.FitBitLeaderboard_monthly_URL, "month", month);
	}

	public String leader_board_yesterday(String month) {
		return send(AldaLorConstants.FitBitLeaderboard_yesterday_URL, "month", month);
	}

	public String supportGroupForAddloin(String groupId, String userID) {
		return send(AldaLorConstants.Support_GroupInvite_URL, "group_id", groupId, "user_id", userID);
	}

	public String supportGroup(String clinic_id, String menu_id) {
		return send(AldaLorConstants.Support_Url_URL, "clinic_id", clinic_id, "menu_id", menu_id);
	}

	public String graph_show(String userId, String deviceId) {
		return send(AldaLorConstants.Graph_URL, "user_id", userId, "device_id", deviceId);
	}

	public String calendar(String clinic_id, String deviceId) {
		return send(AldaLorConstants.Calendar_URL, "clinic_id", clinic_id, "device_id", deviceId);
	}

	/**
	 * The whole file is read into memory, then Base64-encoded with NO_WRAP so the text has no line
	 * breaks. Base64 grows the data by 4/3, so 3000 bytes become 4000 characters, and URL-encoding
	 * expands '+', '/' and '=' further.
	 */
	public String nut_shareData(File MsgImage, String Message) {
		// The file read and the post share one try, so a missing file and a failed request both
		// give null.
		try {
			InputStream in = new FileInputStream(MsgImage);
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
				data.write(buf, 0, n);
			in.close();
			return post(AldaLorConstants.NUT_SHARE_DATA_URL, "message", Message, "image",
					Base64.encodeToString(data.toByteArray(), Base64.NO_WRAP));
		} catch (Exception e) {
			return null;
		}
	}
}
