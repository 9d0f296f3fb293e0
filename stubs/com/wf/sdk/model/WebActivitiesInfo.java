// Stand-in for the channel SDK (sign-in, billing, ads): not rebuilt, see README.
package com.wf.sdk.model;

public class WebActivitiesInfo {
    public String activityId;
    public String roleId;
    public String serverId;
    public String category;
}
