package com.aldalor.model;

/**
 * The stream address and type ListenLive plays, and whether it is playing.
 */
public class PlayerStatus {
	private String listenliveurl = "";
	private String type = "";
	private boolean playerstatus;

	public String getListenliveurl() {
		return listenliveurl;
	}

	public void setListenliveurl(String listenliveurl) {
		this.listenliveurl = listenliveurl;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isPlayerstatus() {
		return playerstatus;
	}

	public void setPlayerstatus(boolean playerstatus) {
		this.playerstatus = playerstatus;
	}
}
