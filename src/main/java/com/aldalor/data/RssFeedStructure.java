package com.aldalor.data;

/**
 * One item of a podcast feed: its title, date and the address of its audio enclosure.
 */
public class RssFeedStructure {
	private String title;
	private String pubDate;
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPubDate() {
		return pubDate;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
