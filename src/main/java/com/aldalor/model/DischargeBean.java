package com.aldalor.model;

/**
 * One discharge checklist item: its id, text, whether the user ticked it, and the tick id.
 */
public class DischargeBean {
	private String id = "";
	private String content = "";
	private String check = "";
	private String check_id = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCheck() {
		return check;
	}

	public void setCheck(String check) {
		this.check = check;
	}

	public String getCheck_id() {
		return check_id;
	}

	public void setCheck_id(String check_id) {
		this.check_id = check_id;
	}
}
