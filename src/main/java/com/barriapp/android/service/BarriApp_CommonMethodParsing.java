/*
 * Turns the clinic server's JSON replies into lists of beans or string rows. Most parse methods
 * give table() the keys they want, then either return its rows or copy each row's values by
 * position into a bean, so keys and setters must stay in the same order. JSON errors inside
 * table() and getMainmenuModelParse are caught, so callers get an empty list rather than an
 * exception.
 */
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the clinic server's replies ({"response": ...}) into rows or beans. A reply that is
 * missing or has another shape gives no rows.
 */
public class BarriApp_CommonMethodParsing implements BarriApp_ParseMethodInterface {

	/**
	 * One row per object of the reply's "response" (of its array "list" when list is given, a
	 * single object counting as one), holding the values of keys in order.
	 */
	static ArrayList<String[]> table(String result, String list, String... keys) {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		try {
			// "response" may be an object or an array; get throws when it is missing, and the
			// catch turns that into an empty result.
			Object response = new JSONObject(result).get("response");
			if (list != null)
				response = ((JSONObject) response).getJSONArray(list);
			JSONArray array = response instanceof JSONArray ? (JSONArray) response
					: new JSONArray().put(response);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				String[] row = new String[keys.length];
				for (int k = 0; k < keys.length; k++)
					row[k] = object.getString(keys[k]);
				rows.add(row);
			}
		} catch (Exception e) {
			// Clearing makes the result all or nothing.
			rows.clear();
		}
		return rows;
	}

	public ArrayList<LocalEventBean> getLocalNotificationParse(Context context, String result) {
		ArrayList<LocalEventBean> list = new ArrayList<LocalEventBean>();
		// Each row is [title, date], matching the setter order below.
		for (String[] r : table(result, null, "title", "date")) {
			LocalEventBean bean = new LocalEventBean();
			bean.setTitle(r[0]);
			bean.setDate(r[1]);
			list.add(bean);
		}
		return list;
	}

	public ArrayList<String[]> getRegistrationModelParse(String result) {
		// Row [message]; a single response object gives one row.
		return table(result, null, "message");
	}

	public ArrayList<String[]> getEditProfileModelParse(String result) {
		return table(result, null, "message");
	}

	public ArrayList<Surgeons_Bean> getSurgeonsModelParse(String result) {
		ArrayList<Surgeons_Bean> list = new ArrayList<Surgeons_Bean>();
		for (String[] r : table(result, null, "name", "designation", "image", "description")) {
			Surgeons_Bean bean = new Surgeons_Bean();
			bean.setName(r[0]);
			bean.setDesignation(r[1]);
			bean.setImage(r[2]);
			bean.setDescription(r[3]);
			list.add(bean);
		}
		return list;
	}

	public ArrayList<String[]> getBariatricModelParse(String result) {
		// Rows [name, email, image, clinic_name].
		return table(result, null, "name", "email", "image", "clinic_name");
	}

	public ArrayList<String[]> getDischargePaperModelParse(String result) {
		// response must be an object whose "content_details" array holds the items; each row is
		// [id, content, check, check_id].
		return table(result, "content_details", "id", "content", "check", "check_id");
	}

	public ArrayList<String[]> getPreOpDietModelParse(String result) {
		// Rows [name, recipe, picture]; the recipe parse below reads the same keys.
		return table(result, null, "name", "recipe", "picture");
	}

	public ArrayList<String[]> getReceipsModelParse(String result) {
		return table(result, null, "name", "recipe", "picture");
	}

	/** One element: the menu ids in the server's order. */
	public ArrayList<String[]> getMainmenuModelParse(String result) {
		ArrayList<String[]> list = new ArrayList<String[]>();
		try {
			// Unlike table(), this requires response to be an array of ids; an object there throws
			// and gives an empty list.
			JSONArray ids = new JSONObject(result).getJSONArray("response");
			String[] menu = new String[ids.length()];
			for (int i = 0; i < menu.length; i++)
				menu[i] = ids.getString(i);
			// On success the list holds exactly one element, and an empty id array still yields
			// one empty array. Example: {"response":["3","1"]} gives a list whose one array is
			// {"3","1"}.
			list.add(menu);
		} catch (Exception e) {
			list.clear();
		}
		return list;
	}

	public ArrayList<Map_Bean> getMapModelParse(String resultMap) {
		ArrayList<Map_Bean> list = new ArrayList<Map_Bean>();
		// Row values must line up with the setter order below: latitude, longitude, title.
		for (String[] r : table(resultMap, null, "latitude", "longitude", "title")) {
			Map_Bean bean = new Map_Bean();
			bean.setLatitude(r[0]);
			bean.setLongitude(r[1]);
			bean.setTitle(r[2]);
			list.add(bean);
		}
		return list;
	}

	public ArrayList<String[]> getWeighMeModelParse(String result) {
		// Rows [date, weight, note] as strings.
		return table(result, null, "date", "weight", "note");
	}

	public ArrayList<String[]> getaddToJoin(String result) {
		return table(result, null, "message");
	}

	public ArrayList<String[]> getInvitationModelParse(String result) {
		return table(result, null, "message");
	}

	public ArrayList<Ditician_Bean> getDiticianModelParse(String result) {
		ArrayList<Ditician_Bean> list = new ArrayList<Ditician_Bean>();
		for (String[] r : table(result, null, "name", "email", "phone", "image", "description")) {
			Ditician_Bean bean = new Ditician_Bean();
			bean.setName(r[0]);
			bean.setEmail(r[1]);
			bean.setPhone(r[2]);
			bean.setImage(r[3]);
			bean.setDescription(r[4]);
			list.add(bean);
		}
		return list;
	}

	public ArrayList<Contact_John_Bean> getContactJohnModelParse(String result) {
		ArrayList<Contact_John_Bean> list = new ArrayList<Contact_John_Bean>();
		for (String[] r : table(result, null, "name", "address", "phone", "email", "website")) {
			Contact_John_Bean bean = new Contact_John_Bean();
			bean.setName(r[0]);
			bean.setAddress(r[1]);
			bean.setPhone(r[2]);
			bean.setEmail(r[3]);
			bean.setWebsite(r[4]);
			list.add(bean);
		}
		return list;
	}

	public ArrayList<Graph_Bean> getGraph(String result) {
		return new ArrayList<Graph_Bean>();
	}

	public ArrayList<Calendar_Bean> getCalendarModelParse(String result) {
		ArrayList<Calendar_Bean> list = new ArrayList<Calendar_Bean>();
		for (String[] r : table(result, null, "title", "date", "time", "description")) {
			Calendar_Bean bean = new Calendar_Bean();
			bean.setTitle(r[0]);
			bean.setDate(r[1]);
			bean.setTime(r[2]);
			bean.setDescription(r[3]);
			list.add(bean);
		}
		return list;
	}

	public ArrayList<UserBoardTodayBean> getUserBoardToday(String result) {
		return new ArrayList<UserBoardTodayBean>();
	}

	public ArrayList<LeaderBoardTodayBean> getLeaderBoardToday(String result) {
		return new ArrayList<LeaderBoardTodayBean>();
	}

	public ArrayList<MyJourney_bean> getMyjourneyModelParse(String result) {
		ArrayList<MyJourney_bean> list = new ArrayList<MyJourney_bean>();
		for (String[] r : table(result, null, "title", "date", "description")) {
			MyJourney_bean bean = new MyJourney_bean();
			bean.setTitle(r[0]);
			bean.setDate(r[1]);
			bean.setDescription(r[2]);
			list.add(bean);
		}
		return list;
	}

	public ArrayList<String[]> getAppointmentModelParse(String result) {
		return table(result, null, "message");
	}

	/** Rows [id, name, before_image, after_image, text] of the content's "patients". */
	public ArrayList<String[]> getBeforeAfterRes(String result) {
		return table(result, "patients", "id", "name", "before_image", "after_image", "text");
	}

	public ArrayList<Surgeons_Bean> getSurgeonsModelParseSurgeons(String result) {
		// Runs the same parse as getSurgeonsModelParse, so both return the same beans for the same
		// reply.
		return getSurgeonsModelParse(result);
	}
}
