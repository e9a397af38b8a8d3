/*
 * Holds one row parsed from JSON, where optString turns a missing title or toUrl into an empty
 * string instead of throwing.
 */
package com.elvorio.wsy.items;

import org.json.JSONObject;

/**
 * One entry of the server's aboutUsList: the title shown in the row and the link it opens.
 */
public class UsDetailItem {
    public String title;
    public String toUrl;

    public void setPropertys(JSONObject jObj) {
        title = jObj.optString("title");
        toUrl = jObj.optString("toUrl");
    }
}
