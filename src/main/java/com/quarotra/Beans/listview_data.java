package com.quarotra.Beans;

/** One row of a menu list (reports, profile, support): its icon, its name (the routing key) and its icon key. */
public class listview_data {
    private int photo;
    private String name;
    private String SERVICEID;

    public listview_data(int photo, String name) {
        this.photo = photo;
        this.name = name;
    }

    public int getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSERVICEID() {
        return SERVICEID;
    }

    public void setSERVICEID(String SERVICEID) {
        this.SERVICEID = SERVICEID;
    }
}
